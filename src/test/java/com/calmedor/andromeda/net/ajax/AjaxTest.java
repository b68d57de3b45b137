/*
 * Starts a local HTTP server per test that records each request's method, query, Cookie, X-Token,
 * Content-Type and body, then calls the request entry points and checks both what the server
 * received and what the listener got. Recorder.await idles the main looper until a reply or error
 * lands. The path picks the reply: /missing gets 404, /file gets the 20000 byte array, anything
 * else the text reply, and a query starting with set= also sets a cookie named by the rest.
 */
package com.calmedor.andromeda.net.ajax;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class AjaxTest {
	@Rule
	public TemporaryFolder _folder = new TemporaryFolder();
	private HttpServer _server;
	private String _url;
	/**
	 * More than one 4096 byte read, so download progress is reported several times.
	 */
	private final byte[] _download = new byte[20000];
	/** What the server received, one entry a request. */
	private final List<Received> _received = new ArrayList<Received>();

	static class Received {
		String method, query, cookie, token, contentType, body;
	}

	/** A caller's API: the entry through AjaxAPI. */
	static class TestApi extends AjaxAPI {
		/**
		 * cookies picks request, which shares the store given to AjaxAPI.setCookie, or
		 * requestNoCookies, which neither sends nor keeps cookies, as
		 * cookiesComeBackOnlyThroughRequest checks.
		 */
		static Recorder get(String url, boolean cookies) throws InterruptedException {
			Recorder listener = new Recorder();
			if (cookies) {
				request(url, new AjaxParameters(), HTTPMETHOD_GET, null, listener);
			} else {
				requestNoCookies(url, new AjaxParameters(), HTTPMETHOD_GET, null, listener);
			}
			return listener.await();
		}

		static void send(String url, AjaxParameters params, AjaxFormFile[] files, Recorder listener) {
			upload(url, params, files, listener);
		}
	}

	/**
	 * Keeps the last reply or error and every progress pair; onIOException records nothing.
	 */
	static class Recorder implements AjaxRequestListener {
		HttpManager.Responses resp;
		AjaxException error;
		List<long[]> progress = new ArrayList<long[]>();

		public void onError(AjaxException exception) { error = exception; }
		public void onIOException(IOException e) { }
		public void onComplete(HttpManager.Responses r) { resp = r; }
		public void onUpdateProgress(long uploaded, long total) {
			progress.add(new long[] { uploaded, total });
		}

		/**
		 * Polls up to ten seconds, idling the main looper each round so any callback posted to it
		 * can run, and fails if neither field got set.
		 */
		Recorder await() throws InterruptedException {
			long end = System.currentTimeMillis() + 10000;
			while (resp == null && error == null && System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
			assertTrue("no answer in time", resp != null || error != null);
			return this;
		}

		/** Each call has sent no more than the total, the total never changes, and it ends there. */
		void assertProgressEnds(long total) {
			assertFalse(progress.isEmpty());
			for (long[] p : progress) {
				assertTrue(p[0] <= p[1]);
				assertEquals(total, p[1]);
			}
			assertEquals(total, progress.get(progress.size() - 1)[0]);
		}
	}

	@Before
	public void setUp() throws IOException {
		for (int i = 0; i < _download.length; i++) {
			// The cast wraps, so index 200 holds -56 and index 256 holds 0.
			_download[i] = (byte) i;
		}
		// Port 0 lets the system choose a free port, read back into _url once the server starts.
		_server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		_server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				Received r = new Received();
				r.method = exchange.getRequestMethod();
				r.query = exchange.getRequestURI().getRawQuery();
				r.cookie = exchange.getRequestHeaders().getFirst("Cookie");
				r.token = exchange.getRequestHeaders().getFirst("X-Token");
				r.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
				// ISO-8859-1 maps each byte to one char, so body.length() equals the byte count
				// that assertProgressEnds is given.
				r.body = new String(_readAll(exchange.getRequestBody()), "ISO-8859-1");
				// The handler runs on the server's own thread, so the list is locked here and in
				// _last.
				synchronized (_received) {
					_received.add(r);
				}
				String path = exchange.getRequestURI().getPath();
				if (r.query != null && r.query.startsWith("set=")) {
					// For set=session the reply carries Set-Cookie session=1 with Path=/.
					exchange.getResponseHeaders().add("Set-Cookie", r.query.substring(4) + "=1; Path=/");
				}
				byte[] reply = path.equals("/file") ? _download : "reply".getBytes();
				exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, reply.length);
				OutputStream out = exchange.getResponseBody();
				out.write(reply);
				out.close();
			}
		});
		_server.start();
		_url = "http://127.0.0.1:" + _server.getAddress().getPort();
	}

	@After
	public void tearDown() {
		_server.stop(0);
	}

	private static byte[] _readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
		return out.toByteArray();
	}

	/**
	 * The most recent request; throws if none has arrived.
	 */
	private Received _last() {
		synchronized (_received) {
			return _received.get(_received.size() - 1);
		}
	}

	private File _file(String name, String content) throws IOException {
		File file = _folder.newFile(name);
		FileOutputStream out = new FileOutputStream(file);
		out.write(content.getBytes("UTF-8"));
		out.close();
		return file;
	}

	/**
	 * Takes keys and values in turn, so the count must be even: "a", "1", "b", "two" adds a=1 then
	 * b=two.
	 */
	private static AjaxParameters _params(String... pairs) {
		AjaxParameters params = new AjaxParameters();
		for (int i = 0; i < pairs.length; i += 2) {
			params.add(pairs[i], pairs[i + 1]);
		}
		return params;
	}

	@Test
	public void getSendsParamsInQueryAndHeaders() throws Exception {
		Recorder listener = new Recorder();
		// The last argument goes out as request headers, not params.
		AjaxRunner.request(_url + "/get", _params("a", "1", "b", "two"), "GET", null, listener,
				_params("X-Token", "t1"));
		listener.await();
		assertEquals(200, listener.resp.statusCode);
		assertEquals("reply", listener.resp.content);
		assertEquals("GET", _last().method);
		// Params keep their order and are url-encoded into the query.
		assertEquals("a=1&b=two", _last().query);
		assertEquals("t1", _last().token);
	}

	@Test
	public void postSendsParamsInBody() throws Exception {
		Recorder listener = new Recorder();
		AjaxRunner.request(_url + "/post", _params("a", "1", "b", "two"), "POST", null, listener, null);
		listener.await();
		assertEquals(200, listener.resp.statusCode);
		assertEquals("POST", _last().method);
		// A POST puts nothing in the query; the params are only in the form body.
		assertNull(_last().query);
		assertTrue(_last().contentType.startsWith("application/x-www-form-urlencoded"));
		assertEquals("a=1&b=two", _last().body);
	}

	@Test
	public void errorStatusAndClosedPortEndInOnError() throws Exception {
		Recorder missing = new Recorder();
		AjaxRunner.request(_url + "/missing", _params(), "GET", null, missing, null);
		// A 404 gives only the error, carrying the server's status.
		assertNull(missing.await().resp);
		assertEquals(404, missing.error.getStatusCode());

		Recorder missingFile = new Recorder();
		// Downloads go through the same status check, so a 404 is no reply either.
		AjaxRunner.downloadFile(_url + "/missing", null, _folder.newFile(), missingFile);
		assertEquals(404, missingFile.await().error.getStatusCode());

		// Binding to port 0 and then closing leaves a port that nothing listens on, so the
		// connection is refused.
		ServerSocket socket = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
		int closedPort = socket.getLocalPort();
		socket.close();
		Recorder refused = new Recorder();
		AjaxRunner.request("http://127.0.0.1:" + closedPort + "/", _params(), "GET", null, refused, null);
		assertNull(refused.await().resp);
		// No status came back, so the error keeps -1.
		assertEquals(-1, refused.error.getStatusCode());
	}

	@Test
	public void picParamSendsMultipart() throws Exception {
		File pic = _file("photo.jpg", "JPEGDATA");
		Recorder listener = new Recorder();
		// The file path travels as the pic param, which the test expects to turn the POST into a
		// multipart upload.
		AjaxRunner.request(_url + "/pic", _params("note", "hi", "pic", pic.getPath()), "POST", null,
				listener, null);
		listener.await();
		assertEquals(200, listener.resp.statusCode);
		Received r = _last();
		assertTrue(r.contentType.startsWith("multipart/form-data"));
		assertTrue(r.body.contains("name=\"pic\"; filename=\"photo.jpg\""));
		assertTrue(r.body.contains("JPEGDATA"));
		assertTrue(r.body.contains("name=\"note\"") && r.body.contains("hi"));
		// Equal first and last positions mean the pic name appears once: the file part, with no
		// text part holding the path.
		assertEquals(r.body.indexOf("name=\"pic\""), r.body.lastIndexOf("name=\"pic\""));
	}

	@Test
	public void cookiesComeBackOnlyThroughRequest() throws Exception {
		CookieStore store = new BasicCookieStore();
		AjaxAPI.setCookie(store, new DefaultHttpClient().getCookieSpecs());
		// The server replies with Set-Cookie session=1, which request adds to the shared store.
		TestApi.get(_url + "/login?set=session", true);
		assertEquals(1, store.getCookies().size());
		TestApi.get(_url + "/next", true);
		assertEquals("session=1", _last().cookie);

		// requestNoCookies sends no Cookie header, and the other cookie it receives never reaches
		// the shared store.
		TestApi.get(_url + "/other?set=other", false);
		assertNull(_last().cookie);
		assertEquals(1, store.getCookies().size());
		assertEquals("session", store.getCookies().get(0).getName());
	}

	@Test
	public void uploadSendsFilesAndParamsWithProgress() throws Exception {
		File text = _file("notes.txt", "hello notes");
		File image = _file("image.png", "PNGBYTES");
		Recorder listener = new Recorder();
		TestApi.send(_url + "/upload", _params("user", "ann"), new AjaxFormFile[] {
				new AjaxFormFile(text, "doc", "text/plain"), new AjaxFormFile(image, "img", null) },
				listener);
		listener.await();
		assertEquals(200, listener.resp.statusCode);
		Received r = _last();
		assertEquals("POST", r.method);
		assertTrue(r.contentType.startsWith("multipart/form-data"));
		assertTrue(r.body.contains("name=\"doc\"; filename=\"notes.txt\""));
		assertTrue(r.body.contains("Content-Type: text/plain"));
		assertTrue(r.body.contains("hello notes"));
		assertTrue(r.body.contains("name=\"img\"; filename=\"image.png\""));
		assertTrue(r.body.contains("Content-Type: application/octet-stream"));
		assertTrue(r.body.contains("PNGBYTES"));
		assertTrue(r.body.contains("name=\"user\"") && r.body.contains("ann"));
		// Progress must end at the full multipart body size in bytes.
		listener.assertProgressEnds(r.body.length());
	}

	@Test
	public void downloadWritesBodyToFileWithProgress() throws Exception {
		File output = _folder.newFile("out.bin");
		Recorder listener = new Recorder();
		AjaxRunner.downloadFile(_url + "/file", _params("id", "7"), output, listener);
		listener.await();
		assertNotNull(listener.resp);
		// The params end up in the download's query.
		assertEquals("id=7", _last().query);
		assertArrayEquals(_download, Files.readAllBytes(output.toPath()));
		// Every byte arrived in order and progress ends at 20000.
		listener.assertProgressEnds(_download.length);
	}
}
