/*
 * Supplier that takes no arguments and returns a value of type T.
 */
package com.ixvevio.core.common;

public interface Factory<T> {
    T create();
}
