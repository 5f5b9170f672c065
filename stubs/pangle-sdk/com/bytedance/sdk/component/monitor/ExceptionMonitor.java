// Stand-in for com.bytedance.sdk.component.monitor.ExceptionMonitor, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.monitor;

import org.json.JSONObject;

/** The monitor service that takes the SDK's caught exceptions. */
public interface ExceptionMonitor {
    void reportException(String event, JSONObject data, Throwable error);
}
