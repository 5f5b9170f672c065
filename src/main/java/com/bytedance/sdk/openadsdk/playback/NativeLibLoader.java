/*
 * Loads native libraries through several fallbacks and reports failures as error events.
 * loadLibrary first tries a reflected Runtime method with the path found by this class's loader,
 * but only while libDirExists holds; otherwise, or when that attempt returns false, it calls
 * System.loadLibrary. Any throwable from there goes to recoverLibrary, which loads an already
 * extracted copy under the SDK root path or first extracts one for the device's ABI from a local
 * zip archive. Failures go through reportLoadFailure, which skips the event for system apps, a
 * check cached in systemAppCache.
 */
package com.bytedance.sdk.openadsdk.playback;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bytedance.sdk.component.io.stream.utils.IoUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.bytedance.sdk.openadsdk.core.MainHandlerHolder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.abi.CpuAbiDetector;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.natives.codec.strings.NativeStringDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeLibLoader {

    private static Method loadMethod;

    // Loads the library through a reflected Runtime method, bound to this class's class loader.
    private static boolean loadViaClassLoader(String libName) {
        try {
            if (loadMethod == null) {
                // Resolved once and cached in loadMethod; its parameters are a path string and a
                // ClassLoader.
                loadMethod = Runtime.class.getDeclaredMethod(StringDecodeKt.decode(new byte[]{}, 159), String.class, ClassLoader.class);
                loadMethod.setAccessible(true);
            }
            // The cast throws ClassCastException for any other loader type, which the catch below
            // turns into a false result.
            BaseDexClassLoader classLoader = (BaseDexClassLoader) NativeLibLoader.class.getClassLoader();
            if (loadMethod == null || classLoader == null) {
                return false;
            }
            String libPath = classLoader.findLibrary(libName);
            // Invocations are serialized on the class monitor, so two threads never run this load
            // call at the same time.
            synchronized (NativeLibLoader.class) {
                loadMethod.invoke(null, libPath, classLoader);
            }
            return true;
        } catch (Throwable e) {
            // Clearing libDirExists makes every later loadLibrary call skip this path and go
            // straight to System.loadLibrary.
            libDirExists = false;
            JSONObject extraJson = new JSONObject();
            try {
                extraJson.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 244), libName);
                extraJson.putOpt(StringDecodeKt.decode(new byte[]{}, 86), StringDecodeKt.decode(new byte[]{}, 236));
            } catch (JSONException e1) {
                // ignore
            }
            EventReporter.getInstance().reportErrorDetail(NativeStringDecoder.decodeString(new byte[]{}, 37), extraJson, e);
            return false;
        }
    }

    /**
     * Initialized during class initialization through getLibDir, so SdkContext must already hold a
     * Context before this class is first used.
     */
    private static boolean libDirExists = getLibDir().exists();

    public static File getLibDir() {
        File pluginDir = PluginPrefs.getPluginDir(SdkContext.getContext());
        return new File(pluginDir, StringDecodeKt.decode(new byte[]{}, 132));
    }

    public static void loadLibrary(String libName) {
        try {
            if (libDirExists && loadViaClassLoader(libName)) {
                return;
            }
            // Reached when libDirExists is false or the reflected load returned false, which it
            // does instead of throwing.
            System.loadLibrary(libName);
        } catch (Throwable throwable) {
            // The result of recoverLibrary is ignored, but loadFromPath rethrows from inside this
            // catch block, so loadLibrary can still throw to its caller.
            recoverLibrary(libName, throwable);
        }
    }

    // Falls back to a previously extracted copy, or extracts the library from a local archive first.
    private static boolean recoverLibrary(String libName, Throwable errorSource) {
        String rootPath = SdkVersion.getRootPath(SdkContext.getContext());
        StringBuilder nameBuilder = new StringBuilder(StringDecodeKt.decode(new byte[]{}, 214)).append(libName);
        String fileName = CommonUtils.buildWithDecodedSuffix(new byte[]{}, 212, nameBuilder);
        File extractedPath = new File(rootPath, StringDecodeKt.decode(new byte[]{}, 49).concat(String.valueOf(fileName)));

        // A zero-length file counts as absent, so an empty leftover is not loaded.
        if (extractedPath.exists() && extractedPath.length() > 0) {
            return loadFromPath(libName, extractedPath.getAbsolutePath());
        }

        File crashPath = new File(rootPath, NativeStringDecoder.decodeString(new byte[]{}, 103));

        if (crashPath.exists() && crashPath.length() > 0) {
            // extractLibrary writes to extractedPath and only logs its own errors, so success is
            // judged afterwards by the existence and size check below.
            extractLibrary(crashPath, extractedPath, fileName);
            File loadedPath = new File(rootPath, StringDecodeKt.decode(new byte[]{}, 14).concat(String.valueOf(fileName)));
            if (loadedPath.exists() && loadedPath.length() > 0) {
                try {
                    // System.loadLibrary is retried first; only if it throws is the file loaded by
                    // its absolute path.
                    System.loadLibrary(libName);
                    return true;
                } catch (Throwable e) {
                    return loadFromPath(libName, loadedPath.getAbsolutePath());
                }
            } else {
                StringBuilder builder = CommonUtils.newBuilder(fileName);
                reportLoadFailure(libName, CommonUtils.buildWithDecodedSuffix(new byte[]{}, 86, builder), errorSource);
            }
        } else {
            reportLoadFailure(libName, NativeStringDecoder.decodeString(new byte[]{}, 215), errorSource);
        }
        return false;
    }

    private static Boolean systemAppCache = null;

    public static boolean isSystemApp() {
        if (systemAppCache != null) {
            return systemAppCache;
        }
        // Caching false before the lookup means a lookup that throws is remembered as not a system
        // app and never retried.
        systemAppCache = false;
        try {
            Context context = SdkContext.getContext();
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            boolean systemApp = (pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (systemApp) {
                systemAppCache = true;
            }
        } catch (Exception exception) {
            LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 97), exception);
        }
        return systemAppCache;
    }

    private static boolean loadFromPath(String libName, String soPath) {
        try {
            System.load(soPath);
        } catch (Throwable throwable) {
            File soFile = new File(soPath);
            // The failing file is deleted, then the failure is reported and the same throwable
            // rethrown, so callers of loadFromPath never get a false result.
            soFile.delete();
            StringBuilder builder = new StringBuilder(StringDecodeKt.decode(new byte[]{}, 46)).append(libName);
            reportLoadFailure(libName, CommonUtils.buildWithDecodedSuffix(new byte[]{}, 233, builder), throwable);
            throw throwable;
        }
        return true;
    }

    private static void extractLibrary(File source, File target, String fileName) {
        ZipFile zipFile = null;
        ZipEntry libEntry = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            zipFile = new ZipFile(source);
            String abi = CpuAbiDetector.getCpuAbi();
            // The entry name joins a decoded prefix, the detected CPU ABI, a decoded separator and
            // the file name; the second lookup below drops the ABI part.
            String entryName = new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 106)).append(abi).append(NativeStringDecoder.decodeString(new byte[]{}, 58)).append(fileName).toString();
            libEntry = zipFile.getEntry(entryName);

            if (libEntry == null) {
                libEntry = zipFile.getEntry(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 111)).append(fileName).toString());
            }
            // With no matching entry the method returns without creating the target, so the
            // caller's size check fails.
            if (libEntry == null) {
                return;
            }

            target.getParentFile().mkdirs();
            fileOutputStream = new FileOutputStream(target);
            inputStream = new BufferedInputStream(zipFile.getInputStream(libEntry));
            outputStream = new BufferedOutputStream(fileOutputStream);

            // Copies in 100 KB chunks (102400 bytes) until read returns -1 at the end of the
            // entry.
            byte[] buffer = new byte[102400];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        } catch (Throwable e) {
            LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 50), e);
        } finally {
            // close resources
            IoUtils.closeQuietly(inputStream);
            // The buffered stream is closed before its FileOutputStream so the last buffered bytes
            // are flushed into the file first.
            IoUtils.closeQuietly(outputStream);
            IoUtils.closeQuietly(fileOutputStream);
        }
    }

    private static void reportLoadFailure(String libName, String detailMessage, Throwable throwable) {
        String flaggedLibName = StringDecodeKt.decode(new byte[]{}, 93);
        // MainHandlerHolder.available is cleared only when libName equals one decoded name, and
        // this happens even for system apps because it runs before the system-app check.
        if (flaggedLibName.equals(libName)) {
            MainHandlerHolder.available = false;
        }

        if (isSystemApp()) {
            return;
        }

        // org.json's putOpt skips a null key or value, so a null detail message is left out of the
        // event.
        JSONObject extraJson = new JSONObject();
        try {
            extraJson.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 20), libName);
            extraJson.putOpt(StringDecodeKt.decode(new byte[]{}, 35), detailMessage);
        } catch (JSONException e) {
        }
        EventReporter.getInstance().reportErrorDetail(NativeStringDecoder.decodeString(new byte[]{}, 48), extraJson, throwable);
    }
}
