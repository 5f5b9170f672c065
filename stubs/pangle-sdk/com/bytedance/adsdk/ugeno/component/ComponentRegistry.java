/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The component kinds by name. */
package com.bytedance.adsdk.ugeno.component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ComponentRegistry {
    private static final Map<String, ComponentCreator> CREATORS = new ConcurrentHashMap<>();

    private ComponentRegistry() {
    }

    public static void register(String name, ComponentCreator creator) {
        if (name != null && creator != null) {
            CREATORS.put(name, creator);
        }
    }

    public static ComponentCreator get(String name) {
        return name == null ? null : CREATORS.get(name);
    }
}
