/*
 * Stands for the Kuaishou ad SDK's rotation listener (com.kwad.sdk.core.sensor.RotateCallback), an SDK internal
 * not in this tree: told of a rotation past the ad's angles (as text) or that the sensor can't be used.
 */
package com.kwad.sdk.core.sensor;

public interface RotateCallback {
    void onRotated(String angles);

    void onSensorFailed();
}
