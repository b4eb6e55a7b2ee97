/*
 * Validates, parses and formats latitude/longitude text, using an int that holds degrees times
 * 1,000,000 as the common form. isValidLatLong dispatches to one character-level state machine per
 * format. convertLatLongToDecimalAssumed trims the text and turns any supported format into that
 * int. The four public convertLatitude/LongitudeFromDecimalAssumed overloads funnel into one
 * synchronized method that checks the ±90 or ±180 degree range and renders the int back as text.
 * Hemisphere formats carry the sign as a trailing N/S/E/W letter, read in either case and written
 * in upper case.
 */
package com.g1.cdq.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Converts 6 digit fixed decimal integer lat/long to/from DMS and other formats.
 */
public class LatLongConvert {
    /**
     * These static DecimalFormat instances are shared, and DecimalFormat is not thread-safe; every
     * use of them runs inside the synchronized convertLatLongFromDecimalAssumed, so the class lock
     * serializes access. This one pads minutes and seconds to two digits, e.g. 7 becomes "07".
     */
    private static final NumberFormat MIN_SEC_FORMAT = new DecimalFormat("00");
    /**
     * Pads the fixed-point integer to nine digits, e.g. 40123456 becomes "040123456"; the
     * longitude maximum 180000000 fits exactly.
     */
    private static final NumberFormat PRE_ZERO_FORMAT = new DecimalFormat("000000000");
    /**
     * Three integer digits and six decimals, e.g. 5.5 becomes "005.500000".
     */
    private static final NumberFormat PRE_ZERO_DECIMAL_FORMAT = new DecimalFormat("000.000000");
    private static final NumberFormat DECIMAL_FORMAT = new DecimalFormat("0.000000");
    /**
     * Plain integer with no padding or decimals, e.g. -40123456 stays "-40123456".
     */
    private static final NumberFormat DECIMAL_ASSUMED_FORMAT = new DecimalFormat("0");

    /**
     * Determines if the passed in String is a valid lat or long value in the specified format
     */
    public static boolean isValidLatLong(LatLongFormatEnum format, String latLong) {
        // A null string returns false, but a null or unrecognized format throws
        // IllegalArgumentException instead. Each validator walks the characters once through its
        // own state machine and stops at the first rejected character.
        boolean llgood;
        if (latLong == null) {
            llgood = false;
        } else {
            int len = latLong.length();
            if (LatLongFormatEnum.FORMAT_DEG_MIN_SEC == format) {
                llgood = isValidDMS(latLong, len);
            } else if (LatLongFormatEnum.FORMAT_DECIMAL == format) {
                llgood = isValidDecimal(latLong, len);
            } else if (LatLongFormatEnum.FORMAT_DECIMAL_ASSUMED == format) {
                llgood = isValidDecimalAssumed(latLong, len);
            } else if (LatLongFormatEnum.FORMAT_PRE_ZERO == format) {
                llgood = isValidPreZero(latLong, len);
            } else if (LatLongFormatEnum.FORMAT_PRE_ZERO_DECIMAL == format) {
                llgood = isValidPreZeroDecimal(latLong, len);
            } else if (LatLongFormatEnum.FORMAT_USER_DEFINED == format) {
                llgood = true; // User defined values are not validated
            } else {
                throw new IllegalArgumentException("Invalid Lat/Long format " + format);
            }
        }
        return llgood;
    }

    /**
     * Accepted shape: optional leading whitespace, integer degrees, optionally whitespace plus
     * integer minutes, optionally whitespace plus seconds with one optional decimal point, then a
     * required direction letter and optional trailing whitespace. The letter may follow any field
     * directly, so "40N" and "40 7N" pass. Trace "40 7 24.44N": START, START_DEG, DONE_DEG,
     * START_MIN, DONE_MIN, START_SEC, HAVE_SEC_DEC, then 'N' reaches DONE_DIR.
     */
    private static boolean isValidDMS(String latLong, int len) {
        boolean llgood = true;
        DMSState state = DMSState.START;
        // The llgood test ends the scan at the first bad character, so the remaining characters
        // are never examined.
        for (int i = 0; llgood && i < len; i++) {
            char ch = latLong.charAt(i);
            switch (state) {
                case START:
                    if (Character.isDigit(ch)) {
                        state = DMSState.START_DEG;
                    } else if (!Character.isWhitespace(ch)) {
                        llgood = false; // Non-WS other than digit not allowed
                    }
                    break;
                case START_DEG:
                    if (Character.isWhitespace(ch)) {
                       state = DMSState.DONE_DEG;
                    } else if (isValidDirectional(ch)) {
                        state = DMSState.DONE_DIR;
                    } else if (!Character.isDigit(ch)) {
                        llgood = false; // Non-digit/WS not allowed in this part
                    }
                    break;
                case DONE_DEG:
                    if (Character.isDigit(ch)) {
                        state = DMSState.START_MIN;
                    } else if (isValidDirectional(ch)) {
                        state = DMSState.DONE_DIR;
                    } else if (!Character.isWhitespace(ch)) {
                        llgood = false; // Non-digit/WS not allowed in this part
                    }
                    break;
                case START_MIN:
                    if (Character.isWhitespace(ch)) {
                        state = DMSState.DONE_MIN;
                    } else if (isValidDirectional(ch)) {
                        state = DMSState.DONE_DIR;
                    } else if (!Character.isDigit(ch)) {
                        llgood = false; // Non-digit/WS not allowed in this part
                    }
                    break;
                case DONE_MIN:
                    if (Character.isDigit(ch)) {
                        state = DMSState.START_SEC;
                    } else if (isValidDirectional(ch)) {
                        state = DMSState.DONE_DIR;
                    } else if (!Character.isWhitespace(ch)) {
                        llgood = false; // Non-digit/WS not allowed in this part
                    }
                    break;
                case START_SEC:
                    if (Character.isWhitespace(ch)) {
                        state = DMSState.DONE_SEC;
                    } else if (ch == '.') {
                        state = DMSState.HAVE_SEC_DEC;
                    } else if (isValidDirectional(ch)) {
                        state = DMSState.DONE_DIR;
                    } else if (!Character.isDigit(ch)) {
                        llgood = false; // Non-digit/WS not allowed in this part
                    }
                    break;
                // Only seconds may carry a fraction; a second '.' here is rejected as a non-digit.
                case HAVE_SEC_DEC:
                    if (Character.isWhitespace(ch)) {
                        state = DMSState.DONE_SEC;
                    } else if (isValidDirectional(ch)) {
                        state = DMSState.DONE_DIR;
                    } else if (!Character.isDigit(ch)) {
                        llgood = false; // Non-digit/WS not allowed in this part
                    }
                    break;
                case DONE_SEC:
                    if (isValidDirectional(ch)) {
                        state = DMSState.DONE_DIR;
                    } else if (!Character.isWhitespace(ch)) {
                        llgood = false; // Non-WS not allowed in this part
                    }
                    break;
                case DONE_DIR:
                    if (!Character.isWhitespace(ch)) {
                        llgood = false; // Non-WS not allowed in this part
                    }
                    break;
            }
        }

        // Ensure the formatted lat/long is fully processed, the last loop iteration must have set it to DONE_DIR state
        if (state != DMSState.DONE_DIR) {
            // Empty or whitespace-only input never leaves START, and text without a direction
            // letter such as "40 07 24" ends in START_SEC, so both fail here.
            llgood = false;
        }

        return llgood;
    }

    /**
     * Accepts a number with an optional minus sign directly before a digit or point, at most one
     * point, surrounding whitespace and no direction letter. "-40.5", ".5" and "-.5" pass, and so
     * does "40." because a point after digits moves straight to HAVE_DECIMAL_AND_DIGITS. "- 40"
     * fails because HAVE_MINUS accepts only a digit or a point.
     */
    private static boolean isValidDecimal(String latLong, int len) {
        boolean llgood = true;
        DecimalState state = DecimalState.START;
        for (int i = 0; llgood && i < len; i++) {
            char ch = latLong.charAt(i);
            switch (state) {
                case START:
                    if (ch == '-') {
                        state = DecimalState.HAVE_MINUS;
                    } else if (Character.isDigit(ch)) {
                        state = DecimalState.START_DIGITS;
                    } else if (ch == '.') {
                        state = DecimalState.HAVE_LEADING_DECIMAL;
                    }  else if (!Character.isWhitespace(ch)) {
                        llgood = false; // Non-WS other than digit, minus or decimal point not allowed
                    }
                    break;
                case HAVE_MINUS:
                    if (ch == '.') {
                        state = DecimalState.HAVE_LEADING_DECIMAL;
                    } else if (Character.isDigit(ch)) {
                        state = DecimalState.START_DIGITS;
                    } else {
                        llgood = false;
                    }
                    break;
                case HAVE_LEADING_DECIMAL:
                    if (Character.isDigit(ch)) {
                        state = DecimalState.HAVE_DECIMAL_AND_DIGITS;
                    } else {
                        llgood = false;
                    }
                    break;
                case START_DIGITS:
                    if (ch == '.') {
                        state = DecimalState.HAVE_DECIMAL_AND_DIGITS;
                    } else if (Character.isWhitespace(ch)) {
                        state = DecimalState.DONE_DIGITS;
                    } else if (!Character.isDigit(ch)) {
                        llgood = false; // Non-digit/WS not allowed in this part
                    }
                    break;
                case HAVE_DECIMAL_AND_DIGITS:
                    if (Character.isWhitespace(ch)) {
                        state = DecimalState.DONE_DIGITS;
                    } else if (!Character.isDigit(ch)) {
                        llgood = false; // Non-digit/WS not allowed in this part
                    }
                    break;
                case DONE_DIGITS:
                    if (!Character.isWhitespace(ch)) {
                        llgood = false; // Non-WS not allowed in this part
                    }
                    break;
            }
        }

        // Ensure the formatted lat/long is fully processed
        if (state == DecimalState.START || state == DecimalState.HAVE_MINUS || state == DecimalState.HAVE_LEADING_DECIMAL) {
            // These end states mean no digit was ever seen, as in "", "-", "." or "-.".
            llgood = false;
        }

        return llgood;
    }

    /**
     * Accepts an optional minus sign directly followed by digits, with surrounding whitespace and
     * no decimal point. The digit count is not bounded, so "99999999999" passes here even though
     * Integer.parseInt throws NumberFormatException on it during conversion. The degree range is
     * checked only when formatting output.
     */
    private static boolean isValidDecimalAssumed(String latLong, int len) {
        boolean llgood = true;
        DecimalAssumedState state = DecimalAssumedState.START;
        for (int i = 0; llgood && i < len; i++) {
            char ch = latLong.charAt(i);
            switch (state) {
                case START:
                    if (ch == '-') {
                        state = DecimalAssumedState.HAVE_MINUS;
                    } else if (Character.isDigit(ch)) {
                        state = DecimalAssumedState.START_DIGITS;
                    } else if (!Character.isWhitespace(ch)) {
                        llgood = false; // Non-WS other than digit or minus not allowed
                    }
                    break;
                case HAVE_MINUS:
                    if (Character.isDigit(ch)) {
                        state = DecimalAssumedState.START_DIGITS;
                    } else {
                        llgood = false;
                    }
                    break;
                case START_DIGITS:
                    if (Character.isWhitespace(ch)) {
                        state = DecimalAssumedState.DONE_DIGITS;
                    } else if (!Character.isDigit(ch)) {
                        llgood = false; // Non-digit/WS not allowed in this part
                    }
                    break;
                case DONE_DIGITS:
                    if (!Character.isWhitespace(ch)) {
                        llgood = false; // Non-WS not allowed in this part
                    }
                    break;
            }
        }

        // Ensure the formatted lat/long is fully processed
        if (state == DecimalAssumedState.START || state == DecimalAssumedState.HAVE_MINUS) {
            // Rejects input with no digit, such as "" or "-".
            llgood = false;
        }

        return llgood;
    }

    /**
     * Valid PreZero format is: [0]000000000[N|S|E|W]
     */
    private static boolean isValidPreZero(String latLong, int len) {
        // The digit count in the doc comment is not enforced: any run of at least one digit
        // passes, then optional whitespace, then a required direction letter. No sign or point is
        // accepted, so "040123456N" passes while "040123456" ends in START_DIGITS and fails.
        boolean llgood = true;
        PreZeroState state = PreZeroState.START;
        for (int i = 0; llgood && i < len; i++) {
            char ch = latLong.charAt(i);
            switch (state) {
                case START:
                    if (Character.isDigit(ch)) {
                        state = PreZeroState.START_DIGITS;
                    } else if (!Character.isWhitespace(ch)) {
                        llgood = false; // Non-WS other than digit not allowed 
                    }
                    break;
                case START_DIGITS:
                    if (Character.isWhitespace(ch)) {
                        state = PreZeroState.DONE_DIGITS;
                    } else if (isValidDirectional(ch)) {
                        state = PreZeroState.DONE_DIR;
                    } else if (!Character.isDigit(ch)) {
                        llgood = false; // Non-digit/WS not allowed in this part
                    }
                    break;
                case DONE_DIGITS:
                    if (isValidDirectional(ch)) {
                        state = PreZeroState.DONE_DIR;
                    } else if (!Character.isWhitespace(ch)) {
                        llgood = false; // Non-WS not allowed in this part
                    }
                    break;
                case DONE_DIR:
                    if (!Character.isWhitespace(ch)) {
                        llgood = false; // Non-WS not allowed in this part
                    }
                    break;
            }
        }

        // Ensure the formatted lat/long is fully processed, the last loop iteration must have set it to DONE_DIR state
        if (state != PreZeroState.DONE_DIR) {
            llgood = false;
        }

        return llgood;
    }

    /**
     * Works like the PreZero check but allows one decimal point. A leading point must be followed
     * by a digit, while a point after digits may end the number, so "40.N" passes. There is no
     * minus sign; the hemisphere comes only from the letter.
     */
    private static boolean isValidPreZeroDecimal(String latLong, int len) {
        boolean llgood = true;
        PreZeroDecimalState state = PreZeroDecimalState.START;
        for (int i = 0; llgood && i < len; i++) {
            char ch = latLong.charAt(i);
            switch (state) {
                case START:
                    if (Character.isDigit(ch)) {
                        state = PreZeroDecimalState.START_DIGITS;
                    } else if (ch == '.') {
                        state = PreZeroDecimalState.HAVE_LEADING_DECIMAL;
                    }  else if (!Character.isWhitespace(ch)) {
                        llgood = false; // Non-WS other than digit or decimal point not allowed
                    }
                    break;
                case HAVE_LEADING_DECIMAL:
                    if (Character.isDigit(ch)) {
                        state = PreZeroDecimalState.HAVE_DECIMAL_AND_DIGITS;
                    } else {
                        llgood = false;
                    }
                    break;
                case START_DIGITS:
                    if (ch == '.') {
                        state = PreZeroDecimalState.HAVE_DECIMAL_AND_DIGITS;
                    } else if (Character.isWhitespace(ch)) {
                        state = PreZeroDecimalState.DONE_DIGITS;
                    } else if (isValidDirectional(ch)) {
                        state = PreZeroDecimalState.DONE_DIR;
                    } else if (!Character.isDigit(ch)) {
                        llgood = false; // Non-digit/WS not allowed in this part
                    }
                    break;
                case HAVE_DECIMAL_AND_DIGITS:
                    if (Character.isWhitespace(ch)) {
                        state = PreZeroDecimalState.DONE_DIGITS;
                    } else if (isValidDirectional(ch)) {
                        state = PreZeroDecimalState.DONE_DIR;
                    } else if (!Character.isDigit(ch)) {
                        llgood = false; // Non-digit/WS not allowed in this part
                    }
                    break;
                case DONE_DIGITS:
                    if (isValidDirectional(ch)) {
                        state = PreZeroDecimalState.DONE_DIR;
                    } else if (!Character.isWhitespace(ch)) {
                        llgood = false; // Non-WS not allowed in this part
                    }
                    break;
                case DONE_DIR:
                    if (!Character.isWhitespace(ch)) {
                        llgood = false; // Non-WS not allowed in this part
                    }
                    break;
            }
        }

        // Ensure the formatted lat/long is fully processed, the last loop iteration must have set it to DONE_DIR state
        if (state != PreZeroDecimalState.DONE_DIR) {
            llgood = false;
        }

        return llgood;
    }

    /**
     * Return 6 decimal place fixed point integer that represents the passed in String lat/long 
     */
    public static int convertLatLongToDecimalAssumed(LatLongFormatEnum inputFormat, String latLong) throws NumberFormatException, IllegalArgumentException {
        // No validation runs here, so text should first pass isValidLatLong for the same format. A
        // null latLong fails at trim, and malformed text surfaces as NumberFormatException or
        // IllegalArgumentException from the parsing steps.
        int retValue;
        // Trimming matters for the DMS and PreZero parsers, which read the direction from the last
        // character and would otherwise find a space there and throw.
        String trimmedLatLong = latLong.trim();
        if (LatLongFormatEnum.FORMAT_DECIMAL_ASSUMED == inputFormat || LatLongFormatEnum.FORMAT_USER_DEFINED == inputFormat) {
            // Both formats are read as the fixed-point integer itself, e.g. " -40123456 " gives
            // -40123456.
            retValue = Integer.parseInt(trimmedLatLong);
        } else {
            double outputLatLong;
            if (LatLongFormatEnum.FORMAT_DEG_MIN_SEC == inputFormat) {                
                // "40 7 24.44N" gives 40.1234556 degrees, which scales to 40123455.56 and rounds
                // to 40123456.
                outputLatLong = convertLatLongFromDMS(trimmedLatLong) * 1e6; // 1e6 = 1,000,000
            } else if (LatLongFormatEnum.FORMAT_PRE_ZERO == inputFormat) {
                // PreZero digits already carry the six implied decimals, so no scaling is applied:
                // "040123456N" gives 40123456.0.
                outputLatLong = convertPreZeroToDecimal(trimmedLatLong);
            } else if (LatLongFormatEnum.FORMAT_PRE_ZERO_DECIMAL == inputFormat) {
                // "040.123456S" parses to -40.123456 and scales to -40123456.
                outputLatLong = convertPreZeroToDecimal(trimmedLatLong) * 1e6; // 1e6 = 1,000,000
            } else if (LatLongFormatEnum.FORMAT_DECIMAL == inputFormat) {
                outputLatLong = Double.valueOf(trimmedLatLong) * 1e6; // 1e6 = 1,000,000
            } else {
                throw new IllegalArgumentException("Unsupported units format (" + inputFormat + ')');
            }
            // Rounding to the nearest value absorbs binary floating-point error, for example a
            // product landing just below 40123456.
            retValue = (int) Math.round(outputLatLong);
        }
        return retValue;
    }

    public static String convertLatitudeFromDecimalAssumed(LatLongFormatEnum outputFormat, String latitude) throws NumberFormatException, IllegalArgumentException {
        // Integer.parseInt does not trim, so surrounding whitespace throws NumberFormatException
        // here.
        return convertLatitudeFromDecimalAssumed(outputFormat, Integer.parseInt(latitude));
    }
    
    public static String convertLatitudeFromDecimalAssumed(LatLongFormatEnum outputFormat, int latitude) throws NumberFormatException, IllegalArgumentException {
        // true selects the ±90 degree range and the N/S letters; the longitude overloads pass
        // false for ±180 and E/W.
        return convertLatLongFromDecimalAssumed(true, outputFormat, latitude);
    }

    public static String convertLongitudeFromDecimalAssumed(LatLongFormatEnum outputFormat, String longitude) throws NumberFormatException, IllegalArgumentException {
        return convertLongitudeFromDecimalAssumed(outputFormat, Integer.parseInt(longitude));
    }

    public static String convertLongitudeFromDecimalAssumed(LatLongFormatEnum outputFormat, int longitude) throws NumberFormatException, IllegalArgumentException {
        return convertLatLongFromDecimalAssumed(false, outputFormat, longitude);
    }

    /**
     * Synchronized on the class because this method and every helper it calls use the shared
     * static DecimalFormat fields. The three signed numeric formats are written directly; the
     * three hemisphere formats format the absolute value and append a letter.
     */
    private static synchronized String convertLatLongFromDecimalAssumed(boolean latitude, LatLongFormatEnum outputFormat, int latLong) throws NumberFormatException, IllegalArgumentException {
        // 90000000 is 90 degrees with six implied decimals; the bounds are inclusive, so exactly
        // ±90000000 is accepted.
        int max = latitude ? 90000000 : 180000000;
        if (latLong > max || latLong < max * -1) {
            throw new IllegalArgumentException((latitude ? "Latitude " : "Longitude ") + latLong + " out of range");            
        }

        String retValue;        
        if (LatLongFormatEnum.FORMAT_DECIMAL_ASSUMED == outputFormat) {
            retValue = DECIMAL_ASSUMED_FORMAT.format(latLong);
        } else if (LatLongFormatEnum.FORMAT_DECIMAL == outputFormat) {
            // -40123456 becomes "-40.123456", and 5 becomes "0.000005".
            retValue = DECIMAL_FORMAT.format(latLong / 1e6); // 1e6 = 1,000,000                    
        } else if (LatLongFormatEnum.FORMAT_USER_DEFINED == outputFormat) {
            // UserDefined output is identical to DecimalAssumed.
            retValue = DECIMAL_ASSUMED_FORMAT.format(latLong);
        } else {
            // The sign moves into the letter: longitude -73985428 becomes absValue 73985428 with
            // 'W'.
            char dir = latitude ? 'N' : 'E';
            int absValue = latLong;
            if (latLong < 0) {
                absValue = latLong * -1;
                dir = latitude ? 'S' : 'W';
            }

            StringBuilder outputLatLong;
            if (LatLongFormatEnum.FORMAT_DEG_MIN_SEC == outputFormat) {
                outputLatLong = convertToDMS(absValue);
            } else if (LatLongFormatEnum.FORMAT_PRE_ZERO == outputFormat) {
                outputLatLong = convertToPreZero(absValue);
            } else if (LatLongFormatEnum.FORMAT_PRE_ZERO_DECIMAL == outputFormat) {
                outputLatLong = convertToPreZeroDecimal(absValue);
            } else {
                throw new IllegalArgumentException("Unsupported units format (" + outputFormat + ')');
            }
            // The letter follows with no space, e.g. "40 07 24N", "040123456N" or "040.123456N".
            retValue = outputLatLong.append(dir).toString();
        }

        return retValue;
    }

    private static StringBuilder convertToPreZero(int latLong) {
        int absValue = latLong;
        StringBuilder s = new StringBuilder(11);
        if (latLong < 0) {
            absValue *= -1;
        }
        s.append(PRE_ZERO_FORMAT.format(absValue));
        return s;
    }

    private static StringBuilder convertToPreZeroDecimal(int latLong) {
        double absValue = latLong / 1e6; // 1e6 = 1,000,000
        StringBuilder s = new StringBuilder(11);
        if (latLong < 0) {
            absValue *= -1;
        }
        s.append(PRE_ZERO_DECIMAL_FORMAT.format(absValue));
        return s;
    }

    /**
     * Splits degrees into whole degrees, minutes and seconds rounded to whole seconds, so
     * fractional seconds are lost. Trace 40123456: 40.123456 degrees gives deg 40; 0.123456*60 =
     * 7.40736 gives min 7; 0.40736*60 = 24.4416 rounds to sec 24, giving "40 07 24".
     */
    private static StringBuilder convertToDMS(int latLong) {
        double degrees = latLong / 1e6; // 1e6 = 1,000,000
        int deg = (int) degrees;
        double minutes = (degrees - deg) * 60;
        int min = (int) minutes;
        double seconds = (minutes - min) * 60;

        int sec = (int)Math.round(seconds);
        // Rounding can reach 60 and must carry: 999999 gives deg 0, min 59 and seconds 59.9964,
        // which rounds to 60. That becomes sec 0 and min 60, then min 0 and deg 1, giving "1 00
        // 00".
        if (sec == 60) {
            sec = 0;
            min++;
        }
        if (min == 60) {
            min = 0;
            deg++;
        }
        StringBuilder retValue = new StringBuilder(10);
        // Degrees are not padded, e.g. "5 03 09", while minutes and seconds always take two
        // digits.
        retValue.append(deg).append(' ').append(MIN_SEC_FORMAT.format(min)).append(' ').append(MIN_SEC_FORMAT.format(sec));
        return retValue;
    }

    /**
     * Shared by PreZero and PreZeroDecimal; the caller decides whether to scale by 1e6. An empty
     * string makes charAt(-1) throw StringIndexOutOfBoundsException. Lowercase direction letters
     * are accepted.
     */
    private static double convertPreZeroToDecimal(String latLong) {
        int len = latLong.length();
        char dir = latLong.charAt(len - 1);

        if (!isValidDirectional(dir)) {
            throw new IllegalArgumentException("Invalid PreZero format lat/long (" + latLong + ')');
        }

        // Everything before the letter is parsed as a double, so leading zeros are harmless:
        // "040123456" gives 40123456.0.
        double d = Double.valueOf(latLong.substring(0, len - 1));
        if (dir == 'S' || dir == 's' || dir == 'W' || dir == 'w') {
            d *= -1;
        }
        return d;
    }

    private static boolean isValidDirectional(char ch) {
        return ch == 'N' || ch == 'n' || ch == 'S' || ch == 's' || ch == 'E' || ch == 'e' || ch == 'W' || ch == 'w';
    }

    /**
     * Expects trimmed text ending in a direction letter. Fields are located only by whitespace
     * boundaries, not by digit shape.
     */
    private static double convertLatLongFromDMS(String latLong) throws NumberFormatException {
        double sign;
        double degrees = 0;
        double minutes = 0;
        double seconds = 0;

        int lastChar = latLong.length() - 1;
        char dir = latLong.charAt(lastChar);

        if (!isValidDirectional(dir)) {
            throw new IllegalArgumentException("Invalid DMS format lat/long (" + latLong + ')');
        }

        if (dir == 'N' || dir == 'n' || dir == 'E' || dir == 'e') {
            sign = 1;
        } else {
            sign = -1;
        }

        // Assumes all fields are contiguous and in order still separated by white space
        int degStrt = 0;
        // Every stop and every later start begins at lastChar, so a field whose boundary is never
        // found becomes an empty range and keeps its value of 0. For example, "40N" yields only
        // degrees.
        int degStop = lastChar;
        int minStrt = lastChar;
        int minStop = lastChar;
        int secStrt = lastChar;
        int secStop = lastChar;

        int i = 0;
        for (; i < lastChar; i++) {
            char ch = latLong.charAt(i);
            // A whitespace character followed by a non-whitespace one marks the start of the next
            // field, so a run of spaces counts once. The first boundary ends degrees and the
            // second ends minutes. charAt(i + 1) stays in bounds because i < lastChar.
            if (Character.isWhitespace(ch) && !Character.isWhitespace(latLong.charAt(i + 1))) {
                if (degStop == lastChar) {
                    degStop = i;
                    minStrt = i + 1;
                } else if (minStop == lastChar) {
                    minStop = i;
                    secStrt = i + 1;
                    break;
                }
            }
        }

        // For "40 7 24.44N" the ranges are [0,2), [3,4) and [5,10), giving 40, 7 and 24.44.
        if (degStrt < degStop) {
            degrees = Double.parseDouble(latLong.substring(degStrt, degStop));
        }
        if (minStrt < minStop) {
            minutes = Double.parseDouble(latLong.substring(minStrt, minStop));
        }
        if (secStrt < secStop) {
            seconds = Double.parseDouble(latLong.substring(secStrt, secStop));
        }

        // 40 + (7*60 + 24.44)/3600 = 40.1234556, and 'N' keeps it positive.
        double latLongDec = sign * (degrees + (((minutes * 60) + seconds) / 3600));
        return latLongDec;
    }
}
