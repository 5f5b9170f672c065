// Stand-in for the Pangle SDK's own missing internals: a download task that shows the ad's web page (written
// from download.DownloadManager2, which sets whether it is interactive).
package com.bytedance.sdk.openadsdk.core.frequency.controller;

public interface AdWebController {
    void setInteractive(boolean interactive);
}
