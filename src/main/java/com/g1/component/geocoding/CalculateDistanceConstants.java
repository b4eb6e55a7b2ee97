/*
 * Names the option keys, DataMap keys and option values shared by CalculateDistance's Options and
 * Input. RETURN_UNITS and LAT_LONG_FORMAT are factory-option keys whose defaults equal MILES and
 * FORMAT_A, the same values Options starts with; the FIRST_ and SECOND_ keys name the eight input
 * entries for the two points.
 */
package com.g1.component.geocoding;

public interface CalculateDistanceConstants {
    public static final String MILES = "miles";
    public static final String KILOMETERS = "km";
    public static final String FEET = "ft";
    public static final String METERS = "meters";

    /**
     * The FORMAT_ letters stand for the format strings an options map carries under
     * LAT_LONG_FORMAT; Options does not compare against them, so any string is passed through.
     */
    public static final String FORMAT_A = "PreZero";
    public static final String FORMAT_B = "PreZeroDecimal";
    public static final String FORMAT_C = "Decimal";
    public static final String FORMAT_D = "DecimalAssumed";
    public static final String FORMAT_E = "DegMinSec";

    public static final String RETURN_UNITS = "ReturnUnits";
    public static final String RETURN_UNITS_DEFAULT = MILES;
    public static final String LAT_LONG_FORMAT = "LatLongFormat";
    public static final String LAT_LONG_FORMAT_DEFAULT = FORMAT_A;
    public static final String FIRST_LATITUDE = "FirstLatitude";
    public static final String FIRST_LATITUDE_DIRECTIONAL = "FirstLatitudeDirectional";
    public static final String FIRST_LONGITUDE = "FirstLongitude";
    public static final String FIRST_LONGITUDE_DIRECTIONAL = "FirstLongitudeDirectional";
    public static final String SECOND_LATITUDE = "SecondLatitude";
    public static final String SECOND_LATITUDE_DIRECTIONAL = "SecondLatitudeDirectional";
    public static final String SECOND_LONGITUDE = "SecondLongitude";
    public static final String SECOND_LONGITUDE_DIRECTIONAL = "SecondLongitudeDirectional";


    public static final String DISTANCE = "Distance";

}
