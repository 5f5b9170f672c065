// Stand-in for the Pangle SDK's own missing internals: a download task as the download controller makes and
// keeps it (written from download.DownloadManager2): its ad type and an observer (which has no calls).
package com.bytedance.sdk.openadsdk.core.frequency.task;

public interface AdLoadTask extends AdLoadManager {
    void setAdType(int adType);

    void setObserver(Observer observer);

    interface Observer {
    }
}
