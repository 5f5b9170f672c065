package com.talmetec.bridge;

import android.util.SparseArray;

import java.util.HashMap;

import app.core.base.service.registry.bus.ComponentMap;
import app.service.registry.InstanceMap;
import app.lifecycle.impl.LifecycleImpl;

public final class ViewRegistry implements InstanceMap {

    private final static HashMap<Class, SparseArray<Object>> services;
    static {
         services = new HashMap<>();
         SparseArray<Object> appServices = new SparseArray<>();
        appServices.put(0, new LifecycleImpl());
        services.put(ComponentMap.class, appServices);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return services;
    }

}
