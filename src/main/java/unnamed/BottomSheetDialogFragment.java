package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class BottomSheetDialogFragment extends BaseDialogFragment
{
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new BottomSheetDialog(getContext(), getTheme());
	}

	/**
	 * Applies the fragment's dialog style to {@link BottomSheetDialog} instances; other dialogs use the base setup.
	 */
	@Override
	public void setupDialog(Dialog dialog, int style) {
		if (dialog instanceof BottomSheetDialog) {
			// STYLE_NO_TITLE and STYLE_NO_FRAME need no window flags and STYLE_NO_INPUT adds two. Any
			// other style returns before the title is taken away.
			switch (style) {
				case STYLE_NO_TITLE:
				case STYLE_NO_FRAME:
					break;
				case STYLE_NO_INPUT:
					// the window takes neither focus nor touches
					dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
							| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
					break;
				default:
					return;
			}
			// Only these three styles reach this line.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		} else {
			super.setupDialog(dialog, style);
		}
	}
}
