package com.talmetec.bridge;

import android.util.SparseArray;

import java.util.HashMap;

import app.core.base.service.registry.bus.EventBus;
import app.service.registry.InstanceMap;
import app.exit.impl.ExitServiceImpl;

public final class ServiceRegistry implements InstanceMap {

    private final static HashMap<Class, SparseArray<Object>> services;
    static {
        services = new HashMap<>();
        SparseArray<Object> appServices = new SparseArray<>();
        appServices.put(0, new ExitServiceImpl());
        services.put(EventBus.class, appServices);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return services;
    }
}
