package com.g1.component.geocoding.gtx;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper class that includes file status messages and utility functions
 */
public class Util {

    public static String nonNull(String in) {
        if (in == null)
            return "";
        return in;
    }

    private static final String[] DEFAULT_FILE_STATUS = new String[] {" "," "," "};
    private static final String[] FILE_EXISTS_STATUS = new String[] { "Primary GSD File", "Available", "Not avaliable" };
	private static final String[] SUPP_EXISTS_STATUS = new String[] { "Supplemental GSD File", "Available", "Not avaliable" };
	private static final String[] STATEWIDE_EXISTS_STATUS = new String[] { "State-Wide Intersections", "Available", "Not avaliable" };
	private static final String[] GSL_EXISTS_STATUS = new String[] { "eLOT/Z4Changed File", "Available", "Not avaliable" };
	private static final String[] EWS_MATCH_EXISTS_STATUS = new String[] { "EWS File", "Available", "Expired, Not available" };
	private static final String[] ZIPMOVE_EXISTS_STATUS = new String[] { "ZIPMove File", "Available", "Not avaliable" };
	private static final String[] ZIP9_IDX_EXISTS_STATUS = new String[] { "ZIP9 Index File", "Available", "Not avaliable" };
	private static final String[] AUXILIARY_EXISTS_STATUS = new String[] { "Auxiliary File", "Available", "Not avaliable" };

	public static Map<String,Boolean> booleans = new HashMap<String,Boolean>();

	static {
	    // Keys are upper case. Any other casing finds no entry.
	    booleans.put( "YES", true );
	    booleans.put( "Y", true );
	    booleans.put( "TRUE", true );
	    booleans.put( "T", true );
	    booleans.put( "1", true );
	    booleans.put( "NO", false );
	    booleans.put( "N", false );
	    booleans.put( "FALSE", false );
	    booleans.put( "F", false );
	    booleans.put( "0", false );
	    booleans.put( "", false );
   }

	/**
	 * Needed to return the date and expiration date in the appropriate format
	 * @param date
	 * @return
	 */
	public static String getFileStatusDate(short date) {
		Calendar cal = getCalendarFromDate(date);
		SimpleDateFormat df = new SimpleDateFormat("MMMM yyyy");
		return df.format(cal.getTime());
	}

	/**
	 * Needed to return the date and expiration date in the appropriate format
	 * @param date
	 * @return
	 */
	public static String getFileStatusExpirationDate(short date, short daysLeft) {
		Calendar cal = getCalendarFromDate(date);
		// A negative daysLeft moves the date backwards. Adding days can carry past the end of the
		// month and year.
		cal.add(Calendar.DAY_OF_YEAR, daysLeft);

		SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
		return df.format(cal.getTime());
	}

	/**
	 * Return the Calendar corresponding to the packed date, encoded as
	 * (year - 1990) * 384 + month * 32 + day, with a zero-based month.
	 * 
	 * @param date The packed date relative to base year 1990
	 * @return The Calendar corresponding to the packed date
	 */
	public static Calendar getCalendarFromDate(short date) {

		// Decodes (year - 1990) * 384 + month * 32 + day. 384 is 12 * 32, so 384 is a multiple of
		// 32 and date % 32 gives the day. For example, 5839 gives 2005, month 2 (March) and day
		// 15. A day of 0 is accepted leniently and becomes the last day of the previous month.
		int year = date/384 + 1990;
		int month = (date%384)/32;
		int day = date%32;
		return new GregorianCalendar(year, month, day);
	}

	/**
	 * Compute and return the packed date relative to base year 1990, corresponding to the
	 * passed in Calendar.
	 * 
	 * @param cal The Calendar object corresponding to the desired date
	 * @return The packed date relative to base year 1990
	 */
	public static short getDateFromCalendar(Calendar cal) {
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);

		// Each part takes less space than the next one up, so comparing packed values orders the
		// dates correctly. The cast keeps only 16 bits, so results above 32767 (mid-2075 onwards)
		// wrap negative.
		return (short) ((year - 1990)*384 + month*32 + day); 
	}

	/**
	 * Compute if the referenced date plus number days has passed against the current date.
	 *
	 * @param date The packed date relative to base year 1990
	 * @param daysLeft Some number of days to expire from the referenced date
	 * @return Whether the referenced date plus number of days occurs before today's date.
	 */
	public static boolean isDatePassed(short date, short daysLeft) {
		Calendar cal = getCalendarFromDate(date);
		cal.add(Calendar.DAY_OF_YEAR, daysLeft);
		Calendar calToday = new GregorianCalendar();
		return isDateBefore(cal, calToday);
	}

	/**
	 * Compute if the testing cal passed reference date by getDateFromCalendar level of precision.
	 * 
	 * @param calTest the testing date.
	 * @param calRef the reference date, e.g. today's date.
	 * @return Whether the testing date occurs before the reference date at the precision of the day. Implies if testing date is the same day, or after, then false is returned.
	 */
	public static boolean isDateBefore(Calendar calTest, Calendar calRef) {
		// Only year, month and day go into the packed value, so two times on the same day compare
		// equal.
		return getDateFromCalendar(calTest) < getDateFromCalendar(calRef);
	}

	/**
	 * Format a number with a fixed number of fraction digits and no grouping.
	 *
	 * @param number The number to format.
	 * @param fractionDigits The number of fraction digits desired.
	 * @return The formatted number.
	 */
	public static String fixFractionDigits( double number, int fractionDigits )
		throws NumberFormatException
	{
		// This uses the default locale, so the decimal separator depends on it. The cast expects
		// that instance to be a DecimalFormat.
		DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance();
		// A grouping size of 0 leaves out grouping separators.
		formatter.setGroupingSize(0);
		// Setting minimum and maximum to the same value pads and rounds to exactly fractionDigits
		// digits.
		formatter.setMinimumFractionDigits( fractionDigits );
		formatter.setMaximumFractionDigits( fractionDigits );
		return formatter.format(number);
	}
}
