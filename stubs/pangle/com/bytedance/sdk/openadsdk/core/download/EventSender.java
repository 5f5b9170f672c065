// Stand-in for the Pangle SDK's own missing internals: sends a download controller's events to the page that
// drives it (written from download.DownloadManager2, which is handed one). No page listens here.
package com.bytedance.sdk.openadsdk.core.download;

import org.json.JSONObject;

public interface EventSender {
    void send(String event, JSONObject message);
}
