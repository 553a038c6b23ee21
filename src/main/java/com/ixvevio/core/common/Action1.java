/*
 * Callback that takes one value of type T and returns nothing.
 */
package com.ixvevio.core.common;

public interface Action1<T> {
    void execute(T item);
}
