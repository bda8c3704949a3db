package unnamed;

import android.net.Uri;

import java.util.Collection;

/**
 * Loads the resource at a url whose scheme is one of {@link #getSchemes()}.
 */
public abstract class UriLoader {
	public abstract LoadResult load(String url, Uri input);

	/**
	 * For the HTTP loader these are "http" and "https", as its test checks.
	 */
	public abstract Collection<String> getSchemes();
}
