/*
 * Manages plugin files inside app-private directories whose names carry a per-process suffix.
 * refreshPluginVersion reads a version file with readFileToString. When that differs from the SDK
 * version, it rewrites the file with writeStringToFile and calls clearOldPlugins, which empties
 * old directories with deleteRecursively unless a flag file exists. moveFile moves a file by
 * rename, or else by copyStreamToFile, and can mark it read-only through setReadOnlyIfNeeded.
 * Every stream is closed through closeQuietly.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import app.codec.strings.StringDecodeKt;

/**
 * 插件文件工具类
 */
public class PluginFileUtil {
    /**
     * Computed once when the class loads, so the process suffix is added only if
     * ProcessNameUtil.processName was already filled at that moment; a later getProcessName call
     * does not change it.
     */
    public static String pluginDirName = ProcessNameUtil.appendProcessSuffix(NativeStringDecoder.decode(new byte[] {}, 158));

    public static String baseDataDirName = ProcessNameUtil.appendProcessSuffix(StringDecodeKt.decode(new byte[] {}, 230));

    /**
     * Closes the given input stream in every path after the null check, so callers must not reuse
     * it; any failure is logged and rethrown rather than turned into false.
     */
    public static boolean copyStreamToFile(InputStream inputStream, File file) throws Throwable {
        if (inputStream == null || file == null) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        try {
            File parentFile = file.getParentFile();
            // Returns false only when a missing parent directory cannot be created; an existing
            // parent is left as is.
            if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                GDTLogger.e(StringDecodeKt.decode(new byte[] {}, 117) + parentFile.getAbsolutePath());
                return false;
            }
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[16 * 1024];
            // Copies in 16 KB chunks until read reports end of stream; the target is overwritten,
            // not appended to.
            for (int read; (read = inputStream.read(buffer)) > 0; ) {
                fileOutputStream.write(buffer, 0, read);
            }
            return true;
        } catch (Throwable e2) {
            GDTLogger.e(StringDecodeKt.decode(new byte[] {}, 181), e2);
            throw e2;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * Does nothing when the stored version equals the SDK version. A missing version file reads as
     * null, which never equals the version, so a first run always records the version and clears.
     */
    public static void refreshPluginVersion(Context context) {
        try {
            File fileDir = context.getDir(pluginDirName, Context.MODE_PRIVATE);
            File versionFlag = new File(fileDir, NativeStringDecoder.decode(new byte[] {}, 224));

            if (TextUtils.equals(readFileToString(versionFlag), SDKStatus.getSDKVersion())) {
                return;
            }
            // The new version is written before clearing, so a later call finds it matching and
            // does not clear again, even if this clearing threw and was only logged.
            writeStringToFile(SDKStatus.getSDKVersion(), versionFlag);
            clearOldPlugins(context);
        } catch (Throwable e) {
            GDTLogger.w(e.getMessage(), e);
        }
    }

    public static File getPluginFile(Context context) {
        File fileDir = context.getDir(pluginDirName, Context.MODE_PRIVATE);
        return new File(fileDir, StringDecodeKt.decode(new byte[] {}, 185));
    }

    public static File getPluginCacheFile(Context context) {
        File fileDir = context.getDir(pluginDirName, Context.MODE_PRIVATE);
        return new File(fileDir, StringDecodeKt.decode(new byte[] {}, 146));
    }

    public static void clearOldPlugins(Context context) {
        try {
            File fileDir = context.getDir(pluginDirName, Context.MODE_PRIVATE);
            File flag = new File(fileDir, NativeStringDecoder.decode(new byte[] {}, 116));
            // When the flag file exists, both deletions below are skipped.
            if (flag.exists()) {//如果存在，不清理
                return;
            }
            File baseData = context.getDir(baseDataDirName, Context.MODE_PRIVATE);
            // Passing false empties the directory but keeps it; if the target is a plain file
            // rather than a directory, deleteRecursively does nothing.
            deleteRecursively(baseData, false);

            File apk = new File(fileDir, NativeStringDecoder.decode(new byte[] {}, 64));
            deleteRecursively(apk, false);
        } catch (Throwable e) {
            GDTLogger.w(e.getMessage(), e);
        }
    }

    /**
     * Overwrites the file with str in the same decoded charset that readFileToString uses; a
     * failed mkdirs shows up as an exception from the FileOutputStream constructor.
     */
    public static void writeStringToFile(String str, File file) throws IOException {
        if (file == null) {
            throw new IOException(StringDecodeKt.decode(new byte[] {}, 71));
        }
        File parentDir = file.getParentFile();
        if (parentDir != null && !parentDir.exists()) {
            parentDir.mkdirs();
        }
        OutputStreamWriter outputStreamWriter = null;
        try {
            outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file),
                    StringDecodeKt.decode(new byte[] {}, 221));
            outputStreamWriter.write(str);
        } finally {
            closeQuietly(outputStreamWriter);
        }
    }

    /**
     * Nested directories are removed with self true, so only the top directory survives when self
     * is false; failed deletes are not reported.
     */
    public static void deleteRecursively(File file, boolean self) {
        if (file == null || !file.isDirectory()) {
            return;
        }
        File[] subFiles = file.listFiles();
        if (subFiles == null) {
            return;
        }
        for (File subFile : subFiles) {
            if (subFile.isDirectory()) {
                deleteRecursively(subFile, true);
            } else {
                subFile.delete();
            }
        }
        if (self) {
            file.delete();
        }
    }

    /**
     * Returns true without touching the file unless both the device and the app's targetSdkVersion
     * are at least API 34; for example, a device on 34 with target 33 gets true and a writable
     * file.
     */
    public static boolean setReadOnlyIfNeeded(File file, Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || context == null
                || context.getApplicationInfo() == null
                || context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return true;
        }
        return file.setReadOnly();
    }

    /**
     * Line terminators are dropped when lines are joined, so a file holding "1.0" and "2" on two
     * lines returns "1.02"; a null or missing file yields null instead of throwing.
     */
    public static String readFileToString(File aFile) throws IOException {
        if (aFile != null && aFile.exists()) {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(aFile),
                        StringDecodeKt.decode(new byte[] {}, 221)));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                return sb.toString();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (Exception e) {
                        // nothing todo;
                    }
                }
            }
        } else {
            return null;
        }
    }

    /**
     * When rename fails, the source is copied rather than moved and is left in place; with
     * readOnly set, success also requires setReadOnlyIfNeeded to return true.
     */
    public static boolean moveFile(File from, File to, Context appContext, boolean readOnly) {
        boolean moved = false;
        if (from == null || to == null || !from.exists()) {
            return false;
        }

        if (from.renameTo(to)) {
            if (readOnly) {
                moved = setReadOnlyIfNeeded(to, appContext);
            } else {
                moved = true;
            }
            return moved;
        } else {
            try {
                // copyStreamToFile closes this FileInputStream, and the catch turns any exception
                // it rethrows into false.
                boolean success = PluginFileUtil.copyStreamToFile(new FileInputStream(from), to);
                if (readOnly) {
                    if (success && PluginFileUtil.setReadOnlyIfNeeded(to, appContext)) {
                        moved = true;
                    }
                    return moved;
                } else {
                    return success;
                }
            } catch (Throwable e) {
                return false;
            }
        }
    }

    /**
     * Swallows any Exception from close, so closing errors are never reported.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            // nothing todo;
        }
    }
}
