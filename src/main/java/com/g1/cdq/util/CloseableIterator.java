package com.g1.cdq.util;

import java.io.Closeable;
import java.util.Iterator;

/**
 * An iterator that holds resources and releases them on {@link #close()}, which throws no checked exception.
 */
public interface CloseableIterator<T> extends Iterator<T>, Closeable {

	/**
	 * Declared again without IOException so callers need no catch block.
	 */
	@Override
	void close();

	/**
	 * Wraps a plain iterator, which holds nothing to close.
	 */
	static <T> CloseableIterator<T> defaultIterator(final Iterator<T> iterator) {
		return new CloseableIterator<T>() {
			@Override
			public boolean hasNext() {
				return iterator.hasNext();
			}

			@Override
			public T next() {
				return iterator.next();
			}

			@Override
			public void remove() {
				// remove is passed through and fails in the same way the wrapped iterator's remove
				// would.
				iterator.remove();
			}

			@Override
			public void close() {
				// nothing to release
			}
		};
	}
}
