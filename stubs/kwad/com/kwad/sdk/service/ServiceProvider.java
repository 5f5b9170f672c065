/*
 * Stands for the Kuaishou ad SDK's service registry (com.kwad.sdk.service.ServiceProvider), an SDK internal
 * not in this tree: services put in by type and fetched by type, the SDK's context (the one given to
 * KsAdSDK.init) and the sink of exceptions that the SDK catches (here the debug log).
 */
package com.kwad.sdk.service;

import android.content.Context;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceProvider {
    private static final ConcurrentHashMap<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceProvider() {
    }

    public static <T> void put(Class<T> type, T service) {
        if (service == null) {
            SERVICES.remove(type);
        } else {
            SERVICES.put(type, service);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) SERVICES.get(type);
    }

    public static Context getContext() {
        return KsAdSDK.getContext();
    }

    public static Context getAppContext() {
        Context context = KsAdSDK.getContext();
        return context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void reportSdkCaughtException(Throwable t) {
        Log.w("KsAdSDK", "caught", t);
    }
}
