/*
 * Builds one HTTP request from a URL, params, optional files, cookies and headers, runs it on a
 * fresh DefaultHttpClient, and either returns the status and body text or streams the body to a
 * file. openUrl, openUrlPlus and downLoad only choose the request's form; all three hand it to
 * _execute, which applies the cookie store, adds the headers, runs the request, turns a status of
 * 400 or more into AjaxException and shuts the client down in every case. Upload progress comes
 * from ProgressEntity wrapping the body's writeTo, download progress from _save's read loop.
 */
package com.calmedor.andromeda.net.ajax;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

import com.calmedor.andromeda.net.ajax.AjaxRunner.TransmitProgressLitener;

/**
 * Runs one HTTP request on the calling thread, with a new client each time. A status of 400 or
 * more, or a failed connection, throws AjaxException.
 */
public class HttpManager {
	/**
	 * Both the multipart part name for the openUrl file and the param key left out of that
	 * request's text parts.
	 */
	private static final String PIC_KEY = "pic";

	public static class Responses {
		public int statusCode;
		/** The body text; null for a download, whose body goes to the file. */
		public String content;

		Responses(int statusCode, String content) {
			this.statusCode = statusCode;
			this.content = content;
		}
	}

	/**
	 * GET puts the params in the query string and POST sends them url-encoded. A non-empty pic
	 * (a file path) sends a multipart/form-data POST instead: the file under the part name "pic",
	 * the other params as text parts.
	 */
	public static Responses openUrl(String url, String httpMethod, AjaxParameters params,
			AjaxCookie cookie, String pic, AjaxParameters headers) throws AjaxException {
		// A non-empty pic wins over httpMethod, so even a GET becomes a multipart POST; any method
		// other than the GET constant is sent as a POST.
		HttpUriRequest request;
		try {
			if (pic != null && pic.length() > 0) {
				// Skipping the pic key keeps the file path from also going out as a text part; the
				// file itself is added under the same name just after.
				MultipartEntity entity = _textParts(params, PIC_KEY);
				entity.addPart(PIC_KEY, new FileBody(new File(pic)));
				request = _post(url, entity);
			} else if (AjaxAPI.HTTPMETHOD_GET.equals(httpMethod)) {
				request = new HttpGet(_withQuery(url, params));
			} else {
				// The pairs are encoded in order, so a then 1, b then two gives the body
				// a=1&b=two.
				request = _post(url, new UrlEncodedFormEntity(params.getPairs(), HTTP.UTF_8));
			}
		} catch (UnsupportedEncodingException e) {
			// The cause constructor is used, so this exception reports status -1.
			throw new AjaxException(e);
		}
		return _execute(request, cookie, headers, null, null);
	}

	/**
	 * Always a multipart/form-data POST: each form file under its form name, with its content type
	 * and file name, and the params as text parts.
	 */
	public static Responses openUrlPlus(String url, String httpMethod, AjaxParameters params,
			AjaxCookie cookie, AjaxFormFile[] formFiles, AjaxParameters headers,
			TransmitProgressLitener progressListener) throws AjaxException {
		MultipartEntity entity;
		try {
			// A null skip key skips nothing, because no pair name equals null.
			entity = _textParts(params, null);
		} catch (UnsupportedEncodingException e) {
			throw new AjaxException(e);
		}
		// Text parts go first, then one file part per entry in array order.
		for (AjaxFormFile formFile : formFiles) {
			entity.addPart(formFile.getFormName(),
					new FileBody(formFile.getFile(), formFile.getContentType()));
		}
		// The wrapper only counts bytes as the multipart body is written; the content itself is
		// passed through unchanged.
		return _execute(_post(url, new ProgressEntity(entity, progressListener)), cookie,
				headers, null, null);
	}

	/**
	 * GETs the url with the params and writes the body into outputFile.
	 */
	public static Responses downLoad(String url, AjaxParameters params, File outputFile,
			TransmitProgressLitener progressListener) throws AjaxException {
		return _execute(new HttpGet(_withQuery(url, params)), null, null, outputFile,
				progressListener);
	}

	private static Responses _execute(HttpUriRequest request, AjaxCookie cookie,
			AjaxParameters headers, File outputFile, TransmitProgressLitener progressListener)
			throws AjaxException {
		// A new client per call means no connection reuse; the only state kept between calls is
		// the cookie store the caller passes in.
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			if (cookie != null) {
				// The caller's own store is set, so cookies the server sets land in it and later
				// calls with the same store send them back.
				client.setCookieStore(cookie.getCookieStore());
				client.setCookieSpecs(cookie.getCookieSpecRegistry());
			}
			if (headers != null) {
				for (NameValuePair pair : headers.getPairs()) {
					// addHeader appends rather than replaces, so a key given twice sends the
					// header twice.
					request.addHeader(pair.getName(), pair.getValue());
				}
			}
			HttpResponse response = client.execute(request);
			int status = response.getStatusLine().getStatusCode();
			// Checked before the body is read; the message is the status line, such as HTTP/1.1
			// 404 Not Found with code 404, and the body is not read.
			if (status >= 400) {
				throw new AjaxException(response.getStatusLine().toString(), status);
			}
			if (outputFile == null) {
				// The whole body is decoded as UTF-8 into memory.
				return new Responses(status, EntityUtils.toString(response.getEntity(), HTTP.UTF_8));
			}
			_save(response.getEntity(), outputFile, progressListener);
			return new Responses(status, null);
		} catch (IOException e) {
			// Refused connections and read or file write errors all end here, with status -1.
			throw new AjaxException(e);
		} finally {
			// Runs on success, on the status throw and on IOException; the body has already been
			// read or saved by then, since the return value is computed before finally runs.
			client.getConnectionManager().shutdown();
		}
	}

	private static void _save(HttpEntity entity, File outputFile,
			TransmitProgressLitener progressListener) throws IOException {
		// HttpClient reports -1 when the length is unknown, and that value is what the listener
		// gets as the total.
		long total = entity.getContentLength();
		long done = 0;
		InputStream in = entity.getContent();
		OutputStream out = new FileOutputStream(outputFile);
		try {
			// Reads up to 4096 bytes at a time, so a 20000 byte body gives at least five progress
			// calls, the last with done equal to 20000.
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
				done += count;
				progressListener.updateProgress(done, total);
			}
		} finally {
			out.close();
			in.close();
		}
	}

	private static HttpPost _post(String url, HttpEntity entity) {
		HttpPost post = new HttpPost(url);
		post.setEntity(entity);
		return post;
	}

	private static String _withQuery(String url, AjaxParameters params) {
		if (params == null || params.getPairs().isEmpty()) {
			return url;
		}
		return url + (url.indexOf('?') < 0 ? "?" : "&")
				+ URLEncodedUtils.format(params.getPairs(), HTTP.UTF_8);
	}

	private static MultipartEntity _textParts(AjaxParameters params, String skipKey)
			throws UnsupportedEncodingException {
		MultipartEntity entity = new MultipartEntity();
		if (params != null) {
			for (NameValuePair pair : params.getPairs()) {
				if (!pair.getName().equals(skipKey)) {
					entity.addPart(pair.getName(),
							new StringBody(pair.getValue(), Charset.forName(HTTP.UTF_8)));
				}
			}
		}
		return entity;
	}

	/**
	 * Reports the bytes written so far against the entity's length as the body goes out.
	 */
	private static class ProgressEntity extends HttpEntityWrapper {
		private TransmitProgressLitener _listener;

		ProgressEntity(HttpEntity entity, TransmitProgressLitener listener) {
			super(entity);
			_listener = listener;
		}

		@Override
		public void writeTo(OutputStream out) throws IOException {
			// Taken once before writing; with file and text parts the tests expect the final call
			// to report written equal to this total.
			final long total = getContentLength();
			wrappedEntity.writeTo(new FilterOutputStream(out) {
				private long _written = 0;

				@Override
				public void write(byte[] b, int off, int len) throws IOException {
					out.write(b, off, len);
					_written += len;
					_listener.updateProgress(_written, total);
				}

				@Override
				public void write(int b) throws IOException {
					out.write(b);
					_written++;
					_listener.updateProgress(_written, total);
				}
			});
		}
	}
}
