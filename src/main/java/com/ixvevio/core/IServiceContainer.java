package com.ixvevio.core;

/**
 * Services are keyed by class, one instance per class; registering again under the same class
 * replaces the earlier one.
 */
public interface IServiceContainer {

    <T> void registerService(Class<T> classType, T service);

    <T> boolean hasService(Class<T> classType);

    <T> T getService(Class<T> classType);

    //should correct handle removing service which is not registered
    <T> void deregisterService(Class<T> classType);

}
