/*
 * Stores rows (maps keyed by field-name strings) in a temporary file instead of memory, and reads
 * them back as new maps built by the DataMapFactory. addRow appends each row in a compact binary
 * form, replacing every field name with a small integer id kept in fieldNameMap and fieldNameList.
 * iterator() flushes and closes the write stream so a FileRowIterator can read the file from its
 * start. Writing after an iterator was handed out first marks that iterator dirty, which closes
 * its stream and makes its later hasNext or next calls throw ConcurrentModificationException.
 */
package com.g1.cdq.util.rowcollector;

import com.g1.cdq.util.CloseableIterator;
import com.g1.dcg.stage.DataMapFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.g1.cdq.util.io.ClassLoaderObjectInputStream;

/*
 * Important notes:
 * - we don't bother to compact the ids; i.e., if a field name is removed, it's id is just left there in memory
 * - there is a potential memory leak if, over a very long lifetime, many different fields names are used (since they'll be cached)
 */
public class ExternalRowCollector implements RowCollector {
    /**
     * One-byte tags written before each non-null value; readRowFromBackingStore switches on these
     * same constants, so writer and reader stay in step only while both use them.
     */
    public static final int INTEGER_TYPE = 1;
    public static final int LONG_TYPE = 2;
    public static final int FLOAT_TYPE = 3;
    public static final int DOUBLE_TYPE = 4;
    public static final int STRING_TYPE = 5;
    public static final int OBJECT_TYPE = 6;

    private final DataMapFactory dataMapFactory;
    /**
     * Maps a name to its id for writing; fieldNameList is the reverse lookup, where the list index
     * is the id, so the two must always grow together.
     */
    private final Map<String, Integer> fieldNameMap;
    private final List<String> fieldNameList;
    private int recordCount; // total number of rows stored
    /**
     * Created on the first write or iterator call and kept while dataOutput is closed and
     * reopened, until clear sets it back to null.
     */
    private File dataFile = null;
    /**
     * Non-null only while rows are being appended; iterator() closes it and the next addRow
     * reopens it.
     */
    private DataOutputStream dataOutput = null;
    /**
     * Holds only the iterators handed out since the last write; marking them dirty empties the
     * list.
     */
    private final List<FileRowIterator> cleanIterators;

    ExternalRowCollector(DataMapFactory dataMapFactory) {
        this.dataMapFactory = dataMapFactory;
        this.fieldNameMap = new HashMap<String, Integer>();
        this.fieldNameList = new ArrayList<String>();
        this.cleanIterators = new LinkedList<FileRowIterator>();
    }

    @Override
    public boolean isExternalStorageUsed() {
        return true;
    }

    @Override
    public int size() {
        return recordCount;
    }

    @Override
    public void addRow(Map row) {
        // Open iterators are dirtied and their streams closed before any byte is appended, so
        // their next hasNext or next throws instead of reading on.
        markExistingIteratorsDirty();
        connectBackingStoreIfNecessary();
        writeRowToBackingStore(row);
        // The count grows only after the write returns; a failed write throws
        // IllegalStateException and leaves recordCount unchanged.
        ++recordCount;
    }

    /**
     * Mark all iterators for this row selection as dirty because the write stream is being made dirty.
     */
    private void markExistingIteratorsDirty() {
        for (FileRowIterator iterator : cleanIterators) {
            iterator.setIsDirty();
        }
        cleanIterators.clear();
    }

    private void connectBackingStoreIfNecessary() {
        try {
            if (this.dataOutput == null) {
                if (this.dataFile == null) {
                    // The temp file goes in the default temp directory, and deleteOnExit removes
                    // it at JVM exit if it still exists then.
                    this.dataFile = File.createTempFile("cdq", ".dat");
                    this.dataFile.deleteOnExit();
                }
                // Append mode keeps the rows already written when the stream is reopened after
                // iterator() closed it; opening without it would truncate the file while
                // recordCount still counted the old rows.
                this.dataOutput = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(dataFile, true)));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Can't create backing temp file!", e);
        }
    }

    private void writeRowToBackingStore(Map row) {
        try {
            // Row layout: field count, then per field its id, a 0/1 null flag and, for non-null
            // values, a type byte and the value. For example, {"a"=5, "b"=null} as the first row
            // gives 2, then 0, 1, INTEGER_TYPE, 5, then 1, 0, in the map's entry order. Shorts are
            // read back unsigned, so counts and ids come back intact only within 0..65535.
            dataOutput.writeShort(row.size()); // number of fields in this map
            for (Object o : row.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                String fieldName = (String) entry.getKey();
                int fieldNumber;
                if (fieldNameMap.containsKey(fieldName)) {
                    fieldNumber = fieldNameMap.get(fieldName);
                } else {
                    // A new name takes the next id, equal to the current list size, so index and
                    // id agree; names a, b, a get ids 0, 1, 0.
                    fieldNumber = fieldNameList.size();
                    fieldNameMap.put(fieldName, fieldNumber);
                    fieldNameList.add(fieldName);
                }
                dataOutput.writeShort(fieldNumber); // id number for the field name
                Object fieldValue = entry.getValue(); // value for that field
                if (fieldValue == null) {
                    dataOutput.writeShort(0); // length of field (zero for null)
                } else {
                    dataOutput.writeShort(1); // length of field (one for non-null)
                    // Checks run String, Double, Integer, Long, Float; any other type, such as
                    // Short or Boolean, falls through to Java serialization and must be
                    // Serializable or the write throws IllegalStateException.
                    if (fieldValue instanceof String) {
                        dataOutput.writeByte(STRING_TYPE);
                        // writeUTF stores a two-byte length, so a string whose encoded form
                        // exceeds 65535 bytes throws UTFDataFormatException, which surfaces as
                        // IllegalStateException.
                        dataOutput.writeUTF((String) fieldValue);
                    } else if (fieldValue instanceof Double) {
                        dataOutput.writeByte(DOUBLE_TYPE);
                        dataOutput.writeDouble((Double) fieldValue);
                    } else if (fieldValue instanceof Integer) {
                        dataOutput.writeByte(INTEGER_TYPE);
                        dataOutput.writeInt((Integer) fieldValue);
                    } else if (fieldValue instanceof Long) {
                        dataOutput.writeByte(LONG_TYPE);
                        dataOutput.writeLong((Long) fieldValue);
                    } else if (fieldValue instanceof Float) {
                        dataOutput.writeByte(FLOAT_TYPE);
                        dataOutput.writeFloat((Float) fieldValue);
                    } else {
                        dataOutput.writeByte(OBJECT_TYPE);
                        writeObject(dataOutput, fieldValue);
                    }
                }
                dataOutput.flush();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Can't write to byte buffers!", e);
        }
    }

    /**
     * Disconnect from the backing store so that we can read values out (plus free up resources).
     */
    private void disconnectBackingStore() {
        // The null check lets iterator, clear and close all call this repeatedly without error.
        if (dataOutput != null) {
            try {
                dataOutput.flush();
                dataOutput.close();
            } catch (IOException e) {
                // ignore any problems closing the stream
            }
            dataOutput = null;
        }
    }

    @Override
    public CloseableIterator<Object> iterator() {
        connectBackingStoreIfNecessary(); // a collector with no rows yet reads an empty file
        // Flushing and closing puts every buffered byte in the file before the iterator opens its
        // own stream on it.
        disconnectBackingStore();
        // Passes the same fieldNameList object and a snapshot of recordCount; the iterator reads
        // exactly that many rows.
        FileRowIterator iterator = new FileRowIterator(dataMapFactory, fieldNameList, recordCount, dataFile);
        cleanIterators.add(iterator);
        return iterator;
    }

    @Override
    public void clear() {
        // Iterators are dirtied before fieldNameList is emptied because they hold the same list
        // and would otherwise look up ids that no longer exist.
        markExistingIteratorsDirty();
        disconnectBackingStore();
        recordCount = 0;
        if (dataFile != null) {
            dataFile.delete();
        }
        // With dataFile null, the next write or iterator call creates a new temp file.
        dataFile = null;
        fieldNameMap.clear();
        fieldNameList.clear();
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Runs close when the collector is garbage-collected, closing the stream and deleting
            // the file if still present.
            close();
        } finally {
            super.finalize();
        }
    }

    @Override
    public void close() {
        // Unlike clear, this leaves recordCount, dataFile and the field ids as they are.
        markExistingIteratorsDirty();
        disconnectBackingStore();
        if (dataFile != null) {
            dataFile.delete();
        }
    }

    /**
     * Reads rows one after another through its own stream on the shared data file; it cannot
     * restart and stops after the rows that existed when it was made.
     */
    private static class FileRowIterator implements CloseableIterator<Object> {
        private final DataMapFactory dataMapFactory;
        private final List<String> fieldNameList;
        private final int recordCount; // total number of rows stored
        private final File dataFile;
        private DataInputStream dataInput;
        /**
         * Zero-based index of the next row to read; also used in read error messages.
         */
        private int recordsRead;
        /**
         * Once set it is never cleared, so a dirtied iterator stays unusable.
         */
        private boolean dirty;

        private FileRowIterator(DataMapFactory dataMapFactory, List<String> fieldNameList, int recordCount, File dataFile) {
            this.dataMapFactory = dataMapFactory;
            this.fieldNameList = fieldNameList;
            this.recordCount = recordCount;
            this.dataFile = dataFile;
            try {
                if (this.dataFile == null) {
                    throw new RuntimeException("dataFile must be non-null");
                }
                // The stream is opened here, even if the iterator is never used, and closed after
                // the last row, on close, on dirtying or on finalize.
                this.dataInput = new DataInputStream(new BufferedInputStream(new FileInputStream(this.dataFile)));
            } catch (FileNotFoundException e) {
                throw new IllegalStateException("Can't find backing store file " + this.dataFile.getAbsolutePath(), e);
            }
        }

        private void setIsDirty() {
            this.dirty = true;
            // Closing at once releases the file handle without waiting for the caller to call
            // close.
            closeIfNecessary();
        }

        private void checkDirty() {
            if (this.dirty) {
                throw new ConcurrentModificationException("row collection has been modified");
            }
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove() is not supported!");
        }

        @Override
        public boolean hasNext() {
            checkDirty();
            return this.recordsRead < this.recordCount;
        }

        @Override
        public Object next() {
            checkDirty();
            if (hasNext()) {
                Map map = this.dataMapFactory.create();
                readRowFromBackingStore(map);
                this.recordsRead += 1;
                // Closing right after the last row means a fully consumed iterator holds no file
                // handle even if close is never called.
                if (!hasNext()) {
                    closeIfNecessary();
                }
                return map;
            } else {
                return null;
            }
        }

        @Override
        protected void finalize() throws Throwable {
            try {
                closeIfNecessary();
            } finally {
                super.finalize();
            }
        }

        @Override
        public void close() {
            closeIfNecessary();
        }

        private void closeIfNecessary() {
            try {
                // The null check and the reset in finally let repeated closes do nothing further.
                if (this.dataInput != null) {
                    this.dataInput.close();
                }
            } catch (IOException e) {
                // message, but ignore errors
                e.printStackTrace();
            } finally {
                this.dataInput = null;
            }
        }

        private void readRowFromBackingStore(Map row) {
            try {
                int fieldCount = dataInput.readUnsignedShort(); // number of fields in this map
                for (int i = 0; i < fieldCount; ++i) {
                    int fieldNumber = dataInput.readUnsignedShort(); // id number for the field name
                    // The id indexes straight into the list, which works because ids are never
                    // removed or reused until clear.
                    String fieldName = fieldNameList.get(fieldNumber);
                    Object fieldValue;
                    // A zero flag means null with no type byte after it; any other value means a
                    // type byte and value follow.
                    int fieldLength = dataInput.readUnsignedShort();
                    if (fieldLength == 0) {
                        fieldValue = null;
                    } else {
                        int type = dataInput.readUnsignedByte();
                        switch (type) {
                        case INTEGER_TYPE:
                            fieldValue = dataInput.readInt();
                            break;
                        case LONG_TYPE:
                            fieldValue = dataInput.readLong();
                            break;
                        case FLOAT_TYPE:
                            fieldValue = dataInput.readFloat();
                            break;
                        case DOUBLE_TYPE:
                            fieldValue = dataInput.readDouble();
                            break;
                        case STRING_TYPE:
                            fieldValue = dataInput.readUTF();
                            break;
                        // Covers OBJECT_TYPE and any unrecognised tag, both read as a
                        // length-prefixed serialized object.
                        default:
                            fieldValue = readObject(dataInput);
                        }
                    }
                    row.put(fieldName, fieldValue);
                }
            } catch (IOException e) {
                // recordsRead is the zero-based number of the failing row, since it grows only
                // after a row is read successfully.
                throw new IllegalStateException("Couldn't read record data at record number " + recordsRead, e);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Couldn't find the class " + recordsRead, e);
            }
        }
    }

    /**
     * Serializing into a byte array first gives the int length prefix, so readObject reads exactly
     * those bytes and leaves the stream at the next field.
     */
    private static void writeObject(DataOutputStream output, Object fieldValue) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(fieldValue);
        final byte[] bytes = baos.toByteArray();
        output.writeInt(bytes.length);
        output.write(bytes);
    }

    private static Object readObject(DataInputStream input) throws IOException, ClassNotFoundException {
        int length = input.readInt();
        final byte[] bytes = new byte[length];
        input.readFully(bytes);
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        // A new object stream per value matches the separate stream writeObject used; classes are
        // looked up through the thread's context class loader before the default lookup.
        try (ObjectInputStream ois = new ClassLoaderObjectInputStream(bais, Thread.currentThread().getContextClassLoader())) {
            return ois.readObject();
        }
    }
}
