// Stand-in for com.bytedance.monitor.core.AppConfig, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.monitor.core;

import java.util.HashMap;
import java.util.Map;

/** The host's settings for the monitor: its ids and the parameters sent with each report. */
public class AppConfig {
    private final String deviceId;
    private final Map<String, Object> params = new HashMap<>();

    public AppConfig(String deviceId, Map<String, Object> params) {
        this.deviceId = deviceId;
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
