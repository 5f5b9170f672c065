/*
 * Stands for com.tencent.mars.xlog.Log of Tencent Mars xlog (not on Maven Central, native):
 * while the appender is open, each line is appended as plain text (no compression) to
 * <logDir>/<namePrefix>_<yyyyMMdd>.xlog; when the console log is open, lines also go to android.util.Log.
 */
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Log {
    private static volatile boolean consoleOpen;
    private static volatile File logFile;

    public static void setLogImp(Xlog imp) {
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        File dir = new File(logDir);
        dir.mkdirs();
        logFile = new File(dir, namePrefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".xlog");
    }

    public static void appenderFlushSync(boolean isSync) {
    }

    public static void appenderClose() {
        logFile = null;
    }

    private static synchronized void write(String level, String tag, String msg) {
        File file = logFile;
        if (file == null) return;
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(level + "/" + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
        }
    }

    public static void v(String tag, String msg) {
        write("V", tag, msg);
        if (consoleOpen) android.util.Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        write("D", tag, msg);
        if (consoleOpen) android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        write("I", tag, msg);
        if (consoleOpen) android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        write("W", tag, msg);
        if (consoleOpen) android.util.Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        write("E", tag, msg);
        if (consoleOpen) android.util.Log.e(tag, msg);
    }
}
