/*
 * Serves InstanceMap lookups from one static registry that is filled once at class load, where
 * AttributionRegistrar maps to a single SolarAttributionService at index 0.
 */
package com.dorremex.services;

import android.util.SparseArray;

import java.util.HashMap;

import app.attribution.impl.SolarAttributionService;
import app.core.base.util.registry.binding.AttributionRegistrar;
import app.service.registry.InstanceMap;

/**
 * Maps each service interface to its implementations by index.
 */
public final class PayRouterIndex implements InstanceMap {
    /**
     * All instances share this map, and getMap returns the same mutable object, so a change made
     * by any caller is seen by every other caller.
     */
    private static final HashMap<Class, SparseArray<Object>> registry = new HashMap<>();

    static {
        SparseArray<Object> array = new SparseArray<>();
        array.put(0, new SolarAttributionService());
        registry.put(AttributionRegistrar.class, array);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return registry;
    }
}
