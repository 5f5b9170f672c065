/*
 * Gathers memory figures and process facts for the running app. collectMemory fills a caller-owned
 * JSONObject with three nested objects, built by putDebugMemory, putSystemMemory and
 * putRuntimeMemory, each stored under a decoded key. Any failure is swallowed, so the object may
 * end up only partly filled. The process checks read ActivityManager data or a cached process
 * name, and two readers pull static fields by reflection from a class whose name is built from the
 * package name. Static fields cache the reflected class, the fields and the process name across
 * calls without locking, so each is set by whichever call first succeeds.
 */
package com.bytedance.activitystats.device;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Debug;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.natives.codec.strings.NativeStringDecoder;

import java.lang.reflect.Field;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProcessInfo {
    /**
     * Result of loadPackageClass; it stays null if the class was not found.
     */
    private static Class<?> packageClass;
    /**
     * Set after the first class lookup, whether it found the class or not, so a missing class is
     * looked up only once.
     */
    private static boolean lookupDone;
    /**
     * Cached reflected field for readStaticString; it stays null, and the lookup is retried, while
     * the field cannot be found.
     */
    private static Field reflectedStringField;
    private static Field reflectedIntField;
    /**
     * Process name from ProcessNames; it is reused only once it is non-empty.
     */
    private static String cachedProcessName;

    /**
     * Turns a kilobyte count into bytes, with negative input clamped to 0. Multiplying by a long
     * avoids int overflow: 3 gives 3072, and 3,000,000 gives 3,072,000,000, which is above the int
     * maximum.
     */
    private static long kbToBytes(int i) {
        if (i < 0) {
            return 0L;
        }
        return i * 1024L;
    }

    public static void collectMemory(@NonNull Context context, @NonNull JSONObject jSONObject) {
        try {
            // The Debug figures are written first and need no system service, so they are kept
            // even if the ActivityManager lookup later fails.
            putDebugMemory(jSONObject);
            ActivityManager activityManager = (ActivityManager) context.getSystemService(NativeStringDecoder.decodeString(new byte[]{},222));
            if (activityManager != null) {
                putSystemMemory(jSONObject, activityManager);
            }
            // This runs even when the manager is null; putRuntimeMemory then skips only its
            // memory-class entries.
            putRuntimeMemory(jSONObject, activityManager);
        } catch (Throwable unused) {
        }
    }

    // Polls i times, 200 ms apart, for a process reported as not responding.
    @Nullable
    public static ActivityManager.ProcessErrorStateInfo findErrorProcessState(Context context, int i) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(NativeStringDecoder.decodeString(new byte[]{},44));
        if (activityManager == null) {
            return null;
        }
        // The sleep comes before each query, so the first check happens 200 ms in, and a count of
        // 0 or less returns null at once.
        for (int i2 = 0; i2 < i; i2++) {
            SystemClock.sleep(200L);
            List<ActivityManager.ProcessErrorStateInfo> processesInErrorState = activityManager.getProcessesInErrorState();
            if (processesInErrorState != null) {
                for (ActivityManager.ProcessErrorStateInfo processErrorStateInfo : processesInErrorState) {
                    if (processErrorStateInfo.condition == 2) {
                        return processErrorStateInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns true only when the package of the top activity in the most recent task equals this
     * app's package. A null context, a missing service, an empty task list or any thrown error
     * gives false.
     */
    public static boolean isAppForeground(Context context) {
        if (context == null) {
            return false;
        }
        String inPackage = context.getPackageName();
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(NativeStringDecoder.decodeString(new byte[]{},233));
            if (activityManager == null) {
                return false;
            }
            // Only one task is requested, and only its top activity is compared.
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
            if (runningTasks != null && !runningTasks.isEmpty()) {
                ComponentName topActivity = runningTasks.get(0).topActivity;
                if (topActivity != null) {
                    if (inPackage.equals(topActivity.getPackageName())) {
                        return true;
                    }
                    return false;
                }
            }
        } catch (Throwable unused) {
        }
        return false;
    }

    // Always reports false.
    public static boolean isLowRam(Context context) {
        return false;
    }

    /**
     * A name containing the decoded marker is never the main process. Otherwise the name must
     * equal either the package name or the manifest process name, and a null name gives false.
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        if (processName != null && processName.contains(NativeStringDecoder.decodeString(new byte[]{},57))) {
            return false;
        }
        if (processName != null && processName.equals(context.getPackageName())) {
            return true;
        }
        if (processName == null || !processName.equals(context.getApplicationInfo().processName)) {
            return false;
        }
        return true;
    }

    /**
     * Reads a static String field, whose decoded name is looked up on the class from
     * loadPackageClass. It returns "" when the class or field is missing or the read throws.
     */
    @NonNull
    public static String readStaticString(Context context) {
        Class<?> loadPackageClass = loadPackageClass(context);
        if (reflectedStringField == null && loadPackageClass != null) {
            try {
                reflectedStringField = loadPackageClass.getDeclaredField(NativeStringDecoder.decodeString(new byte[]{},134));
            } catch (NoSuchFieldException unused) {
            }
        }
        Field field = reflectedStringField;
        if (field != null) {
            try {
                // The null argument works only for a static field. A non-String value throws
                // ClassCastException, which is caught here.
                return (String) field.get(null);
            } catch (Throwable unused2) {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Works like readStaticString for an int field, but returns -1 on any failure. A null Integer
     * unboxes to a NullPointerException, which is caught, so it also gives -1.
     */
    public static int readStaticInt(Context context) {
        Class<?> loadPackageClass = loadPackageClass(context);
        if (reflectedIntField == null && loadPackageClass != null) {
            try {
                reflectedIntField = loadPackageClass.getDeclaredField(StringDecodeKt.decodeString(new byte[]{},53));
            } catch (NoSuchFieldException unused) {
            }
        }
        Field field = reflectedIntField;
        if (field != null) {
            try {
                return ((Integer) field.get(null)).intValue();
            } catch (Throwable unused2) {
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Copies Debug.MemoryInfo figures into a nested object. Most figures pass through kbToBytes,
     * since Debug reports them in kilobytes.
     */
    private static void putDebugMemory(@NonNull JSONObject jSONObject) throws JSONException {
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put(NativeStringDecoder.decodeString(new byte[]{},220), kbToBytes(memoryInfo.dalvikPrivateDirty));
        jSONObject2.put(NativeStringDecoder.decodeString(new byte[]{},202), kbToBytes(memoryInfo.dalvikPss));
        jSONObject2.put(StringDecodeKt.decodeString(new byte[]{},190), kbToBytes(memoryInfo.dalvikSharedDirty));
        jSONObject2.put(NativeStringDecoder.decodeString(new byte[]{},121), kbToBytes(memoryInfo.nativePrivateDirty));
        jSONObject2.put(NativeStringDecoder.decodeString(new byte[]{},106), kbToBytes(memoryInfo.nativePss));
        jSONObject2.put(StringDecodeKt.decodeString(new byte[]{},149), kbToBytes(memoryInfo.nativeSharedDirty));
        jSONObject2.put(StringDecodeKt.decodeString(new byte[]{},130), kbToBytes(memoryInfo.otherPrivateDirty));
        jSONObject2.put(NativeStringDecoder.decodeString(new byte[]{},118), kbToBytes(memoryInfo.otherPss));
        jSONObject2.put(StringDecodeKt.decodeString(new byte[]{},170), memoryInfo.otherSharedDirty);
        jSONObject2.put(StringDecodeKt.decodeString(new byte[]{},40), DebugMemoryHelper.getTotalPrivateClean(memoryInfo));
        jSONObject2.put(NativeStringDecoder.decodeString(new byte[]{},255), memoryInfo.getTotalPrivateDirty());
        jSONObject2.put(StringDecodeKt.decodeString(new byte[]{},115), kbToBytes(memoryInfo.getTotalPss()));
        jSONObject2.put(StringDecodeKt.decodeString(new byte[]{},186), DebugMemoryHelper.getTotalSharedClean(memoryInfo));
        jSONObject2.put(StringDecodeKt.decodeString(new byte[]{},124), kbToBytes(memoryInfo.getTotalSharedDirty()));
        jSONObject2.put(NativeStringDecoder.decodeString(new byte[]{},10), kbToBytes(DebugMemoryHelper.getTotalSwappablePss(memoryInfo)));
        // The nested object goes into the caller's object only after every entry has been put, so
        // a thrown JSONException leaves nothing from this step.
        jSONObject.put(StringDecodeKt.decodeString(new byte[]{},190), jSONObject2);
    }

    /**
     * Records native heap sizes and Java runtime limits, which the platform reports in bytes, so
     * no conversion is applied.
     */
    private static void putRuntimeMemory(@NonNull JSONObject jSONObject, ActivityManager activityManager) throws JSONException {
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put(NativeStringDecoder.decodeString(new byte[]{},92), Debug.getNativeHeapSize());
        jSONObject2.put(StringDecodeKt.decodeString(new byte[]{},90), Debug.getNativeHeapAllocatedSize());
        jSONObject2.put(NativeStringDecoder.decodeString(new byte[]{},150), Debug.getNativeHeapFreeSize());
        Runtime runtime = Runtime.getRuntime();
        jSONObject2.put(NativeStringDecoder.decodeString(new byte[]{},57), runtime.maxMemory());
        jSONObject2.put(NativeStringDecoder.decodeString(new byte[]{},156), runtime.freeMemory());
        jSONObject2.put(StringDecodeKt.decodeString(new byte[]{},218), runtime.totalMemory());
        // Memory-class values are written only when the manager is present.
        if (activityManager != null) {
            jSONObject2.put(NativeStringDecoder.decodeString(new byte[]{},114), activityManager.getMemoryClass());
            jSONObject2.put(NativeStringDecoder.decodeString(new byte[]{},150), activityManager.getLargeMemoryClass());
        }
        jSONObject.put(StringDecodeKt.decodeString(new byte[]{},233), jSONObject2);
    }

    /**
     * Records system-wide memory from ActivityManager. availMem and threshold are in bytes, and
     * lowMemory is a boolean.
     */
    private static void putSystemMemory(@NonNull JSONObject jSONObject, ActivityManager activityManager) throws JSONException {
        JSONObject jSONObject2 = new JSONObject();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        jSONObject2.put(NativeStringDecoder.decodeString(new byte[]{},112), memoryInfo.availMem);
        jSONObject2.put(StringDecodeKt.decodeString(new byte[]{},105), memoryInfo.lowMemory);
        jSONObject2.put(NativeStringDecoder.decodeString(new byte[]{},133), memoryInfo.threshold);
        jSONObject2.put(StringDecodeKt.decodeString(new byte[]{},70), MemoryInfoHelper.getTotalMem(memoryInfo));
        jSONObject.put(StringDecodeKt.decodeString(new byte[]{},192), jSONObject2);
    }

    // Looks the class up once; a failed lookup is not retried.
    @Nullable
    private static Class<?> loadPackageClass(Context context) {
        // The check on lookupDone stops a missing class from being looked up again on every call.
        if (packageClass == null && !lookupDone) {
            try {
                // The class name is the package name followed by a decoded suffix.
                packageClass = Class.forName(context.getPackageName() + NativeStringDecoder.decodeString(new byte[]{},1));
            } catch (ClassNotFoundException unused) {
            }
            lookupDone = true;
        }
        return packageClass;
    }

    @Nullable
    public static String getProcessName(Context context) {
        String str = cachedProcessName;
        // A cached non-empty name is returned at once. An empty or null cache means the name is
        // fetched again on this call.
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        try {
            // A throwing lookup leaves the cache unchanged rather than failing the caller.
            cachedProcessName = ProcessNames.getProcessName(context);
        } catch (Throwable unused) {
        }
        String str2 = cachedProcessName;
        // When no name is available, this returns "" rather than null.
        return str2 == null ? "" : str2;
    }
}
