/*
 * Declares reads that decode chars, strings, shorts and ints from a byte array, each read taking a
 * byte length except the char read and one short read, plus a skip over bytes; every read may
 * throw UnsupportedEncodingException.
 */
package com.g1.cdq.util;

import java.io.UnsupportedEncodingException;

public interface ByteArrayReader {

	void skip(int length);

	char readChar() throws UnsupportedEncodingException;

	String readString(int length) throws UnsupportedEncodingException;
	
	String readString(int length, boolean trim) throws UnsupportedEncodingException;

	short readShort(int length) throws UnsupportedEncodingException;

	/**
	 * The blank fallback is passed as an int, even though this overload returns a short.
	 */
	short readShort(int length, boolean useDefaultIfBlank, int defaultValueIfBlank) throws UnsupportedEncodingException;

	int readInt(int length) throws UnsupportedEncodingException;

	int readInt(int length, boolean useDefaultIfBlank, int defaultValueIfBlank) throws UnsupportedEncodingException;

	short readShort() throws UnsupportedEncodingException;
}
