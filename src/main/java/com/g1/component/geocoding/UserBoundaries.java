/*
 * Copies up to ten user-defined boundary results into a DataMap under indexed keys taken from
 * GeoTaxConstants. fillDataMap works from the public fields, which the caller must fill first: one
 * count entry, then five entries per boundary. fillDataMapField instead writes one named field,
 * read directly from a GTXOutput through GTXMatchOutput.
 */
package com.g1.component.geocoding;

import com.g1.component.geocoding.gtx.GTXMatchOutput;
import com.g1.component.geocoding.gtx.jni.GTXOutput;
import com.g1.dcg.stage.DataMap;

public class UserBoundaries {

	public String szNumberUserBoundaries;
	/**
	 * Bounds the loop in fillDataMap and must not exceed the ten array slots. Nothing here keeps
	 * it in step with szNumberUserBoundaries.
	 */
	public int nNumberUserBoundaries;

	/**
	 * The five arrays are parallel: slot i of each describes the same boundary, and each matches
	 * the key at index i of its GeoTaxConstants array.
	 */
	public String districtID[] = new String[10];
	public String supplementalDistrictID[] = new String[10];
	public String districtDescription[] = new String[10];
	public String bufferRelation[] = new String[10];
	public String distanceToBorder[] = new String[10];

	public void fillDataMap(DataMap dataMap) {
		dataMap.put("NumberUserBoundariesFound", szNumberUserBoundaries);
		// Slots at or beyond the count are never written, so stale values in them do not leak into
		// the map.
		for (int i = 0; i < nNumberUserBoundaries; i++) {
			dataMap.put(GeoTaxConstants.USER_BOUNDARY_DISTRICT_ID[i], districtID[i]);
			dataMap.put(GeoTaxConstants.USER_BOUNDARY_SUPPLEMENTAL_DISTRICT_ID[i], supplementalDistrictID[i]);
			dataMap.put(GeoTaxConstants.USER_BOUNDARY_DISTRICT_DESCRIPTION[i], districtDescription[i]);
			dataMap.put(GeoTaxConstants.USER_BOUNDARY_BUFFER_RELATION[i], bufferRelation[i]);
			dataMap.put(GeoTaxConstants.USER_BOUNDARY_DISTANCE_TO_BORDER[i], distanceToBorder[i]);
		}
	}

	/**
	 * Writes at most one entry. The count key is checked first; then indices 0 to 9 are scanned
	 * across the five key families, and the first match writes and returns. An unrecognised field
	 * leaves the map unchanged.
	 */
	static void fillDataMapField(DataMap dataMap, String field, GTXOutput gtxOutput) {

		if ("NumberUserBoundariesFound".equals(field)) {
			dataMap.put("NumberUserBoundariesFound", GTXMatchOutput.getNumUser(gtxOutput));
			return;
		}

		for (int i = 0; i < 10; i++) {
			if (GeoTaxConstants.USER_BOUNDARY_DISTRICT_ID[i].equals(field)) {
				dataMap.put(GeoTaxConstants.USER_BOUNDARY_DISTRICT_ID[i], GTXMatchOutput.getUserBoundaryDistrictID(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.USER_BOUNDARY_SUPPLEMENTAL_DISTRICT_ID[i].equals(field)) {
				dataMap.put(GeoTaxConstants.USER_BOUNDARY_SUPPLEMENTAL_DISTRICT_ID[i], GTXMatchOutput.getUserBoundarySupplementalDistrictID(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.USER_BOUNDARY_DISTRICT_DESCRIPTION[i].equals(field)) {
				dataMap.put(GeoTaxConstants.USER_BOUNDARY_DISTRICT_DESCRIPTION[i], GTXMatchOutput.getUserBoundaryDistrictDescription(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.USER_BOUNDARY_BUFFER_RELATION[i].equals(field)) {
				dataMap.put(GeoTaxConstants.USER_BOUNDARY_BUFFER_RELATION[i], GTXMatchOutput.getUserBoundaryBufferRelation(i, gtxOutput));
				return;
			} else if (GeoTaxConstants.USER_BOUNDARY_DISTANCE_TO_BORDER[i].equals(field)) {
				dataMap.put(GeoTaxConstants.USER_BOUNDARY_DISTANCE_TO_BORDER[i], GTXMatchOutput.getUserBoundaryDistanceToBorder(i, gtxOutput));
				return;
			}
		}

	}

}
