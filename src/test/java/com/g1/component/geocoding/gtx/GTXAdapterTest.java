/*
 * Runs address rows through GTXAdapter on the sample database. assignGeoTaxInfo takes the options,
 * a row, reusable match input and output records, and a buffer for one engine answer. It writes
 * results into the row and returns the decoded output. The options choose which groups of fields
 * the row gets. execute with a default License must stop at the licence check before any row is
 * output. GTXReporter totals the outputs for the summary report.
 */
package com.g1.component.geocoding.gtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.g1.component.geocoding.GeoTaxConstants;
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
 * C1, C3, C4 and C5: address rows through GTXAdapter, behind the licence check, on the sample database.
 */
public class GTXAdapterTest {
	private final GTXAdapter adapter = new GTXAdapter();
	/**
	 * Every assign call in a test reuses these match records. JUnit 4 builds a new test instance
	 * for each test method, so separate tests never share them.
	 */
	private final GTXMatchInput matchInput = new GTXMatchInput(new GTXConfig());
	private final GTXMatchOutput matchOutput = new GTXMatchOutput(new GTXConfig());

	public GTXAdapterTest() {
		// Every test's adapter uses the engine that SampleEngine.remote builds on the sample
		// folder.
		adapter.setETM(SampleEngine.remote());
	}

	private static Map<String, String> options(String... namesAndValues) {
		return SampleEngine.row(namesAndValues);
	}

	private GTXOutput assign(Map<String, String> options, DataMap row) throws Exception {
		// The buffer holds exactly one GTXOutput, sized by GTXOutput.getSizeof().
		return adapter.assignGeoTaxInfo(new GeoTaxOptions(options), row, matchInput, matchOutput, new byte[GTXOutput.getSizeof()]);
	}

	private static DataMap denver() {
		// The address line has spaces at both ends and the postal code is ZIP+4. The engine here
		// looks rows up by the first five digits of the ZIP only.
		return SampleEngine.row("AddressLine1", " 1600 Broadway ", "City", "Denver", "StateProvince", "CO", "PostalCode", "80202-1201");
	}

	@Test
	public void executeEndsAtTheLicenceCheck() {
		StageContext ctx = new StageContext(new HashMap<String, String>(), Arrays.asList(denver()), new License(), new Report());
		try {
			adapter.execute(ctx);
			fail("licence granted");
		} catch (StageException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("GSL"));
		}
		// The licence refusal comes before any output, so port 0 stays empty.
		assertTrue(ctx.getOutputPort(0).getRows().isEmpty());
	}

	@Test
	public void addressRowGetsTheJurisdictionOfItsZip() throws Exception {
		DataMap row = SampleEngine.row("AddressLine1", "350 Fifth Ave", "City", "New York", "StateProvince", "NY", "PostalCode", "10001");
		// Record type LA is expected to bring county and place names, a street-level census match
		// and match code S80.
		assign(options("GeoTAXOutputRecordType", "LA"), row);
		assertNull(row.get("Status"));
		assertEquals("100.0", row.get("Confidence"));
		assertEquals("New York", row.get("County.Name"));
		assertEquals("New York", row.get("Place.Name"));
		assertEquals("040.750500", row.get("Latitude"));
		// The address line comes back upper-cased and trimmed, and the postal code as nine digits.
		assertEquals("350 FIFTH AVE", row.get("AddressLine1"));
		assertEquals("100012062", row.get("PostalCode"));
		assertEquals("S80", row.get("AddressMatch.MatchCode"));
		assertEquals("USPS", row.get("AddressMatch.DataTypeName"));
		assertEquals("03/01/2024", row.get("AddressMatch.DataVersion"));
		assertEquals("Street", row.get("Census.MatchLevel"));
	}

	@Test
	public void rowOfAnUnknownZipFailsToMatch() throws Exception {
		DataMap row = SampleEngine.row("AddressLine1", "1 Main St", "PostalCode", "99999");
		GTXOutput output = assign(options(), row);
		// A blank general return code is the engine's no-match answer. The adapter turns it into
		// Status F, Confidence 0.0 and empty names.
		assertEquals(' ', output.cGenRC);
		assertEquals("F", row.get("Status"));
		assertEquals("Failed to Match", row.get("Status.Description"));
		assertEquals("0.0", row.get("Confidence"));
		assertEquals("", row.get("County.Name"));
	}

	@Test
	public void districtsBoundariesPayrollCodesAndRatesComeAsAsked() throws Exception {
		DataMap row = denver();
		// With record type SUW and TaxRate G, the row gets special-purpose districts,
		// user-boundary districts, payroll codes and the sales tax total. The array constants
		// index the first and second district.
		assign(options("GeoTAXOutputRecordType", "SUW", "TaxRate", "G"), row);
		assertEquals("2", row.get("NumberSPDsFound"));
		assertEquals("Regional Transportation District", row.get(GeoTaxConstants.SPD_DISTRICT_NAME[0]));
		assertEquals("SCF", row.get(GeoTaxConstants.SPD_DISTRICT_CODE[1]));
		assertEquals("120", row.get(GeoTaxConstants.SPD_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[0]));
		assertEquals(".00100", row.get(GeoTaxConstants.SPD_SALES_TAX_RATE[1]));
		assertEquals("DT01", row.get(GeoTaxConstants.USER_BOUNDARY_DISTRICT_ID[0]));
		assertEquals("CO031", row.get(GeoTaxConstants.PTC_PAYROLL_CODE[0]));
		assertEquals("Y", row.get(GeoTaxConstants.PTC_PAYROLL_FLAG[0]));
		assertEquals(".08810", row.get("TaxRate.SalesTotal"));

		row = denver();
		// With no record type and TaxRate N, none of those groups' keys appear.
		assign(options("TaxRate", "N"), row);
		assertFalse(row.containsKey("NumberSPDsFound"));
		assertFalse(row.containsKey(GeoTaxConstants.USER_BOUNDARY_DISTRICT_ID[0]));
		assertFalse(row.containsKey(GeoTaxConstants.PTC_PAYROLL_CODE[0]));
		assertFalse(row.containsKey("TaxRate.SalesTotal"));
	}

	@Test
	public void threeLetterDistrictCodesAreInsurancePremiumNotSpecialPurpose() throws Exception {
		DataMap row = denver();
		// Under record type SI the first district's name lands in the insurance-premium fields,
		// and no special-purpose code is set.
		assign(options("GeoTAXOutputRecordType", "SI"), row);
		assertEquals("Regional Transportation District", row.get(GeoTaxConstants.IPD_DISTRICT_NAME[0]));
		assertFalse(row.containsKey(GeoTaxConstants.SPD_DISTRICT_CODE[0]));
	}

	@Test
	public void payrollDistrictsReadTheirTaxFlags() throws Exception {
		DataMap row = denver();
		// Record type R fills payroll district ids and each district's tax flags; index 1 is the
		// second district.
		assign(options("GeoTAXOutputRecordType", "R"), row);
		assertEquals("08RTD", row.get(GeoTaxConstants.PAY_DISTRICT_ID[0]));
		assertEquals("Y", row.get(GeoTaxConstants.PAY_MUNI_INCOME[0]));
		assertEquals("Y", row.get(GeoTaxConstants.PAY_SCHOOL_INCOME[1]));
		assertEquals("N", row.get(GeoTaxConstants.PAY_SCHOOL_EMS[1]));
	}

	@Test
	public void outputFieldsPickSingleFields() throws Exception {
		// OutputFields names single fields separated by |.
		String fields = "Latitude|Latitude.Directional|Longitude.Directional|County.Name|" + GeoTaxConstants.SPD_DISTRICT_NAME[1];
		DataMap row = denver();
		// PreZeroDecimal gives the zero-padded latitude 039.752000 and N/W directional letters.
		assign(options("OutputFields", fields, "LatLongFormat", "PreZeroDecimal"), row);
		assertEquals("039.752000", row.get("Latitude"));
		assertEquals("N", row.get("Latitude.Directional"));
		assertEquals("W", row.get("Longitude.Directional"));
		assertEquals("Denver", row.get("County.Name"));
		assertEquals("Scientific and Cultural Facilities District", row.get(GeoTaxConstants.SPD_DISTRICT_NAME[1]));

		row = denver();
		// With Decimal the directional fields stay unset, though OutputFields asks for them.
		assign(options("OutputFields", fields, "LatLongFormat", "Decimal"), row);
		assertNull(row.get("Latitude.Directional"));
		assertNull(row.get("Longitude.Directional"));
	}

	@Test
	public void reportCountsMatchedAndUnmatchedRows() throws Exception {
		GeoTaxOptions options = new GeoTaxOptions(options("GeoTAXOutputRecordType", "U"));
		// The reporter takes the engine's version map, the source of the USPS data type expected
		// below.
		GTXReporter reporter = new GTXReporter(options, adapter.getETM().getVersionInfoMap());
		// There are two attempts: Denver matches at street level, and 99999 does not match.
		reporter.calculateReport(matchInput.mi, assign(options("GeoTAXOutputRecordType", "U"), denver()));
		reporter.calculateReport(matchInput.mi, assign(options("GeoTAXOutputRecordType", "U"), SampleEngine.row("PostalCode", "99999")));
		Report report = new Report("GEOTAX_SUMMARY2");
		reporter.storeData(report, 1000L, 3000L);
		Map summary = report.getStoredData("GEOTAX_SUMMARY2");
		assertEquals(2, summary.get("GEOTAX_MATCHING_ATTEMPTS"));
		assertEquals(1, summary.get("GEOTAX_MATCHED_RECORDS"));
		assertEquals(1, summary.get("GEOTAX_UNMATCHED_RECORDS"));
		assertEquals(1, summary.get("GEOTAX_STREET_LEVEL_MATCHES"));
		// The user-defined district flag is Y under record type U.
		assertEquals("Y", summary.get("GEOTAX_USER_DEFINED_DIST_FLAG"));
		assertEquals("USPS", summary.get("GEOTAX_GEOCODING_DATATYPE"));
	}
}
