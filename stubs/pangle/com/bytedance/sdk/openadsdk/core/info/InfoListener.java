// Stand-in for the Pangle SDK's own missing internals: a screen told of the download controller's state
// (written from download.DownloadManager2).
package com.bytedance.sdk.openadsdk.core.info;

public interface InfoListener {
    void notifyState(int state);
}
