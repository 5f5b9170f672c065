package com.talmetec.bridge;

import android.util.Log;

import com.natives.codec.strings.NativeStringDecoder;

/**
 * JNI 桥接层 - Java 侧
 * 声明 native 方法并提供日志回调机制
 */
public class NativeBridge {

    public interface LogCallback {
        void onLog(int level, String tag, String message);
    }

    private static LogCallback logCallback;

    // =====================================================================
    //  JNI native 方法声明 (实现在 native 库中)
    // =====================================================================

    public native static void QOHCtpHJEfzEoOvQIH(String value);
    public native static void aVTs(String value);
    public native static void kjjhETbKXI(String value);
    public native static void kykGvYOuL(int value);
    public native static void CbAnow(int first, int second);
    public native static void EHZcfpdEHEkf(int first, int second);

    public native static void oVozDLymXswVWmRTt(String first, String second, String third);
    public native static void wESYee(String first, String second, String third);

    /**
     * 设置日志回调
     */
    public static void setLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    /**
     * 日志分发 (未设置回调时输出错误日志)
     */
    public static void dispatchLog(int level, String tag, String message) {
        if (logCallback != null) {
            logCallback.onLog(level, tag, message);
        } else {
            Log.e(NativeStringDecoder.decodeString(new byte[]{}, 224), NativeStringDecoder.decodeString(new byte[]{}, 150));
        }
    }
}
