/*
 * Tests GTXDBFiles and GTXDBStatus against the sample database, with paths taken from Properties
 * and each database's files checked for presence; DistanceConvertGeoTAX turns distances into feet
 * as nine-digit strings.
 */
package com.g1.component.coder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.g1.cdq.util.DistanceUnitsEnum;
import com.g1.component.geocoding.gtx.SampleEngine;

import java.util.Properties;

import org.junit.Test;

/**
 * C11: which files of each database are present; and the nine-digit feet that GeoTAX takes for distances.
 */
public class GTXDBStatusTest {

	@Test
	public void statusSaysWhichDatabasesHaveTheirFiles() {
		Properties env = new Properties();
		env.setProperty(GTXDBFiles.BASE_DB_PATH, SampleEngine.SAMPLE_DB);
		env.setProperty(GTXDBFiles.BDSPD_DB_PATH, "/no/such/spd");
		GTXDBFiles files = new GTXDBFiles(env);
		GTXDBStatus status = new GTXDBStatus(files);
		// Building GTXDBFiles writes the base path back into env under G1DB.
		assertEquals(SampleEngine.SAMPLE_DB, env.getProperty("G1DB"));
		assertTrue(status.getDBStatus(GTXDBFiles.BASE_DB).isFilesPresent());
		// The SPD path does not exist, so its files are absent and spd.txb is the first one
		// missing.
		assertFalse(status.getDBStatus(GTXDBFiles.BDSPD_DB).isFilesPresent());
		assertEquals("/no/such/spd", files.getDBFiles(GTXDBFiles.BDSPD_DB).getRootPath());
		assertEquals("spd.txb", files.getDBFiles(GTXDBFiles.BDSPD_DB).getFirstMissingFile().getName());
		// With no path set, GTPTC counts as absent, while GTTR gets no status at all.
		assertFalse(status.getDBStatus(GTXDBFiles.GTPTC_DB).isFilesPresent());
		assertNull(status.getDBStatus(GTXDBFiles.GTTR_DB));
		// Of these three databases only the base one is active.
		assertTrue(files.isFileActive(files.getDBFiles(GTXDBFiles.BASE_DB), GTXDBFiles.BASE_DB_PATH));
		assertFalse(files.isFileActive(files.getDBFiles(GTXDBFiles.BDSPD_DB), GTXDBFiles.BDSPD_DB_PATH));
		assertFalse(files.isFileActive(files.getDBFiles(GTXDBFiles.BDUSR_DB), GTXDBFiles.BDUSR_DB_PATH));
	}

	@Test
	public void distancesBecomeNineDigitsOfFeet() {
		// One mile is 5280 feet, zero-padded to nine digits.
		assertEquals("000005280", DistanceConvertGeoTAX.convertDistanceToFeet(DistanceUnitsEnum.MILES, "1"));
		assertEquals("000000100", DistanceConvertGeoTAX.convertDistanceToFeet(DistanceUnitsEnum.FEET, "100"));
		for (String bad : new String[] { "1.5", "200000" }) {
			try {
				// 1.5 is not whole, and 200000 miles is 1,056,000,000 feet, ten digits long.
				DistanceConvertGeoTAX.convertDistanceToFeet(DistanceUnitsEnum.MILES, bad);
				fail("distance accepted: " + bad);
			} catch (IllegalArgumentException expected) {
				// not a whole number, or past 999999999 feet
			}
		}
	}
}
