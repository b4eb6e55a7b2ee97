/*
 * Declares nine constants whose ordinals follow the order listed here.
 */
package com.g1.cdq.util;

public enum DMSState {
	START,
	START_DEG,
	DONE_DEG,
	START_MIN,
	DONE_MIN,
	START_SEC,
	HAVE_SEC_DEC,
	DONE_SEC,
	DONE_DIR
}
