/*
 * Runs latitude/longitude rows through GTXLatLonAdapter on the sample database. The assign helper
 * fixes record type C, turns on lat/long input and gives each call new match records. The engine
 * picks the sample row nearest the point and answers with every row of that row's ZIP. execute is
 * expected to fail at the licence check.
 */
package com.g1.component.geocoding.gtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.g1.component.geocoding.GeoTaxOptions;
import com.g1.component.geocoding.gtx.jni.GTXOutput;
import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.License;
import com.g1.dcg.stage.Report;
import com.g1.dcg.stage.StageContext;
import com.g1.dcg.stage.StageException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * C2: latitude/longitude rows through GTXLatLonAdapter, behind the licence check, on the sample database.
 */
public class GTXLatLonAdapterTest {
	private final GTXLatLonAdapter adapter = new GTXLatLonAdapter();

	public GTXLatLonAdapterTest() {
		adapter.setETM(SampleEngine.remote());
	}

	private DataMap assign(String latitude, String longitude) throws Exception {
		return assign(SampleEngine.row("InputLatitude", latitude, "InputLongitude", longitude));
	}

	private DataMap assign(DataMap row) throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put("GeoTAXOutputRecordType", "C");
		GeoTaxOptions geoTaxOptions = new GeoTaxOptions(options);
		geoTaxOptions.useLatLonInput(true);
		adapter.assignGeoTaxInfo(geoTaxOptions, row, new GTXMatchInput(new GTXConfig()), new GTXMatchOutput(new GTXConfig()),
				new byte[GTXOutput.getSizeof()]);
		return row;
	}

	@Test
	public void executeEndsAtTheLicenceCheck() {
		StageContext ctx = new StageContext(new HashMap<String, String>(), Arrays.asList(SampleEngine.row("InputLatitude", "39.7")),
				new License(), new Report());
		try {
			adapter.execute(ctx);
			fail("licence granted");
		} catch (StageException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("GSL"));
		}
	}

	@Test
	public void latLongRowGetsTheJurisdictionOfTheNearestPoint() throws Exception {
		// The engine measures nearness by squared degree differences. For 39.70, -105.10 against
		// the Denver row 39.752, -104.999, that is 0.052² + 0.101² ≈ 0.0129, far below the New
		// York row's distance.
		DataMap row = assign("39.70", "-105.10");
		assertEquals("Denver", row.get("County.Name"));
		assertEquals("LatLonInput", row.get("Census.MatchLevel"));
		assertEquals("Denver", row.get("Place.Name"));
		// The input coordinates stay in the row as given.
		assertEquals("39.70", row.get("InputLatitude"));
		assertEquals("New York", assign("41", "-74").get("County.Name"));
	}

	@Test
	public void latLongRowKeepsItsAddressFields() throws Exception {
		DataMap row = assign(SampleEngine.row("AddressLine1", "1437 Bannock St", "City", "Denver", "InputLatitude", "39.7392",
				"InputLongitude", "-104.9903"));
		// Address fields sent in come back unchanged, and no FirmName or PostalCode is added,
		// unlike the address adapter, which writes the matched postal code.
		assertEquals("1437 Bannock St", row.get("AddressLine1"));
		assertEquals("Denver", row.get("City"));
		assertEquals("-104.9903", row.get("InputLongitude"));
		assertFalse(row.containsKey("FirmName"));
		assertFalse(row.containsKey("PostalCode"));
	}

	@Test
	public void rowWithoutANumericLatLongFailsToMatch() throws Exception {
		// "north" doesn't parse as a double, so the engine finds no row and answers a blank return
		// code, which the adapter reports as Status F.
		DataMap row = assign("north", "-105.10");
		assertEquals("F", row.get("Status"));
		assertEquals("Failed to Match", row.get("Status.Description"));
	}
}
