/*
 * Reports exceptions by calling a method found through reflection, after wrapping them with a
 * decoded prefix plus the caller's message. The method is resolved on first use and cached in a
 * static field, and any failure while reporting sets a flag that makes every later report return
 * without doing anything.
 */
package com.qq.e.comm.managers.plugin;

import com.natives.codec.strings.NativeStringDecoder;

import java.lang.reflect.Method;

import app.codec.strings.StringDecodeKt;

/**
 * 通过反射上报异常。
 */
public class PluginExceptionReporter {

    public static Method reportMethod;
    /**
     * Once true, reportThrowable returns at once; only report sets it.
     */
    public static boolean reportDisabled;

    /**
     * 包装异常后上报；上报失败时关闭后续上报。
     */
    public static void report(Throwable throwable, String message) {
        try {
            reportThrowable(new Exception(StringDecodeKt.decode(new byte[]{}, 20) + message, throwable));
        } catch (Throwable ignore) {
            reportDisabled = true;
        }
    }

    /**
     * 上报已关闭时直接返回；首次调用时查找并缓存上报方法。
     */
    public static void reportThrowable(Throwable throwable) throws Throwable {
        if (reportDisabled) {
            return;
        }
        if (reportMethod == null) {
            Class<?> clazz = Class.forName(NativeStringDecoder.decode(new byte[]{}, 209));
            Class[] parameterTypes = new Class[]{Throwable.class};
            reportMethod = clazz.getDeclaredMethod(StringDecodeKt.decode(new byte[]{}, 148), parameterTypes);
            // Lets the lookup reach a method that is not public.
            reportMethod.setAccessible(true);
        }
        // A null receiver means the target must be static and take one Throwable.
        reportMethod.invoke(null, throwable);
    }
}
