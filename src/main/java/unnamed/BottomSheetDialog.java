package unnamed;

import android.app.Dialog;
import android.content.Context;

public class BottomSheetDialog extends Dialog {
	private final BottomSheetBehavior behavior = new BottomSheetBehavior();

	public BottomSheetDialog(Context context, int theme) {
		super(context, theme);
	}

	public BottomSheetBehavior getBehavior() {
		return behavior;
	}
}
