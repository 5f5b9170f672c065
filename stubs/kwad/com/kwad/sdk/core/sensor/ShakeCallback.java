/*
 * Stands for the Kuaishou ad SDK's shake listener (com.kwad.sdk.core.sensor.ShakeCallback), an SDK internal
 * not in this tree: told of a shake (its force) or that the sensor can't be used.
 */
package com.kwad.sdk.core.sensor;

public interface ShakeCallback {
    void onShake(double force);

    void onSensorFailed();
}
