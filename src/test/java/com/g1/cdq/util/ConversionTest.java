/*
 * Tests the unit and coordinate converters: distances go to and from feet, unit and format enums
 * are found by name, and latitudes and longitudes move between text formats and an int of degrees
 * times one million. Each format's validation is checked, and so is the refusal of values out of
 * range or lacking a directional.
 */
package com.g1.cdq.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * L3 and L4: distances, units and latitude/longitude formats.
 */
public class ConversionTest {

	@Test
	public void distancesConvertThroughFeet() {
		assertEquals(5280, DistanceConvert.convertDistanceToFeet(DistanceUnitsEnum.MILES, "1"));
		// One km is 3280.84 feet and 10 meters is 32.8 feet, so 3281 and 33 show rounding to the
		// nearest whole foot.
		assertEquals(3281, DistanceConvert.convertDistanceToFeet(DistanceUnitsEnum.KM, "1"));
		assertEquals(33, DistanceConvert.convertDistanceToFeet(DistanceUnitsEnum.METERS, "10"));
		// A USER distance comes back as given: 7 stays 7.
		assertEquals(7, DistanceConvert.convertDistanceToFeet(DistanceUnitsEnum.USER, "7"));
		// Going back from feet gives a string with one decimal: 10560 / 5280 = 2.0.
		assertEquals("2.0", DistanceConvert.convertDistanceFromFeet(DistanceUnitsEnum.MILES, 10560));
		// The feet may also be passed as a String.
		assertEquals("1.0", DistanceConvert.convertDistanceFromFeet(DistanceUnitsEnum.KM, "3281"));
		// 33 feet is 10.058 meters, printed with one decimal as 10.1.
		assertEquals("10.1", DistanceConvert.convertDistanceFromFeet(DistanceUnitsEnum.METERS, 33));
		// Feet come back with no decimal, unlike the other units.
		assertEquals("500", DistanceConvert.convertDistanceFromFeet(DistanceUnitsEnum.FEET, 500));
		// One yard is three feet both ways: 10 yards is 30 feet, and 30 feet prints as 10.0.
		assertEquals(30, DistanceConvert.convertDistanceToFeet(DistanceUnitsEnum.YARDS, "10"));
		assertEquals("10.0", DistanceConvert.convertDistanceFromFeet(DistanceUnitsEnum.YARDS, 30));
	}

	@Test
	public void onlyWholeSignedNumbersAreDistances() {
		// Surrounding spaces and a leading minus are accepted; a bare sign, a fraction, empty text
		// and null are not.
		assertTrue(DistanceConvert.isValidDistance(" 120 "));
		assertTrue(DistanceConvert.isValidDistance("-5"));
		assertFalse(DistanceConvert.isValidDistance("1.5"));
		assertFalse(DistanceConvert.isValidDistance("-"));
		assertFalse(DistanceConvert.isValidDistance(""));
		assertFalse(DistanceConvert.isValidDistance(null));
	}

	@Test
	public void unitsAreFoundByAnyOfTheirNames() {
		// The lookup ignores case, as with Km, and accepts the singular, as with foot.
		assertEquals(DistanceUnitsEnum.KM, DistanceUnitsEnum.getUnit("Km"));
		assertEquals(DistanceUnitsEnum.FEET, DistanceUnitsEnum.getUnit("foot"));
		// getUnitOrNull gives null where getUnit throws IllegalArgumentException, as the loop
		// below checks for all three enums.
		assertNull(DistanceUnitsEnum.getUnitOrNull("parsec"));
		assertEquals(TimeUnitsEnum.MINUTES, TimeUnitsEnum.getUnit("minute"));
		// toString gives the mixed-case display name, not the constant name.
		assertEquals("Hours", TimeUnitsEnum.HOURS.toString());
		assertNull(WeightUnitsEnum.getUnitOrNull("parsec"));
		// Empty text and null are refused just like an unknown name.
		for (String unknown : new String[] { "parsec", "", null }) {
			try {
				DistanceUnitsEnum.getUnit(unknown);
				fail("unknown distance unit " + unknown);
			} catch (IllegalArgumentException expected) {
				// no such unit
			}
			try {
				TimeUnitsEnum.getUnit(unknown);
				fail("unknown time unit " + unknown);
			} catch (IllegalArgumentException expected) {
				// no such unit
			}
			try {
				WeightUnitsEnum.getUnit(unknown);
				fail("unknown weight unit " + unknown);
			} catch (IllegalArgumentException expected) {
				// no such unit
			}
		}
	}

	@Test
	public void latLongsConvertBetweenFormats() {
		// 40°30'00" is 40.5°, so 40500000 at one million per degree; a W or S directional makes
		// the value negative, as 73°15'W gives -73250000.
		assertEquals(40500000, LatLongConvert.convertLatLongToDecimalAssumed(LatLongFormatEnum.FORMAT_DEG_MIN_SEC, "40 30 00N"));
		assertEquals(-73250000, LatLongConvert.convertLatLongToDecimalAssumed(LatLongFormatEnum.FORMAT_DEG_MIN_SEC, "73 15 00W"));
		// Runs of spaces and tabs between the parts count as a single separator.
		assertEquals(40500000, LatLongConvert.convertLatLongToDecimalAssumed(LatLongFormatEnum.FORMAT_DEG_MIN_SEC, "40  30\t00N"));
		// PreZero is the same million-scaled number zero-padded to nine digits with a trailing
		// directional; PreZeroDecimal keeps the point, so 033.500000S is -33.5°.
		assertEquals(-73250000, LatLongConvert.convertLatLongToDecimalAssumed(LatLongFormatEnum.FORMAT_PRE_ZERO, "073250000W"));
		assertEquals(-33500000, LatLongConvert.convertLatLongToDecimalAssumed(LatLongFormatEnum.FORMAT_PRE_ZERO_DECIMAL, "033.500000S"));
		// Decimal input is trimmed and scaled: 40.123456 becomes 40123456.
		assertEquals(40123456, LatLongConvert.convertLatLongToDecimalAssumed(LatLongFormatEnum.FORMAT_DECIMAL, " 40.123456 "));
		assertEquals(40123456, LatLongConvert.convertLatLongToDecimalAssumed(LatLongFormatEnum.FORMAT_DECIMAL_ASSUMED, "40123456"));

		// Latitude output ends in N or S and longitude output in E or W; the int and String
		// overloads take the same million-scaled value.
		assertEquals("40 30 00N", LatLongConvert.convertLatitudeFromDecimalAssumed(LatLongFormatEnum.FORMAT_DEG_MIN_SEC, 40500000));
		assertEquals("073250000W", LatLongConvert.convertLongitudeFromDecimalAssumed(LatLongFormatEnum.FORMAT_PRE_ZERO, -73250000));
		assertEquals("033.500000S", LatLongConvert.convertLatitudeFromDecimalAssumed(LatLongFormatEnum.FORMAT_PRE_ZERO_DECIMAL, "-33500000"));
		// Decimal output has six fractional digits and a minus sign in place of a directional.
		assertEquals("-73.250000", LatLongConvert.convertLongitudeFromDecimalAssumed(LatLongFormatEnum.FORMAT_DECIMAL, "-73250000"));
		assertEquals("40123456", LatLongConvert.convertLatitudeFromDecimalAssumed(LatLongFormatEnum.FORMAT_DECIMAL_ASSUMED, 40123456));
	}

	@Test
	public void degMinSecOutputCarriesRoundedSecondsAndMinutes() {
		// 12.1° is 12° plus 0.1 × 60 = 6 minutes exactly, with no seconds.
		assertEquals("12 06 00N", LatLongConvert.convertLatitudeFromDecimalAssumed(LatLongFormatEnum.FORMAT_DEG_MIN_SEC, 12100000));
		// 40.999999° is 40° 59' 59.9964"; the seconds round up to 60, which carries into the
		// minutes and then into the degrees, giving 41 00 00.
		assertEquals("41 00 00W", LatLongConvert.convertLongitudeFromDecimalAssumed(LatLongFormatEnum.FORMAT_DEG_MIN_SEC, -40999999));
		// 40.748889° gives 0.748889 × 60 = 44.933 minutes, and 0.933 × 60 rounds to 56 seconds.
		assertEquals("40 44 56N", LatLongConvert.convertLatitudeFromDecimalAssumed(LatLongFormatEnum.FORMAT_DEG_MIN_SEC, 40748889));
	}

	@Test
	public void latLongsOutOfRangeOrWithoutDirectionalAreRefused() {
		try {
			// 90000001 is 90.000001°, one millionth of a degree past the pole.
			LatLongConvert.convertLatitudeFromDecimalAssumed(LatLongFormatEnum.FORMAT_DECIMAL, 90000001);
			fail("latitude past 90");
		} catch (IllegalArgumentException expected) {
			// out of range
		}
		// Exactly -180° is still inside the longitude range and is printed, not refused.
		assertEquals("-180.000000", LatLongConvert.convertLongitudeFromDecimalAssumed(LatLongFormatEnum.FORMAT_DECIMAL, -180000000));
		try {
			// The same digits that were read above with a W are refused without one.
			LatLongConvert.convertLatLongToDecimalAssumed(LatLongFormatEnum.FORMAT_PRE_ZERO, "073250000");
			fail("PreZero without directional");
		} catch (IllegalArgumentException expected) {
			// directional needed
		}
	}

	@Test
	public void latLongsAreValidatedPerFormat() {
		assertTrue(LatLongConvert.isValidLatLong(LatLongFormatEnum.FORMAT_DEG_MIN_SEC, "40 30 00N"));
		// Deg-min-sec text with a letter between the parts is invalid.
		assertFalse(LatLongConvert.isValidLatLong(LatLongFormatEnum.FORMAT_DEG_MIN_SEC, "40x30"));
		assertTrue(LatLongConvert.isValidLatLong(LatLongFormatEnum.FORMAT_DECIMAL, "-73.25"));
		assertFalse(LatLongConvert.isValidLatLong(LatLongFormatEnum.FORMAT_DECIMAL, "7A.25"));
		assertTrue(LatLongConvert.isValidLatLong(LatLongFormatEnum.FORMAT_DECIMAL_ASSUMED, "-73250000"));
		// The assumed-decimal format takes whole digits only, so a decimal point makes it invalid.
		assertFalse(LatLongConvert.isValidLatLong(LatLongFormatEnum.FORMAT_DECIMAL_ASSUMED, "73.25"));
		assertTrue(LatLongConvert.isValidLatLong(LatLongFormatEnum.FORMAT_PRE_ZERO, "073250000W"));
		assertTrue(LatLongConvert.isValidLatLong(LatLongFormatEnum.FORMAT_PRE_ZERO_DECIMAL, "033.500000S"));
		// The user-defined format accepts any text.
		assertTrue(LatLongConvert.isValidLatLong(LatLongFormatEnum.FORMAT_USER_DEFINED, "anything"));
		assertFalse(LatLongConvert.isValidLatLong(LatLongFormatEnum.FORMAT_DECIMAL, null));
	}

	@Test
	public void formatsAreFoundByNameInEitherCase() {
		// Formats are looked up by their short names, such as DegMinSec, in any case, not by their
		// constant names.
		assertEquals(LatLongFormatEnum.FORMAT_DEG_MIN_SEC, LatLongFormatEnum.getFormat("DegMinSec"));
		assertEquals(LatLongFormatEnum.FORMAT_PRE_ZERO_DECIMAL, LatLongFormatEnum.getFormat("PREZERODECIMAL"));
		try {
			LatLongFormatEnum.getFormat("Sexagesimal");
			fail("unknown format");
		} catch (IllegalArgumentException expected) {
			// no such format
		}
	}
}
