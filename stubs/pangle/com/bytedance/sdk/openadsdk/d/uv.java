// Stand-in for the Pangle SDK's own missing internals: the playable bridge's logger
// (written from its callers; to android.util.Log).
package com.bytedance.sdk.openadsdk.d;

import android.util.Log;

public final class uv {
    private uv() {
    }

    public static void vf(String tag, String message, Throwable error) {
        Log.w(tag == null || tag.isEmpty() ? "PlayableBridge" : tag, message, error);
    }
}
