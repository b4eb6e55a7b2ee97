/*
 * Tests the engine component on the sample database: the version map read from the engine's
 * answer, expiry validation, initialisation with a missing database path, and borrowing through
 * MultiInstanceRemoteComponentManager. In assertRefused, a call must throw a RuntimeException
 * whose message contains every given part.
 */
package com.g1.component.geocoding.gtx.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.g1.component.geocoding.gtx.SampleEngine;
import com.g1.dcg.component.ExpirationInfo;
import com.g1.dcg.component.Expirable;
import com.g1.dcg.component.remote.MultiInstanceRemoteComponentManager;

import java.util.Map;
import java.util.Properties;

import org.junit.Test;

/**
 * C7: the engine component on the sample database; its expiry check stays in force.
 */
public class GTXRemoteTest {

	/**
	 * If run() returns, fail throws an AssertionError, an Error rather than a RuntimeException, so
	 * it escapes this catch and fails the test.
	 */
	private static void assertRefused(Runnable call, String... messageParts) {
		try {
			call.run();
			fail("accepted");
		} catch (RuntimeException e) {
			for (String part : messageParts) {
				assertTrue(e.getMessage(), e.getMessage().contains(part));
			}
		}
	}

	@Test
	public void versionMapComesFromTheEngineAnswer() {
		Map<String, String> versions = SampleEngine.remote().getVersionInfoMap();
		// In the sample table, these values come from its # header lines, which the engine copies
		// into output fields of the same name.
		assertEquals("GTX Stand-inM01", versions.get("GEOTAX_SOFTWARE_VERSION"));
		assertEquals("USPS", versions.get("GEOTAX_GEOCODING_DATATYPE"));
		assertEquals("0", versions.get("GeoTAX_Datasets"));
		assertEquals("March 2024", versions.get("GeoTAX_Data_Vintage"));
		assertEquals("March 2024", versions.get("GEOTAX_TAX_RATE_FILE_VERSION"));
		assertEquals("March 2024", versions.get("GEOTAX_CROSS_REFERENCE_VERSION"));
	}

	@Test
	public void validateRefusesTheExpiredSampleData() {
		final GTXRemote remote = SampleEngine.remote();
		assertRefused(new Runnable() {
			public void run() {
				try {
					remote.validate();
				} catch (Exception e) {
					// new IllegalStateException(e) takes e.toString() as its message, so the
					// original text still matches contains().
					throw new IllegalStateException(e);
				}
			}
		}, "Database files expired: Street File, SPD File");
		// After validation, both expiration entries, one per named file, report EXPIRED.
		ExpirationInfo[] expirations = remote.getExpirationInfo().getExpirationInfo();
		assertEquals(2, expirations.length);
		for (ExpirationInfo expiration : expirations) {
			assertEquals(Expirable.STATUS.EXPIRED, expiration.check());
		}
	}

	@Test
	public void missingDatabaseFilesAreNamedInTheError() {
		final Properties env = new Properties();
		// Only the special-purpose district path is missing, so initialisation must name that path
		// in its error.
		env.setProperty("BASE_DB_PATH", SampleEngine.SAMPLE_DB);
		env.setProperty("BDSPD_DB_PATH", "/no/such/spd");
		assertRefused(new Runnable() {
			public void run() {
				new GTXRemote(env).initialize();
			}
		}, "Invalid DB Path(s)", "Special Purpose Tax District Files Missing at /no/such/spd");
	}

	@Test
	public void borrowingThroughTheManagerReachesTheSameRefusal() throws Exception {
		final MultiInstanceRemoteComponentManager manager = new MultiInstanceRemoteComponentManager(GTXRemote.class);
		Properties env = new Properties();
		env.setProperty("BASE_DB_PATH", SampleEngine.SAMPLE_DB);
		// The component is registered as sample, so borrowing it must fail on the same expiry as
		// direct validation.
		manager.register("sample", env);
		assertRefused(new Runnable() {
			public void run() {
				try {
					manager.borrowComponent("Enterprise Tax", "sample");
				} catch (RuntimeException e) {
					// Runtime exceptions pass through unchanged so their own message reaches
					// assertRefused.
					throw e;
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		}, "expired");
	}
}
