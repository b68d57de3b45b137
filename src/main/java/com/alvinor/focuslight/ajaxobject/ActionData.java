/*
 * Plain data holder for a text, its translation, duration, thumbnail and md5 string.
 */
package com.alvinor.focuslight.ajaxobject;

public class ActionData {
	public String md5;
	/**  文本字串 */
	public String text;
	/** 文本字串的翻译 */
	public String translation;
	/** 时间长度 */
	public int duration;
	/** 缩略图 */
	public String thumb;
}
