/*
 * Gives callers access to a service container through a single getter.
 */
package com.ixvevio.core;

public interface IServiceProvider {
    IServiceContainer getServices();
}
