/*
 * Adds dispose on top of AutoCloseable, so implementers must also provide close.
 */
package com.ixvevio.core.framework;

public interface IDisposable extends AutoCloseable {
    void dispose();
}
