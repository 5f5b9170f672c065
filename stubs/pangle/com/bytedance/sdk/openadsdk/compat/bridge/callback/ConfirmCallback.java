// Stand-in for the Pangle SDK's own missing internals: the listener of the download confirmation
// (written from PluginHost.showConfirmDialog).
package com.bytedance.sdk.openadsdk.compat.bridge.callback;

public interface ConfirmCallback {
    void onConfirm();
}
