/*
 * Gathers in one place the option names, option values, defaults, output field names, record type
 * letters and summary report keys used for GeoTAX processing, so that each string is spelled only
 * once. Most option keys are paired with a default constant further down, and options with several
 * choices also get an _ALLOWABLE string listing each permitted single-character value. Output
 * field names for the repeating district groups are not written out as literals. Static
 * initializer blocks build them into arrays of ten names each when the class is initialized, and
 * they run in source order after the arrays they fill are allocated. The class has no methods and
 * no instance state, and every non-array field except DISTANCE_UNITS_DEFAULT is a compile-time
 * constant, so its value is copied into the classes that use it at their compile time.
 */
package com.g1.component.geocoding;

import com.g1.cdq.util.DistanceUnitsEnum;

// **********************************************************************************************************
// GeoTax Option Constants
// **********************************************************************************************************

/********************************************************************************************************
This is a collection of constants for GeoTAX option names, option values, option defaults, output field
names and summary report keys.
********************************************************************************************************/

public class GeoTaxConstants
{
    /**
     * The error and warning field names below also start with GTX followed by a dot, but they are
     * written as separate literals, so changing this key does not rename them.
     */
    public static final String COMPONENT_KEY = "GTX";

    /**
     * The two strings are names, while the short codes that follow are numeric data type
     * identifiers; no two codes share a value, and they are not declared in numeric order.
     */
    public static final String DATATYPE_SET = "GeoTAX_Datasets";
    public static final String DATATYPE_VINTAGE = "GeoTAX_Data_Vintage";
    /**
     * The street-level codes 0, 1, 2, 4 and 6 interleave with the address point codes 3, 7, 8 and
     * 10, so no single cutoff value separates street types from point types; test each code
     * against its constant.
     */
    public static final short DATATYPE_USPS = 0;
    public static final short DATATYPE_TIGER = 1;
    public static final short DATATYPE_GDT = 2;
    public static final short DATATYPE_TELE_ATLAS = 4;
    public static final short DATATYPE_NAVTEQ = 6;
    // Address Point data
    public static final short DATATYPE_SANBORN_POINT = 3;
    /**
     * Together with DATATYPE_SANBORN_POINT (3), these make up the address point group: 3, 7, 8 and
     * 10.
     */
    public static final short DATATYPE_TANA_POINT = 7;
    public static final short DATATYPE_CENTRUS_POINT = 8;
    public static final short DATATYPE_NAVTEQ_POINT = 10;

    public static final short DATASET_DAYS_LEFT = 135;

    /********************************************************************************************************
    Various options
    ********************************************************************************************************/

    public static final String LAT_LONG_FORMAT = "LatLongFormat"; //see FORMAT_ below
    /**
     * Every option key from here through USE_LAT_LONG_INPUT has a default constant named after it
     * with _DEFAULT appended, except OUTPUT_FIELD_NAMES.
     */
    public static final String USE_AUXILIARY_FILE = "UseAuxiliaryFile";
    public static final String USE_STATE_PROVIDED_FILE = "UseStateProvidedFile";
    public static final String LAT_LONG_OFFSET = "LatLongOffset";
    public static final String USE_STREET_LEVEL_MATCHING = "UseStreetLevelMatching";
    public static final String FILE_SEARCH_ORDER = "FileSearchOrder"; //see FSO_ below
    /**
     * The default for this key is declared as OUTPUT_RECORD_TYPE_DEFAULT in the defaults section.
     */
    public static final String OUTPUT_RECORD_TYPE = "GeoTAXOutputRecordType";
    public static final String CASING = "OutputCasing";
    public static final String TAX_KEY = "TaxKey";
    //GeoTAXOutputFields
    public static final String OUTPUT_FIELD_NAMES = "OutputFields";
    public static final String USE_RELAXED_SECONDARY_MATCHING = "UseRelaxedSecondaryMatching";
    public static final String SQUEEZE = "Squeeze";
    public static final String DISTANCE_UNITS = "DistanceUnits";
    /**
     * Unlike the Y/N flags, the two default buffer width options take nine-character digit
     * strings; see their defaults further down.
     */
    public static final String DEFAULT_BUFFER_WIDTH = "DefaultBufferWidth";
    public static final String DEFAULT_USER_BUFFER_WIDTH = "DefaultUserBufferWidth";
    public static final String USE_GEO_TAX_AUXILIARY_FILE = "UseGeoTaxAuxiliaryFile";
    public static final String TAX_RATE = "TaxRate";
    /**
     * The Gs options are either Y/N flags or single-character choices. Only the choice options
     * (alternate lookup, match mode, search area and multiple-match resolution) have an _ALLOWABLE
     * string below; the flags have none.
     */
    public static final String GS_ENABLE_FIRST_LETTER_EXPANDED = "GsEnableFirstLetterExpanded"; // Y or N
    public static final String GS_ENABLE_STREET_CENTROID = "GsEnableStreetCentroid"; // Y or N
    public static final String GS_ENABLE_RANGED_ADDRESS = "GsEnableRangedAddress"; // Y or N
    public static final String GS_ENABLE_MUST_MATCH_ADDRESS_NUMBER = "GsEnableMustMatchAddressNumber"; // Y or N
    public static final String GS_ALTERNATE_LOOKUP = "GsAlternateLookup"; // 1, 2 or 3
    public static final String GS_MATCH_MODE = "GsMatchMode"; // 0, 1 or 2
    public static final String GS_ENABLE_GEOGRAPHIC_FALLBACK = "GsEnableGeographicFallback"; // Y or N
    public static final String GS_SEARCH_AREA = "GsSearchArea"; // 1 or 2
    /**
     * This option has no value comment; its default, like the buffer width defaults, is a
     * nine-character digit string.
     */
    public static final String GS_SEARCH_RADIUS = "GsSearchRadius";
    public static final String GS_ENABLE_ADDRESS_POINT_INTERPOLATION = "GsEnableAddressPointInterpolation"; // Y or N
    public static final String GS_ENABLE_BOUNDARY_CONFIDENCE = "GsEnableBoundaryConfidence"; // Y or N
    public static final String GS_ENABLE_USER_BOUNDARY_CONFIDENCE = "GsEnableUserBoundaryConfidence"; // Y or N
    public static final String GS_ENABLE_PLACE_CONFIDENCE = "GsEnablePlaceConfidence"; // Y or N
    public static final String GS_ENABLE_COUNTY_CONFIDENCE = "GsEnableCountyConfidence"; // Y or N
    public static final String GS_MULTIPLE_MATCH_RESOLUTION = "GsMultiMatchResolution"; // N, R or A
    public static final String USE_LAT_LONG_INPUT = "UseLatLongInput"; // Y or N

    /**
     * These names have no _DEFAULT counterpart here and differ from the DEFAULT_BUFFER_WIDTH and
     * DEFAULT_USER_BUFFER_WIDTH option keys, so they are not interchangeable with them.
     */
    public static final String BUFFER_WIDTH = "BufferWidth";
    public static final String USER_BUFFER_WIDTH = "UserBufferWidth";
    public static final String CONFIDENCE = "Confidence";
    public static final String PROCESSED_BY = "ProcessedBy";

    // Error and warning output fields
    public static final String GTX_ERROR_CODE = "GTX.ErrorCode";
    /**
     * These four names join "GTX" and the field with a dot, the same dotted group.field form used
     * by most output names in this class.
     */
    public static final String GTX_ERROR_DESCRIPTION = "GTX.ErrorDescription";
    public static final String GTX_WARN_CODE = "GTX.WarnCode";
    public static final String GTX_WARN_DESCRIPTION = "GTX.WarnDescription";

    /**
     * Many defaults and value constants below spell "Y" and "N" as literals instead of referring
     * to these fields. Since the strings are equal, equals() treats them the same either way.
     */
    public static final String YES = "Y";
    public static final String NO = "N";

    /**
     * The LatLongFormat option carries the full names ("PreZero", "Decimal" and so on), not the
     * letter suffix of the constant. LAT_LONG_FORMAT_DEFAULT is FORMAT_B, so its value is
     * "PreZeroDecimal".
     */
    public static final String FORMAT_A = "PreZero";
    public static final String FORMAT_B = "PreZeroDecimal";
    public static final String FORMAT_C = "Decimal";
    public static final String FORMAT_D = "DecimalAssumed";
    public static final String FORMAT_E = "DegMinSec";

    /**
     * These are the values of the GsMatchMode option. GS_MATCH_MODE_ALLOWABLE is "012", exactly
     * these three characters, and the default is GS_MODE_CLOSE, "1".
     */
    public static final String GS_MODE_EXACT = "0";
    public static final String GS_MODE_CLOSE = "1";
    public static final String GS_MODE_RELAX = "2";

    /*
    Search order when matching to the GeoTax street database
    1 = Prefer street range lookup 2 = Prefer firm name lookup 3 = Do street lookup only
    */
    public static final String GS_PREFER_STREET_LOOKUP = "1";
    /**
     * GS_ALTERNATE_LOOKUP_ALLOWABLE is "123", one character per constant here, and the default is
     * GS_STREET_LOOKUP_ONLY, "3".
     */
    public static final String GS_PREFER_FIRM_LOOKUP = "2";
    public static final String GS_STREET_LOOKUP_ONLY = "3";

    /**
     * GS_SEARCH_AREA_ALLOWABLE is "12", matching these two values, and the default is
     * GS_FIND_SEARCH_AREA_FINANCE, "1".
     */
    public static final String GS_FIND_SEARCH_AREA_FINANCE = "1";
    public static final String GS_FIND_SEARCH_AREA_EXPANDED = "2";

    // Multi match resolution values
    public static final String GS_MMULTIMATCH_NONE = "N";
    /**
     * GS_MULTIPLE_MATCH_RESOLUTION_ALLOWABLE is built by concatenating NONE, RESOLVE and ALL,
     * giving "NRA", so these three values must stay single characters for that string to list one
     * value per character.
     */
    public static final String GS_MMULTIMATCH_RESOLVE = "R";
    public static final String GS_MMULTIMATCH_ALL = "A";

    /**
     * The FileSearchOrder option takes these full names. The default, FILE_SEARCH_ORDER_DEFAULT,
     * is FSO_A, "FLOnly".
     */
    public static final String FSO_A = "FLOnly";
    public static final String FSO_B = "TSOnly";
    public static final String FSO_C = "FLFirst";
    public static final String FSO_D = "TSFirst";

    //LatLongStreet options
    public static final String LLS_G = "Base";
    public static final String LLS_Z = "Adv";
    public static final String LLS_B = "Both";


    /********************************************************************************************************
    GeoTax Tax Key Option
    ********************************************************************************************************/

    public static final String TAX_KEY_N = "N";
    /**
     * TAX_KEY_N and TAX_KEY_Y hold the same strings as NO and YES, so equals() cannot tell them
     * apart; TAX_KEY_DEFAULT is TAX_KEY_N.
     */
    public static final String TAX_KEY_T = "T";
    public static final String TAX_KEY_Y = "Y";
    public static final String TAX_KEY_V = "V";

    /********************************************************************************************************
    Input and Output Formats
    ********************************************************************************************************/
    public static final String MIXED_CASE = "M";
    /**
     * These are the OutputCasing values; CASING_DEFAULT is MIXED_CASE, "M".
     */
    public static final String UPPER_CASE = "U";

    /********************************************************************************************************
    defaults for the options
    ********************************************************************************************************/

    public static final String LAT_LONG_FORMAT_DEFAULT = FORMAT_B; //PreZeroDecimal
    /**
     * Java rejects a static field initializer that names, by simple name, a field declared further
     * down. Defaults such as LAT_LONG_FORMAT_DEFAULT and FILE_SEARCH_ORDER_DEFAULT refer to value
     * constants declared above, so those value blocks must stay above this section.
     */
    public static final String USE_AUXILIARY_FILE_DEFAULT = "N";
    public static final String USE_STATE_PROVIDED_FILE_DEFAULT = "N";
    public static final String LAT_LONG_OFFSET_DEFAULT = "0";
    public static final String USE_STREET_LEVEL_MATCHING_DEFAULT = "Y";
    /**
     * Because FSO_A is a compile-time constant, this default is inlined as "FLOnly" wherever it is
     * used.
     */
    public static final String FILE_SEARCH_ORDER_DEFAULT = FSO_A;
    public static final String CASING_DEFAULT = MIXED_CASE;
    public static final String OUTPUT_RECORD_TYPE_DEFAULT = "";
    public static final String TAX_KEY_DEFAULT = TAX_KEY_N;
    public static final String OUTPUT_FIELDS_DEFAULT = "";
    public static final String USE_RELAXED_SECONDARY_MATCHING_DEFAULT = "N";
    public static final String SQUEEZE_DEFAULT = "N";

    /**
     * This is the only non-array field here that is not a compile-time constant. Its value comes
     * from calling toString on the enum when the class is initialized, so it is not inlined into
     * callers and cannot be used as a switch case label.
     */
    public static final String DISTANCE_UNITS_DEFAULT = DistanceUnitsEnum.FEET.toString();

    // Buffer widths, 9 digits
    public static final String DEFAULT_BUFFER_WIDTH_DEFAULT = "000000000";
    /**
     * Both buffer width defaults are nine '0' characters, keeping the nine-digit width stated
     * above.
     */
    public static final String DEFAULT_USER_BUFFER_WIDTH_DEFAULT = "000000000";
    public static final String USE_GEO_TAX_AUXILIARY_FILE_DEFAULT = "Y";
    /*
    Add Tax Rate data modifier
    Default: N 	allowable: N, G, A, M, C
    */
    public static final String TAX_RATE_DEFAULT = "N";
    /**
     * Each character of the allowable string is one permitted single-letter Tax Rate value. The
     * default "N" is its first character.
     */
    public static final String TAX_RATE_ALLOWABLE = "NGAMC";
    public static final String GS_ENABLE_FIRST_LETTER_EXPANDED_DEFAULT = "N";
    public static final String GS_ENABLE_STREET_CENTROID_DEFAULT = "N";
    public static final String GS_ENABLE_RANGED_ADDRESS_DEFAULT = "N";
    public static final String GS_ENABLE_MUST_MATCH_ADDRESS_NUMBER_DEFAULT = "Y";
    public static final String GS_ALTERNATE_LOOKUP_DEFAULT = GS_STREET_LOOKUP_ONLY;
    /**
     * The three characters correspond to GS_PREFER_STREET_LOOKUP, GS_PREFER_FIRM_LOOKUP and
     * GS_STREET_LOOKUP_ONLY.
     */
    public static final String GS_ALTERNATE_LOOKUP_ALLOWABLE = "123";
    public static final String GS_MATCH_MODE_DEFAULT = GS_MODE_CLOSE;
    /**
     * The three characters correspond to GS_MODE_EXACT, GS_MODE_CLOSE and GS_MODE_RELAX.
     */
    public static final String GS_MATCH_MODE_ALLOWABLE = "012";
    public static final String GS_ENABLE_GEOGRAPHIC_FALLBACK_DEFAULT = "N";
    public static final String GS_SEARCH_AREA_DEFAULT = GS_FIND_SEARCH_AREA_FINANCE;
    /**
     * The two characters correspond to GS_FIND_SEARCH_AREA_FINANCE and
     * GS_FIND_SEARCH_AREA_EXPANDED.
     */
    public static final String GS_SEARCH_AREA_ALLOWABLE = "12";
    /**
     * The search radius default is a nine-character zero-padded digit string, the same width as
     * the buffer width defaults.
     */
    public static final String GS_SEARCH_RADIUS_DEFAULT = "000052800";
    public static final String GS_ENABLE_ADDRESS_POINT_INTERPOLATION_DEFAULT = "N";
    public static final String GS_ENABLE_BOUNDARY_CONFIDENCE_DEFAULT = "N";
    public static final String GS_ENABLE_USER_BOUNDARY_CONFIDENCE_DEFAULT = "N";
    public static final String GS_ENABLE_PLACE_CONFIDENCE_DEFAULT = "N";
    public static final String GS_ENABLE_COUNTY_CONFIDENCE_DEFAULT = "N";
    /**
     * The concatenation is a constant expression, evaluated at compile time to "NRA". It is
     * declared before the default only by choice, since both refer to constants declared further
     * up.
     */
    public static final String GS_MULTIPLE_MATCH_RESOLUTION_ALLOWABLE = GS_MMULTIMATCH_NONE + GS_MMULTIMATCH_RESOLVE + GS_MMULTIMATCH_ALL;
    public static final String GS_MULTIPLE_MATCH_RESOLUTION_DEFAULT = GS_MMULTIMATCH_NONE;

    /**
     * Defaults to "N", the same value as NO, so latitude/longitude input is off unless the option
     * is set.
     */
    public static final String USE_LAT_LONG_INPUT_DEFAULT = "N";

    /********************************************************************************************************
    Address Match Output Fields
    ********************************************************************************************************/

    public static final String AM_MATCH_CODE = "AddressMatch.MatchCode";
    /**
     * All address-match output names share the "AddressMatch." prefix. The part after the dot does
     * not always mirror the constant's name: AM_CITY_NAME is "AddressMatch.City" and AM_FIRM_NAME
     * is "AddressMatch.Firm", so look fields up through the constant, not by rebuilding the
     * string.
     */
    public static final String AM_LOCATION_CODE = "AddressMatch.LocationCode";
    public static final String AM_DATA_VERSION = "AddressMatch.DataVersion";
    public static final String AM_SOFTWARE_VERSION = "AddressMatch.SoftwareVersion";
    public static final String AM_ADDRESS_LINE1 = "AddressMatch.AddressLine1";
    public static final String AM_ADDRESS_LINE2 = "AddressMatch.AddressLine2";
    public static final String AM_LAST_LINE = "AddressMatch.LastLine";
    public static final String AM_URBANIZATION_NAME = "AddressMatch.UrbanizationName";
    public static final String AM_CITY_NAME = "AddressMatch.City";
    public static final String AM_FIRM_NAME = "AddressMatch.Firm";
    public static final String AM_STATE_ABBREVIATION = "AddressMatch.StateAbbreviation";
    public static final String AM_ZIP = "AddressMatch.Zip";
    public static final String AM_ZIP4 = "AddressMatch.Zip4";
    public static final String AM_HOUSE_NUMBER = "AddressMatch.HouseNumber";
    public static final String AM_PREDIRECTIONAL = "AddressMatch.PreDirectional";
    public static final String AM_STREET_NAME = "AddressMatch.Street";
    public static final String AM_STREET_TYPE = "AddressMatch.StreetType";
    public static final String AM_POSTDIRECTIONAL = "AddressMatch.PostDirectional";
    public static final String AM_UNIT_TYPE = "AddressMatch.UnitType";
    public static final String AM_UNIT_NUMBER = "AddressMatch.UnitNumber";
    public static final String AM_NUM_CANDIDATES = "AddressMatch.NumCandidates";
    public static final String AM_GEN_RC = "AddressMatch.GenRC";
    public static final String AM_DATA_TYPE_NAME = "AddressMatch.DataTypeName";

    /********************************************************************************************************
    Census Options
    ********************************************************************************************************/

    public static final String CENSUS_MATCH_LEVEL = "Census.MatchLevel";
    /**
     * The census fields use the "Census." prefix, and the county fields that follow use "County.".
     */
    public static final String CENSUS_MATCH_CODE = "Census.MatchCode";
    public static final String CENSUS_BLOCK = "Census.Block";
    public static final String CENSUS_BLOCK_GROUP = "Census.BlockGroup";
    public static final String CENSUS_TRACT = "Census.Tract";

    public static final String COUNTY_CODE = "County.Code";
    public static final String COUNTY_NAME = "County.Name";

    /**
     * Unlike its neighbours, this output name has no group prefix or dot; its value is just
     * "StateCode".
     */
    public static final String FIPS_STATE_CODE = "StateCode";

    /********************************************************************************************************
    MCD options
    ********************************************************************************************************/

    public static final String MCD_CODE = "MCD.Code";
    public static final String MCD_NAME = "MCD.Name";

    /**
     * Field names are matched as exact strings. The CBSA name field ends in "Name", while the
     * CBSAD and CSA name fields below end in upper-case "NAME", so each must be used exactly as
     * spelled.
     */
    public static final String CBSA_CODE = "CBSA.Code";
    public static final String CBSA_NAME = "CBSA.Name";
    public static final String CBSA_METRO_FLAG = "CBSA.MetroFlag";

    public static final String CBSAD_CODE = "CBSAD.Code";
    public static final String CBSAD_NAME = "CBSAD.NAME";

    public static final String CSA_CODE = "CSA.Code";
    public static final String CSA_NAME = "CSA.NAME";

    public static final String STATE_ABBREVIATION = "State.Abbreviation";

    public static final String GNIS_CODE = "GNISCode";

    /********************************************************************************************************
    Lat/Long options
    ********************************************************************************************************/

    public static final String LAT_LONG_OUTPUT = "LatLong";
    /**
     * LAT_LONG_OUTPUT, "LatLong", is the same text as the prefix before the dot in the LatLong
     * match-level and match-code fields. Latitude and Longitude use their own prefixes.
     */
    public static final String LAT_LONG_MATCH_LEVEL = "LatLong.MatchLevel";
    public static final String LAT_LONG_MATCH_CODE = "LatLong.MatchCode";
    public static final String LATITUDE = "Latitude";
    public static final String LATITUDE_DIRECTIONAL = "Latitude.Directional";
    public static final String LONGITUDE = "Longitude";
    public static final String LONGITUDE_DIRECTIONAL = "Longitude.Directional";
    public static final String LAT_LONG_STREET_MATCH_LEVEL = "LatLong.StreetMatchLevel";
    public static final String LAT_LONG_STREET_MATCH_CODE = "LatLong.StreetMatchCode";

    /**
     * GEOTAX_KEY is the bare name "GeoTAXKey", while its match level and code fields add a dot and
     * a suffix to that same text.
     */
    public static final String GEOTAX_KEY_MATCH_LEVEL = "GeoTAXKey.MatchLevel";
    public static final String GEOTAX_KEY_MATCH_CODE = "GeoTAXKey.MatchCode";
    public static final String GEOTAX_KEY = "GeoTAXKey";

    public static final String PLACE_CLASS_CODE = "Place.ClassCode";
    public static final String PLACE_CODE = "Place.Code";
    public static final String PLACE_INCORPORATED_FLAG = "Place.IncorporatedFlag";
    public static final String PLACE_NAME = "Place.Name";
    public static final String PLACE_LAST_ANNEXED_DATE = "Place.LastAnnexedDate";
    public static final String PLACE_LAST_UPDATED_DATE = "Place.LastUpdatedDate";
    public static final String PLACE_LAST_VERIFIED_DATE = "Place.LastVerifiedDate";
    public static final String PLACE_POINT_STATUS = "Place.PointStatus";
    /**
     * Place and MCD each get a point-status and a distance-to-border field, built in the same
     * group.field form as the other output names.
     */
    public static final String PLACE_DISTANCE_TO_BORDER = "Place.DistanceToBorder";
    public static final String MCD_POINT_STATUS = "MCD.PointStatus";
    public static final String MCD_DISTANCE_TO_BORDER = "MCD.DistanceToBorder";

    /********************************************************************************************************
    Tax Rate options
    ********************************************************************************************************/
    public static final String TAX_RATE_RC = "TaxRate.RC";
    /**
     * The totals use the "TaxRate." prefix, while the per-level rates below use the State, County
     * and Municipal prefixes.
     */
    public static final String TAX_RATE_USE_TOTAL = "TaxRate.UseTotal";
    public static final String TAX_RATE_SALES_TOTAL = "TaxRate.SalesTotal";

    public static final String STATE_USE_TAX_RATE = "State.UseTaxRate";
    public static final String STATE_SALES_TAX_RATE = "State.SalesTaxRate";
    public static final String COUNTY_USE_TAX_RATE = "County.UseTaxRate";
    public static final String COUNTY_SALES_TAX_RATE = "County.SalesTaxRate";
    public static final String MUNICIPAL_USE_TAX_RATE = "Municipal.UseTaxRate";
    public static final String MUNICIPAL_SALES_TAX_RATE = "Municipal.SalesTaxRate";

    /********************************************************************************************************
    Auxiliary and State Provided File Options
    ********************************************************************************************************/
    public static final String AUXILIARY_FILE_AUXILIARY_DATA = "AuxiliaryData.AuxiliaryFile";
    /**
     * Both auxiliary outputs share the "AuxiliaryData." prefix and differ only in the part after
     * the dot.
     */
    public static final String STATE_FILE_AUXILIARY_DATA = "AuxiliaryData.StateFile";

    /********************************************************************************************************
    Boundary Confidence Option
    ********************************************************************************************************/
    public static final String CONFIDENCE_SURFACE_TYPE = "Confidence.SurfaceType";
    /**
     * These boundary confidence outputs sit alongside the per-district BoundaryConfidence names
     * built in the static blocks below.
     */
    public static final String PLACE_CONFIDENCE = "Place.Confidence";
    public static final String MCD_CONFIDENCE = "MCD.Confidence";
    public static final String COUNTY_CONFIDENCE = "County.Confidence";

    /********************************************************************************************************
    Special Purpose Districts
    
    Each field is repeated for up to 10 SPDs by prefixing the name with SPDx.
    ********************************************************************************************************/

    public static final String NUMBER_SPDS = "NumberSPDsFound";

    /**
     * Each array has ten slots, and the static block below fills them all. Index i holds the name
     * for district number i + 1, so the first district is at index 0.
     */
    public static final String[] SPD_DISTRICT_CODE = new String[10];
    public static final String[] SPD_DISTRICT_NAME = new String[10];
    public static final String[] SPD_VERSION_DATE = new String[10];
    public static final String[] SPD_EFFECTIVE_DATE = new String[10];
    public static final String[] SPD_COMPILED_DATE = new String[10];
    public static final String[] SPD_DISTRICT_NUMBER = new String[10];
    public static final String[] SPD_UPDATE_DATE = new String[10];
    public static final String[] SPD_BOUNDARY_BUFFER_BUFFER_RELATION = new String[10];
    public static final String[] SPD_BOUNDARY_BUFFER_DISTANCE_TO_BORDER = new String[10];
    public static final String[] SPD_BOUNDARY_CONFIDENCE = new String[10];
    public static final String[] SPD_USE_TAX_RATE = new String[10];
    public static final String[] SPD_SALES_TAX_RATE = new String[10];
    public static final String[] SPD_STATE_ID = new String[10];

    /**
     * Static initializers and field initializers run in source order, so this block runs after the
     * thirteen SPD arrays above have been allocated. Moving it above them would be rejected,
     * because it names them before their declarations.
     */
    static
    {
        for (int i = 0; i < 10; i++)
        {
            // With i = 0 this yields "SPD1.DistrictCode", and with i = 9 it yields
            // "SPD10.DistrictCode". %d adds no zero padding, so the tenth name is one character
            // longer than the first nine.
            SPD_DISTRICT_CODE[i] = String.format("SPD%d.DistrictCode", i + 1);
            SPD_DISTRICT_NAME[i] = String.format("SPD%d.DistrictName", i + 1);
            SPD_VERSION_DATE[i] = String.format("SPD%d.VersionDate", i + 1);
            SPD_EFFECTIVE_DATE[i] = String.format("SPD%d.EffectiveDate", i + 1);
            SPD_COMPILED_DATE[i] = String.format("SPD%d.CompiledDate", i + 1);
            SPD_DISTRICT_NUMBER[i] = String.format("SPD%d.DistrictNumber", i + 1);
            SPD_UPDATE_DATE[i] = String.format("SPD%d.UpdateDate", i + 1);
            SPD_BOUNDARY_BUFFER_BUFFER_RELATION[i] = String.format("SPD%d.BoundaryBuffer.BufferRelation", i + 1);
            SPD_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i] = String.format("SPD%d.BoundaryBuffer.DistanceToBorder", i + 1);
            SPD_BOUNDARY_CONFIDENCE[i] = String.format("SPD%d.BoundaryConfidence", i + 1);
            SPD_USE_TAX_RATE[i] = String.format("SPD%d.UseTaxRate", i + 1);
            SPD_SALES_TAX_RATE[i] = String.format("SPD%d.SalesTaxRate", i + 1);
            SPD_STATE_ID[i] = String.format("SPD%d.StateID", i + 1);
        }
    }

    /********************************************************************************************************
    Insurance Premium Districts
    
    Each field is repeated for up to 10 IPDs by prefixing the name with IPDx.
    ********************************************************************************************************/

    public static final String NUMBER_IPDS = "NumberIPDsFound";

    /**
     * Index i again holds district i + 1. These eleven arrays, IPD_BOUNDARY_CONFIDENCE and the two
     * rate tables are all filled by the IPD static block.
     */
    public static final String[] IPD_DISTRICT_ID = new String[10];
    public static final String[] IPD_DISTRICT_NAME = new String[10];
    public static final String[] IPD_VERSION_DATE = new String[10];
    public static final String[] IPD_DISTRICT_TYPE = new String[10];
    public static final String[] IPD_UPDATE_DATE = new String[10];
    public static final String[] IPD_BOUNDARY_BUFFER_BUFFER_RELATION = new String[10];
    public static final String[] IPD_BOUNDARY_BUFFER_DISTANCE_TO_BORDER = new String[10];
    public static final String[] IPD_NOTES = new String[10];
    public static final String[] IPD_CHANGE_DATE = new String[10];
    public static final String[] IPD_EFFECTIVE_DATE = new String[10];
    public static final String[] IPD_EXPIRATION_DATE = new String[10];

    // IPD rate kinds
    public static final String[] IPD_RATES = { "Fire", "Casualty", "Vehicle", "Marine", "Health", "Life", "Other", "Minimum" };

    // one rate and one flag field per IPD and rate kind
    public static final String[][] IPD_RATE_RATE = new String[10][IPD_RATES.length];
    /**
     * The second dimension is IPD_RATES.length, 8, which is evaluated at class initialization.
     * That works only because IPD_RATES is declared above these two tables.
     */
    public static final String[][] IPD_RATE_FLAG = new String[10][IPD_RATES.length];

    /**
     * Although it is declared after the rate tables, this array is still filled in the loop below,
     * which runs after every IPD field initializer above it.
     */
    public static final String[] IPD_BOUNDARY_CONFIDENCE = new String[10];

    /**
     * This block runs once, at class initialization, after all the IPD arrays above exist. It
     * fills the one-dimensional arrays and both rate tables in the same pass over the ten
     * districts.
     */
    static
    {
        for (int i = 0; i < 10; i++)
        {
            IPD_DISTRICT_ID[i] = String.format("IPD%d.DistrictID", i + 1);
            IPD_DISTRICT_NAME[i] = String.format("IPD%d.DistrictName", i + 1);
            IPD_VERSION_DATE[i] = String.format("IPD%d.VersionDate", i + 1);
            IPD_DISTRICT_TYPE[i] = String.format("IPD%d.DistrictType", i + 1);
            IPD_UPDATE_DATE[i] = String.format("IPD%d.UpdateDate", i + 1);
            IPD_BOUNDARY_BUFFER_BUFFER_RELATION[i] = String.format("IPD%d.BoundaryBuffer.BufferRelation", i + 1);
            IPD_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i] = String.format("IPD%d.BoundaryBuffer.DistanceToBorder", i + 1);
            IPD_NOTES[i] = String.format("IPD%d.Notes", i + 1);
            IPD_CHANGE_DATE[i] = String.format("IPD%d.ChangeDate", i + 1);
            IPD_EFFECTIVE_DATE[i] = String.format("IPD%d.EffectiveDate", i + 1);
            IPD_EXPIRATION_DATE[i] = String.format("IPD%d.ExpirationDate", i + 1);
            IPD_BOUNDARY_CONFIDENCE[i] = String.format("IPD%d.BoundaryConfidence", i + 1);

            // The inner loop walks the eight rate kinds in the order of IPD_RATES, so column j of
            // both tables belongs to IPD_RATES[j].
            for (int j = 0; j < IPD_RATES.length; j++)
            {
                // For i = 1 and j = 0 this gives "IPD2.FireRate" and "IPD2.FireFlag"; for j = 7 it
                // gives "IPD2.MinimumRate" and "IPD2.MinimumFlag". Each table ends up with 10 × 8
                // = 80 names.
                IPD_RATE_RATE[i][j] = String.format("IPD%d.%sRate", i + 1, IPD_RATES[j]);
                IPD_RATE_FLAG[i][j] = String.format("IPD%d.%sFlag", i + 1, IPD_RATES[j]);
            }
        }
    }

    /********************************************************************************************************
    Property Tax Districts
    
    Each field is repeated for up to 10 PTDs by prefixing the name with PTDx.
    ********************************************************************************************************/

    public static final String NUMBER_PTDS = "NumberPTDsFound";

    /**
     * As with the other district groups, index i names property tax district i + 1, and the static
     * block below fills all eight arrays.
     */
    public static final String[] PTD_DISTRICT_ID = new String[10];
    public static final String[] PTD_DISTRICT_NAME = new String[10];
    public static final String[] PTD_JURISDICTION_ID = new String[10];
    public static final String[] PTD_DISTRICT_TYPE = new String[10];
    public static final String[] PTD_UPDATE_DATE = new String[10];
    public static final String[] PTD_BOUNDARY_BUFFER_BUFFER_RELATION = new String[10];
    public static final String[] PTD_BOUNDARY_BUFFER_DISTANCE_TO_BORDER = new String[10];
    public static final String[] PTD_BOUNDARY_CONFIDENCE = new String[10];

    /**
     * This block must stay below the eight PTD array declarations, for the same source-order
     * reason as the SPD and IPD blocks.
     */
    static
    {
        for (int i = 0; i < 10; i++)
        {
            PTD_DISTRICT_ID[i] = String.format("PTD%d.DistrictID", i + 1);
            PTD_DISTRICT_NAME[i] = String.format("PTD%d.DistrictName", i + 1);
            PTD_JURISDICTION_ID[i] = String.format("PTD%d.JurisdictionID", i + 1);
            PTD_DISTRICT_TYPE[i] = String.format("PTD%d.DistrictType", i + 1);
            PTD_UPDATE_DATE[i] = String.format("PTD%d.UpdateDate", i + 1);
            PTD_BOUNDARY_BUFFER_BUFFER_RELATION[i] = String.format("PTD%d.BoundaryBuffer.BufferRelation", i + 1);
            PTD_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i] = String.format("PTD%d.BoundaryBuffer.DistanceToBorder", i + 1);
            PTD_BOUNDARY_CONFIDENCE[i] = String.format("PTD%d.BoundaryConfidence", i + 1);
        }
    }

    /********************************************************************************************************
    Payroll Taxes
    
    Each field is repeated for up to 10 PAYs by prefixing the name with PAYx.
    ********************************************************************************************************/

    public static final String NUMBER_PAYS = "NumberPAYsFound";

    /**
     * Index i names payroll district i + 1. The field part of the name does not always mirror the
     * constant: PAY_MUNI_INCOME becomes "MunicipalIncomeTax" and PAY_SCHOOL_EMS becomes
     * "SchoolDistrictEMSTax".
     */
    public static final String[] PAY_DISTRICT_ID = new String[10];
    public static final String[] PAY_DISTRICT_NAME = new String[10];
    public static final String[] PAY_ID = new String[10];
    public static final String[] PAY_MUNI_INCOME = new String[10];
    public static final String[] PAY_MUNI_EMS = new String[10];
    public static final String[] PAY_SCHOOL_INCOME = new String[10];
    public static final String[] PAY_SCHOOL_EMS = new String[10];
    public static final String[] PAY_DISTRICT_TYPE = new String[10];
    public static final String[] PAY_UPDATE_DATE = new String[10];
    public static final String[] PAY_BOUNDARY_BUFFER_BUFFER_RELATION = new String[10];
    public static final String[] PAY_BOUNDARY_BUFFER_DISTANCE_TO_BORDER = new String[10];
    public static final String[] PAY_BOUNDARY_CONFIDENCE = new String[10];

    /**
     * This block fills all twelve PAY arrays in one pass. For i = 0 it gives, for example,
     * "PAY1.ID" and "PAY1.MunicipalEMSTax".
     */
    static
    {
        for (int i = 0; i < 10; i++)
        {
            PAY_DISTRICT_ID[i] = String.format("PAY%d.DistrictID", i + 1);
            PAY_DISTRICT_NAME[i] = String.format("PAY%d.DistrictName", i + 1);
            PAY_ID[i] = String.format("PAY%d.ID", i + 1);
            PAY_MUNI_INCOME[i] = String.format("PAY%d.MunicipalIncomeTax", i + 1);
            PAY_MUNI_EMS[i] = String.format("PAY%d.MunicipalEMSTax", i + 1);
            PAY_SCHOOL_INCOME[i] = String.format("PAY%d.SchoolDistrictIncomeTax", i + 1);
            PAY_SCHOOL_EMS[i] = String.format("PAY%d.SchoolDistrictEMSTax", i + 1);
            PAY_DISTRICT_TYPE[i] = String.format("PAY%d.DistrictType", i + 1);
            PAY_UPDATE_DATE[i] = String.format("PAY%d.UpdateDate", i + 1);
            PAY_BOUNDARY_BUFFER_BUFFER_RELATION[i] = String.format("PAY%d.BoundaryBuffer.BufferRelation", i + 1);
            PAY_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i] = String.format("PAY%d.BoundaryBuffer.DistanceToBorder", i + 1);
            PAY_BOUNDARY_CONFIDENCE[i] = String.format("PAY%d.BoundaryConfidence", i + 1);
        }
    }

    /********************************************************************************************************
    User Boundaries
    
    Each field is repeated for up to 10 User Boundaries by prefixing the name with UserBoundaryx.
    ********************************************************************************************************/

    public static final String NUMBER_USER_BOUNDARIES = "NumberUserBoundariesFound";

    /**
     * Names here use "UserBoundary" followed by the number, for example "UserBoundary3.DistrictID"
     * at index 2. The buffer fields have no "BoundaryBuffer." segment, unlike those of the SPD,
     * IPD, PTD and PAY groups.
     */
    public static final String[] USER_BOUNDARY_DISTRICT_ID = new String[10];
    public static final String[] USER_BOUNDARY_SUPPLEMENTAL_DISTRICT_ID = new String[10];
    public static final String[] USER_BOUNDARY_DISTRICT_DESCRIPTION = new String[10];
    public static final String[] USER_BOUNDARY_BUFFER_RELATION = new String[10];
    public static final String[] USER_BOUNDARY_DISTANCE_TO_BORDER = new String[10];
    public static final String[] USER_BOUNDARY_CONFIDENCE = new String[10];

    /**
     * This block must follow the six user boundary arrays it fills; its position relative to the
     * other groups' blocks does not matter, since each block touches only its own arrays.
     */
    static
    {
        for (int i = 0; i < 10; i++)
        {
            USER_BOUNDARY_DISTRICT_ID[i] = String.format("UserBoundary%d.DistrictID", i + 1);
            USER_BOUNDARY_SUPPLEMENTAL_DISTRICT_ID[i] = String.format("UserBoundary%d.SupplementalDistrictID", i + 1);
            USER_BOUNDARY_DISTRICT_DESCRIPTION[i] = String.format("UserBoundary%d.DistrictDescription", i + 1);
            USER_BOUNDARY_BUFFER_RELATION[i] = String.format("UserBoundary%d.BufferRelation", i + 1);
            USER_BOUNDARY_DISTANCE_TO_BORDER[i] = String.format("UserBoundary%d.DistanceToBorder", i + 1);
            USER_BOUNDARY_CONFIDENCE[i] = String.format("UserBoundary%d.BoundaryConfidence", i + 1);
        }
    }

    /********************************************************************************************************
    Payroll Tax Correspondence (PTCs)
    ********************************************************************************************************/

    public static final String PTC_MATCH_CODE = "PTC.MatchCode";
    /**
     * NUMBER_PTCS follows the same "Number...Found" pattern as the other group counts.
     * PTC_MATCH_CODE is a single, unnumbered field.
     */
    public static final String NUMBER_PTCS = "NumberPTCsFound";

    /**
     * This is an unnumbered, unprefixed output name, declared among the PTC fields.
     */
    public static final String STATE_COUNTY = "StateCounty";

    /**
     * Only three PTC fields repeat per entry, and index i again names entry i + 1, for example
     * "PTC1.PayrollCode".
     */
    public static final String[] PTC_PAYROLL_CODE = new String[10];
    public static final String[] PTC_PAYROLL_DESCRIPTION = new String[10];
    public static final String[] PTC_PAYROLL_FLAG = new String[10];

    /**
     * This block fills the three PTC arrays once, at class initialization, in the same way as the
     * district blocks above.
     */
    static
    {
        for (int i = 0; i < 10; i++)
        {
            PTC_PAYROLL_CODE[i] = String.format("PTC%d.PayrollCode", i + 1);
            PTC_PAYROLL_DESCRIPTION[i] = String.format("PTC%d.PayrollDescription", i + 1);
            PTC_PAYROLL_FLAG[i] = String.format("PTC%d.PayrollFlag", i + 1);
        }
    }

    /********************************************************************************************************
    Match Levels Returned in MatchCode fields
    ********************************************************************************************************/

    public static final String OUT_NO_MATCH = "NoMatch";
    /**
     * These are values written into the MatchCode fields, not field names. Several are short forms
     * ("Inc", "Uninc", "Aux2"), so compare against the constant rather than a spelled-out word.
     */
    public static final String OUT_ALTERNATE = "Alternate";
    public static final String OUT_PARTIAL = "Partial";
    public static final String OUT_EXACT = "Exact";
    public static final String OUT_DEFAULT_CODE = "DefaultCode";
    public static final String OUT_INCORPORATED = "Inc";
    public static final String OUT_UNINCORPORATED = "Uninc";
    public static final String OUT_UNKNOWN = "Unknown";
    public static final String OUT_ZIP = "ZIP";
    public static final String OUT_ZIP_PLUS4 = "ZIP+4";
    public static final String OUT_GOV = "Gov";
    public static final String OUT_AUXILIARY = "Auxiliary";
    public static final String OUT_AUX2 = "Aux2";
    public static final String OUT_STREET = "Street";
    public static final String OUT_CENTROID = "StreetCentroid";
    public static final String OUT_FALLBACKGEO = "FallbackGeographic";
    public static final String OUT_LAT_LON_IN = "LatLonInput";
    public static final String OUT_LANDMARK = "LandmarkAux";
    public static final String OUT_POINT = "Point";
    public static final String OUT_EXPIRED = "AbortOrExpiredData";
    public static final String OUT_UNABLE_TO_PROCESS = "UnableToProcess";
    public static final String OUT_BLANK = "";
    public static final String OUT_MULTIMATCH = "MultiMatch";
    public static final String OUT_INTERSECTION = "Intersection";
    public static final String OUT_BLOCK = "Block";
    public static final String OUT_TRACT = "Tract";
    public static final String OUT_ZIP_PLUS2 = "ZIP+2";
    public static final String OUT_ROOFTOP = "Rooftop";

    /********************************************************************************************************
    Street-Level Matching results
    ********************************************************************************************************/

    public static final String ST_MATCH_PREFIX = "Street-Level Matching: ";
    /**
     * The status values that follow ST_MATCH_PREFIX are plain words without spaces; the prefix
     * itself ends in a colon and a space, so text placed straight after it is already separated.
     */
    public static final String ST_MATCH_ZIP_NOT_FOUND = "ZIPNotFound";
    public static final String ST_MATCH_STREET_NOT_FOUND = "StreetNotFound";
    public static final String ST_MATCH_HOUSE_NOT_FOUND = "HouseNotFound";
    public static final String ST_MATCH_LATLONG_NOT_FOUND = "LatLongNotFound";
    /**
     * ST_MATCH_N is a char, not a String, so it compares with == against a char; it is never
     * equal() to the String "N" held by NO.
     */
    public static final char ST_MATCH_N = 'N';
    public static final String ST_MATCH_NOT_USED = "NotUsed";

    /********************************************************************************************************
    Reason Code Record Types
    ********************************************************************************************************/

    public static final char ADDRESS_MATCH_RECORD_TYPE = 'A';
    /**
     * The eleven record type letters are all distinct, and SALES_TAX_TYPE ('B') matches none of
     * them, so a single char is enough to tell the record kinds apart.
     */
    public static final char CENSUS_RECORD_TYPE = 'C';
    public static final char LAT_LONG_RECORD_TYPE = 'L';
    public static final char TAX_JURISDICTION_RECORD_TYPE = 'T';
    public static final char AUXILIARY_RECORD_TYPE = 'X';
    public static final char SPD_RECORD_TYPE = 'S';
    public static final char IPD_RECORD_TYPE = 'I';
    public static final char PTD_RECORD_TYPE = 'P';
    public static final char PAY_RECORD_TYPE = 'R';
    public static final char USER_BOUNDARY_RECORD_TYPE = 'U';
    public static final char PTC_RECORD_TYPE = 'W';

    /********************************************************************************************************
    Tax Jurisdiction Record Types
    ********************************************************************************************************/

    public static final char SALES_TAX_TYPE = 'B';

    /********************************************************************************************************
    Summary report table and keys
    ********************************************************************************************************/

    public static final String TABLE_NAME_GTX_SUMMARY = "GEOTAX_SUMMARY2";
    /**
     * GEOTAX_GEOCODING_USED and the keys below are the strings stored under the summary table
     * name; each key's value, not its constant name, is the text that gets stored.
     */
    public static final String GEOTAX_GEOCODING_USED = "GEOTAX_GEOCODING_USED";
    public static final String GEOTAX_GEOCODING_DATATYPE = "GEOTAX_GEOCODING_DATATYPE";
    public static final String GEOTAX_TAX_RATE_FILE_VERSION = "GEOTAX_TAX_RATE_FILE_VERSION";
    public static final String GEOTAX_ADVANCED_FILE_VERSION = "GEOTAX_ADVANCED_FILE_VERSION";

    public static final String GEOTAX_STREET_FILE_VERSION = "GEOTAX_STREET_FILE_VERSION";
    public static final String GEOTAX_CROSS_REFERENCE_VERSION = "GEOTAX_CROSS_REFERENCE_VERSION";
    public static final String GEOTAX_SOFTWARE_VERSION = "GEOTAX_SOFTWARE_VERSION";

    /**
     * Key values are often shortened from the constant name. This one drops "_READ", and the next
     * becomes "GEOTAX_NAME_ADDR_RECS_PROCESS", so search for a key by its constant, not by its
     * text.
     */
    public static final String GEOTAX_INPUT_NAME_ADDRESS_RECS_READ = "GEOTAX_INPUT_NAME_ADDRESS_RECS";
    public static final String GEOTAX_NAME_ADDRESS_RECS_PROCESSED = "GEOTAX_NAME_ADDR_RECS_PROCESS";

    public static final String GEOTAX_MATCHING_ATTEMPTS = "GEOTAX_MATCHING_ATTEMPTS";
    public static final String GEOTAX_UNMATCHED_RECORDS = "GEOTAX_UNMATCHED_RECORDS";
    public static final String GEOTAX_MATCHED_RECORDS = "GEOTAX_MATCHED_RECORDS";
    public static final String GEOTAX_STREET_CENTROID_LEVEL_MATCHES = "GEOTAX_STREET_CENTROID_LEVEL_MATCHES";
    public static final String GEOTAX_FALLBACK_GEOGRAPHIC_MATCHES = "GEOTAX_FALLBACK_GEOGRAPHIC_MATCHES";
    public static final String GEOTAX_INTERSECTION_LEVEL_MATCHES = "GEOTAX_INTERSECTION_LEVEL_MATCHES";
    public static final String GEOTAX_LANDMARK_AUX_LEVEL_MATCHES = "GEOTAX_LANDMARK_AUX_LEVEL_MATCHES";
    public static final String GEOTAX_AUX_LEVEL_MATCHES = "GEOTAX_AUX_LEVEL_MATCHES";
    public static final String GEOTAX_AUX2_LEVEL_MATCHES = "GEOTAX_AUX2_LEVEL_MATCHES";
    public static final String GEOTAX_STATE_LEVEL_MATCHES = "GEOTAX_STATE_LEVEL_MATCHES";
    public static final String GEOTAX_POINT_LEVEL_MATCHES = "GEOTAX_POINT_LEVEL_MATCHES";
    public static final String GEOTAX_STREET_LEVEL_MATCHES = "GEOTAX_STREET_LEVEL_MATCHES";
    public static final String GEOTAX_ZIP_LEVEL_MATCHES = "GEOTAX_ZIP_LEVEL_MATCHES";
    public static final String GEOTAX_ZIP_4_LEVEL_MATCHES = "GEOTAX_ZIP_4_LEVEL_MATCHES";

    /**
     * These determined/not-determined pairs abbreviate their values (for example "CNSS_BLK_GRPS"
     * and "DETER"), while some neighbours, such as GEOTAX_PLACE_CODES_DETERMINED, keep the full
     * word.
     */
    public static final String GEOTAX_CENSUS_TRACTS_NOT_DETERMINED = "GEOTAX_CENSUS_TRACTS_NOT_DETER";
    public static final String GEOTAX_CENSUS_TRACTS_DETERMINED = "GEOTAX_CENSUS_TRACTS_DETER";
    public static final String GEOTAX_CENSUS_BLOCK_GROUPS_NOT_DETERMINED = "GEOTAX_CNSS_BLK_GRPS_NOT_DETER";
    public static final String GEOTAX_CENSUS_BLOCK_GROUPS_DETERMINED = "GEOTAX_CNSS_BLK_GRPS_DETER";
    public static final String GEOTAX_PLACE_CODES_NOT_DETERMINED = "GEOTAX_PLACE_CODES_NOT_DETER";
    public static final String GEOTAX_PLACE_CODES_DETERMINED = "GEOTAX_PLACE_CODES_DETERMINED";
    public static final String GEOTAX_PLACE_NAMES_DETERMINED = "GEOTAX_PLACE_NAMES_DETERMINED";
    public static final String GEOTAX_PLACE_CLASS_CODES_DETERMINED = "GEOTAX_PLACE_CLASS_CODES_DETER";
    public static final String GEOTAX_INCORPORATED_PLACES = "GEOTAX_INCORPORATED_PLACES";
    public static final String GEOTAX_UNINCORPORATED_PLACES = "GEOTAX_UNINCORPORATED_PLACES";
    public static final String GEOTAX_PLACE_LAST_ANNEXED_DATE_FOUND = "GEOTAX_PLC_LST_ANNEX_DTE_FOUND";
    public static final String GEOTAX_PLACE_LAST_VERIFIED_DATE_FOUND = "GEOTAX_PLC_LST_VERIF_DTE_FOUND";
    public static final String GEOTAX_PLACE_LAST_UPDATED_DATE_FOUND = "GEOTAX_PLC_LST_UPDAT_DTE_FOUND";

    public static final String GEOTAX_CROSS_REFERENCE_MATCH_ATTEMPTS = "GEOTAX_CROSS_REF_MATCH_ATTEMPT";
    public static final String GEOTAX_UNSUCCESSFUL_CROSS_REFERENCE_MATCHES = "GEOTAX_UNSUC_CROSS_REF_MATCHES";
    public static final String GEOTAX_SUCCESSFUL_CROSS_REFERENCE_MATCHES = "GEOTAX_SUC_CROSS_REF_MATCHES";
    public static final String GEOTAX_EXACT_MATCH_ACHIEVED = "GEOTAX_EXACT_MATCH_ACHIEVED";
    public static final String GEOTAX_PARTIAL_MATCH_ACHIEVED = "GEOTAX_PARTIAL_MATCH_ACHIEVED";
    public static final String GEOTAX_ALTERNATE_MATCH_ACHIEVED = "GEOTAX_ALT_MATCH_ACHIEVED";
    public static final String GEOTAX_DEFAULT_MATCH_ACHIEVED = "GEOTAX_DEFAULT_MATCH_ACHIEVED";

    public static final String GEOTAX_PAYROLL_TAX_CORR_MATCH_ATTEMPTS = "GEOTAX_PAY_TAX_COR_MATCH_ATMPT";
    public static final String GEOTAX_UNSUCCESSFUL_PAYROLL_TAX_CORR_MATCHES = "GEOTAX_UNSUC_PAY_TAX_COR_MATCH";
    public static final String GEOTAX_SUCCESSFUL_PAYROLL_TAX_CORR_MATCHES = "GEOTAX_SUC_PAY_TAX_COR_MATCH";

    public static final String GEOTAX_MCD_CCD_CODES_NOT_DETERMINED = "GEOTAX_MCD_CCD_CODES_NOT_DETER";
    public static final String GEOTAX_MCD_CCD_CODES_DETERMINED = "GEOTAX_MCD_CCD_CODES_DETER";
    public static final String GEOTAX_MCD_CCD_NAMES_DETERMINED = "GEOTAX_MCD_CCD_NAMES_DETER";
    public static final String GEOTAX_LATITUDE_LONGITUDE_NOT_DETERMINED = "GEOTAX_LAT_LONG_NOT_DETER";
    public static final String GEOTAX_LATITUDE_LONGITUDE_DETERMINED = "GEOTAX_LAT_LONG_DETER";

    public static final String GEOTAX_POINT_LEVEL = "GEOTAX_POINT_LEVEL";
    public static final String GEOTAX_LANDMARK_LEVEL = "GEOTAX_LANDMARK_LEVEL";
    public static final String GEOTAX_CITY_CENTROID_LEVEL = "GEOTAX_CITY_CENTROID_LEVEL";

    public static final String GEOTAX_STATE_CENTROID_LEVEL = "GEOTAX_STATE_CENTROID_LEVEL";

    public static final String GEOTAX_ADDRESS_LEVEL = "GEOTAX_ADDRESS_LEVEL";
    public static final String GEOTAX_AUX2_FILE = "GEOTAX_AUX2_FILE";
    public static final String GEOTAX_ZIP4_LEVEL = "GEOTAX_ZIP4_LEVEL";
    public static final String GEOTAX_CENSUS_BLOCK_GROUP_LEVEL = "GEOTAX_CENSUS_BLCK_GROUP_LEVEL";
    public static final String GEOTAX_ZIP_SECTOR_LEVEL = "GEOTAX_ZIP_SECTOR_LEVEL";
    public static final String GEOTAX_CENSUS_TRACT_LEVEL = "GEOTAX_CENSUS_TRACT_LEVEL";
    public static final String GEOTAX_ZIP_CODE_LEVEL = "GEOTAX_ZIP_CODE_LEVEL";

    // #'s of locations inside X districts
    public static final String GEOTAX_LOCATIONS_IN_X_DISTRICTS = "GEOTAX_LOCATIONS_IN_X_DIST";
    /**
     * The X-district counters come in bands of one, two, three or four, and more than four. The
     * user-defined counter below uses "LOC_W" in its value, even though its constant spells out
     * LOCATIONS_WITH.
     */
    public static final String GEOTAX_LOCATIONS_WITH_1_X_DISTRICT = "GEOTAX_LOCATIONS_WITH_1_X_DIST";
    public static final String GEOTAX_LOCATIONS_WITH_2_X_DISTRICTS = "GEOTAX_LOCATIONS_WITH_2_X_DIST";
    public static final String GEOTAX_LOCATIONS_WITH_3_OR_4_X_DISTRICTS = "GEOTAX_LOC_WITH_3_OR_4_X_DIST";
    public static final String GEOTAX_LOCATIONS_WITH_MORE_THAN_4_DISTRICTS = "GEOTAX_LOC_W_MORE_THAN_4_DIST";
    public static final String GEOTAX_LOCATIONS_WITH_USER_DEFINED_DISTRICTS = "GEOTAX_LOC_W_USER_DEFINED_DIST";

    /**
     * This second set of counters uses coarser bands: one, two, and three or more districts.
     */
    public static final String GEOTAX_LOCATIONS_WITH_1_DISTRICT = "GEOTAX_LOC_W_1_DIST";
    public static final String GEOTAX_LOCATIONS_WITH_2_DISTRICTS = "GEOTAX_LOC_W_2_DIST";
    public static final String GEOTAX_LOCATIONS_WITH_3_OR_MORE_DISTRICTS = "GEOTAX_LOC_W_3_OR_MORE_DIST";
    public static final String GEOTAX_BOUNDARY_MATCH_MODE = "GEOTAX_BOUNDARY_MATCH_MODE";
    public static final String GEOTAX_USER_DEFINED_DIST_FLAG = "GEOTAX_USER_DEFINED_DIST_FLAG";

    /**
     * GEOTAX_KEY_MATCHING_FLAG and the state, CBSA and county code keys that follow follow the
     * same determined/not-determined pattern as the earlier summary keys.
     */
    public static final String GEOTAX_KEY_MATCHING_FLAG = "GEOTAX_KEY_MATCHING_FLAG";
    public static final String GEOTAX_STATE_CODES_DETERMINED = "GEOTAX_STATE_CODES_DETERMINED";
    public static final String GEOTAX_STATE_CODES_NOT_DETERMINED = "GEOTAX_STATE_CODES_NOT_DETER";

    public static final String GEOTAX_CBSA_CODES_DETERMINED = "GEOTAX_CBSA_CODES_DETERMINED";
    public static final String GEOTAX_CBSA_CODES_NOT_DETERMINED = "GEOTAX_CBSA_CODES_NOT_DETER";
    public static final String GEOTAX_COUNTY_CODES_DETERMINED = "GEOTAX_COUNTY_CODES_DETERMINED";
    public static final String GEOTAX_COUNTY_CODES_NOT_DETERMINED = "GEOTAX_COUNTY_CODES_NOT_DETER";
    /**
     * The value abbreviates "PAYROLL_TAX_CORR" to "PAY_TAX_COR", the same shortening used by the
     * payroll correspondence match-count keys above.
     */
    public static final String GEOTAX_PAYROLL_TAX_CORR_MATCH_FLAG = "GEOTAX_PAY_TAX_COR_MATCH_FLAG";
}
