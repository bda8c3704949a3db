package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

/**
 * A DialogFragment that sets up its dialog for its style through {@link #setupDialog}, which
 * subclasses may override.
 */
public class BaseDialogFragment extends DialogFragment {
	/**
	 * Kept here, because the framework's own style is always reset to STYLE_NORMAL.
	 */
	private int style = STYLE_NORMAL;

	@Override
	public void setStyle(int style, int theme) {
		// The framework picks the theme for the style, but the style itself is applied here only.
		super.setStyle(style, theme);
		// getTheme() returns the theme the first call settled on, so that theme is kept.
		super.setStyle(STYLE_NORMAL, getTheme());
		this.style = style;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// A fragment without a dialog gets no setup. Super has just created the dialog, and
		// requestWindowFeature only works before its content is set.
		if (getDialog() != null) {
			setupDialog(getDialog(), style);
		}
		return inflater;
	}

	/**
	 * Styles 1 to 3 take the title away; style 3 also makes the window neither focusable nor
	 * touchable.
	 */
	public void setupDialog(Dialog dialog, int style) {
		// Style 0 and any other value change nothing.
		switch (style) {
			case STYLE_NO_INPUT:
				dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
				// fall through
			case STYLE_NO_FRAME:
			case STYLE_NO_TITLE:
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
	}
}
