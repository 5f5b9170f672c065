// Stand-in for the Pangle SDK's public API: the app's ad interaction listener, which the download
// plugin bridge (core.fc.download.PluginBridge) receives and PluginHost keeps; no member is called.
package com.bytedance.sdk.openadsdk;

public interface TTAdInteractionListener {
}
