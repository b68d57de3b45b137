/*
 * Holds a licence record of three values (length, start, sign) and moves it to and from a file as
 * a JSON object under the key constants below. One constructor takes the values directly, the
 * other reads the whole file as text and parses it. writeToFile serializes the same three keys, so
 * a file it writes can be read back by the File constructor.
 */
package com.calmedor.andromeda.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenceFileWrap {
	public static final String KEY_LENGTH = "length";
	public static final String KEY_START = "start";
	public static final String KEY_SIGN = "sign";
	public int length;
	public long start;
	public String sign;
	
	public LicenceFileWrap(final int length,final long start,final String sign)
	{
		this.length = length;
		this.start = start;
		this.sign = sign;
	}
	
	public LicenceFileWrap(final File file)
	{
		FileInputStream fis = null;
		InputStreamReader isr = null;
		try
		{
			// The buffer is sized from the file's length in bytes, cast to int, and filled by a
			// single read call.
			final char[] dataArray = new char[(int) file.length()];
			final StringBuffer sb = new StringBuffer();
			fis = new FileInputStream(file);
			isr = new InputStreamReader(fis);
			isr.read(dataArray, 0, dataArray.length);
			sb.append(dataArray);	        
			final JSONObject jo = new JSONObject(sb.toString());
			// Fields are assigned in this order. A missing or unconvertible key makes the getter
			// throw JSONException, which is caught below, so any field not yet reached keeps its
			// default of 0 or null.
			length = jo.getInt(KEY_LENGTH);
			start = jo.getLong(KEY_START);
			sign = jo.getString(KEY_SIGN);
		}
		catch (final FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (final IOException e)
		{
			e.printStackTrace();
		}
		catch (final JSONException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// The reader is closed before the stream it wraps.
			if (isr != null)
			{
				try
				{
					isr.close();
				}
				catch (final IOException e2)
				{
					e2.printStackTrace();
				}
			}
			if (fis != null)
			{
				try
				{
					fis.close();
				}
				catch (final IOException e2)
				{
					e2.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * JSONException can come only from the put calls. The file steps are inside the try below,
	 * whose catch takes any exception.
	 */
	public void writeToFile(final File file) throws JSONException
	{
		final JSONObject jo = new JSONObject();
		jo.put(KEY_LENGTH, length);
		jo.put(KEY_START, start);
		jo.put(KEY_SIGN, sign);
		FileOutputStream fos = null;
		OutputStreamWriter osw = null;
		try
		{
			// Passing false opens the file in overwrite mode, so earlier content is replaced
			// rather than appended.
			fos = new FileOutputStream(file,false);
			osw = new OutputStreamWriter(fos);
			osw.write(jo.toString());
		}
		catch(final Exception e)
		{

		}
		finally
		{
			try {
				// Closing the writer first flushes its buffered text into the stream before the
				// stream itself is closed.
				if(osw != null)
				{
					osw.close();
				}
				if(fos != null)
				{
					fos.close();
				}
			} catch (final Exception e2) {
			}
		}
	}
}
