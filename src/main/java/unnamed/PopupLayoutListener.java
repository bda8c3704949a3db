package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Mirrors the visibility of this popup window to the parent anchor view.
 */
public class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final DropdownPopup popup;
	
	public PopupLayoutListener(DropdownPopup dropdownPopup) {
		popup = dropdownPopup;
	}
	
	@Override
	public void onGlobalLayout() {
		// Runs on every global layout. A popup that is hidden, or whose list is modal, is left
		// alone.
		if (popup.isShowing() 
				&& !popup.list.isModal()) {

			final View anchor = popup.anchorView;
			if (anchor == null || !anchor.isShown()) {
				// The anchor can't be seen, so the popup goes away.
				popup.dismiss();
			} else {
				// show() is called again while the popup is visible, once per layout pass.
				popup.list.show();
			}
		}
	}
}
