/*
 * Static logging helper. One enabled flag, off by default, gates every method, and when it is set,
 * messages go to LogUtils under fixed decoded tags. rethrowIfEnabled turns a reported misuse into
 * a thrown exception only while logging is on; with logging off the caller simply continues.
 */
package com.bytedance.sdk.component.dispatch;

import android.util.Log;

import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/**
 * 打印日志
 */
public class Logger2 {

    /**
     * Process-wide setting read by each call and shared by every user of this class.
     */
    private static boolean enabled;

    /**
     * 打印警告日志
     * @param message 日志内容
     */
    public static void logWarn(String message) {
        if (enabled) {
            LogUtils.warn(StringDecodeKt.decodeString(new byte[]{}, 224), message);
        }
    }

    public static void setEnabled(boolean enabled) {
        Logger2.enabled = enabled;
    }


    public static void logInfo(String message) {
        if (enabled) {
            LogUtils.info(StringDecodeKt.decodeString(new byte[]{}, 42), message);
        }
    }

    /**
     * 打印异常错误日志
     * @param message 日志内容
     * @param e 异常
     */
    public static void logError(String message, Throwable e) {
        if (enabled) {
            LogUtils.error(StringDecodeKt.decodeString(new byte[]{}, 192), message, e);
            // Writes the same error again as a debug entry carrying the full stack trace text.
            LogUtils.debug(StringDecodeKt.decodeString(new byte[]{}, 187), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 131)).append(Log.getStackTraceString(e)).toString());
        }
    }

    /**
     * 打印日志及异常堆栈
     * @param message 调试日志
     * @param tr tr
     */
    public static void logDebug(String message, Throwable tr){
        if (enabled) {
            LogUtils.warn(NativeStringDecoder.decodeString(new byte[]{}, 34), message, tr);
            LogUtils.warn(NativeStringDecoder.decodeString(new byte[]{}, 160), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 10)).append(Log.getStackTraceString(tr)).toString());
        }
    }

    /**
     * With logging off the exception is discarded and the method returns normally.
     */
    public static void rethrowIfEnabled(RuntimeException e) {
        if (enabled) {
            throw e;
        }
    }
}
