// Stand-in for the Pangle SDK's own missing internals: the download controller a page's app-download ads
// are driven through (written from its implementer download.DownloadManager2: the members it overrides).
package com.bytedance.sdk.openadsdk.core.download;

import android.content.Context;

import org.json.JSONObject;

public interface DownloadController {
    void flush();

    void destroy();

    void prepare(Context context, JSONObject info, String location, String tag);

    void startDownload(Context context, JSONObject info, String location, int durationOrType, boolean calcType, boolean extra);

    void resumeTask(JSONObject info);

    void pauseAll();

    void cancelDownload(JSONObject info);

    void setAutoDownload(boolean enabled);

    void setPaused(boolean paused);

    void setTaskEnabled(String id, boolean enabled);
}
