/*
 * Shows a BottomSheetDialogFragment in a Robolectric activity for each dialog style and checks the
 * window that its dialog gets. The tests expect the no-title feature for styles 1 to 3, the
 * not-focusable and not-touchable flags for style 3 only, and neither for style 0. A second test
 * calls setupDialog directly on plain Dialogs, with no fragment shown, and expects the same setup
 * for styles 3 and 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ContextThemeWrapper;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetDialogFragmentTest {
	/**
	 * The two flags that style 3 adds; flags() masks a window's flags down to these, so other
	 * flags can't disturb the comparisons.
	 */
	private static final int NO_INPUT_FLAGS = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
			| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private BottomSheetDialog show(int style) {
		BottomSheetDialogFragment fragment = new BottomSheetDialogFragment();
		fragment.setStyle(style, android.R.style.Theme_Material_Dialog);
		// Each style gets its own tag, and executePendingTransactions runs the commit at once so
		// getDialog isn't null on the next line.
		fragment.show(activity.getFragmentManager(), "sheet" + style);
		activity.getFragmentManager().executePendingTransactions();
		BottomSheetDialog dialog = (BottomSheetDialog) fragment.getDialog();
		// The theme passed to setStyle must reach the dialog's context even though the style is
		// set up separately.
		assertEquals(android.R.style.Theme_Material_Dialog,
				((ContextThemeWrapper) dialog.getContext()).getThemeResId());
		return dialog;
	}

	private static int flags(Dialog dialog) {
		return dialog.getWindow().getAttributes().flags & NO_INPUT_FLAGS;
	}

	@Test
	public void theFragmentsStyleSetsUpItsBottomSheetDialog() {
		// Styles 1 and 2 must remove the title but leave the window focusable and touchable.
		for (int style = 1; style <= 2; style++) {
			BottomSheetDialog dialog = show(style);
			assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
			assertEquals(0, flags(dialog));
		}
		BottomSheetDialog noInput = show(3);
		assertTrue(noInput.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals(NO_INPUT_FLAGS, flags(noInput));

		// Style 0 is normal: it keeps the title and adds no flags.
		BottomSheetDialog normal = show(0);
		assertFalse(normal.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals(0, flags(normal));
	}

	@Test
	public void aPlainDialogGetsTheBaseSetup() {
		Dialog noInput = new Dialog(activity);
		new BottomSheetDialogFragment().setupDialog(noInput, 3);
		assertEquals(NO_INPUT_FLAGS, flags(noInput));
		assertTrue(noInput.getWindow().hasFeature(Window.FEATURE_NO_TITLE));

		Dialog normal = new Dialog(activity);
		new BottomSheetDialogFragment().setupDialog(normal, 0);
		assertEquals(0, flags(normal));
		assertFalse(normal.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
	}
}
