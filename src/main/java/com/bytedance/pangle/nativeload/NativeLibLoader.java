/*
 * Works out which native ABI the running app uses and pulls the matching native libraries out of
 * plugin archives into a directory. The ABI is resolved once, in the static initializer: first
 * from the app's own ApplicationInfo, checked against the process bitness, and otherwise from the
 * ABI directories the host APK actually ships. Archive entries are grouped by their parent
 * directory name into a map keyed by ABI, which scanLibEntries can build ahead of time and pass to
 * extractPluginLibs as a prefetch. Extraction first copies any host libraries the plugin shares,
 * then writes the selected entries into the destination directory.
 */
package com.bytedance.pangle.nativeload;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.util.FieldUtils;
import com.bytedance.pangle.util.FileUtils;
import com.bytedance.pangle.util.Pair2;
import com.bytedance.pangle.util.VersionUtils;
import com.bytedance.pangle.util.ZipFiles;
import com.bytedance.sdk.openadsdk.api.Logger2;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeLibLoader {
    /**
     * Maps each known ABI name to its bitness, 32 or 64. It also serves as the list of directory
     * names that groupLibEntriesByAbi accepts as ABI keys.
     */
    private static Map<String, Integer> abiBitsByName = new HashMap<String, Integer>();
    /**
     * ABI chosen for this process. It is set in the static initializer and read directly by
     * selectLibEntries, containsAbi callers and scanLibEntries.
     */
    private static String cachedAbi;

    static {
        abiBitsByName.put(NativeStringDecoder.decodeString(new byte[]{}, 39), 64);
        abiBitsByName.put(NativeStringDecoder.decodeString(new byte[]{}, 228), 32);
        abiBitsByName.put(NativeStringDecoder.decodeString(new byte[]{}, 219), 32);
        abiBitsByName.put(NativeStringDecoder.decodeString(new byte[]{}, 253), 64);
        abiBitsByName.put(StringDecodeKt.decodeString(new byte[]{}, 98), 32);
        abiBitsByName.put(NativeStringDecoder.decodeString(new byte[]{}, 0), 64);
        abiBitsByName.put(StringDecodeKt.decodeString(new byte[]{}, 196), 32);
        // This must run after the table is filled, because resolveAbiFromApp looks up the bitness
        // of the reported ABI in abiBitsByName.
        cachedAbi = resolveAbi();
    }

    /**
     * Tries the app-reported ABI first and falls back to the host APK scan only when that yields
     * null. Both steps record what they found into the same JSON object.
     */
    private static String resolveAbi() {
        JSONObject deviceInfo = buildDeviceInfo();
        String abi = resolveAbiFromApp(deviceInfo);
        if (abi == null) {
            abi = chooseAbiFromHost(deviceInfo);
        }
        return abi;
    }

    /**
     * Builds a JSON object pre-filled with fixed key/value pairs, which the two resolvers then add
     * their findings to. A JSONException is logged and the partly filled object is still returned.
     */
    private static JSONObject buildDeviceInfo() {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put(StringDecodeKt.decodeString(new byte[]{}, 220), StringDecodeKt.decodeString(new byte[]{}, 146));
            deviceInfo.put(StringDecodeKt.decodeString(new byte[]{}, 216), StringDecodeKt.decodeString(new byte[]{}, 163));
            deviceInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 116), NativeStringDecoder.decodeString(new byte[]{}, 35));
            deviceInfo.put(StringDecodeKt.decodeString(new byte[]{}, 0), NativeStringDecoder.decodeString(new byte[]{}, 143));
            deviceInfo.put(StringDecodeKt.decodeString(new byte[]{}, 84), NativeStringDecoder.decodeString(new byte[]{}, 68));
            deviceInfo.put(StringDecodeKt.decodeString(new byte[]{}, 217), StringDecodeKt.decodeString(new byte[]{}, 137));
            deviceInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 138), StringDecodeKt.decodeString(new byte[]{}, 20));
            deviceInfo.put(StringDecodeKt.decodeString(new byte[]{}, 219), NativeStringDecoder.decodeString(new byte[]{}, 229));
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        return deviceInfo;
    }

    public static int getAbiBits() {
        String abi = getAbi();
        // The map value is unboxed, so the resolved ABI must be one of the table's keys, or this
        // line throws instead of returning.
        return abiBitsByName.get(abi);
    }

    /**
     * Returns true as soon as one non-directory entry's full name matches the pattern, and false
     * if none match or the archive cannot be read. The zip is closed on every path; a failed close
     * is only logged.
     */
    public static boolean containsNativeLib(File file) {
        ZipFile zipFile = null;
        boolean z = false;
        try {
            zipFile = new ZipFile(file);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            Pattern p = Pattern.compile(NativeStringDecoder.decodeString(new byte[]{}, 253));
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                if (!zipEntry.isDirectory() && p.matcher(zipEntry.getName()).matches()) {
                    z = true;
                    break;
                }
            }
        } catch (IOException e) {
            ZeusLogger.errReport(StringDecodeKt.decodeString(new byte[]{}, 40), NativeStringDecoder.decodeString(new byte[]{}, 252), e);
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e2) {
                    ZeusLogger.w(StringDecodeKt.decodeString(new byte[]{}, 82), NativeStringDecoder.decodeString(new byte[]{}, 100));
                }
            }
            // An unreadable archive is reported as having no native libraries rather than
            // throwing.
            return false;
        } catch (Throwable th) {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e2) {
                    ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 59), NativeStringDecoder.decodeString(new byte[]{}, 148));
                }
            }
            // Errors other than IOException are rethrown after the zip is closed.
            throw th;
        }
        if (z) {
            try {
                zipFile.close();
            } catch (IOException e) {
                ZeusLogger.w(StringDecodeKt.decodeString(new byte[]{}, 227), StringDecodeKt.decodeString(new byte[]{}, 255));
            }
            return true;
        }
        try {
            zipFile.close();
        } catch (IOException e) {
            ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 164), StringDecodeKt.decodeString(new byte[]{}, 49));
        }
        return false;
    }

    /**
     * An entry is kept only if it is not a directory, does not contain one marker string, starts
     * with a required prefix and fully matches the pattern. Its key is the second-to-last path
     * segment, which must be a key of abiBitsByName. For example, a name splitting into [x, y, z]
     * is filed under y, if y is a known ABI. Each ABI's list is a LinkedList in zip enumeration
     * order.
     */
    private static Map<String, List<ZipEntry>> groupLibEntriesByAbi(ZipFile zipFile) {
        String key;
        Map<String, List<ZipEntry>> gotLibMap = new HashMap<>();
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        Pattern p = Pattern.compile(NativeStringDecoder.decodeString(new byte[]{}, 119));
        while (entries.hasMoreElements()) {
            ZipEntry zipEntry = entries.nextElement();
            if (!zipEntry.isDirectory() && !zipEntry.getName().contains(NativeStringDecoder.decodeString(new byte[]{}, 142)) && zipEntry.getName().startsWith(StringDecodeKt.decodeString(new byte[]{}, 193)) && p.matcher(zipEntry.getName()).matches()) {
                String[] array = zipEntry.getName().split(File.separator);
                // Entries with fewer than two path segments, or whose parent directory is not a
                // known ABI, are dropped silently.
                if (array != null && array.length >= 2 && abiBitsByName.containsKey(key = array[array.length - 2])) {
                    if (gotLibMap.get(key) == null) {
                        gotLibMap.put(key, new LinkedList<ZipEntry>());
                    }
                    gotLibMap.get(key).add(zipEntry);
                }
            }
        }
        ZeusLogger.i(NativeStringDecoder.decodeString(new byte[]{}, 120), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 196)).append(zipFile.getName()).append(StringDecodeKt.decodeString(new byte[]{}, 100)).append(gotLibMap.toString()).toString());
        return gotLibMap;
    }

    /**
     * Returns null for a null or empty map. Otherwise it returns a list that is empty when the
     * cached ABI matches none of the cases or the chosen directories are absent.
     */
    private static List<ZipEntry> selectLibEntries(Map<String, List<ZipEntry>> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        LinkedList<ZipEntry> entries = new LinkedList<>();
        Set<String> seen = new HashSet<>();
        // Picks the ABI directories to take libraries from, in order of preference.
        String abi = cachedAbi;
        int index = -1;
        // The first switch turns cachedAbi into an index: it selects a case by hashCode and then
        // confirms the match with equals. An ABI outside these cases leaves the index at -1 and
        // nothing is collected.
        switch (abi.hashCode()) {
            case -1073971299:
                if (abi.equals(NativeStringDecoder.decodeString(new byte[]{}, 239))) {
                    index = 5;
                }
                break;
            case -806050265:
                if (abi.equals(StringDecodeKt.decodeString(new byte[]{}, 35))) {
                    index = 3;
                }
                break;
            case -738963905:
                if (abi.equals(NativeStringDecoder.decodeString(new byte[]{}, 253))) {
                    index = 2;
                }
                break;
            case 117110:
                if (abi.equals(NativeStringDecoder.decodeString(new byte[]{}, 109))) {
                    index = 4;
                }
                break;
            case 3351711:
                if (abi.equals(StringDecodeKt.decodeString(new byte[]{}, 111))) {
                    index = 6;
                }
                break;
            case 145444210:
                if (abi.equals(NativeStringDecoder.decodeString(new byte[]{}, 100))) {
                    index = 1;
                }
                break;
            case 1431565292:
                if (abi.equals(StringDecodeKt.decodeString(new byte[]{}, 111))) {
                    index = 0;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                collectEntriesForAbi(map, StringDecodeKt.decodeString(new byte[]{}, 17), entries, seen);
                break;
            case 1:
                // When two directories are collected, the shared seen set means a library name
                // found in the first directory shadows the same name in the second.
                collectEntriesForAbi(map, StringDecodeKt.decodeString(new byte[]{}, 0), entries, seen);
                collectEntriesForAbi(map, StringDecodeKt.decodeString(new byte[]{}, 86), entries, seen);
                break;
            case 2:
                collectEntriesForAbi(map, NativeStringDecoder.decodeString(new byte[]{}, 87), entries, seen);
                collectEntriesForAbi(map, StringDecodeKt.decodeString(new byte[]{}, 54), entries, seen);
                break;
            case 3:
                collectEntriesForAbi(map, StringDecodeKt.decodeString(new byte[]{}, 90), entries, seen);
                break;
            case 4:
                collectEntriesForAbi(map, StringDecodeKt.decodeString(new byte[]{}, 29), entries, seen);
                break;
            case 5:
                collectEntriesForAbi(map, NativeStringDecoder.decodeString(new byte[]{}, 46), entries, seen);
                break;
            case 6:
                collectEntriesForAbi(map, NativeStringDecoder.decodeString(new byte[]{}, 155), entries, seen);
                break;
            default:
                break;
        }
        return entries;
    }

    /**
     * Appends entries of one ABI whose file name (the text after the last separator) is not yet in
     * seen, and marks each one added. The first entry with a given file name wins, across calls as
     * well as within one list.
     */
    private static void collectEntriesForAbi(Map<String, List<ZipEntry>> map, String abi, List<ZipEntry> selected, Set<String> seen) {
        List<ZipEntry> abiEntries = map.get(abi);
        if (abiEntries == null || abiEntries.size() == 0) {
            return;
        }
        for (ZipEntry entry : abiEntries) {
            String so = entry.getName().substring(entry.getName().lastIndexOf(File.separator) + 1);
            if (!seen.contains(so)) {
                selected.add(entry);
                seen.add(so);
            }
        }
    }

    /**
     * Copies one archive entry to destDir under its bare file name, flattening directories.
     * Entries whose full name contains a marker string are skipped without writing anything.
     */
    private static void extractEntry(ZipFile zipFile, ZipEntry entry, File destDir) throws IOException {
        boolean needRetry;
        String entryFullPath = entry.getName();
        if (entryFullPath.contains(NativeStringDecoder.decodeString(new byte[]{}, 84))) {
            return;
        }
        String entryName = entryFullPath.substring(entryFullPath.lastIndexOf(File.separator) + 1);
        File so = new File(destDir, entryName);
        // Allows three retries after the first attempt, so four attempts in all. The counter goes
        // 3, 2, 1, 0, and a failure with it at 0 rethrows that IOException.
        int retryTimes = 3;
        do {
            needRetry = false;
            if (so.exists()) {
                // Any existing file, including a partial one from a failed attempt, is deleted
                // before each write.
                so.delete();
            }
            try {
                ZeusLogger.i(StringDecodeKt.decodeString(new byte[]{}, 59), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 108)).append(entry).append(NativeStringDecoder.decodeString(new byte[]{}, 241)).append(so).toString());
                ZipFiles.copy(zipFile.getInputStream(entry), new FileOutputStream(so));
            } catch (IOException e) {
                if (retryTimes > 0) {
                    needRetry = true;
                    retryTimes--;
                } else {
                    throw e;
                }
            }
        } while (needRetry);
    }

    /**
     * Host-shared libraries are copied before the archive is examined, so they land in destDir
     * even when the plugin has no matching ABI. A non-null prefetchMap, such as the one returned
     * by scanLibEntries, skips rescanning the archive.
     */
    public static void extractPluginLibs(File pluginFile, File destDir, String packageName, Map<String, List<ZipEntry>> prefetchMap) throws IOException {
        ZipFile zipFile = null;
        try {
            copySharedHostSos(packageName, destDir);
            zipFile = new ZipFile(pluginFile);
            Map<String, List<ZipEntry>> gotLibMap = prefetchMap;
            if (gotLibMap == null) {
                gotLibMap = groupLibEntriesByAbi(zipFile);
            }
            boolean matched = containsAbi(gotLibMap, cachedAbi);
            ZeusLogger.i(StringDecodeKt.decodeString(new byte[]{}, 163), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 50)).append(matched).append(NativeStringDecoder.decodeString(new byte[]{}, 97)).append(packageName).toString());
            // If the plugin ships no directory compatible with the cached ABI, nothing is
            // extracted and no error is raised.
            if (!matched) {
                zipFile.close();
                return;
            }
            List<ZipEntry> needExtractEntries = selectLibEntries(gotLibMap);
            if (needExtractEntries == null || needExtractEntries.isEmpty()) {
                ZeusLogger.i(StringDecodeKt.decodeString(new byte[]{}, 194), (StringDecodeKt.decodeString(new byte[]{}, 212) + packageName));
                zipFile.close();
                return;
            }
            // The directory is created only once there is something to extract.
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            for (ZipEntry entry : needExtractEntries) {
                extractEntry(zipFile, entry, destDir);
            }
            zipFile.close();
        } catch (Throwable th) {
            if (zipFile != null) {
                zipFile.close();
            }
            throw th;
        }
    }

    /**
     * For each library name the plugin lists as shared, copies it from the first directory in the
     * host's nativeLibraryDir that contains it. The plugin is looked up by package name, and an
     * empty list or an empty native library path means nothing is copied.
     */
    private static void copySharedHostSos(String packageName, File destDir) throws IOException {
        Plugin plugin = Zeus.getPlugin(packageName);
        if (plugin.mSharedHostSos.size() == 0) {
            return;
        }
        // This working copy tracks names not yet copied, so a name present in several directories
        // is copied only once, from the earliest one.
        ArrayList<String> sharedHostSos = new ArrayList<>(plugin.mSharedHostSos);
        String nativeLibDir = Zeus.getAppApplication().getApplicationInfo().nativeLibraryDir;
        if (TextUtils.isEmpty(nativeLibDir)) {
            return;
        }
        String[] libDir = nativeLibDir.split(File.pathSeparator);
        for (String so : plugin.mSharedHostSos) {
            for (String dir : libDir) {
                File hostSo = new File(dir, so);
                if (sharedHostSos.contains(so) && hostSo.exists()) {
                    FileUtils.copyFile(hostSo.getAbsolutePath(), new File(destDir, so).getAbsolutePath());
                    ZeusLogger.i(StringDecodeKt.decodeString(new byte[]{}, 128), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 0)).append(hostSo.getAbsolutePath()).toString());
                    sharedHostSos.remove(so);
                }
            }
        }
    }

    /**
     * For two particular ABI values the plugin counts as compatible if either of two alternative
     * directories is present. Any other ABI needs an exact key match.
     */
    private static boolean containsAbi(Map<String, List<ZipEntry>> gotLibMap, String abi) {
        if (TextUtils.equals(abi, NativeStringDecoder.decodeString(new byte[]{}, 94)) || TextUtils.equals(abi, StringDecodeKt.decodeString(new byte[]{}, 133))) {
            return gotLibMap.containsKey(NativeStringDecoder.decodeString(new byte[]{}, 50)) || gotLibMap.containsKey(NativeStringDecoder.decodeString(new byte[]{}, 152));
        }
        return gotLibMap.containsKey(abi);
    }

    private static void putJsonSafely(JSONObject jsonObject, String key, String value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
    }

    /**
     * Scans the host APK with the same grouping rules and collects the set of ABIs it ships. The
     * device's preferred ABI order comes from Build.SUPPORTED_ABIS when VersionUtils allows it,
     * otherwise from CPU_ABI and CPU_ABI2. Each outcome is written to the debug JSON.
     */
    private static String chooseAbiFromHost(JSONObject abiCheckJsonToDebug) {
        try {
            PackageInfo pkgInfo = Zeus.getAppApplication().getPackageManager().getPackageInfo(Zeus.getAppApplication().getPackageName(), 0);
            String apkPath = pkgInfo.applicationInfo.sourceDir;
            ZipFile hostAPK = new ZipFile(new File(apkPath));
            Map<String, List<ZipEntry>> gotLibMap = groupLibEntriesByAbi(hostAPK);
            Set<String> abiListExpect = new HashSet<>(gotLibMap.keySet());
            try {
                hostAPK.close();
            } catch (IOException e) {
                ZeusLogger.w(StringDecodeKt.decodeString(new byte[]{}, 166), StringDecodeKt.decodeString(new byte[]{}, 162));
            }
            String[] preferABIs = VersionUtils.hasSupportedAbis() ? Build.SUPPORTED_ABIS : new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            // A host with no native libraries imposes no constraint, so the device's first
            // preferred ABI is used.
            if (abiListExpect.isEmpty()) {
                ZeusLogger.w(StringDecodeKt.decodeString(new byte[]{}, 14), (NativeStringDecoder.decodeString(new byte[]{}, 52) + preferABIs[0]));
                putJsonSafely(abiCheckJsonToDebug, StringDecodeKt.decodeString(new byte[]{}, 255), preferABIs[0]);
                return preferABIs[0];
            }
            // Returns the first preferred ABI that the host also ships, so the order of preferABIs
            // decides between several matches.
            for (String str : preferABIs) {
                if (abiListExpect.contains(str)) {
                    ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 139), NativeStringDecoder.decodeString(new byte[]{}, 144) + str);
                    putJsonSafely(abiCheckJsonToDebug, NativeStringDecoder.decodeString(new byte[]{}, 111), str);
                    return str;
                }
            }
        } catch (Throwable ignore) {
            ZeusLogger.errReport(NativeStringDecoder.decodeString(new byte[]{}, 175), NativeStringDecoder.decodeString(new byte[]{}, 69), ignore);
            putJsonSafely(abiCheckJsonToDebug, NativeStringDecoder.decodeString(new byte[]{}, 52), StringDecodeKt.decodeString(new byte[]{}, 236));
        }
        // Reached when no preferred ABI is shipped by the host, or when the scan threw. The
        // device's primary ABI is then used.
        if (VersionUtils.hasSupportedAbis()) {
            String abi = Build.SUPPORTED_ABIS[0];
            putJsonSafely(abiCheckJsonToDebug, NativeStringDecoder.decodeString(new byte[]{}, 191), abi);
            return abi;
        }
        String abi2 = Build.CPU_ABI;
        putJsonSafely(abiCheckJsonToDebug, StringDecodeKt.decodeString(new byte[]{}, 75), abi2);
        return abi2;
    }

    /**
     * Returns the cached value and re-resolves only when it is null.
     */
    public static String getAbi() {
        String cachedAbi2 = cachedAbi;
        if (cachedAbi2 != null) {
            return cachedAbi2;
        }
        String resolveAbi = resolveAbi();
        cachedAbi = resolveAbi;
        return resolveAbi;
    }

    /**
     * Runs only when VersionUtils reports support. It reads an ABI string from the app's
     * ApplicationInfo by reflection and returns null to hand over to the host scan. With bitness
     * available, the ABI is accepted only if its table bitness equals the process's. For example,
     * a table entry of 32 in a 64-bit process gives null.
     */
    private static String resolveAbiFromApp(JSONObject abiCheckJsonToDebug) {
        String primaryCpuAbi = null;
        int bits = 0;
        if (VersionUtils.hasSupportedAbis()) {
            try {
                primaryCpuAbi = (String) FieldUtils.readField(Zeus.getAppApplication().getApplicationInfo(), NativeStringDecoder.decodeString(new byte[]{}, 247));
                ZeusLogger.w(StringDecodeKt.decodeString(new byte[]{105, 117, 43, 89, 53, 115, 71, 77, 56, 81, 86, 86, 87, 65, 84, 54, 51, 118, 69, 61, 10},
                        234), NativeStringDecoder.decodeString(new byte[]{},
                        132) + primaryCpuAbi);
                putJsonSafely(abiCheckJsonToDebug, NativeStringDecoder.decodeString(new byte[]{-16, -126, -23, -119, -32, -84, -57, 47, 127, 102, 21, -18, -49}, 204), primaryCpuAbi);
                if (primaryCpuAbi == null) {
                    return null;
                }
                // Without a way to query process bitness, bits stays 0 and the reported ABI is
                // accepted unchecked further down.
                if (!VersionUtils.hasProcessBitness()) {
                    ZeusLogger.w(StringDecodeKt.decodeString(new byte[]{73, 69, 85, 121, 84, 71, 115, 109, 87, 54, 47, 47, 56, 113, 53, 81, 100, 70, 115, 61, 10}, 197), StringDecodeKt.decodeString(new byte[]{122, 113, 47, 90, 118, 99, 79, 89, 120, 103, 82, 71, 89, 106, 88, 65, 43, 78, 102, 72, 99, 74, 108, 118, 113, 54, 115, 82, 84, 57, 74, 105, 78, 118, 80, 68, 50, 120, 76, 70, 99, 122, 77, 102, 68, 122, 51, 121, 70, 90, 103, 118, 104, 57, 81, 70, 71, 68, 87, 89, 81, 103, 83, 109, 81, 79, 108, 43, 66, 122, 118, 65, 81, 103, 61, 61, 10}, 148));
                } else {
                    try {
                        if (Process.is64Bit()) {
                            bits = 64;
                        } else {
                            bits = 32;
                        }
                        ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 227), StringDecodeKt.decodeString(new byte[]{}, 118) + bits);
                    } catch (Exception e) {
                        ZeusLogger.w(StringDecodeKt.decodeString(new byte[]{116, 78, 71, 109, 50, 80, 43, 121, 122, 122, 116, 114, 90, 106, 114, 69, 52, 77, 56, 61, 10}, 231), NativeStringDecoder.decodeString(new byte[]{}, 109) + bits);
                    }
                }
                putJsonSafely(abiCheckJsonToDebug, StringDecodeKt.decodeString(new byte[]{}, 229), String.valueOf(bits));
                if (bits != 0) {
                    if (abiBitsByName.get(primaryCpuAbi).intValue() == bits) {
                        ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 86), StringDecodeKt.decodeString(new byte[]{84, 105, 57, 90, 80, 85, 77, 89, 82, 111, 84, 71, 52, 114, 86, 65, 101, 70, 100, 72, 56, 66, 110, 118, 75, 121, 117, 82, 122, 49, 76, 105, 116, 110, 78, 68, 87, 53, 74, 70, 56, 55, 79, 66, 110, 102, 56, 120, 56, 88, 68, 82, 102, 104, 47, 104, 43, 111, 52, 61, 10}, 104) + primaryCpuAbi);
                        return primaryCpuAbi;
                    }
                    // A bitness mismatch rejects the reported ABI, so resolveAbi falls back to
                    // chooseAbiFromHost.
                    return null;
                }
                ZeusLogger.w(StringDecodeKt.decodeString(new byte[]{82, 67, 70, 87, 75, 65, 57, 67, 80, 56, 117, 98, 108, 115, 111, 48, 69, 68, 56, 61, 10}, 47), StringDecodeKt.decodeString(new byte[]{102, 66, 49, 114, 68, 51, 69, 113, 100, 76, 98, 48, 48, 73, 100, 121, 83, 109, 86, 49, 119, 105, 118, 100, 71, 82, 109, 106, 47, 87, 68, 81, 104, 69, 70, 120, 97, 97, 66, 51, 119, 89, 71, 119, 114, 77, 52, 65, 119, 69, 72, 103, 84, 121, 55, 81, 121, 55, 56, 61, 10}, 73) + primaryCpuAbi);
                return primaryCpuAbi;
            } catch (Exception e2) {
                ZeusLogger.errReport(StringDecodeKt.decodeString(new byte[]{}, 112), StringDecodeKt.decodeString(new byte[]{}, 131), e2);
                putJsonSafely(abiCheckJsonToDebug, NativeStringDecoder.decodeString(new byte[]{}, 21), StringDecodeKt.decodeString(new byte[]{}, 9));
            }
        }
        return null;
    }

    /**
     * Returns whether the plugin archive suits the cached ABI, together with its ABI-grouped
     * entries, for reuse as extractPluginLibs' prefetch map. The zip is closed on all paths.
     */
    public static Pair2<Boolean, Map<String, List<ZipEntry>>> scanLibEntries(File pluginFile) {
        ZipFile zipFile = null;
        boolean isMatchCurr;
        Map<String, List<ZipEntry>> map = new HashMap<>();
        Pair2<Boolean, Map<String, List<ZipEntry>>> result;
        try {
            zipFile = new ZipFile(pluginFile);
            map.putAll(groupLibEntriesByAbi(zipFile));
            if (map.isEmpty()) {
                ZeusLogger.i(NativeStringDecoder.decodeString(new byte[]{}, 213), NativeStringDecoder.decodeString(new byte[]{}, 105) + pluginFile);
                // An archive with no native libraries counts as compatible, since there is nothing
                // to extract.
                isMatchCurr = true;
            } else {
                isMatchCurr = containsAbi(map, cachedAbi);
                if (isMatchCurr) {
                    ZeusLogger.i(NativeStringDecoder.decodeString(new byte[]{}, 25), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 26)).append(isMatchCurr).append(StringDecodeKt.decodeString(new byte[]{}, 192)).append(pluginFile).toString());
                } else {
                    ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{90, 63, 72, 54, 17, 92, 33, -43, -123, -120, -44, 42, 14, 33}, 248), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 116)).append(isMatchCurr).append(NativeStringDecoder.decodeString(new byte[]{}, 232)).append(pluginFile).toString());
                }
            }
            result = new Pair2<>(isMatchCurr, map);
        } catch (IOException e) {
            ZeusLogger.errReport(NativeStringDecoder.decodeString(new byte[]{}, 5), NativeStringDecoder.decodeString(new byte[]{}, 20), e);
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e2) {
                    ZeusLogger.w(StringDecodeKt.decodeString(new byte[]{}, 205), StringDecodeKt.decodeString(new byte[]{}, 63));
                }
            }
            // An unreadable archive is reported as incompatible, with whatever the map holds, here
            // nothing since putAll runs only after a successful scan.
            return new Pair2<>(Boolean.FALSE, map);
        } catch (Throwable th) {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e2) {
                    ZeusLogger.w(StringDecodeKt.decodeString(new byte[]{}, 126), StringDecodeKt.decodeString(new byte[]{}, 138));
                }
            }
            throw th;
        }
        try {
            zipFile.close();
        } catch (IOException e) {
            ZeusLogger.w(StringDecodeKt.decodeString(new byte[]{}, 62), NativeStringDecoder.decodeString(new byte[]{}, 200));
        }
        return result;
    }
}
