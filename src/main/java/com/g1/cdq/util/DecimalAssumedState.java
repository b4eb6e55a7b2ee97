package com.g1.cdq.util;

/**
 * This enum keeps track of the parsing state of
 * a latitude/Longitude when the decimal point is not
 * present but assumed.
 */
public enum DecimalAssumedState {
	/**
	 * Only four states, with none for a decimal point, since the point is assumed.
	 */
	START,
	HAVE_MINUS,
	START_DIGITS,
	DONE_DIGITS
}
