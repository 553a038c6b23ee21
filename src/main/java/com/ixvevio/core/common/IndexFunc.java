/*
 * Maps an int index to a value of type T, one call per index.
 */
package com.ixvevio.core.common;

public interface IndexFunc<T> {
    T get(int index);
}
