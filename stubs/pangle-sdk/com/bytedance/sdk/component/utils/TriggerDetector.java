/* Stands for the Pangle SDK's motion trigger detector (com.bytedance.sdk.component.utils.TriggerDetector): it watches the
 * device's motion sensors while started and tells its callback when a motion of its kind passes its thresholds. Written from
 * its callers, the UGen tracking components. A device part: no sensor is read here, so it never triggers. */
package com.bytedance.sdk.component.utils;

import android.content.Context;

import org.json.JSONObject;

public class TriggerDetector {
    private final int kind;
    private float primaryThreshold;
    private float secondaryThreshold;
    private int interval;
    private int mode;
    private JSONObject primaryConfig;
    private JSONObject secondaryConfig;
    private JSONObject extraConfig;
    private Callback listener;
    private boolean started;

    public TriggerDetector(Context context, int kind, JSONObject config) {
        this.kind = kind;
    }

    public void setPrimaryThreshold(float threshold) {
        this.primaryThreshold = threshold;
    }

    public void setSecondaryThreshold(float threshold) {
        this.secondaryThreshold = threshold;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPrimaryConfig(JSONObject config) {
        this.primaryConfig = config;
    }

    public void setSecondaryConfig(JSONObject config) {
        this.secondaryConfig = config;
    }

    public void setExtraConfig(JSONObject config) {
        this.extraConfig = config;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public void start(int duration) {
        started = true;
    }

    public void stop(int duration) {
        started = false;
    }

    public interface Callback {
        void onTriggered(int state);
    }
}
