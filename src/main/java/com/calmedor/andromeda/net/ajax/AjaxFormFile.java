/*
 * Holds one file for a multipart upload, along with the form field name it is sent under and its
 * content type.
 */
package com.calmedor.andromeda.net.ajax;

import java.io.File;

public class AjaxFormFile {
	private File _file;

	private String _formName;

	private String _contentType = "application/octet-stream"; // 内容类型

	public AjaxFormFile(File file, String formName, String contentType) {
		_file = file;
		_formName = formName;
		// A null content type keeps the default octet-stream type.
		if (contentType != null) {
			_contentType = contentType;
		}
	}

	/**
	 * @return the file
	 */
	public File getFile() {
		return _file;
	}

	/**
	 * @return the formName
	 */
	public String getFormName() {
		return _formName;
	}

	/**
	 * @return the contentType
	 */
	public String getContentType() {
		return _contentType;
	}
}
