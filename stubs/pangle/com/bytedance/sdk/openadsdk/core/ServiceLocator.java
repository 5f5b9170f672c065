// Stand-in for the Pangle SDK's own missing internals: the registry in which one part of the SDK
// leaves an object (an ad, a listener, a controller) under a key and its type, for another part
// to take it back (written from its callers: put/register, get/find/getService, unregister).
package com.bytedance.sdk.openadsdk.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceLocator {
    private static final Map<String, Object> ENTRIES = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    private static String keyOf(Object key, Class<?> type) {
        return String.valueOf(key) + '#' + type.getName();
    }

    public static <T> void put(Object key, T value, Class<T> type) {
        if (key == null || type == null) {
            return;
        }
        if (value == null) {
            ENTRIES.remove(keyOf(key, type));
        } else {
            ENTRIES.put(keyOf(key, type), value);
        }
    }

    public static <T> void register(Object key, T value, Class<T> type) {
        put(key, value, type);
    }

    public static <T> T get(Object key, Class<T> type) {
        if (key == null || type == null) {
            return null;
        }
        Object value = ENTRIES.get(keyOf(key, type));
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public static <T> T find(Object key, Class<T> type) {
        return get(key, type);
    }

    public static <T> T getService(Object key, Class<T> type) {
        return get(key, type);
    }

    /** Drops everything left under this key, whatever its type. */
    public static void unregister(Object key) {
        if (key == null) {
            return;
        }
        String prefix = String.valueOf(key) + '#';
        for (String k : ENTRIES.keySet()) {
            if (k.startsWith(prefix)) {
                ENTRIES.remove(k);
            }
        }
    }
}
