/*
 * Tests check that a LicenceFileWrap saved to a file loads back unchanged, and that LicenceTools
 * signatures are reproducible and reject any changed input. Each signing test pairs a known sign
 * with one passing check and several failing ones.
 */
package com.calmedor.andromeda.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
	/**
	 * TemporaryFolder gives each test a new directory and deletes it afterwards, so written files
	 * never leak between tests.
	 */
	@Rule
	public TemporaryFolder _folder = new TemporaryFolder();

	@Test
	public void licenceFileReadsBackWhatWasWritten() throws Exception {
		File file = _folder.newFile("user." + LicenceTools.EXT_NAME);
		// The values are written and then read through a second instance, so only the file carries
		// them across.
		new LicenceFileWrap(12, 1765780000000L, "abc123").writeToFile(file);
		LicenceFileWrap read = new LicenceFileWrap(file);
		assertEquals(12, read.length);
		assertEquals(1765780000000L, read.start);
		assertEquals("abc123", read.sign);
	}

	@Test
	public void signIsTenfoldMd5AndVerifiesOnlyItsOwnInputs() throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date start = format.parse("2026-03-01");
		// MD5 hex applied ten times over "tok_2026-03-01_$$$-12-$$$", worked out apart from this code.
		String sign = "d3fb7ab5780a51f089e52f3670ad6b80";
		assertEquals(sign, LicenceTools.makeSignString(12, start, "tok"));
		assertTrue(LicenceTools.verifySign(12, start, "tok", sign));
		// Each failing check changes exactly one input: length, start by one day, one token
		// letter, then the sign itself.
		assertFalse(LicenceTools.verifySign(11, start, "tok", sign));
		assertFalse(LicenceTools.verifySign(12, format.parse("2026-03-02"), "tok", sign));
		assertFalse(LicenceTools.verifySign(12, start, "tol", sign));
		assertFalse(LicenceTools.verifySign(12, start, "tok", sign.replace('d', 'e')));
	}

	@Test
	public void lastCheckSignVerifiesOnlyItsOwnTime() {
		// MD5 hex applied ten times over "$$$1765780000000$$$".
		String sign = "7538ed45b87a0e1060b39b4db3454e0e";
		assertEquals(sign, LicenceTools.makeLastCheckLongSign(1765780000000L));
		assertTrue(LicenceTools.verifyLastCheckLong(1765780000000L, sign));
		// A one-millisecond change must fail, so the full millisecond value is signed.
		assertFalse(LicenceTools.verifyLastCheckLong(1765780000001L, sign));
	}
}
