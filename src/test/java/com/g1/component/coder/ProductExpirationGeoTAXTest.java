/*
 * Tests a product-expiration check for a fixed vintage date by moving a settable clock to chosen
 * moments and comparing each status with the OKAY, WARNING and EXPIRED constants.
 */
package com.g1.component.coder;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * C10: product expiration by vintage date, as the clock passes the warning and expiration dates.
 */
public class ProductExpirationGeoTAXTest {

	/**
	 * The tests rely on check() reading the time through getCurrentTimeMillis, so each check sees
	 * the moment last stored in now.
	 */
	private static class Clocked extends ProductExpirationGeoTAX {
		long now;

		Clocked(String vintage) {
			super("MM/dd/yyyy", vintage, "Street File");
		}

		@Override
		public long getCurrentTimeMillis() {
			return now;
		}

		int checkOn(int year, int month, int day, int hour) {
			// GregorianCalendar months start at 0, hence month - 1: checkOn(2024, 5, 17, 0) is
			// midnight starting May 17, 2024, in the default time zone.
			now = new GregorianCalendar(year, month - 1, day, hour, 0).getTimeInMillis();
			return check();
		}
	}

	@Test
	public void statusGoesFromOkayToWarningToExpired() {
		Clocked expiration = new Clocked("01/15/2024");
		assertEquals(ProductExpiration.OKAY, expiration.checkOn(2024, 5, 15, 12));
		assertEquals(ProductExpiration.WARNING, expiration.checkOn(2024, 5, 17, 0));
		assertEquals(ProductExpiration.WARNING, expiration.checkOn(2024, 6, 15, 0));
		assertEquals(ProductExpiration.EXPIRED, expiration.checkOn(2024, 6, 16, 1));
	}

	@Test
	public void statusIsCheckedOnceADay() {
		Clocked expiration = new Clocked("01/15/2024");
		assertEquals(ProductExpiration.OKAY, expiration.checkOn(2024, 5, 15, 12));
		// Only 13 hours after the noon check, the OKAY is expected to stand; at 13:00, over a day
		// later, the status becomes WARNING.
		assertEquals(ProductExpiration.OKAY, expiration.checkOn(2024, 5, 16, 1));
		assertEquals(ProductExpiration.WARNING, expiration.checkOn(2024, 5, 16, 13));
	}

	@Test
	public void unreadableVintageNeverExpires() {
		// A vintage not in MM/dd/yyyy form is expected to stay OKAY even years later.
		assertEquals(ProductExpiration.OKAY, new Clocked("March 2024").checkOn(2030, 1, 1, 0));
		assertEquals(ProductExpiration.OKAY, ProductExpiration.NO_EXPIRATION.check());
	}
}
