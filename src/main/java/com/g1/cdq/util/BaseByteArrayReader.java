/*
 * Reads fixed-width fields from a byte array through one cursor, next, which every read and skip
 * moves forward. Fields must therefore be read in the order and widths they were written. Text
 * fields end at the first zero byte or at their width. Numeric fields are parsed from that trimmed
 * text, while readBinaryInt combines four raw bytes.
 */
package com.g1.cdq.util;

import java.io.UnsupportedEncodingException;

public class BaseByteArrayReader implements ByteArrayReader {
	private byte[] byteArray;
	private String encoding;
	private int next = 0;
	private static final int INT_LENGTH = 4;

	public BaseByteArrayReader(byte[] byteArray, String encoding) {
		this.byteArray = byteArray;
		this.encoding = encoding;
	}

	@Override
	public void skip(int n) {
		next += n;
	}
	
	@Override
	public char readChar() throws UnsupportedEncodingException {
		String result = new String(byteArray, next++, 1, encoding);
		return result.charAt(0);
	}

	@Override
	public String readString(int length) throws UnsupportedEncodingException {
		return readString(length, true);
	}

	@Override
	public String readString(int length, boolean trim)
			throws UnsupportedEncodingException {
		String result = null;
		// Determine where null char begins
		int ptr = 0;
		// Counts bytes up to the first zero byte, capped at length; e.g. length 5 over
		// 'A','B',0,0,0 stops with ptr 2 and yields "AB".
		while (ptr < length && byteArray[next + ptr] != 0) {
			ptr++;
		}
		result = new String(byteArray, next, ptr, encoding);
		// The cursor moves by the full width, not by ptr, so any padding after the zero byte is
		// passed over too.
		next = next + length;
		if (trim && result != null) {
			result = result.trim();
		}
		return result;
	}

	@Override
	public short readShort(int length) throws UnsupportedEncodingException {
		return Short.parseShort(readString(length));
	}

	@Override
	public short readShort(int length, boolean useDefaultIfBlank,
			int defaultValueIfBlank) throws UnsupportedEncodingException {
		short s;
		try {
			s = Short.parseShort(readString(length));
		} catch (NumberFormatException n) {
			if (!useDefaultIfBlank) {
				throw n;
			} else {
				s = (short) defaultValueIfBlank;
			}
		}
		return s;
	}

	@Override
	public int readInt(int length) throws UnsupportedEncodingException {
		return Integer.parseInt(readString(length));
	}

	@Override
	public int readInt(int length, boolean useDefaultIfBlank,
			int defaultValueIfBlank) throws UnsupportedEncodingException {
		int s;
		try {
			s = Integer.parseInt(readString(length));
		} catch (NumberFormatException n) {
			if (!useDefaultIfBlank) {
				throw n;
			} else {
				s = defaultValueIfBlank;
			}
		}
		return s;
	}

	@Override
	public short readShort() throws UnsupportedEncodingException {
		throw new UnsupportedOperationException(
				"Method is deprecated. Use readShort(int) instead.");
	}
	
	public int readBinaryInt() {
		int result = 0;
		for (int i = 0; i < INT_LENGTH; i++) {
			result = result << 8;
			// Big-endian: each step shifts the earlier bytes up 8 bits, so 00 00 01 02 gives 258;
			// the 0xff mask keeps a byte such as 0xFF from sign-extending to -1.
			result += byteArray[next++] & 0xff; // byteArray can hold negative numbers.
		}

		return result;
	}
}
