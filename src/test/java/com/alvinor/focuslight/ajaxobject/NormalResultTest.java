/*
 * Checks that a NormalResult counts as an AjaxObject and that toString gives errorCode, then the
 * code, then msg and the message, with RESULT_USER_NOT_EXIST expected as 2002.
 */
package com.alvinor.focuslight.ajaxobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.calmedor.andromeda.net.ajax.AjaxObject;

public class NormalResultTest {
	@Test
	public void toStringGivesCodeAndMessage() {
		NormalResult result = new NormalResult();
		result.result = ResultCode.RESULT_USER_NOT_EXIST;
		result.message = "no user";
		assertTrue(result instanceof AjaxObject);
		assertEquals("errorCode:2002, msg:no user", result.toString());
	}
}
