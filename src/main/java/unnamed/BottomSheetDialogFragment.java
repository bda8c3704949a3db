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
			BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;

			// Styles 1 and 2 need no window flags and style 3 adds two. Any other style returns
			// before the title is taken away.
			switch (style) {
				case 1:
				case 2:
					break;
				case 3:
					// the window takes neither focus nor touches
					dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
							| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
					break;
				default:
					return;
			}
			// Only styles 1 to 3 reach this line.
			bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		} else {
			super.setupDialog(dialog, style);
		}
	}
}
