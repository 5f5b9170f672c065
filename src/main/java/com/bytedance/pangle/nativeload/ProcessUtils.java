/*
 * Finds the current process name and caches it in a static field, trying progressively lower-level
 * sources. On API 28 and later it uses Application.getProcessName, and otherwise a reflective
 * static call on a class loaded by name. If that call throws, it reads a file whose path is built
 * around the current PID. isMainProcess compares the cached name with the package name, and
 * parseProcessName pulls a field out of a task affinity string.
 */
package com.bytedance.pangle.nativeload;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;
import com.bytedance.sdk.openadsdk.api.x;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.codec.strings.StringDecodeKt;

public class ProcessUtils {

    private static List<String> processCache = new CopyOnWriteArrayList<String>();
    /**
     * Empty or null counts as not cached, so a failed lookup is attempted again on the next call.
     */
    private static String processName;

    public static boolean isMainProcess(Context context) {
        String pn = getProcessName(context);
        // A name containing this fixed marker is never treated as the main process, even if it
        // also starts with the package name.
        if (pn != null && pn.contains(NativeStringDecoder.decodeString(new byte[]{}, 163))) {
            return false;
        }
        return pn != null && pn.equals(context.getPackageName());
    }

    private static String readProcessNameFromProc() {
        BufferedReader reader = null;
        try {
            // The file path is two fixed strings around myPid(), and the bytes are decoded with a
            // named charset.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(StringDecodeKt.decodeString(new byte[]{}, 131) + android.os.Process.myPid() + StringDecodeKt.decodeString(new byte[]{}, 171)), NativeStringDecoder.decodeString(new byte[]{}, 45)));
            StringBuilder processName = new StringBuilder();
            int c;
            // Reading stops at end of stream (-1) or at the first NUL character, so NUL padding
            // after the name is left out.
            while ((c = reader.read()) > 0) {
                processName.append((char) c);
            }
            if (ZeusLogger.isDebug()) {
                ZeusLogger.d(NativeStringDecoder.decodeString(new byte[]{}, 42), StringDecodeKt.decodeString(new byte[]{}, 115) + processName.toString());
            }
            return processName.toString();
        } catch (Throwable e) {
            // Any failure, including a missing file, yields null, which getProcessName then caches
            // as-is.
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e2) {
                }
            }
        }
    }

    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        } else {
            try {
                if (Build.VERSION.SDK_INT >= 28) {
                    String pn = Application.getProcessName();
                    if (!TextUtils.isEmpty(pn)) {
                        processName = pn;
                    }
                    // On API 28+ this returns even when the platform gave an empty name, so the
                    // reflective and file fallbacks are tried only if this branch throws.
                    return processName;
                }
            } catch (Throwable throwable) {

            }

            try {
                // The static method's result is cast to String, and a non-empty result is cached.
                String p = (String) MethodUtils.invokeStaticMethod(Class.forName(NativeStringDecoder.decodeString(new byte[]{}, 138)), NativeStringDecoder.decodeString(new byte[]{}, 127));
                if (!TextUtils.isEmpty(p)) {
                    processName = p;
                }
                return processName;
            } catch (Exception e) {
                x.vf(e);
                // The file is read only when reflection throws. A null or empty reflective result
                // is returned without this fallback.
                processName = readProcessNameFromProc();
                return processName;
            }
        }
    }

    public static String parseProcessName(String taskAffinity) {
        String processName = StringDecodeKt.decodeString(new byte[]{}, 127);
        if (!TextUtils.isEmpty(taskAffinity) && taskAffinity.contains(NativeStringDecoder.decodeString(new byte[]{}, 31))) {
            // String.split treats its argument as a regular expression. The second field becomes
            // the result, and without the marker the fixed default is returned.
            String[] fields = taskAffinity.split(NativeStringDecoder.decodeString(new byte[]{}, 237));
            processName = fields[1];
        }
        return processName;
    }

}
