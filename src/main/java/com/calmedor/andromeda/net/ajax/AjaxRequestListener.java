/*
 * AjaxRunner's tasks call onComplete or onError when a request ends, and onUpdateProgress during
 * transfers.
 */
package com.calmedor.andromeda.net.ajax;

import java.io.IOException;

public interface AjaxRequestListener {
	// 处理http异常
	void onError(AjaxException exception);

	// 处理IO异常
	void onIOException(IOException e);

	// 服务器返回结果
	void onComplete(HttpManager.Responses resp);

	void onUpdateProgress(long uploaded, long total);
}
