/*
 * Chooses which ByteArrayReader and ByteArrayWriter implementation to build. A static initializer
 * reads the system property g1.coder.conversion.method once, at class load, into METHOD. The
 * overloads without a method argument use that value, while the others take an explicit code. The
 * default code, or any unrecognised one, picks by charset: NIO classes for three charsets, Base
 * classes for every other one. Two bit-flag helpers are included.
 */
package com.g1.cdq.util;

import java.io.UnsupportedEncodingException;

public class ComponentUtils {
	
	/**
	 * Assigned only in the static block, so changing the property after class load has no effect.
	 */
	private static int METHOD;

	public static final int METHOD_DEFAULT = 0;

	public static final int METHOD_BASE = 1;

	public static final int METHOD_NIO = 2;

	public static final int METHOD_FAST = 3;

	public static final String METHOD_TEXT_BASE = "Base";

	public static final String METHOD_TEXT_NIO = "NIO";

	public static final String METHOD_TEXT_FAST = "Fast";

	static {
		// Matched case-sensitively against "Base", "NIO" and "Fast"; an absent or any other value
		// gives METHOD_DEFAULT.
		String method = System.getProperty("g1.coder.conversion.method");
		if (method == null) {
			METHOD = METHOD_DEFAULT;
		} else if (METHOD_TEXT_BASE.equals(method)) {
			METHOD = METHOD_BASE;
		} else if (METHOD_TEXT_NIO.equals(method)) {
			METHOD = METHOD_NIO;
		} else if (METHOD_TEXT_FAST.equals(method)) {
			METHOD = METHOD_FAST;
		} else {
			METHOD = METHOD_DEFAULT;
		}
	}

	/**
	 * indeterminateLength reaches the NIO and Fast readers only; the Base reader ignores it.
	 */
	public static ByteArrayReader getByteArrayReader(int method, byte[] byteArray, String charsetName, boolean indeterminateLength) {
		ByteArrayReader result;
		switch (method) {
		case METHOD_BASE:
			result = new BaseByteArrayReader(byteArray, charsetName);
			break;
		case METHOD_NIO:
			result = new NIOByteArrayReader(byteArray, charsetName, indeterminateLength);
			break;
		case METHOD_FAST:
			result = new FastByteArrayReader(byteArray, charsetName, indeterminateLength);
			break;
		default:
			result = getByteArrayReaderDefault(byteArray, charsetName, indeterminateLength);
			break;
		}
		return result;
	}

	public static ByteArrayReader getByteArrayReader(byte[] byteArray, String charsetName, boolean indeterminateLength) {
		return getByteArrayReader(METHOD, byteArray, charsetName, indeterminateLength);
	}

	private static ByteArrayReader getByteArrayReaderDefault(byte[] byteArray, String charsetName,
			boolean indeterminateLength) {
		ByteArrayReader result;
		// Names must match exactly, so "utf-8" or "ISO-8859-1" take the Base path, and a null
		// charsetName throws NullPointerException.
		if (charsetName.equals(CharSet.US_ASCII) || charsetName.equals(CharSet.ISO8859_1)
				|| charsetName.equals(CharSet.UTF_8)) {
			result = new NIOByteArrayReader(byteArray, charsetName, indeterminateLength);
		} else {
			result = new BaseByteArrayReader(byteArray, charsetName);
		}

		return result;
	}

	public static ByteArrayWriter getByteArrayWriter(int method, int length, String charsetName)
			throws UnsupportedEncodingException {
		ByteArrayWriter result;
		switch (method) {
		case METHOD_BASE:
			result = new BaseByteArrayWriter(length, charsetName);
			break;
		case METHOD_NIO:
			result = new NIOByteArrayWriter(length, charsetName);
			break;
		case METHOD_FAST:
			result = new FastByteArrayWriter(length, charsetName);
			break;
		default:
			result = getByteArrayWriterDefault(length, charsetName);
			break;
		}
		return result;
	}

	public static ByteArrayWriter getByteArrayWriter(int length, String charsetName)
			throws UnsupportedEncodingException {
		return getByteArrayWriter(METHOD, length, charsetName);
	}

	private static ByteArrayWriter getByteArrayWriterDefault(int length, String charsetName)
			throws UnsupportedEncodingException {
		ByteArrayWriter result;
		if (charsetName.equals(CharSet.US_ASCII) || charsetName.equals(CharSet.ISO8859_1)
				|| charsetName.equals(CharSet.UTF_8)) {
			result = new NIOByteArrayWriter(length, charsetName);
		} else {
			result = new BaseByteArrayWriter(length, charsetName);
		}

		return result;
	}

	/**
	 * True when the two values share any set bit: contains(6, 2) is true because 6 & 2 = 2.
	 * contains(Integer.MIN_VALUE, Integer.MIN_VALUE) is false, because the AND result is negative.
	 */
	public static boolean contains(int targetFlags, int flagToCheckFor) {
		return ((targetFlags & flagToCheckFor) > 0);
	}

	/**
	 * Compares the whole value, so exactMatch(6, 2) is false even though contains(6, 2) is true.
	 */
	public static boolean exactMatch(int targetFlags, int flagToCheckFor) {
		return targetFlags == flagToCheckFor;
	}

}
