// Stand-in for the Pangle SDK's own missing internals: a plugin waiting to be loaded, which
// settings/PluginSwitch loads when its switch turns back on (written from that caller; no plugin
// runtime implements it here).
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

public interface PluginManager2 {
    boolean isLoaded();

    /** dispatcher: the core.dispatch.EventDispatcher that hands the plugin's events to the host. */
    void load(Context context, PluginValueSet values, Object dispatcher);
}
