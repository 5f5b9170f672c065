// Stand-in for the Pangle SDK's own missing internals: the host's monitor callback for an ad's download
// status (written from its implementer appdownload.AdClickController).
package com.bytedance.sdk.openadsdk.core.download.monitor.callback;

public interface MonitorCallback {
    boolean onStatus(int type, String id, String value, String state, Object extra);
}
