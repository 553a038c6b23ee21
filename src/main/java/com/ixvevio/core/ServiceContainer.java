/*
 * Keeps at most one service object per exact class key in a HashMap, so registering the same class
 * again replaces the earlier object.
 */
package com.ixvevio.core;

import java.util.HashMap;

public class ServiceContainer implements IServiceContainer {
    private final HashMap<Class<?>, Object> services = new HashMap<>();

    @Override
    public <T> void registerService(Class<T> classType, T service) {
        services.put(classType, service);
    }

    @Override
    public <T> boolean hasService(Class<T> classType) {
        return services.containsKey(classType);
    }

    @Override
    public <T> T getService(Class<T> classType) {
        // The unchecked cast relies on registerService storing each value under its own type; an
        // unregistered class, or a supertype of a registered one, returns null.
        return (T)services.get(classType);
    }

    @Override
    public <T> void deregisterService(Class<T> classType) {
        services.remove(classType);
    }
}
