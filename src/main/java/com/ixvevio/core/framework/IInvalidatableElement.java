/*
 * Lets any implementing element be told to invalidate itself through one method.
 */
package com.ixvevio.core.framework;

public interface IInvalidatableElement {
    void invalidateElement();
}
