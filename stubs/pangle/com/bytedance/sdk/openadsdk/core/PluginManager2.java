// Stand-in for the Pangle SDK's own missing internals: a plugin waiting to be loaded, which
// settings/PluginSwitch loads when its switch turns back on (written from that caller; no plugin
// runtime implements it here).
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.core.dispatch.EventDispatcher;

public interface PluginManager2 {
    boolean isLoaded();

    void load(Context context, PluginValueSet values, EventDispatcher dispatcher);
}
