/*
 * Runnable that clears the search view's suggestion cursor by passing null to changeCursor on the
 * adapter held in its ka field.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public class SearchViewSuggestionClearer implements Runnable {
	public final SearchView searchView;

	public SearchViewSuggestionClearer(SearchView view) {
		searchView = view;
	}

	@Override
	public void run() {
		final BaseCursorAdapter searchViewAdapter = searchView.ka;
		// Adapters of any other type are left untouched.
		if (searchViewAdapter instanceof SuggestionCursorAdapter) {
			searchViewAdapter.changeCursor(null);
		}
	}
}
