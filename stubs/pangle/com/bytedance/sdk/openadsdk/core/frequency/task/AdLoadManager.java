// Stand-in for the Pangle SDK's own missing internals: one app-download task of the download controller
// (written from download.DownloadManager2: it loads the ad, pauses, resumes, stops and reports progress).
package com.bytedance.sdk.openadsdk.core.frequency.task;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

public interface AdLoadManager {
    void load(AdModel2 ad, boolean openApp);

    void setPaused(boolean paused);

    void setDownloadListener(AdDownloadListener listener);

    void setEnabled(boolean enabled);

    void pause();

    void resume();

    void stop();
}
