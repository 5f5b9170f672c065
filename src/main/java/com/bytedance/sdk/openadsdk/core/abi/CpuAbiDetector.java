/*
 * Works out which CPU ABI this app's native code should use, once when the class loads, and caches
 * the result for getCpuAbi. The first path reads a field from the app's ApplicationInfo and
 * accepts it only if its bit width agrees with the current process. When that yields null, the
 * app's own APK is opened, its native library entries are grouped by their parent directory name,
 * and the first device-preferred ABI found there is chosen. Any remaining failure falls back to
 * the device's first reported ABI. A JSONObject built per detection is handed through every step,
 * and each step records what it saw in it.
 */
package com.bytedance.sdk.openadsdk.core.abi;

import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class CpuAbiDetector {
    /**
     * Filled by the static block; getCpuAbi runs detection again only when this is still null.
     */
    private static String cachedAbi;
    private static String primaryAbi;
    // ABI 名称 -> 位数
    private static Map<String, Integer> abiBitness = new HashMap<>();

    static {
        if (OsVersion.supportsAbiList()) {
            primaryAbi = Build.SUPPORTED_ABIS[0];
        } else {
            primaryAbi = Build.CPU_ABI;
        }
        // The seven keys in this map do two jobs: they limit which APK directory names count as
        // ABIs, and they give the bit width that detectAbiFromAppInfo checks against the process.
        abiBitness.put(NativeStringDecoder.decodeString(new byte[]{}, 202), 64);
        abiBitness.put(NativeStringDecoder.decodeString(new byte[]{}, 216), 32);
        abiBitness.put(NativeStringDecoder.decodeString(new byte[]{}, 88), 32);
        abiBitness.put(StringDecodeKt.decodeString(new byte[]{}, 121), 64);
        abiBitness.put(NativeStringDecoder.decodeString(new byte[]{}, 13), 32);
        abiBitness.put(StringDecodeKt.decodeString(new byte[]{}, 18), 64);
        abiBitness.put(StringDecodeKt.decodeString(new byte[]{}, 87), 32);
        // Runs last, because both detection paths read abiBitness.
        cachedAbi = detectAbi();
    }

    /**
     * Starts the per-detection record with eight fixed key/value pairs. If put throws partway, the
     * error is logged and the partly filled object is still returned.
     */
    private static JSONObject buildDeviceInfo() {
        org.json.JSONObject object = new org.json.JSONObject();
        try {
            object.put(NativeStringDecoder.decodeString(new byte[]{},192), NativeStringDecoder.decodeString(new byte[]{},103));
            object.put(StringDecodeKt.decodeString(new byte[]{},200), NativeStringDecoder.decodeString(new byte[]{},12));
            object.put(StringDecodeKt.decodeString(new byte[]{},6), NativeStringDecoder.decodeString(new byte[]{},232));
            object.put(StringDecodeKt.decodeString(new byte[]{},11), NativeStringDecoder.decodeString(new byte[]{},211));

            object.put(StringDecodeKt.decodeString(new byte[]{},128), NativeStringDecoder.decodeString(new byte[]{},205));

            object.put(StringDecodeKt.decodeString(new byte[]{},54), NativeStringDecoder.decodeString(new byte[]{},94));
            object.put(StringDecodeKt.decodeString(new byte[]{},245), StringDecodeKt.decodeString(new byte[]{},80));
            object.put(StringDecodeKt.decodeString(new byte[]{},253),NativeStringDecoder.decodeString(new byte[]{},86));
        } catch (org.json.JSONException e) {
            Logger.printStackTrace(e);
        }
        return object;
    }

    /**
     * 先从 ApplicationInfo 中获取 ABI，获取不到时再从 Apk 内的 so 目录推断。
     */
    private static String detectAbi() {
        // A fresh object is built on every call, so entries from an earlier detection never carry
        // over.
        JSONObject deviceInfo = buildDeviceInfo();
        String s = detectAbiFromAppInfo(deviceInfo);
        if (s == null) {
            s = detectAbiFromApk(deviceInfo);
        }
        return s;
    }

    /**
     * 从Apk内的so目录返回的实际CPU信息
     *
     * @return Abi
     */
    private static String detectAbiFromApk(JSONObject deviceInfo) {
        // Any Throwable here, such as a missing context, an unknown package or an unreadable zip,
        // skips the choice below and lands on the build-property fallback at the end.
        try {
            Context application = SdkContext.getContext();
            String apkSourceDir = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).applicationInfo.sourceDir;
            File apkFile = new File(apkSourceDir);
            ZipFile zip = new ZipFile(apkFile);

            Map<String, List<ZipEntry>> zipEntryMap = groupEntriesByAbi(zip);
            Set<String> keys = zipEntryMap.keySet();
            // Only the set of ABI names is needed, so the key set is copied and the zip can be
            // closed before choosing.
            Set<String> existedAbis = new HashSet<String>(keys);
            // A failure to close is only logged; the ABI choice goes ahead.
            try {
                zip.close();
            } catch (IOException e) {
                Logger.info(StringDecodeKt.decodeString(new byte[]{}, 193),
                        StringDecodeKt.decodeString(new byte[]{}, 241));
            }

            String[] preferedAbis;
            // The device's own preference order drives the choice. Older releases expose only the
            // two legacy properties, so the list has exactly two items there.
            if (OsVersion.supportsAbiList()) {
                preferedAbis = Build.SUPPORTED_ABIS;
            } else {
                preferedAbis = new String[] {Build.CPU_ABI, Build.CPU_ABI2};
            }
            // An APK with no recognized native directories does not limit the choice, so the
            // device's top preference is returned.
            if (existedAbis.isEmpty()) {
                // 没有
                String abi2 = preferedAbis[0];
                Logger.info(NativeStringDecoder.decodeString(new byte[]{-50, -81, -39, -67, -61, -104, -58, 4, 70, 98, 53, -64, -8, -41, -57, }, 44), NativeStringDecoder.decodeString(new byte[]{-98, -1, -119, -19, -109, -56, -106, 84, 22, 50, 101, -112, -88, -121, -105, 32, -55, 63, -5, -5, 65, 31, -126, 50, 102, -93, -109, -117, 78, -115, 33, 123, 26, 70, 40, -75, 85, -44, 117, -38, -38, 53, 40, 20, -82, 55, 112, -105, 118, -50, 71, 114, 20, -95, 124, -81, -26, 33, -109, -41, -78, -112, 102, 64, 108, 44, -37, -59, -88, 22, -9, -119, -39, 101, -72, 51, 15, -64, 70, -16, 50, -125, -46, 76, -76, -97, -48, }, 234) + abi2);
                putInfo(deviceInfo, NativeStringDecoder.decodeString(new byte[]{}, 35), abi2);
                return abi2;
            } else {
                // The scan walks the device list in order, not the APK's directories. For example,
                // with preferences [A, B, C] and an APK holding only C and B, B is returned. If no
                // preference matches, control drops out of the loop to the fallback below.
                int length = preferedAbis.length;
                for (int i = 0; i < length; ++i) {
                    String apkAbi = preferedAbis[i];
                    if (existedAbis.contains(apkAbi)) {
                        Logger.info(NativeStringDecoder.decodeString(new byte[]{-66, -33, -87, -51, -77, -24, -74, 116, 54, 18, 69, -80, -120, -89, -73, }, 62), StringDecodeKt.decodeString(new byte[]{82, 67, 86, 84, 78, 48, 107, 83, 84, 73, 55, 77, 54, 76, 57, 75, 99, 108, 49, 78, 43, 104, 80, 108, 73, 83, 71, 98, 120, 86, 106, 111, 118, 72, 108, 74, 85, 90, 82, 88, 43, 54, 72, 65, 110, 80, 74, 118, 105, 103, 87, 106, 71, 49, 80, 118, 47, 115, 100, 54, 119, 89, 69, 118, 107, 103, 61, 61, 10, }, 221) + apkAbi);
                        putInfo(deviceInfo, StringDecodeKt.decodeString(new byte[]{86, 122, 90, 65, 76, 107, 52, 122, 85, 89, 47, 117, 52, 76, 115, 61, 10, }, 229), apkAbi);
                        return apkAbi;
                    }
                }
            }
        } catch (Throwable ex) {
            // Records that detection through the APK failed, then continues to the same fallback
            // as the no-match case.
            Logger.error(NativeStringDecoder.decodeString(new byte[]{}, 199), StringDecodeKt.decodeString(new byte[]{}, 71), ex);
            putInfo(deviceInfo, NativeStringDecoder.decodeString(new byte[]{}, 141), StringDecodeKt.decodeString(new byte[]{}, 57));
        }

        // This fallback always returns a value taken from the build properties, never one taken
        // from the APK.
        if (OsVersion.supportsAbiList()) {
            String currentAbi = NativeStringDecoder.decodeString(new byte[]{}, 15);
            String defaultAbi = Build.SUPPORTED_ABIS[0];
            putInfo(deviceInfo, currentAbi, defaultAbi);
            return defaultAbi;
        } else {
            String currentAbi = NativeStringDecoder.decodeString(new byte[]{}, 199);
            String defaultAbi = Build.CPU_ABI;
            putInfo(deviceInfo, currentAbi, Build.CPU_ABI);
            return defaultAbi;
        }
    }

    /**
     * 通过文件路径区分出每一个ABI分别对应哪些文件
     *
     * @param zip 压缩包
     *
     * @return Abi -> files
     */
    private static Map<String, List<ZipEntry>> groupEntriesByAbi(ZipFile zip) {
        // Entries come from the zip's own listing, so the map holds only the files actually packed
        // into the APK.
        Map<String, List<ZipEntry>> abiToEntriesMap = new HashMap<>();
        Enumeration<? extends ZipEntry> entries = zip.entries();
        Pattern libPattern = Pattern.compile(NativeStringDecoder.decodeString(new byte[]{}, 218));
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            // Directory entries carry no library name, so they are skipped before the pattern
            // test.
            if (entry.isDirectory()) {
                continue;
            }
            // matches() tests the whole entry name against the pattern, not just a part of it.
            Matcher matcher = libPattern.matcher(entry.getName());
            if (matcher.matches()) {
                // Zip entry names use forward slashes. The ABI is taken from the parent directory,
                // so for "x/y/z.so" the ABI is "y". Names with fewer than two parts have no parent
                // and are skipped.
                String[] parts = entry.getName().split(File.separator);
                if (parts == null || parts.length < 2) {
                    continue;
                }
                String abi = parts[parts.length - 2];
                // Directory names missing from abiBitness are dropped, so unknown folders never
                // become candidates.
                if (!abiBitness.containsKey(abi)) {
                    continue;
                }
                // Each list is created the first time its ABI is seen; later entries are added to
                // the same list.
                if (abiToEntriesMap.get(abi) == null) {
                    abiToEntriesMap.put(abi, new LinkedList<ZipEntry>());
                }
                abiToEntriesMap.get(abi).add(entry);
            }
        }
        // Logs the zip's name together with the whole grouping at debug level.
        Logger.debug(StringDecodeKt.decodeString(new byte[]{}, 0), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 218)).append(zip.getName()).append(NativeStringDecoder.decodeString(new byte[]{}, 238)).append(abiToEntriesMap.toString()).toString());
        return abiToEntriesMap;
    }

    /**
     * 获取当前CPU实际的Abi值
     *
     * @return abi
     */
    public static String getCpuAbi() {
        // There is no locking here, so two threads that both see null could each run detection;
        // the last one to finish sets the value.
        return cachedAbi != null ? cachedAbi : (cachedAbi = detectAbi());
    }

    /**
     * 从 ApplicationInfo 中读取 ABI，并与当前进程的位数进行校验
     *
     * @return abi
     */
    private static String detectAbiFromAppInfo(JSONObject deviceInfo) {
        // On older releases this path always returns null, which sends detectAbi on to the APK
        // path.
        if (OsVersion.supportsAbiList()) {
            try {
                Context ctx = SdkContext.getContext();
                // The field is looked up by name and cast to String. A value of another type
                // throws ClassCastException, which the catch below turns into a null result.
                String primaryCpuAbi = (String) FieldAccessor.getFieldValueByName(ctx.getApplicationInfo(), NativeStringDecoder.decodeString(new byte[]{}, 179));
                Logger.info(NativeStringDecoder.decodeString(new byte[]{}, 124), NativeStringDecoder.decodeString(new byte[]{}, 115) + primaryCpuAbi);
                putInfo(deviceInfo, StringDecodeKt.decodeString(new byte[]{78, 107, 81, 118, 84, 121, 90, 113, 65, 101, 109, 53, 111, 78, 77, 111, 67, 81, 61, 61, 10, }, 219), primaryCpuAbi);

                // A null field value means there is nothing to check, so the APK path decides
                // instead.
                if (primaryCpuAbi == null) {
                    return null;
                }
                // Zero stands for "bit width unknown". It stays zero when the OS cannot report
                // process bitness, or when is64Bit throws.
                int apkBitness = 0;
                if (!OsVersion.supportsProcessBitness()) {
                    Logger.info(StringDecodeKt.decodeString(new byte[]{111, 77, 71, 51, 48, 54, 51, 50, 113, 71, 111, 111, 68, 70, 117, 117, 108, 114, 109, 112, 10, }, 231), NativeStringDecoder.decodeString(new byte[]{-50, -81, -39, -67, -61, -104, -58, 4, 70, 98, 53, -64, -8, -41, -57, 112, -103, 111, -85, -85, 17, 79, -46, 98, 54, -13, -61, -37, 18, -59, 115, 51, 31, 15, 61, -14, 21, -104, 47, -121, -44, 5, 24, 53, -104, 66, 4, -90, 64, -23, 126, 7, 59, -64, 66, }, 12));
                } else {
                    try {
                        // The current process's bit width is what the ABI must match. A 32-bit
                        // process on a 64-bit device still needs a 32-bit ABI.
                        if (android.os.Process.is64Bit()) {
                            apkBitness = 64;
                        } else {
                            apkBitness = 32;
                        }
                        Logger.info(StringDecodeKt.decodeString(new byte[]{}, 172), NativeStringDecoder.decodeString(new byte[]{}, 146) + apkBitness);
                    } catch (Exception ex) {
                        Logger.info(StringDecodeKt.decodeString(new byte[]{84, 105, 57, 90, 80, 85, 77, 89, 82, 111, 84, 71, 52, 114, 86, 65, 101, 70, 100, 72, 10, }, 144), StringDecodeKt.decodeString(new byte[]{}, 12) + apkBitness);
                    }
                }
                putInfo(deviceInfo, NativeStringDecoder.decodeString(new byte[]{}, 28), String.valueOf(apkBitness));
                // With the width unknown, the field value is accepted without any check.
                if (apkBitness == 0) {
                    Logger.info(NativeStringDecoder.decodeString(new byte[]{}, 83), NativeStringDecoder.decodeString(new byte[]{32, 65, 55, 83, 45, 118, 40, -22, -88, -116, -37, 46, 22, 57, 41, -98, 119, -127, 69, 69, -1, -95, 60, -116, -40, 29, 45, 53, -4, 43, -99, -35, -20, -16, -110, 92, -100, 29, -68, 19, 114, -116, -105, -29, }, 39) + primaryCpuAbi);

                    return primaryCpuAbi;
                }
                // Integer is compared with int here, so the map value is unboxed. A matching width
                // accepts the field value, and a different width returns null so the APK path
                // decides. An ABI missing from the map gives a null Integer, and unboxing it
                // throws NullPointerException, which the catch below turns into null.
                if (abiBitness.get(primaryCpuAbi) != apkBitness) {
                    return null;
                }
                Logger.info(NativeStringDecoder.decodeString(new byte[]{}, 45), StringDecodeKt.decodeString(new byte[]{79, 70, 107, 118, 83, 122, 86, 117, 77, 80, 75, 119, 108, 77, 77, 50, 68, 105, 69, 120, 104, 109, 43, 90, 88, 86, 51, 110, 117, 83, 83, 85, 119, 65, 85, 49, 76, 101, 81, 122, 104, 99, 88, 51, 54, 52, 108, 72, 104, 119, 97, 110, 67, 71, 109, 88, 106, 80, 103, 61, 10, }, 227) + primaryCpuAbi);
                return primaryCpuAbi;
            } catch (Exception ex) {
                // Any exception on this path is logged and recorded, and the method then returns
                // null.
                Logger.error(StringDecodeKt.decodeString(new byte[]{}, 166), NativeStringDecoder.decodeString(new byte[]{}, 134), ex);
                putInfo(deviceInfo, StringDecodeKt.decodeString(new byte[]{}, 161), StringDecodeKt.decodeString(new byte[]{}, 81));
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Keeps JSON failures from stopping detection: the error is only printed, and the caller's ABI
     * result is not affected.
     */
    private static void putInfo(JSONObject csv, String name, String value) {
        try {
            csv.put(name, value);
        } catch (JSONException e) {
            Logger.printStackTrace(e);
        }
    }
}
