/*
 * Tallies per-record geocoding and tax-jurisdiction results and hands the totals to a report as
 * one summary map. The constructor reads version strings from a map and works out a boundary-match
 * mode from the options. calculateReport is then called once per processed record with that
 * record's input and output structures, and it bumps counters based on return codes and field
 * contents. storeData copies the option flags, version strings and every counter into a new map
 * stored under "GEOTAX_SUMMARY2". All totals live in plain instance fields with no
 * synchronization, so one instance accumulates the totals of one sequence of calls.
 */
package com.g1.component.geocoding.gtx;

import com.g1.component.geocoding.GeoTaxOptions;
import com.g1.component.geocoding.gtx.jni.GTXInput;
import com.g1.component.geocoding.gtx.jni.GTXOutput;
import com.g1.dcg.stage.Report;

import java.util.HashMap;
import java.util.Map;

public class GTXReporter {
	private GeoTaxOptions options;
	private String geotax_geocoding_datatype = "";
	private String geotax_advanced_file_version = "";
	private String geotax_street_file_version = "";
	private String geotax_point_file_version = "";
	private String geotax_cross_reference_version = "";
	private String geotax_software_version = "";
	/**
	 * Each int counter starts at 0 and is only ever incremented, by one per call to
	 * calculateReport at most. Being int, a counter wraps to a negative value after
	 * Integer.MAX_VALUE increments.
	 */
	private int geotax_input_name_address_recs_read;
	private int geotax_name_address_recs_processed;
	private int geotax_matching_attempts;
	private int geotax_unmatched_records;
	private int geotax_matched_records;
	private int geotax_aux_level_matches;
	private int geotax_street_centroid_level_matches;
	private int geotax_fallback_geographic_level_matches;
	private int geotax_intersection_level_matches;
	private int geotax_landmark_level_matches;
	private int geotax_aux2_level_matches;
	private int geotax_state_level_matches;
	private int geotax_point_level_matches;
	private int geotax_street_level_matches;
	private int geotax_zip_level_matches;
	private int geotax_zip_4_level_matches;
	private int geotax_census_tracts_not_determined;
	private int geotax_census_tracts_determined;
	private int geotax_census_block_groups_not_determined;
	private int geotax_census_block_groups_determined;
	private int geotax_place_codes_not_determined;
	private int geotax_place_codes_determined;
	private int geotax_place_names_determined;
	private int geotax_place_class_codes_determined;
	private int geotax_incorporated_places;
	private int geotax_unincorporated_places;
	private int geotax_place_last_annexed_date_found;
	private int geotax_place_last_verified_date_found;
	private int geotax_place_last_updated_date_found;
	private int geotax_cross_reference_match_attempts;
	private int geotax_unsuccessful_cross_reference_matches;
	private int geotax_successful_cross_reference_matches;
	private int geotax_exact_match_achieved;
	private int geotax_partial_match_achieved;
	private int geotax_alternate_match_achieved;
	private int geotax_default_match_achieved;
	private int geotax_payroll_tax_corr_match_attempts;
	private int geotax_unsuccessful_payroll_tax_corr_matches;
	private int geotax_successful_payroll_tax_corr_matches;
	private int geotax_mcd_ccd_codes_not_determined;
	private int geotax_mcd_ccd_codes_determined;
	private int geotax_mcd_ccd_names_determined;
	private int geotax_latitude_longitude_not_determined;
	private int geotax_latitude_longitude_determined;
	private int geotax_point_level;
	private int geotax_landmark_level;
	private int geotax_city_centroid_level;
	private int geotax_state_centroid_level;
	private int geotax_address_level;
	private int geotax_aux2_file;
	private int geotax_zip4_level;
	private int geotax_census_block_group_level;
	private int geotax_zip_sector_level;
	private int geotax_census_tract_level;
	private int geotax_zip_code_level;
	private int geotax_locations_in_x_districts;
	private int geotax_locations_with_1_x_district;
	private int geotax_locations_with_2_x_districts;
	private int geotax_locations_with_3_or_4_x_districts;
	private int geotax_locations_with_more_than_4_districts;
	private int geotax_locations_with_user_defined_districts;
	private int geotax_locations_with_1_district;
	private int geotax_locations_with_2_districts;
	private int geotax_locations_with_3_or_more_districts;
	/**
	 * This default is always replaced in the constructor, which assigns one of "S", "I", "P", "R"
	 * or "N".
	 */
	private String geotax_boundary_match_mode = "N";
	private int geotax_state_codes_determined;
	private int geotax_state_codes_not_determined;
	private int geotax_cbsa_codes_determined;
	private int geotax_cbsa_codes_not_determined;
	private int geotax_county_codes_determined;
	private int geotax_county_codes_not_determined;
	/**
	 * Works as a 0/1 flag. It stays 0 unless the constructor sets it, and storeData reports it as
	 * a number rather than as "Y"/"N".
	 */
	private int geotax_geocoding_used;
	
	/**
	 * versionInfo is a raw Map, and each looked-up value is cast to String, so a non-String value
	 * throws ClassCastException here. A missing key leaves the datatype, street file and software
	 * versions null. Only the cross-reference version gets a fallback text.
	 */
	public GTXReporter(GeoTaxOptions options, Map versionInfo) {
		this.options = options;
		this.geotax_geocoding_datatype = (String)versionInfo.get("GEOTAX_GEOCODING_DATATYPE");
		// The street file version comes from the "GeoTAX_Data_Vintage" key, not from a key named
		// after the field.
		this.geotax_street_file_version = (String)versionInfo.get("GeoTAX_Data_Vintage");
		// Geocoding counts as used whenever latitude/longitude input is anything other than 'Y',
		// including blank.
		if (options.useLatLongInput != 'Y')
			geotax_geocoding_used = 1;
		this.geotax_cross_reference_version = (String)versionInfo.get("GEOTAX_CROSS_REFERENCE_VERSION");
		if (geotax_cross_reference_version == null)
			geotax_cross_reference_version = "Not Selected";
		this.geotax_software_version = (String)versionInfo.get("GEOTAX_SOFTWARE_VERSION");
		
		// The first true option wins, in the order SPD, IPD, PTD, PAY. For example, with
		// outputIPDs and outputPTDs both true the mode is "I". With none set it is "N".
		if (options.outputSPDs)
			geotax_boundary_match_mode = "S";
		else if (options.outputIPDs)
			geotax_boundary_match_mode = "I";
		else if (options.outputPTDs)
			geotax_boundary_match_mode = "P";
		else if (options.outputPAYs)
			geotax_boundary_match_mode = "R";
		else
			geotax_boundary_match_mode = "N";
	}
	
	/**
	 * Called once per record after matching. String fields of mo that are trimmed or regex-matched
	 * must not be null, or a NullPointerException is thrown. Comparisons written as
	 * literal.equals(field) tolerate null and treat it as "determined", because the literal never
	 * equals null.
	 */
	public void calculateReport(GTXInput mi, GTXOutput mo){
		// These three counters are incremented together on every call, so they always hold the
		// same value.
		geotax_input_name_address_recs_read++;
		geotax_name_address_recs_processed++;
		geotax_matching_attempts++;
		// A blank general return code means unmatched. Any other character counts as matched, even
		// one the switch below does not list (such as 'X'). In that case the matched total grows
		// but no level counter does.
		if (mo.cGenRC == ' ')
			geotax_unmatched_records++;
		else {
			geotax_matched_records++;
			switch (mo.cGenRC) {
			case 'A':
				geotax_aux_level_matches++;
				break;
			case 'C':
				geotax_street_centroid_level_matches++;
				break;
			case 'F':
				geotax_fallback_geographic_level_matches++;
				break;
			case 'I':
				geotax_intersection_level_matches++;
				break;
			case 'L':
				geotax_landmark_level_matches++;
				break;
			case 'U':
				geotax_aux2_level_matches++;
				break;
			case 'G':
				geotax_state_level_matches++;
				break;
			case 'P':
				geotax_point_level_matches++;
				break;
			case '9':
				geotax_zip_4_level_matches++;
				break;
			case '5':
				geotax_zip_level_matches++;
				break;
			case 'S':
				geotax_street_level_matches++;
				break;
			}										
		}
		// The comparison is exact and untrimmed, so only "000000" counts as not determined. A
		// blank tract string counts as determined.
		if ("000000".equals(mo.szCensusTract))
			geotax_census_tracts_not_determined++;
		else
			geotax_census_tracts_determined++;
		
		if (mo.cCensusBlock == ' ')
			geotax_census_block_groups_not_determined++;
		else
			geotax_census_block_groups_determined++;
		
		if ("00000".equals(mo.szPlaceCode))
			geotax_place_codes_not_determined++;
		else
			geotax_place_codes_determined++;									
		
		// Unlike the code fields, names have no "not determined" counter; blank or all-space
		// values are simply not counted.
		if (!"".equals(mo.szPlaceName.trim()))
			geotax_place_names_determined++;
		
		// The incorporated/unincorporated split happens only for records with a non-blank class
		// code, so the two always add up to the class-code count. Any flag other than '1', blank
		// included, counts as unincorporated.
		if (!"".equals(mo.szPlaceClassCode.trim())) {
			geotax_place_class_codes_determined++;
			if (mo.cIncFlag == '1')
				geotax_incorporated_places++;
			else
				geotax_unincorporated_places++;
		}
		
		if (!"".equals(mo.szPlaceLastAnxDat.trim()))
			geotax_place_last_annexed_date_found++;
		
		if (!"".equals(mo.szPlaceLastVfyDat.trim()))
			geotax_place_last_verified_date_found++;
		
		if (!"".equals(mo.szPlaceLastUpDat.trim()))
			geotax_place_last_updated_date_found++;
		
		// Cross-reference results are only tallied when the input requested key detail 'Y', 'T' or
		// 'V'. A return code other than blank, 'E', 'P', 'A' or 'N' counts as an attempt but as
		// neither success nor failure. So attempts can exceed the sum of those two.
		if (mi.cGTXKeyDet == 'Y' || mi.cGTXKeyDet == 'T' || mi.cGTXKeyDet == 'V') {
			geotax_cross_reference_match_attempts++;
			// Blank means the cross-reference match failed.
			if (mo.cGeoTAXRC == ' ')
				geotax_unsuccessful_cross_reference_matches++;
			else if (mo.cGeoTAXRC == 'E' || mo.cGeoTAXRC == 'P' || mo.cGeoTAXRC == 'A' || mo.cGeoTAXRC == 'N') {
				geotax_successful_cross_reference_matches++;
				// Each successful code lands in exactly one of the four match-kind counters, so
				// those four add up to the successful count.
				switch (mo.cGeoTAXRC) {
				case 'A':
					geotax_alternate_match_achieved++;
					break;
				case 'E':
					geotax_exact_match_achieved++;
					break;
				case 'N':
					geotax_default_match_achieved++;
					break;
				case 'P':
					geotax_partial_match_achieved++;
					break;
				}
			}
		}
		
		// Payroll tax correspondence is tallied only when requested on the input. Any non-blank
		// result code counts as success.
		if (mi.cPayTaxCorrMatch == 'Y') {
			geotax_payroll_tax_corr_match_attempts++;
			if (mo.cPTCRC == ' ')
				geotax_unsuccessful_payroll_tax_corr_matches++;
			else
				geotax_successful_payroll_tax_corr_matches++;
		}
		
		// Unlike the census tract check, this value is trimmed first, so " 00000 " also counts as
		// not determined. A blank MCD trims to "" and counts as determined.
		if ("00000".equals(mo.szMCD.trim()))
			geotax_mcd_ccd_codes_not_determined++;
		else
			geotax_mcd_ccd_codes_determined++;
		
		if (!"".equals(mo.szMCDName.trim()))
			geotax_mcd_ccd_names_determined++;
		
		// Either coordinate being blank or exactly "0000000" marks the pair not determined. The
		// zero comparison is untrimmed, so " 0000000" counts as determined.
		if ("".equals(mo.szLatitude.trim()) || "0000000".equals(mo.szLatitude) || "".equals(mo.szLongitude.trim()) || "0000000".equals(mo.szLongitude))
			geotax_latitude_longitude_not_determined++;
		else
			geotax_latitude_longitude_determined++;
		
		// A point-level general return code takes priority over the latitude/longitude level code.
		// Otherwise the level character picks one bucket: '6' and 'R' both count as address level,
		// and '5' and 'Z' both count as ZIP level. An unlisted character, blank included, is
		// counted nowhere.
		if (mo.cGenRC == 'P')
			geotax_point_level++;
		else {
			switch(mo.cLatLongLevel) {
			case 'L':
				geotax_landmark_level++;
				break;
			case 'C':
				geotax_city_centroid_level++;
				break;
			case 'S':
				geotax_state_centroid_level++;
				break;
			case '6':
			case 'R':
				geotax_address_level++;
				break;
			case 'U':
				geotax_aux2_file++;
				break;
			case '4':
				geotax_zip4_level++;
				break;
			case 'B':
				geotax_census_block_group_level++;
				break;
			case '2':
				geotax_zip_sector_level++;
				break;
			case 'T':
				geotax_census_tract_level++;
				break;
			case '5':
			case 'Z':
				geotax_zip_code_level++;
				break;
			}
		}
		
		// Only strings made entirely of ASCII digits are parsed. Values with spaces, such as " 2",
		// are skipped, and a digit string too large for int throws NumberFormatException. For
		// example, "03" parses to 3 and lands in the 3-or-4 bucket, while "0" is skipped by the
		// positive check.
		if (mo.szNumSPD.matches("\\d+")) {
			int numSPD = Integer.parseInt(mo.szNumSPD);
			if (numSPD > 0) {
				geotax_locations_in_x_districts++;
				// 1, 2, 3–4 and 5-or-more cover every positive count, so these buckets always add
				// up to the locations-in-districts counter.
				switch (numSPD) {
				case 1:
					geotax_locations_with_1_x_district++;
					break;
				case 2:
					geotax_locations_with_2_x_districts++;
					break;
				case 3:
				case 4:
					geotax_locations_with_3_or_4_x_districts++;
					break;
				default:
					geotax_locations_with_more_than_4_districts++;
					break;
				}
			}
		}
		
		// Same parsing rules as above. The buckets here are 1, 2 and 3-or-more, and they add up to
		// the user-defined total.
		if (mo.szNumUser.matches("\\d+")) {
			int numUser = Integer.parseInt(mo.szNumUser);
			if (numUser > 0) {
				geotax_locations_with_user_defined_districts++;
				switch (numUser) {
				case 1:
					geotax_locations_with_1_district++;
					break;
				case 2:
					geotax_locations_with_2_districts++;
					break;
				default:
					geotax_locations_with_3_or_more_districts++;
					break;
				}
			}
		}
		
		// Only exactly "00" counts as not determined. Any other value, blank included, counts as
		// determined.
		if (!"00".equals(mo.szFIPSState))
			geotax_state_codes_determined++;
		else
			geotax_state_codes_not_determined++;
		
		// Exact, untrimmed match on "000"; any other county value is counted as determined.
		if ("000".equals(mo.szCountyCode))
			geotax_county_codes_not_determined++;
		else
			geotax_county_codes_determined++;
		
		
		// Exact, untrimmed match on "0000"; any other CBSA value is counted as determined.
		if ("0000".equals(mo.szCBSACode))
			geotax_cbsa_codes_not_determined++;
		else
			geotax_cbsa_codes_determined++;
		
	}
	
	/**
	 * Builds a fresh map on each call and never resets the counters, so a second call reports
	 * cumulative totals. The three flags are worked out from the options here, not in the
	 * constructor. Counters go in as boxed Integers, and version strings may be null when their
	 * keys were missing.
	 */
	public void storeData(Report reportInterface, long startTimeInMillis, long endTimeInMillis) {
		Map summaryMap = new HashMap();
		if (options.outputUserBoundaries)
			summaryMap.put("GEOTAX_USER_DEFINED_DIST_FLAG", "Y");
		else
			summaryMap.put("GEOTAX_USER_DEFINED_DIST_FLAG", "N");
		// Any taxKey other than 'N', blank included, reports key matching as enabled.
		if (options.taxKey != 'N')
			summaryMap.put("GEOTAX_KEY_MATCHING_FLAG", "Y");
		else
			summaryMap.put("GEOTAX_KEY_MATCHING_FLAG", "N");
		if (options.outputPTCs)
			summaryMap.put("GEOTAX_PAY_TAX_COR_MATCH_FLAG", "Y");
		else
			summaryMap.put("GEOTAX_PAY_TAX_COR_MATCH_FLAG", "N");
		// Stored as the int 0 or 1, whereas the flags above are the strings "Y" or "N".
		summaryMap.put("GEOTAX_GEOCODING_USED", geotax_geocoding_used);
		summaryMap.put("GEOTAX_GEOCODING_DATATYPE", geotax_geocoding_datatype);
		// Never assigned after construction, so this entry holds the empty string set by the field
		// initializer.
		summaryMap.put("GEOTAX_ADVANCED_FILE_VERSION", geotax_advanced_file_version);
		summaryMap.put("GEOTAX_STREET_FILE_VERSION", geotax_street_file_version);
		summaryMap.put("GEOTAX_CROSS_REFERENCE_VERSION", geotax_cross_reference_version);
		summaryMap.put("GEOTAX_SOFTWARE_VERSION", geotax_software_version);
		summaryMap.put("GEOTAX_INPUT_NAME_ADDRESS_RECS", geotax_input_name_address_recs_read);
		summaryMap.put("GEOTAX_NAME_ADDR_RECS_PROCESS", geotax_name_address_recs_processed);
		summaryMap.put("GEOTAX_MATCHING_ATTEMPTS", geotax_matching_attempts);
		summaryMap.put("GEOTAX_UNMATCHED_RECORDS", geotax_unmatched_records);
		summaryMap.put("GEOTAX_MATCHED_RECORDS", geotax_matched_records);
		summaryMap.put("GEOTAX_AUX_LEVEL_MATCHES", geotax_aux_level_matches);
		summaryMap.put("GEOTAX_STREET_CENTROID_LEVEL_MATCHES", geotax_street_centroid_level_matches);
		summaryMap.put("GEOTAX_FALLBACK_GEOGRAPHIC_MATCHES", geotax_fallback_geographic_level_matches);
		summaryMap.put("GEOTAX_INTERSECTION_LEVEL_MATCHES", geotax_intersection_level_matches);
		summaryMap.put("GEOTAX_LANDMARK_AUX_LEVEL_MATCHES", geotax_landmark_level_matches);
		summaryMap.put("GEOTAX_AUX2_LEVEL_MATCHES", geotax_aux2_level_matches);
		summaryMap.put("GEOTAX_STATE_LEVEL_MATCHES", geotax_state_level_matches);
		summaryMap.put("GEOTAX_POINT_LEVEL_MATCHES", geotax_point_level_matches);
		summaryMap.put("GEOTAX_STREET_LEVEL_MATCHES", geotax_street_level_matches);
		summaryMap.put("GEOTAX_ZIP_LEVEL_MATCHES", geotax_zip_level_matches);
		summaryMap.put("GEOTAX_ZIP_4_LEVEL_MATCHES", geotax_zip_4_level_matches);
		summaryMap.put("GEOTAX_CENSUS_TRACTS_NOT_DETER", geotax_census_tracts_not_determined);
		summaryMap.put("GEOTAX_CENSUS_TRACTS_DETER", geotax_census_tracts_determined);
		summaryMap.put("GEOTAX_CNSS_BLK_GRPS_NOT_DETER", geotax_census_block_groups_not_determined);
		summaryMap.put("GEOTAX_CNSS_BLK_GRPS_DETER", geotax_census_block_groups_determined);
		summaryMap.put("GEOTAX_PLACE_CODES_NOT_DETER", geotax_place_codes_not_determined);
		summaryMap.put("GEOTAX_PLACE_CODES_DETERMINED", geotax_place_codes_determined);
		summaryMap.put("GEOTAX_PLACE_NAMES_DETERMINED", geotax_place_names_determined);
		summaryMap.put("GEOTAX_PLACE_CLASS_CODES_DETER", geotax_place_class_codes_determined);
		summaryMap.put("GEOTAX_INCORPORATED_PLACES", geotax_incorporated_places);
		summaryMap.put("GEOTAX_UNINCORPORATED_PLACES", geotax_unincorporated_places);
		summaryMap.put("GEOTAX_PLC_LST_ANNEX_DTE_FOUND", geotax_place_last_annexed_date_found);
		summaryMap.put("GEOTAX_PLC_LST_VERIF_DTE_FOUND", geotax_place_last_verified_date_found);
		summaryMap.put("GEOTAX_PLC_LST_UPDAT_DTE_FOUND", geotax_place_last_updated_date_found);		
		summaryMap.put("GEOTAX_CROSS_REF_MATCH_ATTEMPT", geotax_cross_reference_match_attempts);
		summaryMap.put("GEOTAX_UNSUC_CROSS_REF_MATCHES", geotax_unsuccessful_cross_reference_matches);
		summaryMap.put("GEOTAX_SUC_CROSS_REF_MATCHES", geotax_successful_cross_reference_matches);
		summaryMap.put("GEOTAX_EXACT_MATCH_ACHIEVED", geotax_exact_match_achieved);
		summaryMap.put("GEOTAX_PARTIAL_MATCH_ACHIEVED", geotax_partial_match_achieved);
		summaryMap.put("GEOTAX_ALT_MATCH_ACHIEVED", geotax_alternate_match_achieved);
		summaryMap.put("GEOTAX_DEFAULT_MATCH_ACHIEVED", geotax_default_match_achieved);
		summaryMap.put("GEOTAX_PAY_TAX_COR_MATCH_ATMPT", geotax_payroll_tax_corr_match_attempts);
		summaryMap.put("GEOTAX_UNSUC_PAY_TAX_COR_MATCH", geotax_unsuccessful_payroll_tax_corr_matches);
		summaryMap.put("GEOTAX_SUC_PAY_TAX_COR_MATCH", geotax_successful_payroll_tax_corr_matches);
		summaryMap.put("GEOTAX_MCD_CCD_CODES_NOT_DETER", geotax_mcd_ccd_codes_not_determined);
		summaryMap.put("GEOTAX_MCD_CCD_CODES_DETER", geotax_mcd_ccd_codes_determined);
		summaryMap.put("GEOTAX_MCD_CCD_NAMES_DETER", geotax_mcd_ccd_names_determined);
		summaryMap.put("GEOTAX_LAT_LONG_NOT_DETER", geotax_latitude_longitude_not_determined);
		summaryMap.put("GEOTAX_LAT_LONG_DETER", geotax_latitude_longitude_determined);
		summaryMap.put("GEOTAX_POINT_LEVEL", geotax_point_level);
		summaryMap.put("GEOTAX_LANDMARK_LEVEL", geotax_landmark_level);
		summaryMap.put("GEOTAX_CITY_CENTROID_LEVEL", geotax_city_centroid_level);
		summaryMap.put("GEOTAX_STATE_CENTROID_LEVEL", geotax_state_centroid_level);
		summaryMap.put("GEOTAX_ADDRESS_LEVEL", geotax_address_level);
		summaryMap.put("GEOTAX_AUX2_FILE", geotax_aux2_file);
		summaryMap.put("GEOTAX_ZIP4_LEVEL", geotax_zip4_level);
		summaryMap.put("GEOTAX_CENSUS_BLCK_GROUP_LEVEL", geotax_census_block_group_level);
		summaryMap.put("GEOTAX_ZIP_SECTOR_LEVEL", geotax_zip_sector_level);
		summaryMap.put("GEOTAX_CENSUS_TRACT_LEVEL", geotax_census_tract_level);
		summaryMap.put("GEOTAX_ZIP_CODE_LEVEL", geotax_zip_code_level);
		summaryMap.put("GEOTAX_LOCATIONS_IN_X_DIST", geotax_locations_in_x_districts);
		summaryMap.put("GEOTAX_LOCATIONS_WITH_1_X_DIST", geotax_locations_with_1_x_district);
		summaryMap.put("GEOTAX_LOCATIONS_WITH_2_X_DIST", geotax_locations_with_2_x_districts);
		summaryMap.put("GEOTAX_LOC_WITH_3_OR_4_X_DIST", geotax_locations_with_3_or_4_x_districts);
		summaryMap.put("GEOTAX_LOC_W_MORE_THAN_4_DIST", geotax_locations_with_more_than_4_districts);
		summaryMap.put("GEOTAX_LOC_W_USER_DEFINED_DIST", geotax_locations_with_user_defined_districts);
		summaryMap.put("GEOTAX_LOC_W_1_DIST", geotax_locations_with_1_district);
		summaryMap.put("GEOTAX_LOC_W_2_DIST", geotax_locations_with_2_districts);
		summaryMap.put("GEOTAX_LOC_W_3_OR_MORE_DIST", geotax_locations_with_3_or_more_districts);
		// The mode was fixed at construction, so option changes after that do not reach this
		// entry.
		summaryMap.put("GEOTAX_BOUNDARY_MATCH_MODE", geotax_boundary_match_mode);
		summaryMap.put("GEOTAX_STATE_CODES_DETERMINED", geotax_state_codes_determined);
		summaryMap.put("GEOTAX_STATE_CODES_NOT_DETER", geotax_state_codes_not_determined);
		summaryMap.put("GEOTAX_CBSA_CODES_DETERMINED", geotax_cbsa_codes_determined);
		summaryMap.put("GEOTAX_CBSA_CODES_NOT_DETER", geotax_cbsa_codes_not_determined);
		summaryMap.put("GEOTAX_COUNTY_CODES_DETERMINED", geotax_county_codes_determined);
		summaryMap.put("GEOTAX_COUNTY_CODES_NOT_DETER", geotax_county_codes_not_determined);
		// Every entry goes to the report in one call, under the single fixed key
		// "GEOTAX_SUMMARY2".
		reportInterface.storeData("GEOTAX_SUMMARY2", summaryMap);
	}
	
}
