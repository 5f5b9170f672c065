/*
 * Stands for com.tencent.mars.xlog.Log of Tencent Mars xlog (not on Maven Central, native):
 * no log file is written; when the console log is open, lines go to android.util.Log.
 */
package com.tencent.mars.xlog;

public class Log {
    private static volatile boolean consoleOpen;
    private static volatile boolean appenderOpen;

    public static void setLogImp(Xlog imp) {
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        appenderOpen = true;
    }

    public static void appenderFlushSync(boolean isSync) {
    }

    public static void appenderClose() {
        appenderOpen = false;
    }

    public static void v(String tag, String msg) {
        if (consoleOpen) android.util.Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (consoleOpen) android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (consoleOpen) android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (consoleOpen) android.util.Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (consoleOpen) android.util.Log.e(tag, msg);
    }
}
