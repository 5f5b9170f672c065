// Stand-in for com.bytedance.vf.metrics.ReportParams, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.vf.metrics;

import android.content.Context;

import com.bytedance.monitor.core.AppConfig;

import java.util.HashMap;
import java.util.Map;

/** The monitor's report parameters, taken from the host's {@link AppConfig}. */
public class ReportParams {
    private final Context context;
    private final AppConfig config;

    public ReportParams(Context context, AppConfig config) {
        this.context = context;
        this.config = config;
    }

    public Map<String, Object> getCommonParams() {
        return copy(config.getBaseParams());
    }

    public Map<String, Object> getConfigMap() {
        return config.getBaseParams();
    }

    /** The device facts that go with a report (the host's getDeviceInfo). */
    public Map<String, Object> getConfigParams() {
        return copy(config.getDeviceInfo());
    }

    public String getKey() {
        return config.getDeviceId();
    }

    public Map<String, Object> getPackageParams() {
        return config.getBaseParams();
    }

    private static Map<String, Object> copy(Map<String, Object> map) {
        return map == null ? new HashMap<>() : new HashMap<>(map);
    }
}
