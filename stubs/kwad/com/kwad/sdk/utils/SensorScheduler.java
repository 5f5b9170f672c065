/*
 * Stands for the Kuaishou ad SDK's shared sensor registration (com.kwad.sdk.utils.SensorScheduler), an SDK
 * internal not in this tree: registers a listener for a sensor kind (1 = accelerometer,
 * 2 = gyroscope) at a sensor delay, through the SDK context's SensorManager; when there is no such
 * sensor or no context, the failure callback is told.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.kwad.sdk.service.ServiceProvider;

public class SensorScheduler {
    private static final SensorScheduler INSTANCE = new SensorScheduler();

    public interface FailureCallback {
        void onFailed();
    }

    public static SensorScheduler getInstance() {
        return INSTANCE;
    }

    private static SensorManager manager() {
        Context context = ServiceProvider.getAppContext();
        return context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void registerListener(int kind, int delay, SensorEventListener listener, FailureCallback failure) {
        SensorManager manager = manager();
        Sensor sensor = manager == null ? null
                : manager.getDefaultSensor(kind == 2 ? Sensor.TYPE_GYROSCOPE : Sensor.TYPE_ACCELEROMETER);
        if (sensor == null || listener == null || !manager.registerListener(listener, sensor, delay)) {
            if (failure != null) {
                failure.onFailed();
            }
        }
    }

    public void unregisterListener(SensorEventListener listener) {
        SensorManager manager = manager();
        if (manager != null && listener != null) {
            manager.unregisterListener(listener);
        }
    }
}
