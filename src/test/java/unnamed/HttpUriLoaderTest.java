/*
 * Runs the JDK's HttpServer on loopback, where every path answers with the body "hello" and a
 * text/html content type, with status 200 for /page and 404 for any other path. One test expects
 * the loader to give the mime type without its charset parameter, the body through a stream that
 * the test closes, and the schemes http and https. The other expects a 404 to throw an
 * IllegalStateException whose own message and whose cause's message both name the url.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpUriLoaderTest {
	private HttpServer server;
	private String base;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, so parallel runs don't clash.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			boolean found = exchange.getRequestURI().getPath().equals("/page");
			byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
			exchange.sendResponseHeaders(found ? 200 : 404, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		// Reads back the port the system assigned.
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		// A delay of 0 stops the server at once, without waiting for exchanges to finish.
		server.stop(0);
	}

	@Test
	public void loadsTheMimeTypeAndBody() throws Exception {
		HttpUriLoader loader = new HttpUriLoader();
		// The Uri is null here, so the test only passes if the loader works from the url string.
		LoadResult.WithDecodingNeeded result = (LoadResult.WithDecodingNeeded) loader.load(base + "/page", null);
		assertEquals("text/html", result.mimeType);
		try (InputStream stream = result.stream) {
			assertEquals("hello", new String(stream.readAllBytes(), StandardCharsets.UTF_8));
		}
		assertEquals(Arrays.asList("http", "https"), loader.getSchemes());
	}

	@Test
	public void aBadResponseCodeNamesTheUrl() {
		String url = base + "/missing";
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> new HttpUriLoader().load(url, null));
		assertEquals("Exception obtaining network resource: " + url, e.getMessage());
		assertEquals("Bad response code: 404, url: " + url, e.getCause().getMessage());
	}
}
