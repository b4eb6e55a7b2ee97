/*
 * Tests fixed-width records: a record written by any of the three writer methods must read back
 * the same through any of the three reader methods. Further tests cover UTF-8 record length,
 * reset, trimming, blank numbers, refused binary calls, ByteBufferUtil, and packed decimals, where
 * each byte holds two decimal digits and the last nibble holds the sign.
 */
package com.g1.cdq.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import java.nio.ByteBuffer;

import org.junit.Test;

/**
 * L1 and L2: fixed-width records and packed-decimal numbers.
 */
public class FixedWidthRecordTest {
	/**
	 * The three methods that the record tests run through for both writing and reading.
	 */
	private static final int[] METHODS = { ComponentUtils.METHOD_BASE, ComponentUtils.METHOD_NIO, ComponentUtils.METHOD_FAST };

	/**
	 * The field widths 1 + 4 + 5 + 1 + 5 add up to the record length 16, so the record is filled
	 * to its last byte.
	 */
	private static byte[] writeRecord(int method) throws Exception {
		ByteArrayWriter writer = ComponentUtils.getByteArrayWriter(method, 16, CharSet.US_ASCII);
		writer.write('Y');
		// Text longer than its field is cut off, so only ABCD is kept.
		writer.write("ABCDEFG", 4);
		writer.write("42", 5);
		writer.skip(1);
		// The byte left by skip(1) lies between the two numbers, and the reader steps over it the
		// same way.
		writer.write("-7", 5);
		return writer.getBytes();
	}

	@Test
	public void eachReaderReadsBackWhatEachWriterWrote() throws Exception {
		// This makes nine write/read pairs; kinds names the pair in any failure message.
		for (int writeMethod : METHODS) {
			byte[] bytes = writeRecord(writeMethod);
			assertEquals(16, bytes.length);
			for (int readMethod : METHODS) {
				ByteArrayReader reader = ComponentUtils.getByteArrayReader(readMethod, bytes, CharSet.US_ASCII, false);
				String kinds = writeMethod + "/" + readMethod;
				assertEquals(kinds, 'Y', reader.readChar());
				assertEquals(kinds, "ABCD", reader.readString(4));
				assertEquals(kinds, 42, reader.readInt(5));
				reader.skip(1);
				// The text -7 in a five-byte field reads back as a negative short.
				assertEquals(kinds, -7, reader.readShort(5));
			}
		}
	}

	@Test
	public void utf8RecordsKeepTheirLengthAndResetBlanksTheLastRecord() throws Exception {
		// Both writers keep the record at 16 bytes even with UTF-8 text.
		NIOByteArrayWriter nio = new NIOByteArrayWriter(16, CharSet.UTF_8);
		FastByteArrayWriter fast = new FastByteArrayWriter(16, CharSet.UTF_8);
		for (ByteArrayWriter writer : new ByteArrayWriter[] { nio, fast }) {
			writer.write("ABCDEF", 6);
			assertEquals(16, writer.getBytes().length);
		}
		// After reset, the next write must leave nothing of ABCDEF behind: only X and NUL bytes
		// remain, and the NULs are dropped before comparing.
		nio.reset();
		fast.reset();
		for (ByteArrayWriter writer : new ByteArrayWriter[] { nio, fast }) {
			writer.write("X", 6);
			assertEquals("X", new String(writer.getBytes(), CharSet.UTF_8).replace("\0", ""));
		}
	}

	@Test
	public void blankNumbersTakeTheDefaultOrFail() throws Exception {
		byte[] bytes = "     ".getBytes(CharSet.US_ASCII);
		for (int method : METHODS) {
			// Each call gets a new reader because a read moves past the five blanks; with the flag
			// and default 9 a blank field gives 9, without them it throws NumberFormatException.
			assertEquals(9, ComponentUtils.getByteArrayReader(method, bytes, CharSet.US_ASCII, true).readInt(5, true, 9));
			try {
				ComponentUtils.getByteArrayReader(method, bytes, CharSet.US_ASCII, true).readInt(5);
				fail("blank int read by method " + method);
			} catch (NumberFormatException expected) {
				// blank is not a number
			}
		}
	}

	@Test
	public void fixedLengthReadersTrimOnlyWhenAsked() throws Exception {
		byte[] bytes = "AB  CD".getBytes(CharSet.US_ASCII);
		// Only the NIO and fast readers are checked for trimming.
		for (int method : new int[] { ComponentUtils.METHOD_NIO, ComponentUtils.METHOD_FAST }) {
			ByteArrayReader reader = ComponentUtils.getByteArrayReader(method, bytes, CharSet.US_ASCII, true);
			assertEquals("AB", reader.readString(4));
			// A new reader starts again at the first byte for the untrimmed read.
			reader = ComponentUtils.getByteArrayReader(method, bytes, CharSet.US_ASCII, true);
			// Passing false keeps the trailing spaces of the four-byte field.
			assertEquals("AB  ", reader.readString(4, false));
		}
	}

	@Test
	public void deprecatedBinaryCallsAreRefused() throws Exception {
		for (int method : METHODS) {
			try {
				// writeInt is refused by the writer of each method, even on an empty four-byte
				// record.
				ComponentUtils.getByteArrayWriter(method, 4, CharSet.US_ASCII).writeInt(1);
				fail("writeInt accepted by method " + method);
			} catch (UnsupportedOperationException expected) {
				// use write(String, int)
			}
		}
	}

	@Test
	public void byteBufferUtilLoadsAndCopies() {
		// The 8-byte buffer comes back ready to read, holding only the 3 bytes that were loaded.
		ByteBuffer buffer = ByteBufferUtil.loadBuffer(new byte[] { 1, 2, 3 }, ByteBuffer.allocate(8));
		assertEquals(3, buffer.remaining());
		byte[] target = new byte[3];
		ByteBufferUtil.copyBuffer(buffer, target);
		assertArrayEquals(new byte[] { 1, 2, 3 }, target);
		// A null array gives null back rather than the buffer.
		assertEquals(null, ByteBufferUtil.loadBuffer(null, buffer));
	}

	@Test
	public void packedDecimalsCarryTheirSign() {
		// 0x12 0x3C holds the nibbles 1, 2, 3 and the sign C, so 123; the sign D makes it -123.
		assertEquals(123, PackedDecimalUtil.toInt(new byte[] { 0x12, 0x3C }));
		assertEquals(-123, PackedDecimalUtil.toInt(new byte[] { 0x12, 0x3D }));
		// The nibbles 0 0 0 1 0 2 0 3 0 with sign D read as -102030, the leading zeros falling
		// away.
		assertEquals(-102030, PackedDecimalUtil.toInt(new byte[] { 0x00, 0x01, 0x02, 0x03, 0x0D }));
		PackedDecimalUtil packed = new PackedDecimalUtil(new byte[] { 0x5F, 0x00, 0x04, 0x2C });
		// The single byte 0x5F is the digit 5 with sign F, read as a positive 5.
		assertEquals(5, packed.readPacked(1));
		packed.skip(1);
		// After skipping 0x00, the bytes 0x04 0x2C give the digits 0, 4, 2 and sign C, so 42.
		assertEquals(42, packed.readPacked(2));
	}

	@Test
	public void packedDecimalsRefuseBadSignsAndBounds() {
		for (byte[] bad : new byte[][] { { 0x12, 0x31 }, { 0x12, 0x39 } }) {
			try {
				PackedDecimalUtil.toInt(bad);
				fail("sign nibble accepted");
			} catch (NumberFormatException expected) {
				// 1 to 7 and 9 are no signs
			}
		}
		try {
			// Asks for two bytes from offset 0 of a one-byte array.
			PackedDecimalUtil.toInt(new byte[] { 0x1C }, 0, 2);
			fail("read past the end");
		} catch (IllegalArgumentException expected) {
			// beyond bounds
		}
	}
}
