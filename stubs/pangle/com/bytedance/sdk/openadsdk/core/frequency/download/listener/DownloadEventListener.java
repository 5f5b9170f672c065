// Stand-in for the Pangle SDK's own missing internals: a listener of the download library's events that
// PluginHost keeps by key and hands each event to (written from PluginHost/PluginBridge).
package com.bytedance.sdk.openadsdk.core.frequency.download.listener;

public interface DownloadEventListener {
    boolean onEvent(int key, String extra, String type, String label, Object obj);
}
