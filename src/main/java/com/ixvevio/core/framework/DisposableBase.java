/*
 * Bridges IDisposable to AutoCloseable and supplies null-tolerant helpers that dispose each
 * element of a List, SparseArray or Map and then empty the container.
 */
package com.ixvevio.core.framework;

import android.util.SparseArray;

import java.util.List;
import java.util.Map;

public abstract class DisposableBase implements IDisposable {
    /**
     * Final, so try-with-resources always ends in dispose; subclasses put their cleanup in
     * dispose.
     */
    @Override
    public final void close() throws Exception {
        this.dispose();
    }

    public static void tryDispose(IDisposable resource) {
        if (resource != null) {
            resource.dispose();
        }
    }

    /**
     * The container must be non-null; null elements are skipped, and clear runs only after every
     * element has been disposed.
     */
    public static <T extends IDisposable> void tryDispose(List<T> collection) {
        for (int i = 0, size = collection.size(); i < size; i++) {
            tryDispose(collection.get(i));
        }

        collection.clear();
    }

    public static <T extends IDisposable> void tryDispose(SparseArray<T> sparseArray) {
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            tryDispose(sparseArray.valueAt(i));
        }

        sparseArray.clear();
    }

    public static <T extends IDisposable> void tryDispose(Map<?, T> map) {
        for (T item : map.values()) {
            tryDispose(item);
        }

        map.clear();
    }
}
