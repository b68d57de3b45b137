/*
 * Pairs a cookie store with a cookie spec registry so both travel as one argument; HttpManager's
 * _execute sets them on each new client, so later calls passing the same object send the cookies
 * earlier replies set.
 */
package com.calmedor.andromeda.net.ajax;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.CookieSpecRegistry;

/**
 * The cookie store and cookie specs that a request's client uses.
 */
public class AjaxCookie {
	private CookieStore _cookieStore;
	private CookieSpecRegistry _cookieSpecRegistry;

	public AjaxCookie(CookieStore cookieStore, CookieSpecRegistry cookieSpecRegistry) {
		_cookieStore = cookieStore;
		_cookieSpecRegistry = cookieSpecRegistry;
	}

	public CookieStore getCookieStore() {
		return _cookieStore;
	}

	public CookieSpecRegistry getCookieSpecRegistry() {
		return _cookieSpecRegistry;
	}
}
