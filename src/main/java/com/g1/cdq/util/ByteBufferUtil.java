/*
 * Moves bytes between a ByteBuffer and byte arrays, treating a null source as a no-op.
 */
package com.g1.cdq.util;

import java.nio.ByteBuffer;

public class ByteBufferUtil {

	/**
	 * Fills all of target from the buffer's current position; a buffer with fewer remaining bytes
	 * raises BufferUnderflowException.
	 */
	public static void copyBuffer(ByteBuffer source, byte[] target) {
		if (source == null) {
			return;
		}
		source.get(target);
	}

	public static ByteBuffer loadBuffer(byte[] source, ByteBuffer target) {
		if (source == null) {
			return null;
		}
		// Clearing first makes put start at index 0, and flip then sets the limit to the array
		// length so the buffer reads back exactly those bytes.
		target.clear();
		target.put(source);
		target.flip();
		return target;
	}

}
