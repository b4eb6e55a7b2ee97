/*
 * Declares the writing side: strings, shorts, ints and chars are encoded into a byte array, skip
 * leaves bytes unwritten, and getBytes returns the result.
 */
package com.g1.cdq.util;

import java.io.UnsupportedEncodingException;

public interface ByteArrayWriter {

	void write(String source, int length) throws UnsupportedEncodingException;

	void writeShort(int value) throws UnsupportedEncodingException;

	void writeInt(int value) throws UnsupportedEncodingException;

	void write(char c) throws UnsupportedEncodingException;

	void skip(int length);

	byte[] getBytes();
	
}
