/*
 * Tests RowCollection, which keeps rows in memory up to a limit and then moves them to a temporary
 * file, and ExternalRowCollector, the file-backed store. Rows must come back equal and in the
 * order added, and adding to a spilled collection must spoil iterators already open.
 */
package com.g1.cdq.util.rowcollector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.g1.dcg.stage.DataMapFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * L9: row collections that spill to a temporary file past their limit.
 */
public class RowCollectionTest {

	/**
	 * Map equality tells Integer, Long, Double and Float apart, so a row read back equals this one
	 * only if the file keeps each value's type, the list and the null.
	 */
	private static Map<String, Object> row(int i) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("name", "row" + i);
		row.put("count", i);
		row.put("total", (long) i * 10);
		row.put("ratio", i / 2.0);
		row.put("weight", (float) i);
		row.put("tags", new ArrayList<String>(Arrays.asList("t" + i)));
		row.put("empty", null);
		return row;
	}

	@Test
	public void rowsSpillToTheFileAndComeBackInOrder() {
		// Limit 2: two rows stay in memory, and going past it moves the rows to the file.
		RowCollection rows = new RowCollection(new DataMapFactory(), 2);
		rows.add(row(0));
		rows.add(row(1));
		assertFalse(rows.isUsingExternalStorage());
		rows.addAll(Arrays.asList(row(2), row(3)));
		assertTrue(rows.isUsingExternalStorage());
		assertEquals(4, rows.size());
		int i = 0;
		for (Object read : rows) {
			assertEquals(row(i++), read);
		}
		assertEquals(4, i);
		// Clearing also brings the collection back to memory.
		rows.clear();
		assertTrue(rows.isEmpty());
		assertFalse(rows.isUsingExternalStorage());
		rows.close();
	}

	@Test
	public void addingToASpilledCollectionSpoilsOpenIterators() {
		// Limit 0 spills from the very first row.
		RowCollection rows = new RowCollection(new DataMapFactory(), 0);
		rows.add(row(0));
		rows.add(row(1));
		Iterator iterator = rows.iterator();
		iterator.next();
		// Writing to the file while the iterator is open makes its next hasNext throw.
		rows.add(row(2));
		try {
			iterator.hasNext();
			fail("iterator over a changed collection");
		} catch (ConcurrentModificationException expected) {
			// the file was written to
		}
		List<Object> all = new ArrayList<Object>();
		// A fresh iterator sees all three rows in order.
		for (Object read : rows) {
			all.add(read);
		}
		assertEquals(Arrays.asList(row(0), row(1), row(2)), all);
		rows.close();
	}

	@Test
	public void aFileCollectorWithoutRowsClearsAndIteratesNothing() {
		ExternalRowCollector rows = new ExternalRowCollector(new DataMapFactory());
		// Clearing and iterating work on a collector that has written no row, and a second clear
		// is harmless.
		rows.clear();
		assertFalse(rows.iterator().hasNext());
		rows.clear();
		rows.close();
	}

	@Test
	public void inMemoryRowsStayInMemory() {
		// Without a limit argument the rows stay in memory.
		RowCollection rows = new RowCollection(new DataMapFactory());
		rows.add(row(5));
		assertEquals(row(5), rows.iterator().next());
		assertFalse(rows.isUsingExternalStorage());
		try {
			rows.contains(row(5));
			fail("contains is not supported");
		} catch (UnsupportedOperationException expected) {
			// rows are only added and iterated
		}
	}
}
