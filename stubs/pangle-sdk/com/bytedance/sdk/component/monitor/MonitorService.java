// Stand-in for com.bytedance.sdk.component.monitor.MonitorService, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.monitor;

import org.json.JSONObject;

/** The monitor service that takes the SDK's timing records. */
public interface MonitorService {
    void record(String event, JSONObject data);

    /** A store's failure report (component/cache). */
    default void report(String event, JSONObject data, Throwable error) {
    }
}
