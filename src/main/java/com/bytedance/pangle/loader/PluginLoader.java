/*
 * Manages versioned plugin files on disk and hooks an installed plugin into another plugin's class
 * loading. findLatestVersion scans a package's directory for version entries, and installPlugin
 * and attachPluginClassLoader both depend on it. installPlugin copies a verified plugin's files
 * into a versioned directory and records the version as installed in PluginPreferences, which is
 * the flag findLatestVersion checks. attachPluginClassLoader later resolves the same package
 * alias, re-reads and verifies the copied descriptor through readPluginInfo, and adds the plugin's
 * dex files to the loader of the plugin it depends on. Most failures come back as false or null,
 * with a reason appended to errorMsg, reported as an event or logged.
 */
package com.bytedance.pangle.loader;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.pangle.PluginClassLoader;
import com.bytedance.pangle.PluginSettings;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.ZeusPluginDecodeCallback;
import com.bytedance.pangle.ZeusPluginStateListener;
import com.bytedance.pangle.events.EventDispatcher;
import com.bytedance.pangle.nativeload.PluginDirs;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.DexPathInjector;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginEventReporter;
import com.bytedance.pangle.plugin.VerifiablePlugin;
import com.bytedance.pangle.util.FileUtils;
import com.bytedance.pangle.util.PluginPreferences;
import com.bytedance.pangle.util.RuntimeFlags;
import com.bytedance.pangle.util.ZipFiles;
import com.bytedance.sdk.openadsdk.api.Logger2;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginLoader {

    /**
     * Null passes through unchanged. A path ending with the decoded marker loses exactly its last
     * character, whatever the marker's length. attachPluginClassLoader applies this to its joined
     * path list.
     */
    private static String dropTrailingSuffix(String path) {
        String str;
        if (path == null || !path.endsWith(NativeStringDecoder.decodeString(new byte[]{}, 32))) {
            str = path;
        } else {
            str = path.substring(0, path.length() - 1);
        }
        return str;
    }

    /**
     * 查找插件的最新版本，如果能找到就返回版本号，找不到返回-1
     */
    public static int findLatestVersion(String pkgName) {
        // -1 is the "nothing found" value that installPlugin and attachPluginClassLoader compare
        // against.
        if (TextUtils.isEmpty(pkgName)) {
            return -1;
        }

        String path = PluginDirs.getDirPath(pkgName);
        if (path == null) {
            return -1;
        }
        File file = new File(path);
        // File.listFiles returns null when the path is not a readable directory. The filter keeps
        // only entries whose names match the decoded version pattern.
        File[] files = file.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return (pathname != null)
                        ? pathname.getName().matches(StringDecodeKt.decodeString(new byte[]{}, 82))
                        : false;
            }
        });
        int latestVersion = -1;
        if (files != null && files.length > 0) {
            for (File f : files) {
                String name = f.getName();
                // The second token of the split name is taken as the version number. A name
                // without that token, or with a non-numeric one, throws here, and the exception
                // leaves the method uncaught.
                String[] split = name.split(NativeStringDecoder.decodeString(new byte[]{}, 175));
                int versionCode = Integer.parseInt(split[1]);

                // A version wins only if it beats the best so far, is flagged installed in
                // preferences, and its directory holds matching files. For example, with entries
                // for 3 and 5 where 5 is flagged but empty and 3 is flagged and populated, the
                // result is 3.
                if (versionCode > latestVersion && PluginPreferences.getInstance().isVersionInstalled(pkgName, versionCode)) {
                    File[] files1 = PluginDirs.listFilesWithSuffix(pkgName, versionCode);
                    if (files1 != null && files1.length > 0) {
                        latestVersion = versionCode;
                    }
                }
            }
        }

        return latestVersion;
    }

    /**
     * 删除其他版本的插件信息
     */
    public static void deleteOtherVersions(String pkgName, int versionCode) {
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }

        String path = PluginDirs.getDirPath(pkgName);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Name of the single entry to keep: a decoded prefix followed by the version number, such
        // as prefix plus "7" for version 7.
        final String vtsName = StringDecodeKt.decodeString(new byte[]{}, 13) + versionCode;

        File file = new File(path);
        // The filter always answers false, so the returned array is discarded. listFiles is used
        // only so that accept runs once per entry and deletes every entry whose name differs from
        // vtsName.
        file.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if (pathname == null) {
                    return false;
                }
                String name = pathname.getName();
                if (!vtsName.equals(name)) {
                    ZipFiles.deletePath(pathname.getAbsolutePath());

                    // After deleting a version entry, its installed flag is cleared under pkgName.
                    // Without this, findLatestVersion could still count that version if files
                    // reappeared.
                    if (pathname.getName().matches(NativeStringDecoder.decodeString(new byte[]{}, 227))) {
                        String[] split = pathname.getName().split(NativeStringDecoder.decodeString(new byte[]{}, 121));
                        // This local versionCode shadows the parameter; it is the version of the
                        // entry just deleted.
                        int versionCode = Integer.parseInt(split[1]);

                        PluginPreferences.getInstance().setVersionInstalled(pkgName, versionCode, false);
                    }
                }
                return false;
            }
        });

    }

    /**
     * 读取插件的描述文件
     */
    public static PluginVerifier readPluginInfo(File pluginDir, List<File> pluginFiles) throws IOException, JSONException {
        // Here pluginDir is the descriptor file itself, opened below with FileInputStream;
        // pluginFiles are the plugin's payload files handed on to the verifier.
        if (pluginDir == null || pluginFiles == null || pluginFiles.size() <= 0) {
            return null;
        }

        FileInputStream fis = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        try {
            StringBuilder sb = new StringBuilder();

            fis = new FileInputStream(pluginDir);
            inputStreamReader = new InputStreamReader(fis);
            bufferedReader = new BufferedReader(inputStreamReader);
            String str;
            // readLine strips line terminators, so a multi-line descriptor reaches the decode
            // callback as one joined string.
            while ((str = bufferedReader.readLine()) != null) {
                sb.append(str);
            }

            // The raw descriptor is only usable after the registered decode callback turns it into
            // JSON. A missing callback or an empty decode result is logged and ends in a null
            // return.
            ZeusPluginDecodeCallback pluginDecodeCallback = PluginSettings.getInstance().getDecodeCallback();
            if (pluginDecodeCallback != null) {
                String json = pluginDecodeCallback.decode(sb.toString());
                if (!TextUtils.isEmpty(json)) {
                    JSONObject jsonObject = new JSONObject(json);
                    ZeusLogger.i(StringDecodeKt.decodeString(new byte[]{97, 103, 57, 52, 66, 105, 70, 50, 67, 116, 75, 71, 105, 57, 85, 103, 78, 119, 48, 79, 57, 120, 68, 107, 73, 119, 61, 61, 10}, 150), StringDecodeKt.decodeString(new byte[]{69, 110, 99, 78, 85, 68, 82, 47, 67, 115, 105, 71, 118, 47, 107, 74, 76, 82, 82, 87, 115, 86, 67, 54, 97, 50, 117, 68, 56, 87, 98, 100, 51, 84, 111, 72, 71, 80, 89, 57, 109, 74, 102, 57, 118, 112, 78, 65, 54, 72, 88, 83, 97, 105, 110, 81, 48, 101, 115, 61, 10}, 51));

                    // The verifier is built from the parsed JSON together with the descriptor file
                    // and payload list, so installPlugin and attachPluginClassLoader can read
                    // files, version, package and signature from it.
                    return PluginVerifier.create(jsonObject, pluginDir, pluginFiles);
                } else {
                    ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{-22, -113, -8, -122, -95, -10, -118, 82, 6, 11, 85, -96, -73, -115, -114, 119, -112, 100, -93}, 70), NativeStringDecoder.decodeString(new byte[]{-60, -95, -37, -122, -30, -87, -36, 30, 80, 105, 47, -33, -5, -62, -128, 103, -122, 108, -67, -67, 85, 39, -80, 11, 11, -20, -47, -50, 32, -21, 78, 65, 39, 118, 93, -116, 36, -82, 25, -95, -18, 22, 1, 104, -61, 86, 26, -87, 76, -22, 124, 73, 104, -35, 79, -39, -108, 80, -74, -18}, 36));
                }
            } else {
                ZeusLogger.w(StringDecodeKt.decodeString(new byte[]{105, 117, 43, 89, 53, 115, 71, 87, 54, 106, 74, 109, 97, 122, 88, 65, 49, 43, 51, 117, 70, 47, 65, 69, 119, 119, 61, 61, 10}, 234), StringDecodeKt.decodeString(new byte[]{57, 74, 72, 114, 116, 116, 75, 90, 55, 67, 53, 103, 87, 82, 47, 118, 121, 47, 75, 119, 86, 55, 90, 99, 106, 89, 49, 108, 70, 52, 65, 55, 79, 57, 122, 104, 47, 104, 68, 98, 102, 110, 69, 88, 82, 109, 50, 56, 70, 74, 52, 112, 107, 100, 52, 109, 77, 86, 106, 122, 97, 67, 97, 78, 98, 56, 90, 72, 79, 86, 72, 43, 80, 43, 121, 105, 10, 89, 53, 51, 81, 10}, 102));
            }
            return null;
        } catch (Throwable e) {
            ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 232), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 197)).append(e).toString());
            return null;
        } finally {
            // Each wrapper is closed separately, so a reader that was never created is skipped.
            if (fis != null) {
                fis.close();
            }
            if (inputStreamReader != null) {
                inputStreamReader.close();
            }
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
    }

    /**
     * 安装插件，将插件文件复制到插件目录下
     */
    public static boolean installPlugin(PluginVerifier parser, long startTime) {
        File pluginDir = null;
        List<File> files = null;
        if (parser != null) {
            files = parser.getFiles();
            pluginDir = parser.getPluginDir();
        }
        // A null parser, missing descriptor or empty file list fails before any state change or
        // event is posted.
        if (pluginDir == null || files == null || files.size() <= 0) {
            ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 147), NativeStringDecoder.decodeString(new byte[]{}, 115));
            return false;
        }
        //插件拷贝到新目录
        int versionCode = parser.getVersionCode();
        String packageName = parser.getPackageName();

        // State 11 is posted before any copying; state 12 is posted further down, only after the
        // copied files are confirmed.
        ZeusPluginStateListener.postStateChange(packageName, 11);
        PluginEventReporter.report(EventDispatcher.installStart, EventDispatcher.ErrorCode.started, packageName, versionCode, -1, null);

        ZeusLogger.i(NativeStringDecoder.decodeString(new byte[]{}, 221), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 103)).append(packageName).append(NativeStringDecoder.decodeString(new byte[]{}, 114)).append(versionCode).toString());

        //检查是否存在新插件
        String currentPkg = PluginPreferences.getInstance().getPackageAlias(packageName);
        if (!TextUtils.isEmpty(currentPkg)) {
            int currentVersion = findLatestVersion(currentPkg);
            if (currentVersion >= versionCode) {

                String failedMsg = StringDecodeKt.decodeString(new byte[]{}, 103);

                PluginEventReporter.report(EventDispatcher.installFinish, EventDispatcher.ErrorCode.failed, packageName, versionCode, -1,
                        failedMsg);

                ZeusLogger.w(StringDecodeKt.decodeString(new byte[]{}, 11), NativeStringDecoder.decodeString(new byte[]{}, 215).concat(failedMsg));
                return false;
            }
        }

        // The storage key is the signature when present, otherwise the package name. Files are
        // copied under this key, the installed flag is set under it, and with a signature it
        // becomes the new alias.
        String apkPath = TextUtils.isEmpty(parser.getSignature()) ? packageName : parser.getSignature();

        // Files already present under this key and version count as success without copying. That
        // branch neither sets the installed flag nor changes aliases.
        if (PluginDirs.hasFile(apkPath, versionCode)) {

            PluginEventReporter.report(EventDispatcher.installFinish, EventDispatcher.ErrorCode.succeeded, packageName, versionCode,
                    SystemClock.elapsedRealtime() - startTime, NativeStringDecoder.decodeString(new byte[]{}, 0));

            ZeusLogger.i(StringDecodeKt.decodeString(new byte[]{}, 105), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 175)).append(packageName).append(NativeStringDecoder.decodeString(new byte[]{}, 27)).append(versionCode).toString());
            return true;
        }

        try {
            ZeusLogger.i(NativeStringDecoder.decodeString(new byte[]{}, 189), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 60)).append(packageName).append(StringDecodeKt.decodeString(new byte[]{}, 225)).append(versionCode).toString());
            //复制插件文件
            for (File f : files) {
                // Only payload files whose names end with the decoded suffix are copied into the
                // versioned directory; others in the list are skipped.
                if (f.getName().endsWith(NativeStringDecoder.decodeString(new byte[]{}, 163))) {
                    String pluginPath = PluginDirs.getChildPath(apkPath, versionCode, f.getName());
                    ZeusLogger.i(StringDecodeKt.decodeString(new byte[]{}, 151), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 146)).append(f.getName()).toString());
                    FileUtils.copyFile(f.getAbsolutePath(), pluginPath);
                }
            }

            //复制描述文件
            if (pluginDir.getName().endsWith(StringDecodeKt.decodeString(new byte[]{}, 66))) {
                String TempPluginPath = PluginDirs.getBaseEntryPath(apkPath, versionCode);
                ZeusLogger.i(NativeStringDecoder.decodeString(new byte[]{}, 225), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 87)).append(pluginDir.getName()).toString());
                FileUtils.copyFile(pluginDir.getAbsolutePath(), TempPluginPath);
            }

            // Presence is checked again after copying, so a copy that silently wrote nothing is
            // reported as a failure.
            if (PluginDirs.hasFile(apkPath, versionCode)) {
                ZeusLogger.i(StringDecodeKt.decodeString(new byte[]{}, 56), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 25)).append(packageName).append(StringDecodeKt.decodeString(new byte[]{}, 212)).append(versionCode).toString());
                //成功事件回调
                ZeusPluginStateListener.postStateChange(packageName, 12);
                PluginEventReporter.report(EventDispatcher.installFinish, EventDispatcher.ErrorCode.succeeded, packageName, versionCode, SystemClock.elapsedRealtime() - startTime, NativeStringDecoder.decodeString(new byte[]{}, 187));
                // This flag is what findLatestVersion requires, so without it the new version
                // would never be chosen.
                PluginPreferences.getInstance().setVersionInstalled(apkPath,versionCode, true);

                // With a signature, the package now points to the signature key, and the alias
                // used before this install, possibly empty, is kept as the previous alias.
                if (!TextUtils.isEmpty(parser.getSignature())) {
                    PluginPreferences.getInstance().setPackageAlias(packageName, apkPath);
                    PluginPreferences.getInstance().setPreviousPackageAlias(packageName, currentPkg);
                }
                return true;
            } else {

                String failedMsg = NativeStringDecoder.decodeString(new byte[]{}, 205);

                PluginEventReporter.report(EventDispatcher.installFinish, EventDispatcher.ErrorCode.failed, packageName, versionCode, -1,
                        failedMsg);

                ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 254), NativeStringDecoder.decodeString(new byte[]{}, 187).concat(failedMsg));
            }
        } catch (Exception e) {

            // Copy exceptions are reported as a failed install with the exception text appended,
            // then control falls through to return false.
            PluginEventReporter.report(EventDispatcher.installFinish, EventDispatcher.ErrorCode.failed, packageName, versionCode, -1,
                    StringDecodeKt.decodeString(new byte[]{}, 140).concat(
                            String.valueOf(e))
            );
            ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 173), StringDecodeKt.decodeString(new byte[]{}, 84));
            Logger2.logError(e);
        }

        return false;
    }

    /**
     * 将插件的dex路径挂载到其依赖插件的classLoader上
     */
    public static boolean attachPluginClassLoader(Plugin plugin, StringBuilder errorMsg) {
        // errorMsg must be non-null: every exit path, including the catch, appends to it.
        try {
            if (plugin == null) {
                errorMsg.append(StringDecodeKt.decodeString(new byte[]{}, 18));
                return false;
            }
            if (!plugin.isInstalled()) {
                errorMsg.append(NativeStringDecoder.decodeString(new byte[]{}, 73));
                return false;
            }
            //校验插件类型
            if (!(plugin instanceof VerifiablePlugin)) {
                errorMsg.append(StringDecodeKt.decodeString(new byte[]{}, 222));
                return false;
            }
            String pluginPkgName = plugin.mPkgName;

            // Files are looked up under the alias that installPlugin stored, such as a signature
            // key, falling back to the plain package name.
            String current = PluginPreferences.getInstance().getPackageAlias(pluginPkgName);
            if (!TextUtils.isEmpty(current)) {
                pluginPkgName = current;
            }

            int versionCode = PluginLoader.findLatestVersion(pluginPkgName);
            if (versionCode == -1) {
                errorMsg.append(StringDecodeKt.decodeString(new byte[]{}, 225));
                return false;
            }
            //读取描述文件
            File[] pluginFiles = PluginDirs.listFilesWithSuffix(pluginPkgName, versionCode);
            if (pluginFiles == null || pluginFiles.length == 0) {
                errorMsg.append(NativeStringDecoder.decodeString(new byte[]{}, 182));
                return false;
            }
            String tempPluginDir = PluginDirs.getBaseEntryPath(pluginPkgName, versionCode);
            if (TextUtils.isEmpty(tempPluginDir)) {
                errorMsg.append(StringDecodeKt.decodeString(new byte[]{}, 254));
                return false;
            }
            File tempPluginFile = new File(tempPluginDir);
            if (!(tempPluginFile.exists() && tempPluginFile.isFile())) {
                errorMsg.append(StringDecodeKt.decodeString(new byte[]{}, 144));
                return false;
            }
            // The verifier is attached to the plugin before the null check, so a failed read
            // leaves the plugin holding null.
            PluginVerifier parser = PluginLoader.readPluginInfo(tempPluginFile, Arrays
                    .asList(pluginFiles));
            ((VerifiablePlugin) plugin).setVerifier(parser);
            if (parser == null) {
                errorMsg.append(StringDecodeKt.decodeString(new byte[]{}, 172));
                return false;
            }

            // The files are linked into any class loader only after the verifier accepts them.
            if (!parser.verify()) {
                errorMsg.append(StringDecodeKt.decodeString(new byte[]{}, 101));
                return false;
            }

            StringBuilder stringBuilder = new StringBuilder();
            // Absolute paths of the regular files are joined, each followed by the decoded
            // separator, giving a path list whose trailing character dropTrailingSuffix then
            // removes.
            for (File apkFile : pluginFiles) {
                if (apkFile.isFile()) {
                    stringBuilder.append(apkFile.getAbsolutePath());
                    stringBuilder.append(StringDecodeKt.decodeString(new byte[]{}, 65));
                }
            }
            String extraDexPath = dropTrailingSuffix(stringBuilder.toString());
            if (TextUtils.isEmpty(extraDexPath)) {
                errorMsg.append(StringDecodeKt.decodeString(new byte[]{}, 62));
                return false;
            }

            //读取依赖配置
            Map<String, JSONObject> map = PluginSettings.getInstance().getDependencyConfigs();
            if (null == map || map.size() == 0) {
                errorMsg.append(StringDecodeKt.decodeString(new byte[]{}, 211));
                return false;
            }
            // The entry must hold the decoded key naming the owner plugin; a missing key and an
            // empty value fail separately.
            JSONObject dependentPluginsList = map.get(plugin.mPkgName);
            if (dependentPluginsList == null || !dependentPluginsList.has(NativeStringDecoder.decodeString(new byte[]{}, 210))) {
                errorMsg.append(NativeStringDecoder.decodeString(new byte[]{}, 96));
                return false;
            }
            String dependentPlugin = dependentPluginsList.optString(StringDecodeKt.decodeString(new byte[]{}, 191));
            if (TextUtils.isEmpty(dependentPlugin)) {
                errorMsg.append(StringDecodeKt.decodeString(new byte[]{}, 182));
                return false;
            }
            // The owner is the already-registered plugin whose class loader will gain this
            // plugin's dex paths.
            Plugin owner = Zeus.getPlugin(dependentPlugin);
            if (null == owner) {
                errorMsg.append(NativeStringDecoder.decodeString(new byte[]{}, 191));
                errorMsg.append(dependentPlugin);
                return false;
            }

            // With the runtime flag on, the paths are injected straight into the owner's loader
            // and the injector's result is returned; the owner-loader null check below is skipped.
            if (RuntimeFlags.useDexInjection()) {
                errorMsg.append(StringDecodeKt.decodeString(new byte[]{}, 6).concat(
                        String.valueOf(extraDexPath))
                );
                return DexPathInjector.injectDexPath(owner.mClassLoader, extraDexPath);
            }

            PluginClassLoader parent = owner.mClassLoader;
            if (parent == null) {
                errorMsg.append(NativeStringDecoder.decodeString(new byte[]{}, 29));
                return false;
            }
            // Otherwise a new PluginClassLoader is built over the joined paths with null remaining
            // arguments and handed to the owner's loader as a one-element list of other plugin
            // loaders.
            ArrayList<ClassLoader> pluginLoaders = new ArrayList<>(1);
            ClassLoader pluginLoader = new PluginClassLoader(extraDexPath, null, null, null);
            pluginLoaders.add(pluginLoader);
            errorMsg.append(StringDecodeKt.decodeString(new byte[]{}, 238));
            errorMsg.append(extraDexPath);
            parent.setOtherPluginClassLoader(pluginLoaders);
            return true;
        } catch (Throwable throwable) {
            errorMsg.append(StringDecodeKt.decodeString(new byte[]{}, 15));
            errorMsg.append(throwable);
            return false;
        }
    }

}
