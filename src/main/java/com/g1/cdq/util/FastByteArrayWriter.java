package com.g1.cdq.util;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Fields go into a fixed-size char buffer and are encoded only in getBytes.
 */
public class FastByteArrayWriter
    implements ByteArrayWriter {

  CharBuffer charBuffer;
  Charset charset;

  public FastByteArrayWriter(int size, String charset) {
    this.charset = Charset.forName(charset);
    // Capacity counts characters; writing past it throws BufferOverflowException, and moving the
    // position past it throws IllegalArgumentException.
    charBuffer = CharBuffer.allocate(size);
  }


  public void write(String string, int length) {

    if (string != null && string.length() > 0 && length > 0) {
      if (string.length() < length) {
        charBuffer.put(string);
        // A shorter string leaves the rest of the field as it was, which is NUL after allocate or
        // reset.
        charBuffer.position(charBuffer.position() + (length - string.length()));
      }
      else {
        // A longer string is cut to the field width.
        charBuffer.put(string, 0, length);
      }
    }
    else if (length > 0) {
      // A null or empty string leaves the whole field blank.
      charBuffer.position(charBuffer.position() + length);
    }
  }


  public void write(char c) {
    charBuffer.put(c);
  }


  /**
   * Always throws; use write(String, int) instead.
   *
   * @deprecated Use write(String, int) instead.
   */
  public void writeShort(int value)
      throws UnsupportedEncodingException {

    throw new UnsupportedOperationException("Method is deprecated. Use " +
        "write(String, int) instead.");
  }


  /**
   * Always throws; use write(String, int) instead.
   *
   * @deprecated Use write(String, int) instead.
   */
  public void writeInt(int value)
      throws UnsupportedEncodingException {

    throw new UnsupportedOperationException("Method is deprecated. Use " +
        "write(String, int) instead.");
  }


  /**
   * Get the current buffer as array of bytes
   *
   * @return The buffer of bytes written to while recording the message
   */
  public byte[] getBytes() {

    ByteBuffer encoded;

    // rewind keeps the limit at capacity, so the whole buffer is encoded, including the unwritten
    // tail.
    charBuffer.rewind();
    encoded = charset.encode(charBuffer);
    // The encoded backing array may be larger than the data, so the copy stops at limit.
    return Arrays.copyOf(encoded.array(), encoded.limit());
  }


  public void reset() {
    // Refilled with NUL so that skipped and padded positions read back as blanks.
    Arrays.fill(charBuffer.array(), '\0');
    charBuffer.rewind();
  }


  public void skip(int n) {
    charBuffer.position(charBuffer.position() + n);
  }
}
