package com.g1.cdq.util;

/**
 * Enum to indicate the validation state associated with the preZero denormalizer callback.
 */
public enum PreZeroDecimalState {
	/** Start in this state. */
	START,
	/** Switched to this state if we have a leading non-digit character. */
	HAVE_LEADING_DECIMAL,
	/** Switched to this state if we have one or more digits. */
	START_DIGITS,
	/** Switched to this state if we have one or more digits and then encounter a decimal, or have the leading decimal. */
	HAVE_DECIMAL_AND_DIGITS,
	/** Skipping digits after we have found a decimal. */
	DONE_DIGITS,
	/** Skipping everything after and including 2 non-digit characters. */
	DONE_DIR;
}
