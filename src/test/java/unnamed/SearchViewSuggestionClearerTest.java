/*
 * Runs SearchViewSuggestionClearer on a SearchView whose suggestions adapter, the field ka, holds
 * a cursor. A SuggestionCursorAdapter should lose that cursor and see it closed, while a plain
 * BaseCursorAdapter keeps it open.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;

import androidx.appcompat.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchViewSuggestionClearerTest {
	/**
	 * JUnit builds a new test instance for each method, so each test gets its own view and cursor.
	 */
	private final SearchView searchView = new SearchView();
	private final MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});

	@Test
	public void suggestionsLoseTheirCursorWhichIsClosed() {
		searchView.ka = new SuggestionCursorAdapter();
		searchView.ka.changeCursor(cursor);
		new SearchViewSuggestionClearer(searchView).run();
		assertNull(searchView.ka.cursor);
		assertTrue(cursor.isClosed());
	}

	@Test
	public void anotherAdapterKeepsItsCursor() {
		searchView.ka = new BaseCursorAdapter();
		searchView.ka.changeCursor(cursor);
		new SearchViewSuggestionClearer(searchView).run();
		assertSame(cursor, searchView.ka.cursor);
		assertFalse(cursor.isClosed());
		// Closed here because the clearer left it open.
		cursor.close();
	}
}
