/*
 * Shows a one-item DropdownPopup anchored to a 100x40 view in a Robolectric activity, hides the
 * anchor, runs a layout pass and checks whether the popup still shows. A non-modal list should
 * dismiss once its anchor is gone, while a modal list stays up.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupLayoutListenerTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final View anchor = new View(activity);

	private DropdownPopup showPopup(boolean modal) {
		FrameLayout root = new FrameLayout(activity);
		root.addView(anchor, 100, 40);
		activity.setContentView(root);
		DropdownPopup popup = new DropdownPopup(activity, anchor);
		popup.list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a"}));
		popup.list.setModal(modal);
		popup.show();
		layout();
		return popup;
	}

	/**
	 * Idling the paused main looper runs the layout pass that requestLayout schedules, so layout
	 * callbacks finish before the next assertion.
	 */
	private void layout() {
		anchor.requestLayout();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void thePopupFollowsItsAnchor() {
		DropdownPopup popup = showPopup(false);
		// A pass while the anchor is still visible must leave the popup showing.
		layout();
		assertTrue(popup.isShowing());

		anchor.setVisibility(View.GONE);
		layout();
		assertFalse(popup.isShowing());
	}

	@Test
	public void aModalListIsLeftAlone() {
		DropdownPopup popup = showPopup(true);
		anchor.setVisibility(View.GONE);
		layout();
		assertTrue(popup.isShowing());
	}
}
