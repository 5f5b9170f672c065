/*
 * Stands for the Kuaishou ad SDK's registry of optional components (com.kwad.sdk.components.ComponentProvider),
 * an SDK internal not in this tree: a component registered under its type, or null when none is.
 */
package com.kwad.sdk.components;

import java.util.concurrent.ConcurrentHashMap;

public final class ComponentProvider {
    private static final ConcurrentHashMap<Class<?>, Object> COMPONENTS = new ConcurrentHashMap<>();

    private ComponentProvider() {
    }

    public static <T> void register(Class<T> type, T component) {
        if (component != null) {
            COMPONENTS.put(type, component);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) COMPONENTS.get(type);
    }

    public static <T> T getComponent(Class<T> type) {
        return get(type);
    }
}
