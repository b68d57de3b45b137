package com.alvinor.focuslight.ajaxobject;

/**
 *
 * 返回的结果码值
 *
 */
public interface ResultCode {
	/** 成功 */
	public static final int RESULT_SUC = 0;
	/** 请求错误 */
	public static final int RESULT_REQUEST_ERROR = 2001;
	/** 无用户 */
	public static final int RESULT_USER_NOT_EXIST = 2002;
	/** 表单无效 */
	public static final int RESULT_FORM_INVALID = 2003;
	/** 未激活用户 */
	public static final int RESULT_USER_NOT_ACTIVE = 2004;
}
