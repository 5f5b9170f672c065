package app.sdk.core.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.router.core.binding.Binding;

/**
 * The activity-result router's table of interceptors: each binding under its class (or its name).
 * Features add theirs with {@link #register}; readers call {@link #load} first.
 */
public final class ComponentRegistry {
    public static final Map<Object, Binding> bindings = new ConcurrentHashMap<>();
    private static volatile boolean loaded;

    private ComponentRegistry() {
    }

    /** Makes the table ready (once); bindings registered before or after are kept. */
    public static void load() {
        loaded = true;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static void register(Object key, Binding binding) {
        bindings.put(key, binding);
    }
}
