/*
 * Stands for the Pangle SDK's network log (com.bytedance.sdk.component.network.log): hands on to LogUtils.
 */
package com.bytedance.sdk.component.network.log;

import com.bytedance.sdk.component.utils.LogUtils;

public class NetLogger {
    private static volatile boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void log(String tag, String msg) {
        if (debug) {
            LogUtils.log(tag, msg);
        }
    }
}
