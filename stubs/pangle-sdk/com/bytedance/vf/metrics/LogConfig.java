// Stand-in for com.bytedance.vf.metrics.LogConfig, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.vf.metrics;

/** Whether the monitor writes debug output. */
public class LogConfig {
    private volatile boolean debugEnabled;

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
