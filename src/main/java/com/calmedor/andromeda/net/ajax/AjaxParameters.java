/*
 * Keeps key and value pairs in insertion order, duplicates allowed, and hands the list straight to
 * HttpClient for query strings, form bodies, multipart text parts and headers.
 */
package com.calmedor.andromeda.net.ajax;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Key and value pairs, kept in the order they are added: request params, or extra request
 * headers.
 */
public class AjaxParameters {
	private List<NameValuePair> _pairs = new ArrayList<NameValuePair>();

	public void add(String key, String value) {
		_pairs.add(new BasicNameValuePair(key, value));
	}

	/**
	 * @return the value of the first pair with this key, or null
	 */
	public String getValue(String key) {
		// A linear scan, so when a key is repeated only the earliest pair's value is ever seen.
		for (NameValuePair pair : _pairs) {
			if (pair.getName().equals(key)) {
				return pair.getValue();
			}
		}
		return null;
	}

	public List<NameValuePair> getPairs() {
		// Returns the list itself, not a copy, so pairs added through it show up here too.
		return _pairs;
	}
}
