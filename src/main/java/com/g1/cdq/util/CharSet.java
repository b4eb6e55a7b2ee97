/*
 * Holds charset names as string constants, plus a LOOKUP_KEY name.
 */
package com.g1.cdq.util;

public interface CharSet {

	public static final String LOOKUP_KEY = "CharsetName";

	public static final String US_ASCII = "US-ASCII";

	public static final String ISO8859_1 = "ISO8859_1";

	public static final String CP_500 = "Cp500";

	public static final String CP_850 = "Cp850"; //MS-DOS Latin-1

	public static final String UTF_8 = "UTF-8";

}
