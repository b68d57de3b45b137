/*
 * Carries an HTTP error status, or -1 when the failure came from a thrown cause such as a refused
 * connection.
 */
package com.calmedor.andromeda.net.ajax;

/**
 * A request that failed: an error status from the server, or no connection.
 */
public class AjaxException extends Exception {
	private static final long serialVersionUID = 1L;

	/** -1 when the request got no status. */
	private int _statusCode = -1;

	public AjaxException(String message, int statusCode) {
		super(message);
		_statusCode = statusCode;
	}

	/**
	 * Wraps a cause such as an IOException; the status keeps its -1 default.
	 */
	public AjaxException(Throwable cause) {
		super(cause);
	}

	public int getStatusCode() {
		return _statusCode;
	}
}
