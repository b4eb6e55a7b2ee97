package com.g1.cdq.util;

import java.io.UnsupportedEncodingException;

public interface ByteArrayWriter {

	void write(String source, int maxLength) throws UnsupportedEncodingException;

	void writeShort(int maxLength) throws UnsupportedEncodingException;

	void writeInt(int maxLength) throws UnsupportedEncodingException;

	void write(char c) throws UnsupportedEncodingException;

	void skip(int length);

	byte[] getBytes();
	
}
