// Stand-in for the ad network's public API: a host's listener of the SDK's plugins (written from its
// caller api.plugin.handler.PluginApiHandler, which only hands it to the plugin registry).
package com.bytedance.sdk.openadsdk;

public interface TTPluginListener {
}
