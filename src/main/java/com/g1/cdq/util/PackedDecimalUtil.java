/*
 * Decodes packed-decimal fields, two digits per byte with the sign in the last low nibble, into
 * ints. An instance keeps a private copy of the input and an offset that readPacked and skip
 * advance, so fields must be read in record order; the static toInt does the decoding.
 */
package com.g1.cdq.util;

public final class PackedDecimalUtil {

	private byte[] bytes;
	int offset = 0;
	
	public PackedDecimalUtil(byte[] inBytes) {
		int inLen = inBytes.length;
		
		this.bytes = new byte[inLen];
		System.arraycopy(inBytes, 0, this.bytes, 0, inLen); //copy over to prevent manipulation.
	}

	public int readPacked(int byteCount) {
		int retValue = toInt(this.bytes, this.offset, byteCount);
		this.offset += byteCount;
		
		return retValue;
	}
	
	public void skip(int i) {
		this.offset += i;
	}
	
	public static int toInt(byte[] bytes, int offset, int len) {
		int retValue = 0;
		
		if (bytes != null) {
			boolean negative = false;
			int bytesLen = bytes.length;
			
			if (offset + len > bytesLen) {
				throw new IllegalArgumentException("Access beyond bounds of byte array.");
			}
			
			if (len > 0) {
				int lastNibble = bytes[offset + len - 1] & 0xF;
				
				// D or B means negative; 1 to 7 and 9 are rejected; 0, 8, A, C, E and F read as
				// positive.
				if (lastNibble == 0xD || lastNibble == 0xB) {
					negative = true;
				} else if (lastNibble > 0 && lastNibble < 8) {
					throw new NumberFormatException("Packed bytes has illegal sign nibble.");
				} else if (lastNibble == 9) {
					throw new NumberFormatException("Packed bytes has illegal sign nibble."); 	
				}
	
				retValue = (bytes[offset] >>> 4) & 0xF;
				// Each step adds the previous byte's low nibble and this byte's high nibble, so
				// the sign nibble is never added: 00 01 02 03 0D gives -102030.
				for (int i=offset + 1; i < (offset + len); i++) {
					retValue *= 10;
					retValue += (bytes[i-1] & 0xF);
					retValue *= 10;
					retValue += (bytes[i] >>> 4) & 0xF;
				}
			}
			
			if (negative) {
				retValue *= -1;
			}
		}
		
		return retValue;
	}
	
	public static int toInt(byte[] bytes) {
		return toInt(bytes, 0, bytes.length);
	}
	
	public static void main(String[] args) {
		System.out.println("0x000102030D=" + toInt(new byte[] { 0x00, 0x01, 0x02, 0x03, 0x0D} ));
	}
}
