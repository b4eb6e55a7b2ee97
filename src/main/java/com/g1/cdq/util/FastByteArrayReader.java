package com.g1.cdq.util;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * The bytes are decoded once, and fields are then read by character index, so lengths and
 * positions count characters, not bytes.
 */
public class FastByteArrayReader
    implements ByteArrayReader {

  private boolean fixedString;
  private String decodedString;

  /**
   * Index of the next unread character in decodedString.
   */
  private int next = 0;


  public FastByteArrayReader(byte[] bytes, String encoding, boolean fixedString) {

    Charset charset;
    ByteBuffer byteBuffer;

    // An unknown encoding throws an unchecked exception from Charset.forName, not
    // UnsupportedEncodingException.
    charset = Charset.forName(encoding);
    byteBuffer = ByteBuffer.wrap(bytes);
    byteBuffer.rewind(); // just to be certain
    // Malformed input is replaced with the charset's replacement character, not reported.
    decodedString = charset.decode(byteBuffer).toString();
    
    this.fixedString = fixedString;
    //TODO:  handle fixed string for blank characters besides just \0
  }


  public void skip(int n) {
    // No bounds check; a position past the end fails only on the next read.
    next += n;
  }


  public char readChar() {
    return decodedString.charAt(next++);
  }


  /**
   *
   * Read a string from the buffer.
   *
   * @param length A non-negative integer specifying the length of the string
   * to read.
   * @throws java.io.UnsupportedEncodingException A problem occurred while trying to read the string.
   * @return The string read.
   */
  public String readString(int length)
      throws UnsupportedEncodingException {

    return readString(length, true);
  }


  /**
   * Read a string from the buffer.
   *
   * @param length A non-negative integer specifying the length of the string to read.
   * @param trim If true, trim whitespace and null padding.
   * @return The string read.
   */
  public String readString(int length, boolean trim) {

    String subString;
    int endIndex;

    endIndex = getEndIndex(length, trim);
    subString = decodedString.substring(next, endIndex);
    // Advances by the full field width, however much was trimmed.
    next += length;

    return subString;
  }


  /**
   * Find the end of a string
   *
   * @param maximumLength the maximum length of the
   * string as defined by the spec
   * @param trimFlag whether we trim the string
   * @return the index at which the string ends
   */
  public int getEndIndex(int maximumLength, boolean trimFlag) {

    int endIndex;

    // Not fixed: the string ends at the first NUL in the field, trimFlag is ignored, and
    // whitespace is kept.
    if (!fixedString) {
      // charAt throws if the field runs past the end of the data.
      for (endIndex = next; endIndex < next + maximumLength; endIndex++) {
	char c = decodedString.charAt(endIndex);

	if (c == 0x0) {
	  break;
	}
      }
    }
    else {

      // Only trailing NULs and whitespace are removed, and leading ones are kept; e.g. "AB  \0"
      // with width 5 gives "AB".
      if (trimFlag) {
	char c;

	// Find the end of the string.
	//
	endIndex = next + maximumLength;
        while (endIndex > next) {

          c = decodedString.charAt(endIndex - 1);
          if ( (c != 0x0) && !Character.isWhitespace(c)) {
            break;
          }

          endIndex--;
        }
      }

      else {
	// Fixed without trimming: the full width is used.
	endIndex = next + maximumLength;
      }
    }

    return endIndex;
  }


  /**
   * Read a 16-bit integer from the buffer.
   *
   * @param length The length in bytes of the 16-bit integer.
   * @throws java.io.UnsupportedEncodingException A problem occurred while trying to read the short.
   * @return The short read.
   */
  public short readShort(int length)
      throws UnsupportedEncodingException {

    return readShort(length, false, 0);
  }


  /**
   * Read a 16-bit integer from the buffer.
   *
   * @param useDefaultIfBlank True if you choose to use a default parameter when the field is blank.
   * @param defaultValueIfBlank If the field is blank and useDefaultIfBlank then return
   * this value.
   * @param length The length in bytes of the 16-bit integer.
   * @throws java.io.UnsupportedEncodingException A problem occurred while trying to read the short.
   * @return The short read.
   */
  public short readShort(int length, boolean useDefaultIfBlank, int defaultValueIfBlank)
      throws UnsupportedEncodingException {

    short s;
    int endShortIndex;

    endShortIndex = getEndIndex(length, true);
    // Blank means nothing remains after trimming, or, when not fixed, a NUL at the start of the
    // field.
    if (endShortIndex == next) {
      if (useDefaultIfBlank) {
        s = (short) defaultValueIfBlank;
      }
      else {
        throw new NumberFormatException("Invalid short");
      }
    }
    else {

      String subString;

      subString = decodedString.substring(next, endShortIndex);
      // The cast keeps the low 16 bits; e.g. "70000" gives 4464. Leading spaces make parsing fail.
      s = (short) parseInt(subString, endShortIndex - next);
    }

    next += length;

    return s;
  }


  /**
   * Read 32-bit integer from the buffer.
   *
   * @param length The length in bytes of the 32-bit integer.
   * @throws java.io.UnsupportedEncodingException A problem occurred while trying to read the int.
   * @return The int read.
   */
  public int readInt(int length)
      throws UnsupportedEncodingException {

    return readInt(length, false, 0);
  }


  /**
   * Read 32-bit integer from the buffer.
   *
   * @param useDefaultIfBlank True if you choose to use a default parameter when the field is blank.
   * @param defaultValueIfBlank If the field is blank and useDefaultIfBlank then return
   * this value.
   * @param length The length in bytes of the 32-bit integer.
   * @throws java.io.UnsupportedEncodingException A problem occurred while trying to read the int.
   * @return The int read.
   */
  public int readInt(int length, boolean useDefaultIfBlank, int defaultValueIfBlank)
      throws UnsupportedEncodingException {

    int s;
    int endIntIndex;

    endIntIndex = getEndIndex(length, true);
    if (endIntIndex == next) {
      if (useDefaultIfBlank) {
        s = defaultValueIfBlank;
      }
      else {
        throw new NumberFormatException("Invalid int");
      }
    }
    else {

      String subString;

      subString = decodedString.substring(next, endIntIndex);
      s = parseInt(subString, endIntIndex - next);
    }

    next += length;

    return s;
  }


  /**
   * Always throws; use readShort(int) instead.
   *
   * @deprecated Use readShort(int) instead.
   * @return The short read.
   * @throws java.io.UnsupportedEncodingException A problem occurred while trying to read the short.
   */
  public short readShort()
      throws UnsupportedEncodingException {

    throw new UnsupportedOperationException("Method is deprecated. Use " +
        "readShort(int) instead.");
  }


  /**
   * Parses a base-10 integer, with optional sign, from the first
   * <code>length</code> characters of a character sequence.
   */
  public static int parseInt(CharSequence chars, int length) {

    int result;

    boolean isNegative;

    try {
      // An empty sequence throws here, and is reported as NumberFormatException.
      isNegative = (chars.charAt(0) == '-');
      int radix = 10;
      result = 0;
      // Digits are added as negative values so that Integer.MIN_VALUE can be parsed; "-2147483648"
      // works and "2147483648" throws.
      int limit = (isNegative) ? Integer.MIN_VALUE : -Integer.MAX_VALUE;
      int multmin = limit / radix;
      int i = 0;
      // A sign on its own leaves no digit, so the read fails with NumberFormatException.
      if (isNegative || chars.charAt(0) == '+') {
        i++;
      }

      // The do-while always reads at least one digit, even when length is 0 or 1 with a sign.
      do {
        int digit = Character.digit(chars.charAt(i), radix);

        int tmp = result * radix;

        // multmin and limit catch overflow before it happens.
        if (digit < 0 || result < multmin || tmp < limit + digit) {
          throw new NumberFormatException("For input characters: \"" + chars.toString() + "\"");
        }
        result = tmp - digit;
      }
      while (++i < length);
    }
    catch (IndexOutOfBoundsException e) {
      throw new NumberFormatException("For input characters: \"" + chars.toString() + "\"");
    }

    return isNegative ? result : -result;
  }
}
