/*
 * Moves payroll tax district results into a DataMap. An instance holds up to ten districts as
 * parallel string arrays, filled elsewhere, and fillDataMap writes the count and then twelve keys
 * for each of the first nNumberPAYs districts. The static fillDataMapField writes one requested
 * key by reading it from a GTXOutput through GTXMatchOutput. It shares the district ID, name,
 * type, update date and boundary getters with InsurancePremiumTaxDistricts.
 */
package com.g1.component.geocoding;

import com.g1.component.geocoding.gtx.GTXMatchOutput;
import com.g1.component.geocoding.gtx.jni.GTXOutput;
import com.g1.dcg.stage.DataMap;

public class PayrollTaxDistricts {
	/**
	 * Bounds the fillDataMap loop and must stay between 0 and 10, the length of every array below;
	 * szNumberPAYs is the value written for the count.
	 */
	public int nNumberPAYs;
	public String szNumberPAYs;
	public String[] districtID = new String[10];
	public String[] districtName = new String[10];
	/**
	 * Written under PAY_ID, and in fillDataMapField the same key is read with
	 * getSPDSupplementalDistrictID.
	 */
	public String[] id = new String[10];
	public String[] muniIncome = new String[10];
	public String[] muniEMS = new String[10];
	public String[] schoolIncome = new String[10];
	public String[] schoolEMS = new String[10];
	public String[] districtType = new String[10];
	public String[] updateDate = new String[10];

	public String[] boundaryBufferBufferRelation = new String[10];
	public String[] boundaryBufferDistanceToBorder = new String[10];
	public String[] boundaryConfidence = new String[10];

	public void fillDataMap(DataMap dataMap) {
		dataMap.put("NumberPAYsFound", szNumberPAYs);
		// A count of zero writes only NumberPAYsFound.
		for (int i = 0; i < nNumberPAYs; i++) {
			dataMap.put(GeoTaxConstants.PAY_DISTRICT_ID[i], districtID[i]);
			dataMap.put(GeoTaxConstants.PAY_DISTRICT_NAME[i], districtName[i]);
			dataMap.put(GeoTaxConstants.PAY_ID[i], id[i]);
			dataMap.put(GeoTaxConstants.PAY_MUNI_INCOME[i], muniIncome[i]);
			dataMap.put(GeoTaxConstants.PAY_MUNI_EMS[i], muniEMS[i]);
			dataMap.put(GeoTaxConstants.PAY_SCHOOL_INCOME[i], schoolIncome[i]);
			dataMap.put(GeoTaxConstants.PAY_SCHOOL_EMS[i], schoolEMS[i]);
			dataMap.put(GeoTaxConstants.PAY_DISTRICT_TYPE[i], districtType[i]);
			dataMap.put(GeoTaxConstants.PAY_UPDATE_DATE[i], updateDate[i]);
			dataMap.put(GeoTaxConstants.PAY_BOUNDARY_BUFFER_BUFFER_RELATION[i], boundaryBufferBufferRelation[i]);
			dataMap.put(GeoTaxConstants.PAY_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i], boundaryBufferDistanceToBorder[i]);
			dataMap.put(GeoTaxConstants.PAY_BOUNDARY_CONFIDENCE[i], boundaryConfidence[i]); 
		}
	}

	static void fillDataMapField(DataMap dataMap, String field, GeoTaxOptions options, GTXOutput gtxOutput) {
		if ("NumberPAYsFound".equals(field)) {
			// The count comes from getNumSPD, the same call InsurancePremiumTaxDistricts uses for
			// NumberIPDsFound.
			dataMap.put("NumberPAYsFound", GTXMatchOutput.getNumSPD(gtxOutput));
			return;
		}

		// All of a slot's keys are compared before the next slot, and the first match writes and
		// returns. For example, PAY_MUNI_INCOME[2] is found on the third pass and filled from
		// getPAYMunicipalIncomeTax(2, gtxOutput). A field that matches none of these keys leaves
		// dataMap unchanged.
		for (int i = 0; i < 10; i++) {
			if (GeoTaxConstants.PAY_DISTRICT_ID[i].equals(field)) {
				dataMap.put(GeoTaxConstants.PAY_DISTRICT_ID[i], GTXMatchOutput.getSPDDistrictID(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.PAY_DISTRICT_NAME[i].equals(field)) {
				dataMap.put(GeoTaxConstants.PAY_DISTRICT_NAME[i], GTXMatchOutput.getSPDDistrictName(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.PAY_ID[i].equals(field)) {
				dataMap.put(GeoTaxConstants.PAY_ID[i], GTXMatchOutput.getSPDSupplementalDistrictID(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.PAY_MUNI_INCOME[i].equals(field)) {
				dataMap.put(GeoTaxConstants.PAY_MUNI_INCOME[i], GTXMatchOutput.getPAYMunicipalIncomeTax(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.PAY_MUNI_EMS[i].equals(field)) {
				dataMap.put(GeoTaxConstants.PAY_MUNI_EMS[i], GTXMatchOutput.getPAYMunicipalEMSTax(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.PAY_SCHOOL_INCOME[i].equals(field)) {
				dataMap.put(GeoTaxConstants.PAY_SCHOOL_INCOME[i], GTXMatchOutput.getPAYSchoolDistrictIncomeTax(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.PAY_SCHOOL_EMS[i].equals(field)) {
				dataMap.put(GeoTaxConstants.PAY_SCHOOL_EMS[i], GTXMatchOutput.getPAYSchoolDistrictEMSTax(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.PAY_DISTRICT_TYPE[i].equals(field)) {
				dataMap.put(GeoTaxConstants.PAY_DISTRICT_TYPE[i], GTXMatchOutput.getSPDDistrictType(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.PAY_UPDATE_DATE[i].equals(field)) {
				dataMap.put(GeoTaxConstants.PAY_UPDATE_DATE[i], GTXMatchOutput.getSPDUpdateDate(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.PAY_BOUNDARY_BUFFER_BUFFER_RELATION[i].equals(field)) {
				dataMap.put(GeoTaxConstants.PAY_BOUNDARY_BUFFER_BUFFER_RELATION[i], GTXMatchOutput.getSPDBoundaryBufferBufferRelation(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.PAY_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i].equals(field)) {
				// Of the getters in this method, only the distance to border also takes the
				// options.
				dataMap.put(GeoTaxConstants.PAY_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i], GTXMatchOutput.getSPDBoundaryBufferDistanceToBorder(i, options, gtxOutput));
				return;
			}
		}
	}
}
