// Stand-in for the Pangle SDK's own missing internals: the plugin API's logger (written from its
// callers; lines go to android.util.Log).
package com.bytedance.sdk.openadsdk.api;

import android.util.Log;

public final class SdkLogger {
    private static final String TAG = "TTAdSdk";

    private SdkLogger() {
    }

    public static void logThrowable(Throwable e) {
        Log.w(TAG, e);
    }

    public static void logError(String tag, String message, Throwable e) {
        Log.e(tag == null ? TAG : tag, String.valueOf(message), e);
    }
}
