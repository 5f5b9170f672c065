/*
 * Holds a static table mapping MediaIndex to a sparse array whose index 0 holds one
 * AdLifecycleService, built once when the class loads.
 */
package com.dorremex.services;

import android.util.SparseArray;

import java.util.HashMap;

import app.order.bridge.AdLifecycleService;
import app.service.registry.InstanceMap;
import app.sdk.core.common.registry.index.MediaIndex;

public final class ServiceRegistry implements InstanceMap {
    private static final HashMap<Class, SparseArray<Object>> services;
    static {
        services = new HashMap<>();
        {
            SparseArray<Object> map = new SparseArray<>();
            map.put(0, new AdLifecycleService());
            services.put(MediaIndex.class, map);
        }
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        // Returns the shared static map itself, so every caller sees the same instance and any
        // change to it.
        return services;
    }
}
