/*
 * Static base for API classes that passes each request to AjaxRunner, which runs it in the
 * background and reports through an AjaxRequestListener. The shared cookie holder is built by
 * setCookie and stays null until then, so request sends no cookies before that call;
 * requestNoCookies always passes null.
 */
package com.calmedor.andromeda.net.ajax;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.CookieSpecRegistry;

public abstract class AjaxAPI {
	public static final String HTTP_PROTOCOL_HEAD = "http://";
	public static final String HTTPS_PROTOCOL_HEAD = "https://";
	public static final String HTTPMETHOD_GET = "GET";
	public static final String HTTPMETHOD_POST = "POST";
	protected static String API_SERVER = "";
	protected static AjaxCookie _cookies = null;
	
	public static void setCookie(CookieStore cookieStore,
			CookieSpecRegistry cookieSpecRegistry) {
		_cookies = new AjaxCookie(cookieStore, cookieSpecRegistry);
	}

	protected static void request(String url, AjaxParameters params,
			String httpMethod,  AjaxParameters addRequestProp, 
			AjaxRequestListener listener) {
		AjaxRunner.request(url, params, httpMethod, _cookies, listener, addRequestProp);
	}

	protected static void requestNoCookies(String url, AjaxParameters params,
			String httpMethod, AjaxParameters addRequestProp,
			AjaxRequestListener listener) {
		AjaxRunner.request(url, params, httpMethod, null, listener, addRequestProp);
	}

	/**
	 * Uploads never get the shared cookie holder, because AjaxRunner.uploadFile takes no cookie
	 * argument.
	 */
	protected static void upload(String uri, AjaxParameters param, AjaxFormFile[] files, AjaxRequestListener listener) {
		AjaxRunner.uploadFile(uri, param, files, listener);
	}
}
