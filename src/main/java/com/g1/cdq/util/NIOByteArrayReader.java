package com.g1.cdq.util;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Positions count characters of the decoded text, not bytes, so with a multi-byte encoding a field
 * length is a character count. Every read advances by the full field length, whatever text it
 * returns.
 */
public class NIOByteArrayReader implements ByteArrayReader {
	/** The current read pointer position. */
	private int next = 0;
	/** Decoded version of the bytes that were passed in. */
	private String decodedString;
	/** Flag to indicate whether the string is a fixed length or not. False implies null terminated. */
	private boolean fixedString;
	
	/**
	 * Constructs and initializes a new ByteArrayReader.
	 * @param bytes The byte array that will be turned into a ByteBuffer.
	 * @param encoding The encoding used for the conversion from bytes to character stream.
	 * @param fixedString Whether the underlying stream should be treated like a fixed length character list, or a null-terminated stream.
	 */
	public NIOByteArrayReader(byte[] bytes, String encoding, boolean fixedString) {
		Charset charset = Charset.forName(encoding);
		
		ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
		byteBuffer.rewind();
		// Charset.decode replaces malformed input with the replacement character rather than
		// throwing.
		this.decodedString = charset.decode(byteBuffer).toString();
		this.fixedString = fixedString;
	}

	/* (non-Javadoc)
	 * @see com.g1.cdq.util.ByteArrayReader#skip(int)
	 */
	@Override
	public void skip(int n) {
		next += n;
	}

	/* (non-Javadoc)
	 * @see com.g1.cdq.util.ByteArrayReader#readChar()
	 */
	@Override
	public char readChar() {
		// There is no bounds check, so reading past the end throws
		// StringIndexOutOfBoundsException.
		return decodedString.charAt(next++);
	}

	/* (non-Javadoc)
	 * @see com.g1.cdq.util.ByteArrayReader#readString(int)
	 */
	@Override
	public String readString(int length) throws UnsupportedEncodingException {
		return readString(length, true);
	}

	/* (non-Javadoc)
	 * @see com.g1.cdq.util.ByteArrayReader#readString(int, boolean)
	 */
	@Override
	public String readString(int length, boolean trim) {
		//if trim is false, don't trim whitespace but
		//still expand to the specified length
		//if the array isn't null terminated or subarray length is less than specified length
		//up to length
		int endIndex = getEndIndex(length, trim);
		
		String subString = this.decodedString.substring(this.next, endIndex);
		
		// This advances by the whole field even when the returned text is shorter, so the next
		// read starts at the next fixed offset.
		next += length;
		
		return subString;
	}

	/**
	 * @param length The field length
	 * @param trim return as trimmed or originally specified length
	 * @return the position of the end of the string 
	 */
	public int getEndIndex(int length, boolean trim) {
		int endIndex;
		
		//if the array isn't null terminated or subarray length is less than specified length
		if (!this.fixedString) {
			// In null-terminated mode the trim flag is ignored, and the scan stops at the first
			// NUL or after length characters. If the text ends before either, charAt throws.
			for (endIndex = this.next; endIndex < (this.next + length); endIndex++) {
				char c = this.decodedString.charAt(endIndex);
				if (c == 0) {
					break;
				}
			}
		} else {
			if (trim) { //trim in place
				// This scans back from the field end, dropping trailing NULs and whitespace. With
				// next 0, length 4 and "12  ", it gives 2. Leading blanks stay, so " 12" later
				// fails to parse as a number.
				for (endIndex = (this.next + length); endIndex > this.next; endIndex--) {
					char c = this.decodedString.charAt(endIndex - 1);
					if (c != 0 && !Character.isWhitespace(c)) 
						break;
				}
			} else {
				endIndex = this.next + length;
			}
		}

		return endIndex;
	}

	/* (non-Javadoc)
	 * @see com.g1.cdq.util.ByteArrayReader#readShort(int)
	 */
	@Override
	public short readShort(int length) throws UnsupportedEncodingException {
		return readShort(length, false, 0);
	}

	/* (non-Javadoc)
	 * @see com.g1.cdq.util.ByteArrayReader#readShort(int, boolean, int)
	 */
	@Override
	public short readShort(int length, boolean useDefaultIfBlank, int defaultValueIfBlank) throws UnsupportedEncodingException {
		int endShortIndex = getEndIndex(length, true);
		short s;
		
		// The field is blank when trimming left nothing, or when it begins with a NUL in
		// terminated mode.
		if (endShortIndex == this.next) {
			if (useDefaultIfBlank) {
				s = (short) defaultValueIfBlank;
			} else {
				// The read pointer is not advanced when this throws.
				throw new NumberFormatException("Invalid short");
			}
		} else {
			String subString = this.decodedString.substring(this.next, endShortIndex);
			// The narrowing cast keeps only the low 16 bits, so 70000 becomes 4464.
			s = (short) parseInt(subString, endShortIndex - this.next);
		}
		
		next += length;
		
		return s;
	}
	
	/* (non-Javadoc)
	 * @see com.g1.cdq.util.ByteArrayReader#readInt(int)
	 */
	@Override
	public int readInt(int length) throws UnsupportedEncodingException {
		return readInt(length, false, 0);
	}

	/* (non-Javadoc)
	 * @see com.g1.cdq.util.ByteArrayReader#readInt(int, boolean, int)
	 */
	@Override
	public int readInt(int length, boolean useDefaultIfBlank, int defaultValueIfBlank) throws UnsupportedEncodingException {
		int endIntIndex = getEndIndex(length, true);
		int s;
		
		if (endIntIndex == this.next) {
			if (useDefaultIfBlank) {
				s = defaultValueIfBlank;
			} else {
				throw new NumberFormatException("Invalid int");
			}
		} else {
			String subString = this.decodedString.substring(this.next, endIntIndex);
			s = parseInt(subString, endIntIndex - this.next);
		}
		
		next += length;
		
		return s;
	}	
	
	/* (non-Javadoc)
	 * @see com.g1.cdq.util.ByteArrayReader#readShort()
	 */
	@Override
	public short readShort() throws UnsupportedEncodingException {
		throw new UnsupportedOperationException("Method is deprecated. Use readShort(int) instead.");
	}
	
	/**
	 * Parses the character sequence argument as a signed decimal integer. The
	 * characters must all be decimal digits, except
	 * that the first character may be an ASCII minus sign
	 * <code>'-'</code> (<code>'&#92;u002D'</code>) to indicate a
	 * negative value or a plus sign <code>'+'</code>. The resulting integer value is returned,
	 * as if the argument and the radix 10 were given as arguments to the 
	 * {@link Integer#parseInt(java.lang.String, int)} method.
	 *
	 * @param      chars    a <code>CharSequence</code> containing the <code>int</code>
	 *               representation to be parsed
	 * @param      length   the number of characters to parse
	 * @return     the integer value represented by the argument in decimal.
	 * @exception  NumberFormatException  if the characters do not contain a
	 *               parsable integer.
	 */
	public static int parseInt(CharSequence chars, int length) {
	    int result = 0;
	    boolean negative = false;
	    int i = 0, len = length;
	    // The value is built as a negative number so that Integer.MIN_VALUE can be reached.
	    // multmin stops the multiply from overflowing, so "-2147483648" parses and "2147483648"
	    // throws.
	    int limit = -Integer.MAX_VALUE;
	    int multmin;
	    int digit;
	    int radix = 10;
		
	    try {
		    if (chars.charAt(0) == '-') {
		        negative = true;
		        limit = Integer.MIN_VALUE;
		        i++;
		    } else if (chars.charAt(0) == '+') {
		        negative = false;
		        i++;
		    }
	
		    multmin = limit / radix;
		    
		    // At least one character is always read. An empty input, a lone sign, or a length
		    // longer than the text hits the catch below and becomes a NumberFormatException.
		    do {
		        digit = Character.digit(chars.charAt(i++),radix);
		        int tmp = result * radix;
		        if (digit < 0 || result < multmin || tmp < limit + digit) {
		            throw new NumberFormatException("For input characters: \"" + chars.toString() + "\"");
		        }
		        result = tmp - digit;
		    } while (i < len);
	    } catch (IndexOutOfBoundsException e) {
	    	throw new NumberFormatException("For input characters: \"" + chars.toString() + "\"");
	    }
	    
	    return negative ? result : -result;
	}
}
