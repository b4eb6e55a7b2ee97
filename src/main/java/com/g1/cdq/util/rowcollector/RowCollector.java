package com.g1.cdq.util.rowcollector;

import com.g1.cdq.util.CloseableIterator;

import java.io.Closeable;
import java.util.Map;

/**
 * An object collector interface that provides a {@link java.util.Collection}-like interface for collecting rows and then obtaining an iterator over them.
 */
public interface RowCollector extends Closeable {
    /**
     * RowCollection uses this to decide whether the in-memory limit still applies and whether
     * clear() must close and replace the collector.
     */
    boolean isExternalStorageUsed();

    int size();

    void addRow(Map row);

    CloseableIterator iterator();

    void clear();

    /**
     * To be compatible with the {@link Closeable} interface, this closes resources <b>without</b> throwing a checked exception.
     */
    @Override
    void close();
}
