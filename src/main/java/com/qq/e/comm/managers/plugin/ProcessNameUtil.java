/*
 * Finds the current process name and uses it to make per-process directory names. getProcessName
 * caches the name in a volatile field. appendProcessSuffix then adds a separator and a digest of
 * that name to a base string. Both methods are synchronized on the class. Until the name is
 * cached, appendProcessSuffix returns its input unchanged.
 */
package com.qq.e.comm.managers.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.Iterator;
import java.util.List;

import app.codec.strings.StringDecodeKt;

public final class ProcessNameUtil {
    public static volatile String processName;

    /**
     * Leaves an empty input as is. The separator is left out when the process name ends with the
     * decoded marker, so the digest follows the base string directly.
     */
    public static synchronized String appendProcessSuffix(String string) {
        if (TextUtils.isEmpty(string)) {
            return string;
        }
        String processName = ProcessNameUtil.processName;
        if (!TextUtils.isEmpty(processName)) {
            boolean endsWithMarker = processName.endsWith(StringDecodeKt.decode(new byte[] {}, 255));
            return string + (endsWithMarker ? "" : NativeStringDecoder.decode(new byte[] {}, 126))
                    + DigestUtils.stringDigest(processName);
        }
        return string;
    }

    /**
     * Returns the cached name when one exists; otherwise API 28 and above ask Application
     * directly, while older versions match this pid against the running processes.
     */
    public static synchronized String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
            return processName;
        }
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(
                NativeStringDecoder.decode(new byte[] {}, 223));

        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                mActivityManager.getRunningAppProcesses();

        if (runningAppProcesses != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
            while (iterator.hasNext()) {
                try {
                    ActivityManager.RunningAppProcessInfo appProcess = iterator.next();
                    if (appProcess.pid == pid) {
                        // Only a pid match is cached. Returning null leaves the cache empty, so
                        // the next call searches again; exceptions for single entries are skipped
                        // and the search continues.
                        processName = appProcess.processName;
                        return processName;
                    }
                } catch (Exception ex) {
                }
            }
        }
        return null;
    }
}
