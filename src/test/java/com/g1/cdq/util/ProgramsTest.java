/*
 * Tests smaller utilities: shutting down executors, printing an object's public fields, inverting
 * a map, reading serialized objects through a given class loader, and two generators whose main
 * methods print Java source. printedBy captures what a program prints by swapping System.out for
 * the length of one run.
 */
package com.g1.cdq.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.g1.cdq.util.io.ClassLoaderObjectInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * L11 and L12: executor shutdown, field logging, reverse maps, class-loader object input, and the code generators.
 */
public class ProgramsTest {

	/** Public fields, as FieldLogger reads them. */
	public static class Record {
		/**
		 * As a static field it must be left out of the logged output.
		 */
		public static final String IGNORED = "static";
		/**
		 * The two instance fields whose name=value pairs the logging test looks for.
		 */
		public String szZIP = "12345";
		public char cGenRC = 'S';
	}

	private static String printedBy(Runnable program) {
		// The old stream is kept so finally can put it back even if the program throws, leaving
		// the output of later tests alone.
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// With autoflush each println reaches the buffer; toString then decodes it with the
		// platform's default charset.
		System.setOut(new PrintStream(bytes, true));
		try {
			program.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}

	@Test
	public void executorsShutDownWithOrWithoutWork() throws Exception {
		ExecutorService idle = Executors.newFixedThreadPool(2);
		// With no work, shutdown leaves the pool terminated.
		ConcurrentUtil.shutdown(idle);
		assertTrue(idle.isTerminated());

		// The latch is never counted down, so the task can end only by being interrupted.
		final CountDownLatch release = new CountDownLatch(1);
		ExecutorService busy = Executors.newFixedThreadPool(1);
		busy.submit(new Runnable() {
			public void run() {
				try {
					release.await();
				} catch (InterruptedException e) {
					// Sets the interrupt flag again so the worker thread still sees it after the
					// catch.
					Thread.currentThread().interrupt();
				}
			}
		});
		// 50 ms is too short for the blocked task, so shutdown reports false; the worker still
		// ends within 5 seconds, which can only happen through an interrupt.
		assertEquals(false, ConcurrentUtil.shutdown(busy, 50, TimeUnit.MILLISECONDS));
		assertTrue(busy.awaitTermination(5, TimeUnit.SECONDS));

		ExecutorService single = Executors.newSingleThreadExecutor();
		single.submit(new Callable<Object>() {
			public Object call() throws Exception {
				Thread.sleep(100);
				return null;
			}
		});
		// The 100 ms task ends well within 5 seconds, so shutdown reports true.
		assertTrue(ConcurrentUtil.shutdown(single, 5, TimeUnit.SECONDS));
	}

	@Test
	public void fieldLoggerPrintsInstanceFields() {
		String printed = printedBy(new Runnable() {
			public void run() {
				FieldLogger.getSystemOutInstance().logPublicMemberFields(new Record());
			}
		});
		assertTrue(printed, printed.contains("szZIP=12345"));
		assertTrue(printed, printed.contains("cGenRC=S"));
		assertTrue(printed, !printed.contains("IGNORED"));
	}

	@Test
	public void reverseMapGroupsKeysByValue() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("Miles", "distance");
		map.put("Feet", "distance");
		map.put("Hours", "time");
		// The key with a null value is dropped, so only distance and time become keys.
		map.put("Unknown", null);
		Map<String, List<String>> reverse = ReverseHashMap.getReverseMap(map);
		assertEquals(2, reverse.size());
		assertEquals(Arrays.asList("Hours"), reverse.get("time"));
		// A HashMap has no fixed order, so the two distance keys are checked by count only.
		assertEquals(2, reverse.get("distance").size());
	}

	@Test
	public void objectsAreReadThroughTheGivenClassLoader() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			// Serializes a map into bytes for the round trip below.
			out.writeObject(new HashMap<String, String>(java.util.Collections.singletonMap("a", "b")));
		}
		try (ObjectInputStream in = new ClassLoaderObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()),
				getClass().getClassLoader())) {
			assertEquals(java.util.Collections.singletonMap("a", "b"), in.readObject());
		}
	}

	@Test
	public void byteArrayClassGeneratorPrintsJavaForItsStructure() {
		String printed = printedBy(new Runnable() {
			public void run() {
				ByteArrayClassGenerator.main(new String[0]);
			}
		});
		// The printed source starts with a newline and then the header comment constant.
		assertTrue(printed.startsWith("\n" + ByteArrayClassGenerator.TEMPLATE_HEADER_COMMENT));
		assertTrue(printed, printed.contains("public char cGenRC;"));
		assertTrue(printed, printed.contains("public String szMatAttempts;"));
		// The length constant is the field name in upper case with underscores, and 4+1 is printed
		// as written, not summed.
		assertTrue(printed, printed.contains("private static final int SZ_MAT_ATTEMPTS_LENGTH = 4+1;"));
		assertTrue(printed, printed.contains("szMatAttempts = bytes.readString(SZ_MAT_ATTEMPTS_LENGTH);"));
		// The same constant sizes both the read and the write of the field.
		assertTrue(printed, printed.contains("bytes.write(szMatAttempts, SZ_MAT_ATTEMPTS_LENGTH);"));
		assertTrue(printed, printed.contains("cGenRC = bytes.readChar();"));
	}

	@Test
	public void constantsClassGeneratorPrintsDefines() {
		String printed = printedBy(new Runnable() {
			public void run() {
				ConstantsClassGenerator.main(new String[0]);
			}
		});
		// Defines are printed as int or String constants.
		assertTrue(printed, printed.contains("public static final int LACS_STREET_NAME_LENGTH = 28;"));
		assertTrue(printed, printed.contains("public static final String PBFN_CURRENT_VERSION = \"0770\";"));
		// No assignment to EXT_ERROR_BASE_OFFSET appears in the output.
		assertTrue(printed, !printed.contains("EXT_ERROR_BASE_OFFSET ="));
	}
}
