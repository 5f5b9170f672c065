/*
 * Builds file locations and timestamp-based names. The two folder getters join a decoded child
 * name onto the path from resolveBasePath. That method tries PluginPrefs.getCacheDir first, then a
 * PluginPrefs.getDir directory whose name embeds the package name, and finally a decoded fixed
 * path. The two name generators put System.nanoTime() into decoded format templates.
 */
package com.bytedance.activitystats.device;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;

import app.codec.strings.StringDecodeKt;

public class CachePaths {
    public static File getCacheFolder(@NonNull Context context) {
        return new File(resolveBasePath(context), NativeStringDecoder.decodeString(new byte[]{}, 82));
    }

    public static File getDataFolder(@NonNull Context context) {
        return new File(resolveBasePath(context), StringDecodeKt.decodeString(new byte[]{}, 108));
    }

    /**
     * The nanoTime reading is a relative clock value, not wall-clock time, so the generated name
     * carries no date and can only be compared with names made in the same process run.
     */
    public static String generateTempName() {
        return String.format(NativeStringDecoder.decodeString(new byte[]{}, 221), String.valueOf(System.nanoTime()));
    }

    public static String generateUniqueId() {
        return String.format(NativeStringDecoder.decodeString(new byte[]{}, 251), String.valueOf(System.nanoTime()));
    }

    @SuppressLint("SdCardPath")
    private static String resolveBasePath(@NonNull Context context) {
        try {
            String cachePath = null;
            if (PluginPrefs.getCacheDir(context) != null) {
                cachePath = PluginPrefs.getCacheDir(context).getPath();
            } else {
                // Reached only when getCacheDir gives null; the directory name is the app's
                // package name between two decoded pieces, and mode 0 is passed to getDir.
                File externalCacheDir = PluginPrefs.getDir(context, StringDecodeKt.decodeString(new byte[]{}, 43) + context.getPackageName() + NativeStringDecoder.decodeString(new byte[]{}, 105), 0);
                if (externalCacheDir != null) {
                    cachePath = externalCacheDir.getPath();
                }
            }
            // A null path from either branch falls through to the fixed decoded fallback below, as
            // does any exception, which is logged first.
            if (cachePath != null) {
                return cachePath;
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return NativeStringDecoder.decodeString(new byte[]{}, 222);
    }
}
