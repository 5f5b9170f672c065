// Stand-in for the Pangle SDK's own missing internals: a monitor callback wrapped for hosts that can't take
// it directly (written from appdownload.AdClickController); it hands each status on.
package com.bytedance.sdk.openadsdk.core.download.wrapper;

import com.bytedance.sdk.openadsdk.core.download.monitor.callback.MonitorCallback;

public class MonitorCallbackWrapper implements MonitorCallback {
    private final MonitorCallback target;

    public MonitorCallbackWrapper(MonitorCallback target) {
        this.target = target;
    }

    @Override
    public boolean onStatus(int type, String id, String value, String state, Object extra) {
        return target != null && target.onStatus(type, id, value, state, extra);
    }
}
