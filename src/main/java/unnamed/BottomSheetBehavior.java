package unnamed;

/**
 * The behavior of a bottom sheet, which keeps the state that it is set to.
 */
public class BottomSheetBehavior {
	public int state;

	public void setState(int state) {
		this.state = state;
	}
}
