/*
 * Tests DataSetLicense built on a License made with no arguments, and on null. checkData maps a
 * numeric data-set code to a refusal, and checkExpiredData checks a data date. The refusal helper
 * turns a LicenseException into its message, so null means the data set was allowed.
 */
package com.g1.component.geocoding.gtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.g1.dcg.stage.License;
import com.g1.dcg.stage.LicenseException;

import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * C9: data-set licence checks and the expired-data check.
 */
public class DataSetLicenseTest {
	/**
	 * GregorianCalendar months start at 0, so 2 is March: March 1, 2024, as the long date that
	 * checkExpiredData takes.
	 */
	private static final long MARCH_2024 = Util.getDateFromCalendar(new GregorianCalendar(2024, 2, 1));

	private static String refusal(DataSetLicense license, long dataSetCode) {
		try {
			license.checkData(dataSetCode);
			return null;
		} catch (LicenseException e) {
			return e.getMessage();
		}
	}

	@Test
	public void theLicenceStandInRefusesEveryDataSet() {
		DataSetLicense license = new DataSetLicense(new License());
		assertEquals("Not licensed to use USPS data", refusal(license, 0));
		assertEquals("Not licensed to use TIGER data", refusal(license, 1));
		assertEquals("Not licensed to use GDT data", refusal(license, 2));
		// Code 4 gets its own refusal whatever the licence, as the null-licence test also shows;
		// code 5 passes.
		assertEquals("TeleAtlas data not supported", refusal(license, 4));
		assertEquals("Not licensed to use NAVTEQ data", refusal(license, 6));
		assertEquals("Not licensed to use Centrus Point data", refusal(license, 10));
		assertEquals(null, refusal(license, 5));
		try {
			license.checkExpiredData(MARCH_2024);
			fail("expired data allowed");
		} catch (LicenseException e) {
			// The message must carry both KXD and the expiry date 07/14/2024.
			assertTrue(e.getMessage(), e.getMessage().contains("KXD") && e.getMessage().contains("Dataset expired on: 07/14/2024"));
		}
	}

	@Test
	public void withNoLicenceServiceDataSetsAreAllowed() throws LicenseException {
		// With no License, every code tried except 4 passes, and so do the expired-data and
		// reverse-geocoding checks.
		DataSetLicense license = new DataSetLicense(null);
		assertEquals(null, refusal(license, 0));
		assertEquals(null, refusal(license, 8));
		assertEquals("TeleAtlas data not supported", refusal(license, 4));
		license.checkExpiredData(MARCH_2024);
		license.checkReverseGeocoding();
	}

	@Test
	public void currentDataIsNotExpired() throws LicenseException {
		// Data dated today is expected to pass.
		new DataSetLicense(new License()).checkExpiredData(Util.getDateFromCalendar(new GregorianCalendar()));
	}
}
