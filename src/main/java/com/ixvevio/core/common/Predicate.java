/*
 * Test on one value; returning true means the item is selected.
 */
package com.ixvevio.core.common;

public interface Predicate<T> {
    boolean select(T item);
}
