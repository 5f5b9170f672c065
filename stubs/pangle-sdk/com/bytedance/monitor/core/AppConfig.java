// Stand-in for com.bytedance.monitor.core.AppConfig, a part of the Pangle SDK that this tree lacks; written from its callers
// (the host's implementation in config.CrashReporter, which overrides each getter, and vf.metrics.ReportParams, which reads it).
package com.bytedance.monitor.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The host's settings for the monitor: its ids and the parameters sent with each report. */
public class AppConfig {
    private final String deviceId;
    private final Map<String, Object> params = new HashMap<>();

    public AppConfig() {
        this(null, null);
    }

    public AppConfig(String deviceId, Map<String, Object> params) {
        this.deviceId = deviceId;
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public String getAppKey() {
        return null;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public List<String> getBlockedHosts() {
        return null;
    }

    public String getSecret() {
        return null;
    }

    /** The parameters every report carries. */
    public Map<String, Object> getBaseParams() {
        return params;
    }

    public Map<String, Integer> getCounters() {
        return null;
    }

    /** The device and user facts a report carries. */
    public Map<String, Object> getDeviceInfo() {
        return params;
    }
}
