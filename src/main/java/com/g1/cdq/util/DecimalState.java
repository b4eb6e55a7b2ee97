/*
 * Declares six constants whose ordinals follow the order listed here.
 */
package com.g1.cdq.util;

public enum DecimalState {
	START,
	HAVE_MINUS,
	HAVE_LEADING_DECIMAL,
	START_DIGITS,
	HAVE_DECIMAL_AND_DIGITS,
	DONE_DIGITS
}
