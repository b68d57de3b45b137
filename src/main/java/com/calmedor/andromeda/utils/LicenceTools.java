/*
 * Builds signature strings by wrapping the inputs in a fixed marker and then hashing the result
 * ten times in a chain with MD5Tools.getMD5String. Each verify method rebuilds the signature from
 * the same inputs and compares it to the saved one, so every input must match exactly.
 */
package com.calmedor.andromeda.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class LicenceTools {
	public static final String EXT_NAME = "lic";
	private static final String DUMMY_CONTENT = "$$$";
	/**
	 * Dates are formatted to the day only, so two start Dates on the same calendar day give the
	 * same signature.
	 */
	private static SimpleDateFormat _sdf = new SimpleDateFormat("yyyy-MM-dd");
	
	public static String makeLastCheckLongSign(final long lastCheck)
	{
		// For example, lastCheck 42 gives the marker, then "42", then the marker again, before
		// hashing.
		String sign = new String(DUMMY_CONTENT);
		sign += lastCheck;
		sign += DUMMY_CONTENT;
		for(int i=0;i<10;i++)
		{
			// Each round hashes the previous round's output, so the result is the tenth nested
			// hash.
			sign = MD5Tools.getMD5String(sign);
		}
		return sign;
	}
	
	public static boolean verifyLastCheckLong(final long lastCheck,final String savedSign)
	{
		final String sign = makeLastCheckLongSign(lastCheck);
		// A null savedSign makes equals return false.
		return sign.equals(savedSign);
	}
	
	public static String makeSignString(final int monthCount,final Date start, final String token)
	{
		// The input has the form token_date_marker-monthCount-marker. A null token becomes the
		// text "null" through string concatenation.
		String sign = token;
		final String dstr = _sdf.format(start);
		sign += "_";
		sign += dstr;
		sign += "_";
		sign += DUMMY_CONTENT;
		sign += "-";
		sign += monthCount;
		sign += "-";
		sign += DUMMY_CONTENT;
		
		for(int i=0;i<10;i++)
		{
			sign = MD5Tools.getMD5String(sign);
		}
		return sign;
	}
	
	public static boolean verifySign(final int monthCount,final Date start,final String token,final String savedSign)
	{
		final String sign = makeSignString(monthCount,start,token);
		return sign.equals(savedSign);
	}
}
