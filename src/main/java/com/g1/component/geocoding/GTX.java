/*
 * Carries tax-engine error and warning codes and texts, and writes them into a DataMap under four
 * fixed GTX keys. It writes either all four at once from the public fields, or one requested field
 * at a time taken from a GTXOutput.
 */
package com.g1.component.geocoding;

import com.g1.component.geocoding.gtx.GTXMatchOutput;
import com.g1.component.geocoding.gtx.jni.GTXOutput;
import com.g1.dcg.stage.DataMap;

public class GTX {

	public String szAbendRC;
	public String szAbendTxt;
	public String szWarnRC;
	public String szWarnTxt;

	/**
	 * Copies the four fields as they stand, so null is passed for any field left unset.
	 */
	public void fillDataMap(DataMap dataMap) {
		dataMap.put("GTX.ErrorCode", this.szAbendRC);
		dataMap.put("GTX.ErrorDescription", this.szAbendTxt);
		dataMap.put("GTX.WarnCode", this.szWarnRC);
		dataMap.put("GTX.WarnDescription", this.szWarnTxt);
	}

	/**
	 * Compares field case-sensitively against the four keys and fills only the matching one from
	 * gtxOutput. Any other name leaves dataMap untouched.
	 */
	static void fillDataMapField(DataMap dataMap, String field,
			GTXOutput gtxOutput) {

		if("GTX.ErrorCode".equals(field)) {
			dataMap.put("GTX.ErrorCode", GTXMatchOutput.getTaxErrorCode(gtxOutput));
			return;
		}
		else if("GTX.ErrorDescription".equals(field)) {
			dataMap.put("GTX.ErrorDescription", GTXMatchOutput.getTaxErrorDescription(gtxOutput));
			return;
		}
		else if("GTX.WarnCode".equals(field)) {
			dataMap.put("GTX.WarnCode", GTXMatchOutput.getTaxWarnCode(gtxOutput));
			return;
		}
		else if("GTX.WarnDescription".equals(field)) {
			dataMap.put("GTX.WarnDescription", GTXMatchOutput.getTaxWarnDescription(gtxOutput));
			return;
		}
	}
}
