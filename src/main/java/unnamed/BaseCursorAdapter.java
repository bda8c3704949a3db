package unnamed;

import android.database.Cursor;

/**
 * Holds the cursor that an adapter shows.
 */
public class BaseCursorAdapter {
	public Cursor cursor;

	/**
	 * Takes the new cursor, which may be null, and closes the old one.
	 */
	public void changeCursor(Cursor newCursor) {
		Cursor old = cursor;
		cursor = newCursor;
		// Passing the current cursor again keeps it open; with no old cursor nothing is closed.
		if (old != null && old != newCursor) {
			old.close();
		}
	}
}
