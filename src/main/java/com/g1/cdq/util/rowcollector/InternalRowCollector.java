/*
 * Keeps rows in an in-memory list in the order added, storing the given map objects themselves.
 */
package com.g1.cdq.util.rowcollector;

import com.g1.cdq.util.CloseableIterator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InternalRowCollector implements RowCollector {
    private List rows;

    InternalRowCollector() {
        this.rows = new ArrayList();
    }

    @Override
    public int size() {
        return this.rows.size();
    }

    @Override
    public void addRow(Map row) {
        this.rows.add(row);
    }

    @Override
    public CloseableIterator iterator() {
        return CloseableIterator.defaultIterator(this.rows.iterator());
    }

    @Override
    public void clear() {
        this.rows.clear();
    }

    @Override
    public boolean isExternalStorageUsed() {
        // Returning false tells RowCollection this collector can still be moved to file storage
        // once its limit is reached.
        return false;
    }

    @Override
    public void close() {
        // nothing to do
    }
}
