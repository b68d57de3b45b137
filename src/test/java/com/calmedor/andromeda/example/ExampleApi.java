/*
 * Sends one GET with no params through AjaxAPI's cookie-sharing request entry, reporting to the
 * given listener.
 */
package com.calmedor.andromeda.example;

import com.calmedor.andromeda.net.ajax.AjaxAPI;
import com.calmedor.andromeda.net.ajax.AjaxParameters;
import com.calmedor.andromeda.net.ajax.AjaxRequestListener;

/**
 * The example's API: one GET call.
 */
public class ExampleApi extends AjaxAPI {
	public static void fetch(String url, AjaxRequestListener listener) {
		request(url, new AjaxParameters(), HTTPMETHOD_GET, null, listener);
	}
}
