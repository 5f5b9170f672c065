// Stand-in for the Pangle SDK's own missing internals: where app-download ads save their files
// (written from its callers): the app's own external download folder, else its files folder.
package com.bytedance.sdk.openadsdk.core.frequency;

import android.content.Context;
import android.os.Environment;

import com.bytedance.sdk.openadsdk.core.SdkContext;

import java.io.File;

public final class AdDownloadHelper {
    private AdDownloadHelper() {
    }

    public static String getDownloadPath() {
        Context context = SdkContext.getContext();
        if (context == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return dir.getAbsolutePath();
    }

    /** The download folder the host is told about: the SDK's download path when downloads are enabled. */
    public static String getDownloadDirectory(boolean enabled) {
        return enabled ? getDownloadPath() : null;
    }

    // (for core.fc.download.DownloadAdHelper) the SDK's download settings for the library
    // (none set: an empty block) and a cached download the user opens again (no download library
    // here: nothing to resume).
    public static org.json.JSONObject getConfigJson() {
        return new org.json.JSONObject();
    }

    public static void handleDownloadClick(String savePath, com.bytedance.sdk.openadsdk.core.config.AdModel2 ad) {
    }

    /** (for core.settings.DeviceInfoReporter) the download folder the settings request reports. */
    public static String getCachedDownloadPath() {
        return getDownloadPath();
    }

    /** (for clickhandler.BaseAdRequest) runs the task after the ad's download delay: no delay is set, at once. */
    public static void runAfterDelay(Runnable task, com.bytedance.sdk.openadsdk.core.config.AdModel2 ad) {
        if (task != null) {
            task.run();
        }
    }
}
