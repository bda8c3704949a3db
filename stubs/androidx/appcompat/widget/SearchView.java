// Stand-in for AppCompat's SearchView: only its suggestions adapter, the field ka, that this
// library reads.
package androidx.appcompat.widget;

import unnamed.BaseCursorAdapter;

/**
 * Unlike AppCompat's SearchView, which needs a Context, this stub builds with no arguments.
 */
public class SearchView {
	public BaseCursorAdapter ka;
}
