package unnamed;

import java.io.InputStream;

/**
 * What a {@link UriLoader} loaded.
 */
public abstract class LoadResult {
	/**
	 * A stream that is still to be decoded, with its mime type. The caller closes the stream.
	 */
	public static class WithDecodingNeeded extends LoadResult {
		/**
		 * The bare type without parameters: "text/html; charset=UTF-8" arrives as "text/html" in
		 * the loader test.
		 */
		public final String mimeType;
		public final InputStream stream;
		public final Object extra;

		public WithDecodingNeeded(String mimeType, InputStream stream, Object extra) {
			this.mimeType = mimeType;
			this.stream = stream;
			this.extra = extra;
		}
	}
}
