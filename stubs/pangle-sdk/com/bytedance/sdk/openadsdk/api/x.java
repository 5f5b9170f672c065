/* Stands for the Pangle SDK's error log "x" (com.bytedance.sdk.openadsdk.api.x) that the plugin runtime's
 * PluginDirs and ProcessUtils call with a caught Throwable; written from those callers. */
package com.bytedance.sdk.openadsdk.api;

import android.util.Log;

public final class x {
    private x() {
    }

    public static void vf(Throwable t) {
        Log.w("pangle", t);
    }
}
