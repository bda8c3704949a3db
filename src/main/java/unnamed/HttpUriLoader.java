/*
 * Opens an http or https URL, accepts only a 2xx status, and returns the buffered response body as
 * a LoadResult that still needs decoding, tagged with the mime type from the Content-Type header.
 * Any IOException along the way, including a rejected status, leaves load as an
 * IllegalStateException. getSchemes lists the two schemes this loader handles.
 */
package unnamed;

import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;

/**
 * Loads an http or https URL using {@link HttpURLConnection}.
 */
public class HttpUriLoader extends UriLoader {
	@Override
	public LoadResult load(String url, Uri input) {
		try {
			HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
			urlConnection.connect();
			int code = urlConnection.getResponseCode();
			// Only codes 200 to 299 pass; a 304 or a 404 disconnects and throws, and the catch
			// below turns that into an unchecked exception.
			if (code < 200 || code >= 300) {
				urlConnection.disconnect();
				throw new IOException("Bad response code: " + code + ", url: " + url);
			}
			final String contentTypeHeaderValue = urlConnection.getHeaderField("Content-Type");
			final String sourceMimeType = parseMimeType(contentTypeHeaderValue);
			// On success the connection stays open and the body stream goes into the result for
			// the caller to read.
			final BufferedInputStream is = new BufferedInputStream(urlConnection.getInputStream());
			return new LoadResult.WithDecodingNeeded(sourceMimeType, is, null);
		} catch (IOException e) {
			// Failures while opening, connecting, checking the status or reading headers are
			// rethrown unchecked with the cause attached.
			throw new IllegalStateException(Strings.format("Exception obtaining network resource: ", url), e);
		}
	}

	@Override
	public Collection<String> getSchemes() {
		return Arrays.asList("http", "https");
	}
	
	/**
	 * Parses the mime type from a Content-Type header value, dropping any parameters.
	 */
	public static String parseMimeType(String header) {
		// A missing header yields a null mime type.
		if (header == null) {
			return null;
		}
		// Everything after the first semicolon is dropped without trimming: "text/html;
		// charset=utf-8" gives "text/html", and "text/html ;x" keeps its trailing space.
		int semicolonIndex = header.indexOf(';');
		if (semicolonIndex > -1) {
			return header.substring(0, semicolonIndex);
		}
		return header;
	}
}
