/*
 * Stands for the Kuaishou ad SDK's shake listener (com.kwad.sdk.core.sensor.ShakeCallback), an SDK internal
 * not in this tree: told of a shake (its force), and of the end of shaking. Its callers name the
 * end call in two ways: a sensor that can't be used (onSensorFailed) ends it too.
 */
package com.kwad.sdk.core.sensor;

public interface ShakeCallback {
    void onShake(double force);

    default void onShakeEnd() {
    }

    default void onSensorFailed() {
        onShakeEnd();
    }
}
