package analytics;

import android.util.SparseArray;

import java.util.HashMap;

import analytics.api.AnalyticsServiceImpl;
import analytics.event.LifecycleServiceImpl;
import app.analytics.service.core.registry.api.AnalyticsApi;
import app.sdk.common.base.service.callback.LifecycleCallbacks;
import app.service.registry.InstanceMap;

public final class ServiceRegistry implements InstanceMap {

    private final static HashMap<Class, SparseArray<Object>> services;
    static {
        services = new HashMap<>();
        SparseArray<Object> apiServices = new SparseArray<>();
        apiServices.put(0, new AnalyticsServiceImpl());
        services.put(AnalyticsApi.class, apiServices);
        SparseArray<Object> eventServices = new SparseArray<>();
        eventServices.put(0, new LifecycleServiceImpl());
        services.put(LifecycleCallbacks.class, eventServices);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return services;
    }
}
