/*
 * Runs HTTP requests, multipart uploads and downloads as Android AsyncTasks so the network work
 * stays off the UI thread. Each public method builds a fresh task and executes it. doInBackground
 * calls HttpManager and keeps either the response or the AjaxException in fields. onPostExecute
 * then runs on the UI thread, reads those fields and calls the listener's onComplete or onError.
 * The upload and download tasks also serve as HttpManager's progress callback: they turn each
 * report into publishProgress, so onUpdateProgress reaches the listener on the UI thread.
 */
package com.calmedor.andromeda.net.ajax;

import android.os.AsyncTask;

import java.io.File;

/**
 * async task runner
 */
public class AjaxRunner {
	public static void request(String url, AjaxParameters params,
			String httpMethod, AjaxCookie cookies,
			AjaxRequestListener listener, AjaxParameters addRequestProp) {
		AjaxTask runTask = new AjaxTask(url, params, httpMethod, cookies,
				listener, addRequestProp);
		runTask.execute();
	}

	public static void uploadFile(String url, AjaxParameters param,
			AjaxFormFile[] files, AjaxRequestListener listener) {
		// Uploads always use POST, with no cookies and no extra request headers.
		AjaxUploadTask runTask = new AjaxUploadTask(url, param, files,
				"POST", null, listener, null);
		runTask.execute();
	}
	
	public static void downloadFile(String url, AjaxParameters param, File outputFile, AjaxRequestListener listener) {
		AjaxDownTask runTask = new AjaxDownTask(url, param, outputFile, listener);
		runTask.execute();
	}
	
	private static class AjaxDownTask extends AsyncTask<Object, TransmitProgress, Object> implements TransmitProgressLitener{
		private String _url;
		private AjaxParameters _params;
		private AjaxRequestListener _listener;
		private File _outputFile;
		private HttpManager.Responses _resp;
		private AjaxException _exception;

		public AjaxDownTask(String url, AjaxParameters params, File outputFile,
				AjaxRequestListener listener) {
			_url = url;
			_listener = listener;
			_outputFile = outputFile;
			_params = params;
		}
		
		@Override
		protected void onProgressUpdate(TransmitProgress... values) {
			// Only the first value is forwarded, since updateProgress publishes exactly one
			// TransmitProgress per call.
			TransmitProgress prog = values[0];
			if (_listener != null) {
				_listener.onUpdateProgress(prog.transmited, prog.total);
			}
			super.onProgressUpdate(values);
		}
		
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// Success is decided only by whether doInBackground caught an AjaxException, so
			// onError receives nothing else.
			if (_exception == null) {
				_listener.onComplete(_resp);
			} else {
				_listener.onError(_exception);
			}
		}
		
		@Override
		protected Object doInBackground(Object... params) {
			// The fields written here are read in onPostExecute, which AsyncTask runs on the UI
			// thread after this method returns.
			_exception = null;
			try {
				_resp = HttpManager.downLoad(_url, _params, _outputFile, this);
			} catch (AjaxException e) {
				_exception = e;
			}
			return null;
		}

		@Override
		public void updateProgress(long uploaded, long total) {
			// The arguments arrive as (uploaded, total), but the TransmitProgress constructor
			// takes (total, transmited), hence the swapped order.
			publishProgress(new TransmitProgress(total, uploaded));
		}
	}

	private static class AjaxTask extends AsyncTask<Object, Object, Object> {
		private AjaxRequestListener _listener; 
		private AjaxParameters _additionalRequestHeaders;
		private AjaxException _exception;
		private AjaxCookie _cookie;
		private AjaxParameters _params;
		private String _httpMethod;
		private String _url;
		private HttpManager.Responses _resp;

		public AjaxTask(String url, AjaxParameters params, String httpMethod,
				AjaxCookie cookies, AjaxRequestListener listener, AjaxParameters addRequestProp) {
			_url = url;
			_params = params;
			_httpMethod = httpMethod;
			_cookie = cookies;
			_listener = listener;
			_additionalRequestHeaders = addRequestProp;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			if (_exception == null) {
				_listener.onComplete(_resp);
			} else {
				_listener.onError(_exception);
			}
		}

		@Override
		protected Object doInBackground(Object... params) {
			_exception = null;
			try {
				// The value of the "pic" parameter is passed to openUrl on its own, in addition to
				// the full parameter set.
				_resp = HttpManager.openUrl(_url, _httpMethod, _params, _cookie, 
						_params.getValue("pic"), _additionalRequestHeaders);
			} catch (AjaxException e) {
				_exception = e;
			}
			return null;
		}
	}

	private static class AjaxUploadTask extends AsyncTask<Object, TransmitProgress, Object> implements TransmitProgressLitener{
		private String _url;
		private AjaxParameters _params;
		private AjaxFormFile[] _formFiles; // 上传的文件
		private String _httpMethod;
		private AjaxCookie _cookie;
		private AjaxRequestListener _listener;
		private HttpManager.Responses _resp;
		private AjaxException _exception;
		private AjaxParameters _additionalRequestHeaders;

		public AjaxUploadTask(String url, AjaxParameters params, AjaxFormFile[] formFiles,
				String httpMethod, AjaxCookie cookies,
				AjaxRequestListener listener, AjaxParameters addRequestProp) {
			_url = url;
			_params = params;
			_httpMethod = httpMethod;
			_cookie = cookies;
			_listener = listener;
			_formFiles = formFiles;
			_additionalRequestHeaders = addRequestProp;
		}
		
		@Override
		protected void onProgressUpdate(TransmitProgress... values) {
			TransmitProgress prog = values[0];
			if (_listener != null) {
				_listener.onUpdateProgress(prog.transmited, prog.total);
			}
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			if (_exception == null) {
				_listener.onComplete(_resp);
			} else {
				_listener.onError(_exception);
			}
		}

		@Override
		protected Object doInBackground(Object... params) {
			_exception = null;
			try {
				// Passing this task as the progress listener lets HttpManager drive updateProgress
				// during the upload.
				_resp = HttpManager.openUrlPlus(_url, _httpMethod, _params, _cookie, _formFiles,
						_additionalRequestHeaders, this);
			} catch (AjaxException e) {
				_exception = e;
			}
			return null;
		}

		@Override
		public void updateProgress(long uploaded, long total) {
			publishProgress(new TransmitProgress(total, uploaded));
		}
	}
	
	/**
	 * Carries one progress report, with package-private fields that the tasks' onProgressUpdate
	 * reads.
	 */
	public static class TransmitProgress {
		long total;
		long transmited;
		TransmitProgress(long total, long transmited) {
			this.total = total;
			this.transmited = transmited;
		}
	}
	
	/**
	 * Implemented by the upload and download tasks so HttpManager can report bytes sent or
	 * received from the background thread.
	 */
	public interface TransmitProgressLitener {
		void updateProgress(long uploaded, long total);
	}
}
