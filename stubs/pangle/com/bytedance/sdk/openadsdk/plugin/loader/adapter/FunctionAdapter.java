// Stand-in for the Pangle SDK's own missing internals: the host's function (a plugin call's listener)
// taken as the download confirmation's listener (written from PluginBridge, which hands it to
// PluginHost.showConfirmDialog). The host's call code for a confirm is not known here: nothing is told.
package com.bytedance.sdk.openadsdk.plugin.loader.adapter;

import com.bytedance.sdk.openadsdk.compat.bridge.callback.ConfirmCallback;

public class FunctionAdapter implements ConfirmCallback {
    private final Object function;

    public FunctionAdapter(Object function) {
        this.function = function;
    }

    @Override
    public void onConfirm() {
    }
}
