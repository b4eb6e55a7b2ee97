/*
 * Builds a fixed-width character record in a CharBuffer and encodes it to bytes with the named
 * charset. Writes start at the current position, and skipped or unfilled slots keep whatever char
 * is already there, which is zero after allocation or reset. getBytes rewinds and encodes the
 * whole capacity however far writing got, and leaves the position at the end, so reset must be
 * called before the buffer is written again.
 */
package com.g1.cdq.util;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

public class NIOByteArrayWriter implements ByteArrayWriter {
	CharBuffer charBuffer;
	Charset charset;
	
	public NIOByteArrayWriter(int size, String charset) {
		this.charset = Charset.forName(charset);
		this.charBuffer = CharBuffer.allocate(size);
	}

	/* (non-Javadoc)
	 * @see com.g1.cdq.util.ByteArrayWriter#write(java.lang.String, int)
	 */
	@Override
	public void write(String string, int length) {
		// A null or empty string still advances by a positive length, e.g. write(null, 5) at
		// position 10 moves to 15.
		if (string == null || string.length() <= 0 || length <= 0) {
			if (length > 0) {
				this.charBuffer.position(this.charBuffer.position() + length);
			}
		} else if (string.length() < length) {
			// A shorter string is padded by skipping: "AB" with length 5 writes 2 chars and moves
			// 3 more.
			this.charBuffer.put(string);
			this.charBuffer.position(this.charBuffer.position() +
					(length - string.length()));
		} else {
			this.charBuffer.put(string, 0, length);
		}
	}

	/* (non-Javadoc)
	 * @see com.g1.cdq.util.ByteArrayWriter#write(char)
	 */
	@Override
	public void write(char c) {
		this.charBuffer.put(c);
	}

	/* (non-Javadoc)
	 * @see com.g1.cdq.util.ByteArrayWriter#writeShort(int)
	 */
	@Override
	public void writeShort(int value) throws UnsupportedEncodingException {
		throw new UnsupportedOperationException("Method is deprecated. Use write(String, int) instead.");
	}

	/* (non-Javadoc)
	 * @see com.g1.cdq.util.ByteArrayWriter#writeInt(int)
	 */
	@Override
	public void writeInt(int value) throws UnsupportedEncodingException {
		throw new UnsupportedOperationException("Method is deprecated. Use write(String, int) instead.");
	}
	
	@Override
	public byte[] getBytes() {
		this.charBuffer.rewind();
		ByteBuffer buffer = this.charset.encode(this.charBuffer);
		// The encoder's backing array can be longer than its output, so only bytes up to the limit
		// are returned.
		return Arrays.copyOf(buffer.array(), buffer.limit());
	}
	
	public void reset() {
		Arrays.fill(this.charBuffer.array(), '\0');
		this.charBuffer.rewind();
	}
	
	@Override
	public void skip(int n) {
		this.charBuffer.position(this.charBuffer.position() + n);
	}
	
}
