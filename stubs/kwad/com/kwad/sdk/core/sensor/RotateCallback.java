/*
 * Stands for the Kuaishou ad SDK's rotation listener (com.kwad.sdk.core.sensor.RotateCallback), an SDK internal
 * not in this tree: told of a rotation past the ad's angles (as text), and of the end of rotating.
 * Its callers name the calls in two ways (onRotated / onRotate; onSensorFailed ends it too).
 */
package com.kwad.sdk.core.sensor;

public interface RotateCallback {
    void onRotate(String angles);

    default void onRotated(String angles) {
        onRotate(angles);
    }

    default void onRotateEnd() {
    }

    default void onSensorFailed() {
        onRotateEnd();
    }
}
