/*
 * Recycles ICleanable instances: get hands out a queued item or creates one from a factory, and
 * put clears an item before queuing it for reuse.
 */
package com.ixvevio.core.utility.objectPooling;

import com.ixvevio.core.common.Factory;
import com.ixvevio.core.framework.ICleanable;

import java.util.LinkedList;
import java.util.Queue;

public final class ObjectPool<T extends ICleanable> {
    private final Queue<T> queue;
    private final Object lock = new Object();

    private final Factory<T> factory;

    /**
     * Counts only items made by a factory, so it grows on each miss and does not drop when items
     * come back.
     */
    private int createdCount;

    public ObjectPool(Factory<T> factory) {
        this.factory = factory;

        this.queue = new LinkedList<>();
    }

    /**
     * Reports created items, not queued ones; three gets on an empty pool then two puts give
     * three.
     */
    public final int size() {
        return createdCount;
    }

    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    public final T get() {
        return get(factory);
    }

    public final T get(Factory<T> factory) {
        synchronized (lock) {
            if (queue.size() > 0) {
                return queue.remove();
            } else {
                ++createdCount;
                return factory.create();
            }
        }
    }

    public final void put(T item) {
        item.clear();
        synchronized (lock) {
            queue.add(item);
        }
    }
}
