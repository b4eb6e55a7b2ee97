/*
 * Collects row maps in memory until a row-count limit is passed, then moves them all to a
 * temporary file and keeps adding there. add and addAll check the limit before adding,
 * switchToExternalStorage copies the in-memory rows across, and clear returns to memory storage.
 * Lookup, removal and toArray methods throw UnsupportedOperationException.
 */
package com.g1.cdq.util.rowcollector;

import com.g1.dcg.stage.DataMapFactory;

import java.io.Closeable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Implements a collection of rows (maps) that can either be stored in memory or, for memory efficiency when there are many rows, backed to external
 * storage.
 */
public class RowCollection implements Collection, Closeable {
    private static final int IN_MEMORY_ROW_LIMIT = 1000;
    private RowCollector rowCollector;
    private final DataMapFactory dataMapFactory;
    /**
     * Most rows held in memory; with 0 or less, the first add already switches to a file.
     */
    private final int inMemoryLimit;

    public RowCollection(DataMapFactory dataMapFactory, int inMemoryLimit) {
        this.dataMapFactory = dataMapFactory;
        this.inMemoryLimit = inMemoryLimit;
        this.rowCollector = new InternalRowCollector(); // start out using internal storage
    }

    public RowCollection(DataMapFactory dataMapFactory) {
        this(dataMapFactory, IN_MEMORY_ROW_LIMIT);
    }

    // All methods required to implement a collection follow

    @Override
    public int size() {
        return this.rowCollector.size();
    }

    @Override
    public void close() {
        this.rowCollector.close();
    }

    @Override
    public void clear() {
        this.rowCollector.clear();
        // The collector is cleared, deleting its file, before close; replacing it makes the next
        // adds start in memory again.
        if (this.rowCollector.isExternalStorageUsed()) {
            // Flush the external storage and switch back to the initial internal storage
            this.rowCollector.close();
            this.rowCollector = new InternalRowCollector();
        }
    }

    @Override
    public boolean isEmpty() {
        return this.rowCollector.size() == 0;
    }

    @Override
    public Object[] toArray() {
        throw new UnsupportedOperationException("toArray() is not supported!");
    }

    @Override
    public boolean add(Object o) {
        // The check runs before adding, so with the default limit of 1000 the 1001st add finds
        // size 1000, moves those rows to the file, then writes the new row there.
        if (!this.rowCollector.isExternalStorageUsed() && this.rowCollector.size() >= this.inMemoryLimit) {
            switchToExternalStorage();
        }
        this.rowCollector.addRow((Map) o);
        return true;
    }

    @Override
    public boolean contains(Object o) {
        throw new UnsupportedOperationException("contains() is not supported!");
    }

    @Override
    public boolean remove(Object o) {
        throw new UnsupportedOperationException("remove() is not supported!");
    }

    @Override
    public boolean addAll(Collection c) {
        // The whole batch is checked up front: at size 990, 20 more rows make 1010, which exceeds
        // 1000, so all rows go to the file; 10 more make exactly 1000 and stay in memory.
        if (!this.rowCollector.isExternalStorageUsed() && this.rowCollector.size() + c.size() > this.inMemoryLimit) {
            switchToExternalStorage();
        }
        for (Object o : c) {
            this.rowCollector.addRow((Map) o);
        }
        return true;
    }

    @Override
    public boolean containsAll(Collection c) {
        throw new UnsupportedOperationException("containsAll() is not supported!");
    }

    @Override
    public boolean removeAll(Collection c) {
        throw new UnsupportedOperationException("removeAll() is not supported!");
    }

    @Override
    public boolean retainAll(Collection c) {
        throw new UnsupportedOperationException("retainAll() is not supported!");
    }

    @Override
    public Iterator iterator() {
        return this.rowCollector.iterator();
    }

    @Override
    public Object[] toArray(Object[] a) {
        throw new UnsupportedOperationException("toArray(Object[]) is not supported!");
    }

    public boolean isUsingExternalStorage() {
        return this.rowCollector.isExternalStorageUsed();
    }

    private void switchToExternalStorage() {
        // Switch internal to external by creating the file storage implementation and then moving all of the rows over at this point.
        RowCollector externalCollector = new ExternalRowCollector(this.dataMapFactory);
        // Each in-memory row is re-encoded into the file; the in-memory list is cleared only after
        // every row has been copied.
        Iterator rowIterator = this.rowCollector.iterator();
        while (rowIterator.hasNext()) {
            externalCollector.addRow((Map) rowIterator.next());
        }
        this.rowCollector.clear();
        this.rowCollector = externalCollector;
    }
}
