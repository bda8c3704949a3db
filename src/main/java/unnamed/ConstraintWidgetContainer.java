package unnamed;

/**
 * A widget that holds the chains of the widgets inside it.
 */
public class ConstraintWidgetContainer extends ConstraintWidget {
	/**
	 * Four slots per orientation; the counts say how many slots are filled.
	 */
	public ChainHead[] horizontalChains = new ChainHead[4];
	public ChainHead[] verticalChains = new ChainHead[4];
	public int horizontalChainCount;
	public int verticalChainCount;

	public ConstraintWidgetContainer(String name) {
		super(name);
	}
}
