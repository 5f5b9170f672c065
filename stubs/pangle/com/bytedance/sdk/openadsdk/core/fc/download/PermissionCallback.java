// Stand-in for the Pangle SDK's own missing internals: the download library's listener of a permission
// request made for a download (written from DownloadAdHelper, which only hands it on).
package com.bytedance.sdk.openadsdk.core.fc.download;

public interface PermissionCallback {

    // the permission request's answer, as PluginHost's permission handler takes it
    void onDenied(String denied);

    void onGranted();
}
