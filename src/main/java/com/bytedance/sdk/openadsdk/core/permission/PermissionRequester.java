/*
 * Thin static wrappers around the platform. One forwards a permission request to the activity with
 * its request code, and the other returns the grant result for the current process id and uid.
 */
package com.bytedance.sdk.openadsdk.core.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import com.bytedance.sdk.component.utils.LogUtils;

import app.codec.strings.StringDecodeKt;

public class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions,requestCode);
    }

    /**
     * Returns Context.checkPermission's result, or -1 if the check throws. Because -1 equals
     * PERMISSION_DENIED, a failed check reads as denied. A null name throws
     * IllegalArgumentException instead.
     */
    public static int checkPermissionStatus(Context context, String permName) {
        if (permName != null) {
            try {
                return context.checkPermission(permName, Process.myPid(), Process.myUid());
            } catch (Throwable th) {
                LogUtils.logThrowable(th);
                return -1;
            }
        } else {
            throw new IllegalArgumentException(StringDecodeKt.decodeString(new byte[]{},254));
        }
    }
}
