/*
 * Fills a fixed-size byte array with fixed-width fields, writing at a cursor that each write or
 * skip moves forward.
 */
package com.g1.cdq.util;

import java.io.UnsupportedEncodingException;

public class BaseByteArrayWriter implements ByteArrayWriter {
	private String encoding;
	private byte[] byteArray;
	private int next = 0;

	public BaseByteArrayWriter(int size, String encoding)
			throws UnsupportedEncodingException {
		byteArray = new byte[size];
		this.encoding = encoding;
	}

	@Override
	public void write(String s, int length) throws UnsupportedEncodingException {

		// Null or empty text writes nothing, but the cursor still moves by length, so the field
		// keeps its old bytes, which are zero in a new array.
		if (s != null && s.length() > 0 && length > 0) {
			byte[] b = s.getBytes(encoding);
			// Encoded text longer than the field is cut; with one byte per character, "ABCDEF" in
			// width 4 stores "ABCD".
			int n = Math.min(b.length, length);
			System.arraycopy(b, 0, byteArray, next, n);
		}
		next = next + length;
	}

	@Override
	public void write(char c) throws UnsupportedEncodingException {
		byteArray[next++] = getCharAsByte(c);
	}

	@Override
	public void writeShort(int value) throws UnsupportedEncodingException {
		throw new UnsupportedOperationException(
				"Method is deprecated. Use write(String, int) instead.");
	}

	@Override
	public void writeInt(int value) throws UnsupportedEncodingException {
		throw new UnsupportedOperationException(
				"Method is deprecated. Use write(String, int) instead.");
	}

	@Override
	public void skip(int n) {
		next += n;
	}

	@Override
	public byte[] getBytes() {
		// Returns the internal array itself, so later writes show through it.
		return byteArray;
	}

	private byte getCharAsByte(char c) throws UnsupportedEncodingException {
		String s = String.valueOf(c);
		byte[] bytes = s.getBytes(encoding);
		// Keeps just the first byte of the character's encoding.
		return bytes[0];
	}
}
