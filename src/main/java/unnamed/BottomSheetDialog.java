/*
 * A plain Dialog made from a context and theme, adding nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class BottomSheetDialog extends Dialog {
	public BottomSheetDialog(Context context, int theme) {
		super(context, theme);
	}
}
