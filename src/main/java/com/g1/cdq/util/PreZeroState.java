package com.g1.cdq.util;

/**
 * Enum to indicate the validation state associated with the preZero denormalizer callback.
 */
public enum PreZeroState {
	/** Start in this state. */
	START,
	/** Switched to this state if we have at least one character that is not a zero (and we are not inside a brace). */
	START_DIGITS,
	/** This state is set if a non-zero preceded a brace. Fixes cases of leading zero when the non-zero is inside or outside the brace. */
	DONE_DIGITS,
	/** Skipping everything after and including 2 non-digit characters. */
	DONE_DIR;
}
