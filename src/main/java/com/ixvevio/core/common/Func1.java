/*
 * Function that maps one value of type T to a TResult.
 */
package com.ixvevio.core.common;

public interface Func1<T, TResult> {
    TResult func(T item);
}
