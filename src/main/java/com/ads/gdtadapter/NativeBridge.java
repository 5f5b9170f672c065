/*
 * Keeps one process-wide event listener that forwardEvent calls, and declares static native entry
 * points whose code lives outside Java.
 */
package com.ads.gdtadapter;

import android.util.Log;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/**
 * JNI 桥接类
 */
public class NativeBridge {

    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;

    /**
     * 事件监听接口
     */
    public interface EventListener2 {
        void onEvent(String name, int action, int extra);
    }

    /**
     * This is a single static slot: each setListener call replaces the previous listener, and
     * passing null clears it.
     */
    private static EventListener2 listener;

    /**
     * 将事件转发给监听器，未设置监听器时输出错误日志
     */
    public static void forwardEvent(String name, int action, int extra) {
        // With no listener set, the event is dropped after an error log and is not queued.
        if (listener != null) {
            listener.onEvent(name, action, extra);
        } else {
            Log.e(NativeStringDecoder.decodeString(new byte[]{}, 50), StringDecodeKt.decodeString(new byte[]{}, 68));
        }
    }

    /**
     * 设置监听器
     */
    public static void setListener(EventListener2 eventListener) {
        listener = eventListener;
    }

    // Native 方法声明
    public static native void GoYIGuePGLcDnv();

    /**
     * Each native method needs a matching implementation in a loaded native library, and calling
     * one without it throws UnsatisfiedLinkError.
     */
    public static native void OYXtHPMQOpzGWKcK(String extra, String id);

    public static native void cFHRMpSTaPDZGgffw(int code, int value);

    public static native void aOClY(int code, String key, String value, float amount, int flag);

    public static native void qPmlhMCSXfxAE(int code);
}
