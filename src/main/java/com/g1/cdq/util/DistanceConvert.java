/*
 * Checks distance strings and converts between feet and the units in DistanceUnitsEnum. Input
 * distances are scaled to feet and rounded to a whole number. Integer feet are scaled back and
 * formatted with a pattern chosen per unit. The shared static formats are used only inside the
 * synchronized overload, because DecimalFormat is not thread-safe. isValidDistance is separate and
 * none of the converters call it.
 */
package com.g1.cdq.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Distance conversion
 */
public class DistanceConvert {

    private static final double FEET_PER_MILE = 5280.0;
    private static final double FEET_PER_METER = 3.2808399;
    private static final double FEET_PER_KM = 3280.8399;
    private static final double FEET_PER_YARD = 3.0;
    
    /**
     * "0.0##" keeps at least one and at most three decimals; for example, 5280 feet in miles
     * prints "1.0".
     */
    private static final NumberFormat MILES_FORMAT = new DecimalFormat("0.0##");
    private static final NumberFormat METERS_FORMAT = new DecimalFormat("0.0");
    private static final NumberFormat YARDS_FORMAT = new DecimalFormat("0.0");
    private static final NumberFormat KILOMETERS_FORMAT = new DecimalFormat("0.0##");
    private static final NumberFormat FEET_FORMAT = new DecimalFormat("0");
    
    /**
     * Plain int states drive the small state machine in isValidDistance.
     */
    private static final int START = 0;
    private static final int HAVE_MINUS = 1;
    private static final int START_DIGITS = 2;    
    
    
    /**
     * Accepts only an optional leading minus followed by one or more digits, after trimming. For
     * example, "-12" goes START, HAVE_MINUS, START_DIGITS and is valid, while "1.5" fails at '.'
     * and "+3" fails at '+'.
     */
    public static boolean isValidDistance(String distance) {
        
        boolean goodDist = true;
        int len;
        char ch;
        
        if (distance == null) {
            goodDist = false;
        } else {
            String distanceTrimmed = distance.trim();
            len = distanceTrimmed.length();
            
            int state = START;
            for (int i = 0; goodDist && i < len; i++) {
                ch = distanceTrimmed.charAt(i);
                switch (state) {
                case START:
                    if (ch == '-') {
                        state = HAVE_MINUS;
                    } else if (Character.isDigit(ch)) {
                        state = START_DIGITS;
                    } else {
                        goodDist = false;
                    }
                    break;
                    
                case HAVE_MINUS:
                    if (Character.isDigit(ch)) {
                        state = START_DIGITS;
                    } else {
                        goodDist = false;
                    }
                    break;
                    
                case START_DIGITS:
                    if (!Character.isDigit(ch)) {
                        goodDist = false;
                    }
                    break;
                default:
                    break;
                }
            }
            
            // Rejects input that never reached a digit, such as "", blanks only, or a lone "-".
            if (state != START_DIGITS) {
                goodDist = false;
            }
        }

        return goodDist;

    }

	/**
	 * Double.valueOf throws NumberFormatException on unparsable text. For example, "1.5" miles
	 * gives 7920.0, and "2" km gives 6561.68, which rounds to 6562.
	 */
	public static int convertDistanceToFeet(DistanceUnitsEnum inputUnits, String distanceString) {
		double distance = Double.valueOf(distanceString);
		
		double outputDistance = 0.0;
		
		switch (inputUnits) {
		case MILES:
			outputDistance = distance*FEET_PER_MILE;
			break;
		case KM:
			outputDistance = distance*FEET_PER_KM;
			break;
		case METERS:
			outputDistance = distance*FEET_PER_METER;
			break;
		case YARDS:
			outputDistance = distance*FEET_PER_YARD;
			break;
		case FEET:
			outputDistance = distance;
			break;
		case USER:
		    //The default is the same as feet.
		    outputDistance = distance;
		    break;
		default:
		}
		
                    //Round to nearest integer.
		return (int) Math.round(outputDistance);           		
	}

	/**
	 * Integer.parseInt needs a whole number, so "1.5" throws NumberFormatException here.
	 */
	public static String convertDistanceFromFeet(DistanceUnitsEnum returnUnits, String distance) {
		return convertDistanceFromFeet(returnUnits, Integer.parseInt(distance));
	}

    /**
     * Divides feet by the unit factor and formats the result with that unit's pattern. For
     * example, 10000 feet in KM is 3.048, giving "3.048", and 1 foot in METERS is 0.3048, giving
     * "0.3". DecimalFormat rounds half-even by default.
     */
    public static synchronized String convertDistanceFromFeet(DistanceUnitsEnum returnUnits, int distance) {
        
        // FEET_FORMAT and zero remain the result if no case matches.
        NumberFormat nf = FEET_FORMAT;
        double outputDistance = 0.0;
        
        switch (returnUnits) {
        //Use the enums and the format static members.                
        case MILES:
            nf = MILES_FORMAT;
            outputDistance = distance/FEET_PER_MILE;
            break;
        case KM:
            nf = KILOMETERS_FORMAT;
            outputDistance = distance/FEET_PER_KM;
            break;
        case METERS:
            nf = METERS_FORMAT;
            outputDistance = distance/FEET_PER_METER;
            break;
        case YARDS:
            nf = YARDS_FORMAT;
            outputDistance = distance/FEET_PER_YARD;
            break;
        case FEET:
            nf = FEET_FORMAT;                
            outputDistance = distance;
            break;
        case USER:
            //The default is the same as feet. 
            nf = FEET_FORMAT;  
            outputDistance = distance;
            break;
        default:
        }
            
        return nf.format(outputDistance);

    }
 	
}
