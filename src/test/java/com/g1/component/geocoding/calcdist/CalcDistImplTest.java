/*
 * Tests the distance between two points. calculateDistance takes an options row (LatLongFormat,
 * ReturnUnits) and a row of four coordinates, and returns a row with Distance; on bad input that
 * row also carries Status F. execute is expected only to reach the licence check and fail with a
 * message naming GSL. editLatLong judges a single coordinate string in a given format.
 */
package com.g1.component.geocoding.calcdist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.g1.component.geocoding.gtx.SampleEngine;
import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.License;
import com.g1.dcg.stage.StageContext;
import com.g1.dcg.stage.StageException;

import java.util.Arrays;

import org.junit.Test;

/**
 * C6: the distance between two points, behind the licence check.
 */
public class CalcDistImplTest {
	private final CalcDistImpl calc = new CalcDistImpl();

	/**
	 * The four coordinates go in the order first latitude, first longitude, second latitude,
	 * second longitude, with both longitudes marked W. The helper asserts that no Status was set
	 * before returning the Distance text.
	 */
	private String distance(String format, String units, String... latLongs) throws Exception {
		DataMap row = SampleEngine.row("FirstLatitude", latLongs[0], "FirstLongitude", latLongs[1], "SecondLatitude", latLongs[2],
				"SecondLongitude", latLongs[3], "FirstLongitudeDirectional", "W", "SecondLongitudeDirectional", "W");
		DataMap out = calc.calculateDistance(SampleEngine.row("LatLongFormat", format, "ReturnUnits", units), row);
		assertNull(out.get("Status"));
		return out.get("Distance");
	}

	@Test
	public void executeEndsAtTheLicenceCheck() {
		StageContext ctx = new StageContext(SampleEngine.row(), Arrays.asList(SampleEngine.row()), new License());
		try {
			calc.execute(ctx);
			fail("licence granted");
		} catch (StageException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("GSL"));
		}
	}

	@Test
	public void distancesInEachFormatAndUnit() throws Exception {
		// New York to Denver, great-circle, in each of the five formats and four units
		assertEquals("1627.037", distance("Decimal", "miles", "40.7505", "-73.9934", "39.752", "-104.999"));
		// DegMinSec is degrees, minutes and seconds separated by spaces: 40 45 1.8 is 40 + 45/60 +
		// 1.8/3600 = 40.7505, the same point as the Decimal case.
		assertEquals("2618.516", distance("DegMinSec", "km", "40 45 1.8", "73 59 36.24", "39 45 7.2", "104 59 56.4"));
		// PreZero is nine digits with no point, three of them whole degrees: 040750500 reads as
		// 040.750500.
		assertEquals("8590754", distance("PreZero", "ft", "040750500", "073993400", "039752000", "104999000"));
		// PreZeroDecimal pads the degrees to three digits and keeps the point and six decimals.
		assertEquals("2618515.5", distance("PreZeroDecimal", "meters", "040.750500", "073.993400", "039.752000", "104.999000"));
		// DecimalAssumed has six implied decimals, so 40750500 reads as 40.750500.
		assertEquals("1627.037", distance("DecimalAssumed", "miles", "40750500", "-73993400", "39752000", "-104999000"));
		// Two identical points give "0.0". Miles and km give three decimals above, feet a whole
		// number and meters one decimal.
		assertEquals("0.0", distance("Decimal", "km", "40.7505", "-73.9934", "40.7505", "-73.9934"));
	}

	@Test
	public void badLatitudeGivesStatusF() throws Exception {
		DataMap row = SampleEngine.row("FirstLatitude", "40.7A05", "FirstLongitude", "-73.9934", "SecondLatitude", "39.752",
				"SecondLongitude", "-104.999");
		DataMap out = calc.calculateDistance(SampleEngine.row("LatLongFormat", "Decimal", "ReturnUnits", "miles"), row);
		// A letter inside a decimal latitude is reported in the row as Status F with code
		// ErrorsFound and Distance 0.0, not thrown.
		assertEquals("F", out.get("Status"));
		assertEquals("ErrorsFound", out.get("Status.Code"));
		assertEquals("0.0", out.get("Distance"));
	}

	@Test
	public void unreadableCoordinatesGiveStatusF() throws Exception {
		// Each entry gives the format and then four coordinates. The first has a second decimal
		// point, and the second is a DegMinSec value without its seconds.
		String[][] bad = { { "Decimal", "40.75.05", "-73.9934", "39.752", "-104.999" }, { "DegMinSec", "40 45", "73 59 36.24", "39 45 7.2", "104 59 56.4" } };
		for (String[] latLongs : bad) {
			DataMap row = SampleEngine.row("FirstLatitude", latLongs[1], "FirstLongitude", latLongs[2], "SecondLatitude", latLongs[3],
					"SecondLongitude", latLongs[4]);
			DataMap out = calc.calculateDistance(SampleEngine.row("LatLongFormat", latLongs[0], "ReturnUnits", "miles"), row);
			// The bad coordinate is the assertion message, so a failure names the case.
			assertEquals(latLongs[1], "F", out.get("Status"));
			assertEquals("0.0", out.get("Distance"));
		}
	}

	@Test
	public void trailingDirectionalIsAcceptedOnTheSecondPass() throws Exception {
		// A trailing directional letter is accepted, but a letter inside the number and an empty
		// string are not.
		assertTrue(calc.editLatLong("40.7505N", "Decimal"));
		assertTrue(!calc.editLatLong("40.7N05", "Decimal"));
		assertTrue(!calc.editLatLong("", "Decimal"));
		assertEquals("1627.037", distance("Decimal", "miles", "40.7505N", "-73.9934", "39.752", "-104.999"));
		assertEquals("2618.516", distance("DegMinSec", "km", "40 45 1.8N", "73 59 36.24", "39 45 7.2", "104 59 56.4"));
	}
}
