/*
 * Gathers storage figures into one JSONObject. These are the app directory size, free and total
 * bytes of the system root, and, when external storage is mounted, its free, total and app
 * directory sizes. Each private probe catches its own exception and reports 0, so a failed query
 * shows up as zero rather than an error. Directory sizes come from the recursive walk in dirSize.
 * Volume figures come from StatFs for the root and from File space queries for external storage.
 */
package com.bytedance.activitystats.device;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;

import java.io.File;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class StorageInfo {

    /**
     * Measures the parent of the PluginPrefs cache directory; a null cache directory raises a
     * NullPointerException here, which is caught and reported as 0.
     */
    private static long appDirSize(Context context) {
        try {
            return dirSize(PluginPrefs.getCacheDir(context).getParentFile());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Sums file lengths at every depth below directory; a directory whose listing fails
     * contributes 0, and the walk continues with its siblings.
     */
    public static long dirSize(File directory) {
        long result = 0;
        File[] fileList = directory.listFiles();
        if (fileList == null) {
            return 0;
        }

        for (File file : fileList) {
            // Recursive call if it's a directory
            if (file.isDirectory()) {
                result += dirSize(file);
            } else {
                // Sum the file size in bytes
                result += file.length();
            }
        }
        return result;
    }

    /**
     * Any Throwable from StatFs, such as one for a path that does not exist, gives 0, so a 0
     * result can mean either an empty volume or a failed query.
     */
    public static long freeBytes(File file) {
        try {
            return new StatFs(file.getPath()).getFreeBytes();
        } catch (Throwable e) {
            return 0;
        }
    }

    public static long totalBytes(File file) {
        try {
            return new StatFs(file.getPath()).getTotalBytes();
        } catch (Throwable e) {
            return 0;
        }
    }

    private static long rootFreeSize() {
        long rootBytesSize;
        try {
            rootBytesSize = freeBytes(Environment.getRootDirectory());
        } catch (Exception e) {
            rootBytesSize = 0;
        }
        return rootBytesSize;
    }

    private static long rootTotalSize() {
        long rootBytesSize;
        try {
            rootBytesSize = totalBytes(Environment.getRootDirectory());
        } catch (Exception e) {
            rootBytesSize = 0;
        }
        return rootBytesSize;
    }

    /**
     * Unlike the root figures, external space comes from File.getFreeSpace rather than StatFs, and
     * it is 0 whenever isExternalMounted is false.
     */
    private static long externalFreeSize() {
        long volumeSize;
        try {
            if (isExternalMounted()) {
                volumeSize = Environment.getExternalStorageDirectory().getFreeSpace();
            } else {
                volumeSize = 0;
            }
        } catch (Exception e) {
            volumeSize = 0;
        }
        return volumeSize;

    }

    private static long externalTotalSize() {
        long volumeSize;
        try {
            if (isExternalMounted()) {
                volumeSize = Environment.getExternalStorageDirectory().getTotalSpace();
            } else {
                volumeSize = 0;
            }
        } catch (Exception e) {
            volumeSize = 0;
        }
        return volumeSize;

    }

    private static long externalCacheSize(Context context) {
        long volumeSize;
        try {
            if (isExternalMounted()) {
                // Like appDirSize, this sizes the parent of the returned directory, so sibling
                // folders under that parent are counted too.
                File externalCacheDir = PluginPrefs.getExternalDir(context, null);
                if (externalCacheDir != null) {
                    volumeSize = dirSize(externalCacheDir.getParentFile());
                } else {
                    volumeSize = 0;
                }
            } else {
                volumeSize = 0;
            }
        } catch (Exception e) {
            volumeSize = 0;
        }
        return volumeSize;

    }

    /**
     * The decoded constant is the receiver of equals, so a null storage state simply compares
     * false instead of throwing.
     */
    public static boolean isExternalMounted() {
        return StringDecodeKt.decodeString(new byte[]{}, 186).equals(Environment.getExternalStorageState());
    }

    public static JSONObject collectInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            // Keys are put in this fixed order; if a put throws, the later keys are missing, and
            // the partly filled object is still returned.
            json.put(StringDecodeKt.decodeString(new byte[]{}, 50), appDirSize(context));
            json.put(StringDecodeKt.decodeString(new byte[]{}, 166), rootFreeSize());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 125), rootTotalSize());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 200), externalCacheSize(context));
            json.put(StringDecodeKt.decodeString(new byte[]{}, 105), externalFreeSize());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 135), externalTotalSize());

        } catch (Exception ignored) {

        }
        return json;
    }
}
