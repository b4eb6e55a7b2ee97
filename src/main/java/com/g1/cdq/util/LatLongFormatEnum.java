/*
 * Maps each supported lat/long format to its text name and back; getFormat accepts either the
 * exact mixed-case name or its all-uppercase form.
 */
package com.g1.cdq.util;

/**
 * Defines formats allowed and related String values
 */
public enum LatLongFormatEnum {
    FORMAT_DEG_MIN_SEC("DegMinSec"),
    FORMAT_PRE_ZERO("PreZero"),
    FORMAT_PRE_ZERO_DECIMAL("PreZeroDecimal"),
    FORMAT_DECIMAL("Decimal"),
    FORMAT_DECIMAL_ASSUMED("DecimalAssumed"),
    FORMAT_USER_DEFINED("UserDefined");

    private final String formatString;
    /**
     * Precomputed uppercase name, so getFormat can also match text such as "DECIMAL" without
     * converting its input.
     */
    private final String formatStringUpper;

    private LatLongFormatEnum(String formatString) {
        this.formatString = formatString;
        this.formatStringUpper = formatString.toUpperCase();
    }

    /**
     * Exact mixed-case names are tried before uppercase ones. Any other casing, such as "decimal",
     * and null fall through to IllegalArgumentException, because equals(null) is false for every
     * constant. Lookup is by name, not ordinal, so reordering the constants does not change
     * results.
     */
    public static LatLongFormatEnum getFormat(String formatString) {
        if (FORMAT_DECIMAL_ASSUMED.formatString.equals(formatString)) {
            return FORMAT_DECIMAL_ASSUMED;
        } else if (FORMAT_DEG_MIN_SEC.formatString.equals(formatString)) {
            return FORMAT_DEG_MIN_SEC;
        } else if (FORMAT_PRE_ZERO.formatString.equals(formatString)) {
            return FORMAT_PRE_ZERO;
        } else if (FORMAT_PRE_ZERO_DECIMAL.formatString.equals(formatString)) {
            return FORMAT_PRE_ZERO_DECIMAL;
        } else if (FORMAT_DECIMAL.formatString.equals(formatString)) {
            return FORMAT_DECIMAL;
        } else if (FORMAT_USER_DEFINED.formatString.equals(formatString)) {
            return FORMAT_USER_DEFINED;
        } else if (FORMAT_DECIMAL_ASSUMED.formatStringUpper.equals(formatString)) {
            return FORMAT_DECIMAL_ASSUMED;
        } else if (FORMAT_DEG_MIN_SEC.formatStringUpper.equals(formatString)) {
            return FORMAT_DEG_MIN_SEC;
        } else if (FORMAT_PRE_ZERO.formatStringUpper.equals(formatString)) {
            return FORMAT_PRE_ZERO;
        } else if (FORMAT_PRE_ZERO_DECIMAL.formatStringUpper.equals(formatString)) {
            return FORMAT_PRE_ZERO_DECIMAL;
        } else if (FORMAT_DECIMAL.formatStringUpper.equals(formatString)) {
            return FORMAT_DECIMAL;
        } else if (FORMAT_USER_DEFINED.formatStringUpper.equals(formatString)) {
            return FORMAT_USER_DEFINED;
        }

        throw new IllegalArgumentException("Invalid formatString: "+formatString);
    }
}
