/*
 * Moves insurance premium tax district results into a DataMap in two ways. An instance holds up to
 * ten districts' values as parallel string arrays, filled elsewhere, and fillDataMap copies the
 * first nNumberIPDs of them under the per-district keys from GeoTaxConstants. The static
 * fillDataMapField instead takes one requested key, works out which district slot and attribute it
 * names, and reads that single value from a GTXOutput, either through GTXMatchOutput getters or
 * from the output's ipd entries.
 */
package com.g1.component.geocoding;

import com.g1.component.geocoding.gtx.GTXMatchOutput;
import com.g1.component.geocoding.gtx.jni.GTXOutput;
import com.g1.dcg.stage.DataMap;

public class InsurancePremiumTaxDistricts {
	/**
	 * The int bounds the fillDataMap loop, while the string form is what gets written as
	 * NumberIPDsFound; they are set separately and nothing here checks that they agree.
	 */
	public int nNumberIPDs;
	public String szNumberIPDs;
	/**
	 * Every per-district array has ten slots, with slot i holding district i, so an nNumberIPDs
	 * above 10 makes fillDataMap throw ArrayIndexOutOfBoundsException.
	 */
	public String[] districtID = new String[10];
	public String[] districtName = new String[10];
	public String[] versionDate = new String[10];
	public String[] districtType = new String[10];
	public String[] updateDate = new String[10];

	public String[] boundaryBufferBufferRelation = new String[10];
	public String[] boundaryBufferDistanceToBorder = new String[10];
	public String[] boundaryConfidence = new String[10];

	public String[] notes = new String[10];
	public String[] changeDate = new String[10];
	public String[] effectiveDate = new String[10];
	public String[] expirationDate = new String[10];

	/**
	 * One row per district and one column per entry of IPD_RATES; rateFlag has the same shape, so
	 * each rate sits at the same [i][j] as its flag.
	 */
	public String[][] rateRate = new String[10][GeoTaxConstants.IPD_RATES.length];
	public String[][] rateFlag = new String[10][GeoTaxConstants.IPD_RATES.length];

	public void fillDataMap(DataMap dataMap) {
		// The count is written even when it is zero, and in that case the loop below adds no
		// district keys.
		dataMap.put("NumberIPDsFound", szNumberIPDs);
		for (int i = 0; i < nNumberIPDs; i++) {
			dataMap.put(GeoTaxConstants.IPD_DISTRICT_ID[i], districtID[i]);
			dataMap.put(GeoTaxConstants.IPD_DISTRICT_NAME[i], districtName[i]);
			dataMap.put(GeoTaxConstants.IPD_VERSION_DATE[i], versionDate[i]);
			dataMap.put(GeoTaxConstants.IPD_DISTRICT_TYPE[i], districtType[i]);
			dataMap.put(GeoTaxConstants.IPD_UPDATE_DATE[i], updateDate[i]);
			dataMap.put(GeoTaxConstants.IPD_BOUNDARY_BUFFER_BUFFER_RELATION[i], boundaryBufferBufferRelation[i]);
			dataMap.put(GeoTaxConstants.IPD_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i], boundaryBufferDistanceToBorder[i]);
			dataMap.put(GeoTaxConstants.IPD_BOUNDARY_CONFIDENCE[i], boundaryConfidence[i]);

			dataMap.put(GeoTaxConstants.IPD_NOTES[i], notes[i]);
			dataMap.put(GeoTaxConstants.IPD_CHANGE_DATE[i], changeDate[i]);
			dataMap.put(GeoTaxConstants.IPD_EFFECTIVE_DATE[i], effectiveDate[i]);
			dataMap.put(GeoTaxConstants.IPD_EXPIRATION_DATE[i], expirationDate[i]);

			// Every rate slot of the district is written as a RATE/FLAG key pair, so each district
			// adds 2 * IPD_RATES.length keys on top of its twelve named attributes.
			for (int j = 0; j < GeoTaxConstants.IPD_RATES.length; j++) {
				dataMap.put(GeoTaxConstants.IPD_RATE_RATE[i][j], rateRate[i][j]);
				dataMap.put(GeoTaxConstants.IPD_RATE_FLAG[i][j], rateFlag[i][j]);
			}
		}
	}

	static void fillDataMapField(DataMap dataMap, String field, GeoTaxOptions options, GTXOutput gtxOutput) {
		if ("NumberIPDsFound".equals(field)) {
			dataMap.put("NumberIPDsFound", GTXMatchOutput.getNumSPD(gtxOutput));
			return;
		}
		// Tries district slots 0 to 9 and compares field to every attribute key of a slot before
		// moving to the next; the first hit writes its value and returns. For example, a field
		// equal to IPD_DISTRICT_NAME[3] is missed at slots 0 to 2 and then filled from
		// getSPDDistrictName(3, gtxOutput).
		for (int i = 0; i < 10; i++) {
			if (GeoTaxConstants.IPD_DISTRICT_ID[i].equals(field)) {
				dataMap.put(GeoTaxConstants.IPD_DISTRICT_ID[i], GTXMatchOutput.getSPDDistrictID(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.IPD_DISTRICT_NAME[i].equals(field)) {
				dataMap.put(GeoTaxConstants.IPD_DISTRICT_NAME[i], GTXMatchOutput.getSPDDistrictName(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.IPD_VERSION_DATE[i].equals(field)) {
				dataMap.put(GeoTaxConstants.IPD_VERSION_DATE[i], GTXMatchOutput.getSPDVersionDate(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.IPD_DISTRICT_TYPE[i].equals(field)) {
				dataMap.put(GeoTaxConstants.IPD_DISTRICT_TYPE[i], GTXMatchOutput.getSPDDistrictType(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.IPD_UPDATE_DATE[i].equals(field)) {
				dataMap.put(GeoTaxConstants.IPD_UPDATE_DATE[i], GTXMatchOutput.getSPDUpdateDate(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.IPD_BOUNDARY_BUFFER_BUFFER_RELATION[i].equals(field)) {
				dataMap.put(GeoTaxConstants.IPD_BOUNDARY_BUFFER_BUFFER_RELATION[i], GTXMatchOutput.getSPDBoundaryBufferBufferRelation(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.IPD_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i].equals(field)) {
				// This attribute's getter is the only one in this method that also needs the
				// options.
				dataMap.put(GeoTaxConstants.IPD_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i], GTXMatchOutput.getSPDBoundaryBufferDistanceToBorder(i, options, gtxOutput));
				return;
			} else if (GeoTaxConstants.IPD_NOTES[i].equals(field)) {
				// Notes and the three dates are read straight from the gtxOutput.ipd[i] fields
				// instead of through a GTXMatchOutput getter.
				dataMap.put(GeoTaxConstants.IPD_NOTES[i], gtxOutput.ipd[i].szIPDNotes);
				return;
			} else if (GeoTaxConstants.IPD_CHANGE_DATE[i].equals(field)) {
				dataMap.put(GeoTaxConstants.IPD_CHANGE_DATE[i], gtxOutput.ipd[i].szIPDChangeDate);
				return;
			} else if (GeoTaxConstants.IPD_EFFECTIVE_DATE[i].equals(field)) {
				dataMap.put(GeoTaxConstants.IPD_EFFECTIVE_DATE[i], gtxOutput.ipd[i].szIPDEffDate);
				return;
			} else if (GeoTaxConstants.IPD_EXPIRATION_DATE[i].equals(field)) {
				dataMap.put(GeoTaxConstants.IPD_EXPIRATION_DATE[i], gtxOutput.ipd[i].szIPDExpDate);
				return;
			} else {
				// The rate keys have no return, so after a match the scan continues through the
				// remaining rate slots and later districts, and writes nothing more unless another
				// key equals field.
				for (int j = 0; j < GeoTaxConstants.IPD_RATES.length; j++) {
					if (GeoTaxConstants.IPD_RATE_RATE[i][j].equals(field)) {
						dataMap.put(GeoTaxConstants.IPD_RATE_RATE[i][j], gtxOutput.ipd[i].ipdRates[j].szIPDRate);
					}

					if (GeoTaxConstants.IPD_RATE_FLAG[i][j].equals(field)) {
						// The rate format value goes through String.valueOf so that the map
						// receives a String.
						dataMap.put(GeoTaxConstants.IPD_RATE_FLAG[i][j], String.valueOf(gtxOutput.ipd[i].ipdRates[j].cIPDRateFormat));
					}
				}
			}
		}
	}
}
