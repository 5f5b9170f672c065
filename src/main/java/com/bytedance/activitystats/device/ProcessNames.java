/*
 * Finds the name of the running process and caches it in a static field. getProcessName tries
 * three sources in a fixed order: Application.getProcessName on API 28 and up, then a reflective
 * call to a static no-argument method, then reading a file whose path contains the current pid. It
 * stops at the first non-empty answer. Each source returns null instead of throwing. An empty
 * result is still stored, but because only a non-empty cached value short-circuits, a later call
 * repeats the whole lookup.
 */
package com.bytedance.activitystats.device;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import app.codec.strings.StringDecodeKt;
import com.bytedance.sdk.component.utils.LogUtils;

/**
 * Resolves the name of the current process.
 */
public class ProcessNames {

    /**
     * Last lookup result, shared by all callers; there is no synchronization, so concurrent first
     * calls may each run the lookup.
     */
    private static String processName;

    private static String readPidFile() {
        BufferedReader buf = null;
        String bufStr = null;

        try {
            // The path is a string from NativeStringDecoder, then Process.myPid(), then a string
            // from StringDecodeKt; a third decoded string gives the charset for the reader.
            buf = new BufferedReader(new InputStreamReader(new FileInputStream(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 245)).append(android.os.Process.myPid()).append(StringDecodeKt.decodeString(new byte[]{}, 146)).toString()), NativeStringDecoder.decodeString(new byte[]{}, 47)));

            StringBuilder builder = new StringBuilder();

            int read;
            // The loop reads one char at a time and needs read > 0, so it stops at end of stream
            // (-1) or at the first zero char; only the text before the first NUL is returned.
            while ((read = buf.read()) > 0) {
                builder.append((char) read);
            }

            bufStr = builder.toString();
        } catch (Throwable e) {
            if (buf != null) {
                try {
                    buf.close();
                } catch (IOException closeError) {
                    ;
                }
            }

            return null;
        }

        // A failure to close is ignored and does not change the returned text.
        try {
            buf.close();
        } catch (IOException e) {
            ;
        }
        return bufStr;
    }

    private static String getProcessNameByReflection() {
        String name = null;
        try {
            // Passing false loads the class from Application's class loader without running its
            // static initializer.
            Class<?> targetClass = Class.forName(
                    StringDecodeKt.decodeString(new byte[]{}, 76), false, Application.class.getClassLoader());
            Method method = targetClass.getDeclaredMethod(StringDecodeKt.decodeString(new byte[]{}, 161));
            method.setAccessible(true);
            // The null receiver means the method must be static; a non-String result or any
            // failure leaves name null, and the failure is logged.
            Object result = method.invoke(null);
            if (result instanceof String) {
                name = (String) result;
            }
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
        return name;
    }

    /**
     * Returns the cached value when non-empty; otherwise it runs the three sources below and can
     * return null or an empty string if none of them succeeds.
     */
    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        } else {
            //1)通过Application的API获取当前进程名
            processName = getCurrentProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }

            //2)通过反射获取当前进程名
            processName = getProcessNameByReflection();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }

            //3)通过读取以当前进程号命名的文件获取当前进程名
            processName = readPidFile();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        return processName;
    }

    /**
     * Gets the current process name.
     *
     * @return the current process name, or null if it is not available
     */
    private static String getCurrentProcessName() {
        String currentProcName = null;
        // Application.getProcessName exists only from API 28, so older devices get null from this
        // step without trying it.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                currentProcName = Application.getProcessName();
            } catch (Exception e) {
                LogUtils.logThrowable(e);
                currentProcName = null;
            }
        }
        return currentProcName;
    }
}
