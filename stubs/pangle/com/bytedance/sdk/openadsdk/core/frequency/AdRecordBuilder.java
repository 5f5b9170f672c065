// Stand-in for the Pangle SDK's own missing internals: saves an app download's record for the SDK's
// later install/open checks (written from its caller core.fc.download.DownloadAdHelper). No record
// store here: nothing is saved, and the download library is told so (false).
package com.bytedance.sdk.openadsdk.core.frequency;

public class AdRecordBuilder {
    public boolean build(String savePath, String appName, String packageName, int status, String fileName,
                         String downloadUrl, int exposure, String rit, String sdkExtra) {
        return false;
    }

    public boolean build(String savePath, String appName, String packageName, String fileName,
                         int exposure, String rit, String sdkExtra) {
        return false;
    }
}
