// Stand-in for the Pangle SDK's own missing internals: the download library's listener of the
// download confirmation dialog (written from DownloadAdHelper, which only hands it on).
package com.bytedance.sdk.openadsdk.core.fc.download;

public interface DownloadCallback {
}
