/*
 * Pads text or non-negative ints to a fixed width, right- or left-justified, filling a char array
 * and copying it into a new String. Two overloads write into a caller-supplied buffer whose length
 * must equal the width; that buffer is overwritten on each call.
 */
package com.g1.cdq.util;

import java.util.Arrays;

public final class StringPad {
	public static String format(String in, int length, char padChar) {
		char[] buffer = new char[length];
		// in must not be longer than length, or pads is negative and the fill throws.
		int pads = length - in.length(); 
		
		Arrays.fill(buffer, 0, pads, padChar);
				
		for (int i=0; i < in.length(); i++) {
			buffer[i+pads] = in.charAt(i);
		}
		
		return new String(buffer);
	}
	
	public static String format(char[] buffer, int in, int length, char padChar) {
		int i = length - 1;
		int val = in;
			
		if (buffer.length != length) {
			throw new IndexOutOfBoundsException("Input length does not equal char[] buffer length.");
		} else if (length > 0) {
			if (in == 0) {
				buffer[i--] = '0'; 
			} else {
				// Digits fill from the right, so 42 at width 5 with '0' gives "00042"; extra high
				// digits are dropped.
				while (val > 0 && i >= 0) {
			        buffer[i] = (char)('0' + val % 10);
			        val /= 10;
			        i--;
			    }
			}
			
			Arrays.fill(buffer, 0, i+1, padChar);
		}
		
		return new String(buffer);
	}
	
	public static String format(char[] buffer, String in, int length, boolean leftJustified) {
		String out;
		String inCopy = in == null ? "" : in;
		
		int inLength = inCopy.length();
		
		// Equal or longer input is returned or truncated without touching buffer, so its length is
		// checked only when padding is needed.
		if (inLength == length) {
			out = inCopy;
		} else if (inLength > length) {
			out = inCopy.substring(0, length);
		} else if (buffer.length != length) {
			throw new IndexOutOfBoundsException("Input length does not equal char[] buffer length.");
		} else {
			out = doPad(buffer, inCopy, length, leftJustified, inLength);
		}
		
		return out;
	}

	private static String doPad(char[] buffer, String in, int length,
			boolean leftJustified, int inLength) {
		
		if (leftJustified) {
			int i;
			
			for (i = 0; i < inLength; i++) {
				buffer[i] = in.charAt(i);
			}
			
			Arrays.fill(buffer, i, length, ' ');
		} else {
			// Right-justified example: "AB" at width 4 gives "  AB".
			int pads = length - inLength; 
			
			Arrays.fill(buffer, 0, pads, ' ');
			
			for (int i=0; i < inLength; i++) {
				buffer[i+pads] = in.charAt(i);
			}
		}
		
		return new String(buffer);
	}
}
