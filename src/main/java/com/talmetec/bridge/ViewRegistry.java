package com.talmetec.bridge;

import android.util.SparseArray;

import java.util.HashMap;

import app.platform.service.registry.module.listener.LifecycleListener;
import app.service.registry.InstanceMap;
import app.lifecycle.LifecycleServiceImpl;

public final class ViewRegistry implements InstanceMap {

    private final static HashMap<Class, SparseArray<Object>> services;
    static {
         services = new HashMap<>();
         SparseArray<Object> appServices = new SparseArray<>();
        appServices.put(0, new LifecycleServiceImpl());
        services.put(LifecycleListener.class, appServices);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return services;
    }

}
