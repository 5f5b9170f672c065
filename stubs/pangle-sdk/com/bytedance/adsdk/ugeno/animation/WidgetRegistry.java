/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The widget factories by node type name. */
package com.bytedance.adsdk.ugeno.animation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WidgetRegistry {
    private static final Map<String, WidgetFactory> FACTORIES = new ConcurrentHashMap<>();

    private WidgetRegistry() {
    }

    public static void register(String name, WidgetFactory factory) {
        if (name != null && factory != null) {
            FACTORIES.put(name, factory);
        }
    }

    public static WidgetFactory getFactory(String name) {
        return name == null ? null : FACTORIES.get(name);
    }
}
