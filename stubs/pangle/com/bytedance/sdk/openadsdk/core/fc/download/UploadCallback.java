// Stand-in for the Pangle SDK's own missing internals: the download library's listener of an event
// report's or upload's answer (written from DownloadAdHelper, which only hands it on).
package com.bytedance.sdk.openadsdk.core.fc.download;

public interface UploadCallback {

    // the report's or upload's answer, as PluginHost's event sender takes it
    void onSuccess(String response);

    void onError(Throwable error);
}
