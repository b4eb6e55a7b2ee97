/*
 * Moves payroll system tax code results into a DataMap. An instance holds a match code, a count
 * and a state/county value, plus up to six payroll code entries in parallel arrays; fillDataMap
 * writes the scalars and then the first nNumberPTCs entries. The static fillDataMapField resolves
 * one requested key against a GTXOutput. It checks the three scalar keys first, then the per-slot
 * payroll code keys, and also the per-district PAY_ keys, which it answers with the same
 * GTXMatchOutput getters PayrollTaxDistricts uses.
 */
package com.g1.component.geocoding;

import com.g1.component.geocoding.gtx.GTXMatchOutput;
import com.g1.component.geocoding.gtx.jni.GTXOutput;
import com.g1.dcg.stage.DataMap;

public class PayrollSystemTaxCodes {
	public String cPTCRC;
	public int nNumberPTCs;
	public String szNumberPTCs;
	public String stateCounty;
	/**
	 * Each array has six slots, so fillDataMap needs nNumberPTCs between 0 and 6.
	 */
	public String[] payrollCode = new String[6];
	public String[] payrollDescription = new String[6];
	public String[] payrollFlag = new String[6];

	public void fillDataMap(DataMap dataMap) {
		dataMap.put("PTC.MatchCode", cPTCRC);
		// The string form is written here; the int nNumberPTCs only bounds the loop below.
		dataMap.put("NumberPTCsFound", szNumberPTCs);
		dataMap.put("StateCounty", stateCounty);
		for (int i = 0; i < nNumberPTCs; i++) {
			dataMap.put(GeoTaxConstants.PTC_PAYROLL_CODE[i], payrollCode[i]);
			dataMap.put(GeoTaxConstants.PTC_PAYROLL_DESCRIPTION[i], payrollDescription[i]);
			dataMap.put(GeoTaxConstants.PTC_PAYROLL_FLAG[i], payrollFlag[i]);
		}
	}

	static void fillDataMapField(DataMap dataMap, String field, GTXOutput gtxOutput) {
		if ("PTC.MatchCode".equals(field)) {
			dataMap.put("PTC.MatchCode", GTXMatchOutput.getPTCMatchCode(gtxOutput));
		} else if ("NumberPTCsFound".equals(field)) {
			dataMap.put("NumberPTCsFound", GTXMatchOutput.getNumPTC(gtxOutput));
		} else if ("StateCounty".equals(field)) {
			dataMap.put("StateCounty", GTXMatchOutput.getStateCounty(gtxOutput));
		} else {
			// Slots 0 to 9 are tried in order, and all of a slot's keys are checked before the
			// next slot; the first equal key writes and returns. A field that matches nothing
			// walks every listed constant array through index 9, so each of them must hold at
			// least ten keys.
			for (int i = 0; i < 10; i++) {
				if (GeoTaxConstants.PTC_PAYROLL_CODE[i].equals(field)) {
					dataMap.put(GeoTaxConstants.PTC_PAYROLL_CODE[i], GTXMatchOutput.getPTCPayrollCode(i, gtxOutput));
					return;
				} else if (GeoTaxConstants.PTC_PAYROLL_DESCRIPTION[i].equals(field)) {
					dataMap.put(GeoTaxConstants.PTC_PAYROLL_DESCRIPTION[i], GTXMatchOutput.getPTCPayrollDescription(i, gtxOutput));
					return;
				} else if (GeoTaxConstants.PTC_PAYROLL_FLAG[i].equals(field)) {
					dataMap.put(GeoTaxConstants.PTC_PAYROLL_FLAG[i], GTXMatchOutput.getPTCPayrollFlag(i, gtxOutput));
					return;
				} else if (GeoTaxConstants.PAY_DISTRICT_ID[i].equals(field)) {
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
				}
			}
		}
	}
}
