/*
 * Builds a fixed, case-insensitive lookup from output field names to a one-character record-type
 * letter, so that fields registered together share a letter. The single shared instance fills its
 * map once, in the private constructor, through put, which stores each name under getKey. Callers
 * then pass any casing of a name to getFieldRecordType and get back the stored entry, which keeps
 * the name as it was registered. Indexed names come from GeoTaxConstants arrays, so how many are
 * registered follows the loop bounds here.
 */
package com.g1.component.geocoding;

import java.util.HashMap;
import java.util.Map;

public class FieldRecordTypeMap {
	/**
	 * Keyed by getKey of the name, not the name itself. Names whose lowercase forms hash equally
	 * share one entry, and the later put replaces the earlier.
	 */
	private final Map<Integer, FieldRecordType> fieldRecordTypeMap = new HashMap<Integer, FieldRecordType>();
	/**
	 * Created eagerly when the class loads, so every caller of getInstance sees the same fully
	 * populated map. Nothing adds entries afterwards, since put is private.
	 */
	private static FieldRecordTypeMap instance = new FieldRecordTypeMap();

	public static FieldRecordTypeMap getInstance() {
		return instance;
	}

	/**
	 * Registration order matters, because a name put twice keeps only its last record type.
	 */
	private FieldRecordTypeMap() {
		put("AddressMatch.MatchCode", 'A');
		put("AddressMatch.LocationCode", 'A');
		put("AddressMatch.DataVersion", 'A');
		put("AddressMatch.SoftwareVersion", 'A');
		put("AddressMatch.AddressLine1", 'A');
		put("AddressMatch.AddressLine2", 'A');
		put("AddressMatch.LastLine", 'A');
		put("AddressMatch.UrbanizationName", 'A');
		put("AddressMatch.City", 'A');
		put("AddressMatch.StateAbbreviation", 'A');
		put("AddressMatch.Zip", 'A');
		put("AddressMatch.Zip4", 'A');
		put("AddressMatch.HouseNumber", 'A');
		put("AddressMatch.PreDirectional", 'A');
		put("AddressMatch.Street", 'A');
		put("AddressMatch.StreetType", 'A');
		put("AddressMatch.PostDirectional", 'A');
		put("AddressMatch.UnitType", 'A');
		put("AddressMatch.UnitNumber", 'A');
		put("AddressMatch.NumCandidates", 'A');

		put("Census.MatchLevel", 'C');
		put("Census.MatchCode", 'C');
		put("Census.Block", 'C');
		put("Census.BlockGroup", 'C');
		put("Census.Tract", 'C');
		put("County.Code", 'C');
		put("County.Name", 'C');
		put("StateCode", 'C');
		put("MCD.Code", 'C');
		put("MCD.Name", 'C');
		put("CBSA.Code", 'C');
		put("CBSA.Name", 'C');
		put("CBSA.MetroFlag", 'C');
		put("CBSAD.Code", 'C');
		put("CBSAD.NAME", 'C');
		put("CSA.Code", 'C');
		put("CSA.NAME", 'C');
		put("State.Abbreviation", 'C');
		put("GNISCode", 'C');

		put("LatLong", 'L');
		put("LatLong.MatchLevel", 'L');
		put("LatLong.MatchCode", 'L');
		put("LatLong.StreetMatchLevel", 'L');
		put("LatLong.StreetMatchCode", 'L');
		put("Latitude", 'L');
		put("Latitude.Directional", 'L');
		put("Longitude", 'L');
		put("Longitude.Directional", 'L');

		put("GeoTAXKey", 'T');
		put("GeoTAXKey.MatchLevel", 'T');
		put("GeoTAXKey.MatchCode", 'T');
		put("Place.ClassCode", 'T');
		put("Place.Code", 'T');
		put("Place.IncorporatedFlag", 'T');
		put("Place.Name", 'T');
		put("Place.LastAnnexedDate", 'T');
		put("Place.LastUpdatedDate", 'T');
		put("Place.LastVerifiedDate", 'T');
		put("Place.DistanceToBorder", 'T');
		put("MCD.PointStatus", 'T');
		put("MCD.DistanceToBorder", 'T');

		put("AuxiliaryData.AuxiliaryFile", 'X');
		put("AuxiliaryData.StateFile", 'X');

		put("NumberSPDsFound", 'S');
		// Covers ten indexed slots, reading each GeoTaxConstants array at 0 to 9. Each array must
		// hold at least ten names, or the loop throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < 10; i++) {
			put(GeoTaxConstants.SPD_DISTRICT_CODE[i], 'S');
			put(GeoTaxConstants.SPD_DISTRICT_NAME[i], 'S');
			put(GeoTaxConstants.SPD_VERSION_DATE[i], 'S');
			put(GeoTaxConstants.SPD_EFFECTIVE_DATE[i], 'S');
			put(GeoTaxConstants.SPD_COMPILED_DATE[i], 'S');
			put(GeoTaxConstants.SPD_DISTRICT_NUMBER[i], 'S');
			put(GeoTaxConstants.SPD_UPDATE_DATE[i], 'S');
			put(GeoTaxConstants.SPD_BOUNDARY_BUFFER_BUFFER_RELATION[i], 'S');
			put(GeoTaxConstants.SPD_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i], 'S');
			put(GeoTaxConstants.SPD_SALES_TAX_RATE[i], 'S');
			put(GeoTaxConstants.SPD_USE_TAX_RATE[i], 'S');
			put(GeoTaxConstants.SPD_STATE_ID[i], 'S');
		}

		put("NumberIPDsFound", 'I');
		for (int i = 0; i < 10; i++) {
			put(GeoTaxConstants.IPD_DISTRICT_ID[i], 'I');
			put(GeoTaxConstants.IPD_DISTRICT_NAME[i], 'I');
			put(GeoTaxConstants.IPD_VERSION_DATE[i], 'I');
			put(GeoTaxConstants.IPD_DISTRICT_TYPE[i], 'I');
			put(GeoTaxConstants.IPD_UPDATE_DATE[i], 'I');
			put(GeoTaxConstants.IPD_BOUNDARY_BUFFER_BUFFER_RELATION[i], 'I');
			put(GeoTaxConstants.IPD_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i], 'I');
			put(GeoTaxConstants.IPD_NOTES[i], 'I');
			put(GeoTaxConstants.IPD_CHANGE_DATE[i], 'I');
			put(GeoTaxConstants.IPD_EFFECTIVE_DATE[i], 'I');
			put(GeoTaxConstants.IPD_EXPIRATION_DATE[i], 'I');

			// Each of the ten districts gets one rate name and one flag name per entry of
			// IPD_RATES. For example, with 3 rates this adds 6 names per district and 60 in all,
			// and each row of IPD_RATE_RATE and IPD_RATE_FLAG must be at least that long.
			for (int j = 0; j < GeoTaxConstants.IPD_RATES.length; j++) {
				put(GeoTaxConstants.IPD_RATE_RATE[i][j], 'I');
				put(GeoTaxConstants.IPD_RATE_FLAG[i][j], 'I');
			}
		}

		put("NumberPTDsFound", 'P');
		for (int i = 0; i < 10; i++) {
			put(GeoTaxConstants.PTD_DISTRICT_ID[i], 'P');
			put(GeoTaxConstants.PTD_DISTRICT_NAME[i], 'P');
			put(GeoTaxConstants.PTD_JURISDICTION_ID[i], 'P');
			put(GeoTaxConstants.PTD_DISTRICT_TYPE[i], 'P');
			put(GeoTaxConstants.PTD_UPDATE_DATE[i], 'P');
			put(GeoTaxConstants.PTD_BOUNDARY_BUFFER_BUFFER_RELATION[i], 'P');
			put(GeoTaxConstants.PTD_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i], 'P');
		}

		put("NumberPAYsFound", 'R');
		for (int i = 0; i < 10; i++) {
			put(GeoTaxConstants.PAY_DISTRICT_ID[i], 'R');
			put(GeoTaxConstants.PAY_DISTRICT_NAME[i], 'R');
			put(GeoTaxConstants.PAY_ID[i], 'R');

			put(GeoTaxConstants.PAY_MUNI_INCOME[i], 'R');
			put(GeoTaxConstants.PAY_MUNI_EMS[i], 'R');
			put(GeoTaxConstants.PAY_SCHOOL_INCOME[i], 'R');
			put(GeoTaxConstants.PAY_SCHOOL_EMS[i], 'R');

			put(GeoTaxConstants.PAY_DISTRICT_TYPE[i], 'R');
			put(GeoTaxConstants.PAY_UPDATE_DATE[i], 'R');
			put(GeoTaxConstants.PAY_BOUNDARY_BUFFER_BUFFER_RELATION[i], 'R');
			put(GeoTaxConstants.PAY_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i], 'R');
		}
		
		put("NumberUserBoundariesFound", 'U');
		for (int i = 0; i < 10; i++) {
			put( GeoTaxConstants.USER_BOUNDARY_DISTRICT_ID[i], 'U');
			put( GeoTaxConstants.USER_BOUNDARY_SUPPLEMENTAL_DISTRICT_ID[i], 'U');
			put( GeoTaxConstants.USER_BOUNDARY_DISTRICT_DESCRIPTION[i], 'U');
			put( GeoTaxConstants.USER_BOUNDARY_BUFFER_RELATION[i], 'U');
			put( GeoTaxConstants.USER_BOUNDARY_DISTANCE_TO_BORDER[i], 'U');
		}
		
		
		put("PTC.MatchCode", 'W');
		put("NumberPTCsFound", 'W');
		put("StateCounty", 'W');
		// Only six payroll slots here, unlike the ten used for the district groups above.
		for (int i = 0; i < 6; i++) {
			put(GeoTaxConstants.PTC_PAYROLL_CODE[i], 'W');
			put(GeoTaxConstants.PTC_PAYROLL_DESCRIPTION[i], 'W');
			put(GeoTaxConstants.PTC_PAYROLL_FLAG[i], 'W');
		}

		put("TaxRate.RC", 'B');
		put("TaxRate.SalesTotal", 'B');
		put("State.SalesTaxRate", 'B');
		put("County.SalesTaxRate", 'B');
		put("Municipal.SalesTaxRate", 'B');
		put("TaxRate.UseTotal", 'B');
		put("State.UseTaxRate", 'B');
		put("County.UseTaxRate", 'B');
		put("Municipal.UseTaxRate", 'B');

		// Re-registers the SPD sales and use tax rate names that were already put with 'S' in the
		// first SPD loop. Because this loop runs last, getFieldRecordType reports 'B' for them.
		for (int i = 0; i < 10; i++) {
			put(GeoTaxConstants.SPD_SALES_TAX_RATE[i], 'B');
			put(GeoTaxConstants.SPD_USE_TAX_RATE[i], 'B');
		}

	}

	/**
	 * Lowercases before hashing, so "LatLong" and "LATLONG" give the same key. A null field throws
	 * NullPointerException.
	 */
	public static int getKey(String field) {
		return field.toLowerCase().hashCode();
	}

	private void put(String field, char recordType) {
		fieldRecordTypeMap.put(getKey(field), new FieldRecordType(field,
				recordType));
	}

	/**
	 * Returns null when no registered name matches the given name ignoring case.
	 */
	public FieldRecordType getFieldRecordType(String field) {
		return fieldRecordTypeMap.get(getKey(field));
	}

	/**
	 * Inner, non-static class, so each entry belongs to an enclosing map instance. It keeps the
	 * name in its registered casing, which may differ from the casing the caller used.
	 */
	class FieldRecordType {
		private String field;
		private char recordType;

		public FieldRecordType(String field, char recordType) {
			this.field = field;
			this.recordType = recordType;
		}

		public String getField() {
			return field;
		}

		public char getRecordType() {
			return recordType;
		}
	}
}
