// Stand-in for the Pangle SDK's own missing internals: a download's permission checks (written from
// DownloadAdHelper): granted as the system says; a request asks nothing here (no answer comes).
package com.bytedance.sdk.openadsdk.core.fc.download;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean checkPermission(Context context, String permission) {
        return context != null && permission != null
                && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
    }
}
