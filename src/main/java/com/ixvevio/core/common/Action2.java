/*
 * Callback that takes two independently typed values and returns nothing.
 */
package com.ixvevio.core.common;

public interface Action2<T1, T2> {
    void execute(T1 item1, T2 item2);
}
