// Stand-in for the Pangle SDK's own missing internals: the callback that LogManager hands to
// LogUtils once the file log runs, so that the SDK's log lines also reach the file log through
// LogDelegate (written from its caller).
package com.bytedance.sdk.openadsdk.core.log;

public class FileLogCallback {
    public void onLog(String tag, String message) {
        LogDelegate.info(tag, message);
    }
}
