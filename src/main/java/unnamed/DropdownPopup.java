package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListPopupWindow;

/**
 * A dropdown list shown at its anchor view; while it is shown, a {@link PopupLayoutListener}
 * dismisses it once the anchor can't be seen.
 */
public class DropdownPopup {
	public final ListPopupWindow list;
	public final View anchorView;
	/**
	 * One listener for the popup's whole life, so dismiss() removes the same object that show()
	 * added.
	 */
	private final PopupLayoutListener layoutListener = new PopupLayoutListener(this);

	public DropdownPopup(Context context, View anchorView) {
		list = new ListPopupWindow(context);
		list.setAnchorView(anchorView);
		this.anchorView = anchorView;
	}

	public void show() {
		list.show();
		// Added on every show and removed only by dismiss(), so the two calls are meant to pair.
		anchorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	public boolean isShowing() {
		return list.isShowing();
	}

	public void dismiss() {
		list.dismiss();
		anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
	}
}
