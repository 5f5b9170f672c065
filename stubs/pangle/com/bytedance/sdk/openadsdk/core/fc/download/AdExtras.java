// Stand-in for the Pangle SDK's own missing internals: extra info the SDK can hand the download
// library (written from DownloadAdHelper, which hands none).
package com.bytedance.sdk.openadsdk.core.fc.download;

public class AdExtras {

    // whether the download library's repeated events are dropped: no
    public boolean isDedupEnabled() {
        return false;
    }
}
