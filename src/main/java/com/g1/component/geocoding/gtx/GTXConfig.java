/*
 * Holds the option-name constants and default settings for one GTX run, using single-character
 * codes for flags and float weights keyed by return code and lat/long level. The constructor
 * overrides the two cache sizes from JVM system properties. Private helpers turn option text into
 * one-letter codes and reject unknown values with IllegalArgumentException.
 */
package com.g1.component.geocoding.gtx;

/**  
 * Correspondence between configuration input and the fields used by GTX.
 *
 */

class GTXConfig {

	// SYSTEM PROPERTIES

	static final String GEOSTAN_CACHE_SIZE_PROP = "etm.geostan.cachesize";
	/**
	 * These two are JVM system property names read by the constructor, not stage options.
	 */
	static final String SPATIAL_CACHE_SIZE_PROP = "etm.spatial.cachesize";

	// CONFIGURATION OPTION NAMES

	static final String  MATCH_BASE_OR_ADVANCED	 = "MatchBaseOrAdvanced";
	static final String  MATCHER_CONTROL_FUNCTION= "MatcherControlFunction";
	static final String  GEOSTAN_CACHE_SIZE		 = "GeoStanCacheSize";
	static final String  SPATIAL_CACHE_SIZE = "SpatialCacheSize";
	static final String  OUTPUT_CASING			 = "OutputCasing";

	static final String  DETERMINE_COUNTY_NAME	 = "DetermineCountyName";
	static final String  DETERMINE_CBSA_NAME	 = "DetermineCBSAName";
	static final String  DETERMINE_PLACE_NAME	 = "DeterminePlaceName";
	static final String  IO_MODULE_NAME			 = "IOModuleName";
	
	static final String	 LAT_LONG_SOURCE		 = "LatLongSource";
	static final String	 ZIP_LEVEL_SOURCE		 = "ZIPLevelSource";
	static final String  CHARSET		         = "CharSet";

	// Individual GeoStan Return Code configuration:
	static final String  GENRC_5                 = "GenRC_5";
	static final String  GENRC_9                 = "GenRC_9";
	static final String  GENRC_A                 = "GenRC_A";
	static final String  GENRC_C                 = "GenRC_C";
	static final String  GENRC_F                 = "GenRC_F";
	static final String  GENRC_G                 = "GenRC_G";
	static final String  GENRC_I                 = "GenRC_I";
	static final String  GENRC_L                 = "GenRC_L";
	static final String  GENRC_M                 = "GenRC_M";
	static final String  GENRC_O                 = "GenRC_O";
	static final String  GENRC_P                 = "GenRC_P";
	static final String  GENRC_S                 = "GenRC_S";
	static final String  GENRC_X                 = "GenRC_X";
	static final String  GENRC_U                 = "GenRC_U";
	static final String  GENRC_BLANK             = "GenRC_Blank";

	// Individual Latitude & Longitude Return Level configuration:
	static final String  LLLVL_2            = "LLLvl_2";
	static final String  LLLVL_4            = "LLLvl_4";
	static final String  LLLVL_5            = "LLLvl_5";
	static final String  LLLVL_B            = "LLLvl_B";
	static final String  LLLVL_C            = "LLLvl_C";
	static final String  LLLVL_L            = "LLLvl_L";
	static final String  LLLVL_O            = "LLLvl_O";
	static final String  LLLVL_R            = "LLLvl_R";
	static final String  LLLVL_S            = "LLLvl_S";
	static final String  LLLVL_T            = "LLLvl_T";
	static final String  LLLVL_U            = "LLLvl_U";
	static final String  LLLVL_Z            = "LLLvl_Z";
	static final String  LLLVL_BLANK        = "LLvl_Blank";

	// Common use constants
	static final String  CENTROID_TRACT     = "Tract";
	static final String  CENTROID_ZIP       = "Zip";


	// SETTINGS
	public String charsetName             = "US-ASCII";
	/**
	 * GTXAdapter.assignGeoTaxInfo decodes with its own US-ASCII literal rather than this field, so
	 * changing charsetName alone does not change decoding.
	 */
	public char   matchBaseOrAdvanced     = 'Y';
	public char   matcherControlFunction  = 'O';
	/**
	 * This initial value is overwritten because field initializers run before the constructor
	 * body. The result is the first character of etm.geostan.cachesize, or a space when that
	 * property is unset or empty.
	 */
	public char   geoStanCacheSize        = '2';
	/**
	 * Likewise replaced, here from etm.spatial.cachesize.
	 */
	public char   spatialCacheSize		  = '1';
	public char   determineCountyName     = 'Y';
	public char   determineCBSAName       = 'Y';
	public char   determinePlaceName      = 'Y';
	public String IOModuleName            = "";
	/**
	 * No initializer, so it holds the char zero value until something assigns it.
	 */
	public char   latLongSource;
	/**
	 * Also starts as the char zero value.
	 */
	public char   zipLevelSource;

	// Individual GeoStan Return Code configuration:
	public float  GenRC_5                 = 45.0f;
	/**
	 * Per-return-code weights; the defaults range from 0 for M, X and blank to 100 for P.
	 */
	public float  GenRC_9                 = 75.0f;
	public float  GenRC_A                 = 85.0f;
	public float  GenRC_C                 = 55.0f;
	public float  GenRC_F                 = 45.0f;
	public float  GenRC_G                 = 85.0f;
	public float  GenRC_I                 = 85.0f;
	public float  GenRC_L                 = 85.0f;
	public float  GenRC_M                 = 0.0f;
	public float  GenRC_O                 = 85.0f;
	public float  GenRC_P                 = 100.0f;
	public float  GenRC_S                 = 85.0f;
	public float  GenRC_U                 = 85.0f;
	public float  GenRC_X                 = 0.0f;
	public float  GenRC_BLANK             = 0.0f;

	// Individual Latitude & Longitude Return Level configuration:
	public float LLLvl_2            = 0.0f;
	/**
	 * Per lat/long level adjustments. Unlike the return-code weights these may be negative, from
	 * -100 for blank up to 15 for L, O, R and U.
	 */
	public float LLLvl_4            = 10.0f;
	public float LLLvl_5            = -5.0f;
	public float LLLvl_B            = 0.0f;
	public float LLLvl_C            = 0.0f;
	public float LLLvl_L            = 15.0f;
	public float LLLvl_O            = 15.0f;
	public float LLLvl_R            = 15.0f;
	public float LLLvl_S            = -10.0f;
	public float LLLvl_T            = -2.0f;
	public float LLLvl_U            = 15.0f;
	public float LLLvl_Z            = -5.0f;
	public float LLLvl_BLANK        = -100.0f;


	/**
	 * Reads the cache sizes from system properties.
	 */
	public GTXConfig() {
		this.geoStanCacheSize = getPropVal(GEOSTAN_CACHE_SIZE_PROP);
		this.spatialCacheSize = getPropVal(SPATIAL_CACHE_SIZE_PROP);
	}

	private char getPropVal(String propName) {
		String propVal = System.getProperty(propName);
		// Null and empty both map to a space; otherwise only the first character is kept, so a
		// value of 16 yields '1'.
		return (propVal == null || propVal.isEmpty()) ? ' ' : propVal.charAt(0);
	}

	private char getZipLevelSource(String key, String value) {
		// Matching is exact and case-sensitive: tract or TRACT fails with an
		// IllegalArgumentException naming the key and value.
		if (CENTROID_TRACT.equals(value)) {
			return 'T';
		} else if (CENTROID_ZIP.equals(value)) {
			return 'Z';
		} else {
			throw new IllegalArgumentException(
					"Invalid option" +
					" ZIP Code Level Latitude / Longitude Source option" +
					": " + key + " = " + value);
		}
	}

	private char getYesNo(String key, char value) {
		// Lower-case y or n is rejected the same way.
		if (value == 'Y') {
			return 'Y';
		} else if (value == 'N') {
			return 'N';
		} else {
			throw new IllegalArgumentException("Invalid Yes / No option: " + key + " = " + value);
		}
	}

	private char getLatLongSource(String key, String value) {
		// Base maps to G, Adv to Z and Both to B. Adv here and Zip in getZipLevelSource share the
		// letter Z but fill different fields.
		if ("Base".equals(value)) {
			return 'G';
		} else if ("Adv".equals(value)) {
			return 'Z';
		} else if ("Both".equals(value)) {
			return 'B';
		} else {
			throw new IllegalArgumentException("Invalid Lattitude / Longitude Source option: " + key + " = " + value);
		}
	}

}
