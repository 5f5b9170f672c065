/* Stands for the logger of an outside performance-monitoring SDK (com.bytedance.apm, not in this tree) that the ad SDK's remote config writes to; hands on to android.util.Log. */
package com.bytedance.apm.common.utility;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
