/*
 * Downloads, checks and installs plugin files described by a JSON array, then reports each outcome
 * to a host callback and to the event reporter. loadPlugins parses the array into PluginInfo
 * records on a pool thread, and loadPluginList takes an exclusive file lock in the temp directory,
 * runs loadPlugin for every record in parallel and waits on a latch until all finish. loadPlugin
 * checks the network policy with canLoadPlugin, runs installPluginFile, which returns a numeric
 * result code or throws PluginLoadException, and hands the code to invokePluginCallback. Files
 * live in plugin, temp and unzip subdirectories of one base directory, and the temp directory is
 * emptied after each batch. The singleton holds the callback and the lock stream, and a static map
 * of accepted plugin file names lasts across batches.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.http.ResumableDownloader;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.bytedance.sdk.openadsdk.bridge.EventParamsBuilder;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.compat.CallbackSerializer;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.abi.CpuAbiDetector;
import com.bytedance.sdk.openadsdk.core.network.NetClientHolder;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;

import com.bykv.vk.openvk.api.proto.PluginValueSetBuilder;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton reached through getInstance; the download timestamps and the accepted-name map are
 * static, so every batch and every parallel loadPlugin task shares them.
 */
public class PluginCacheManager {

    /**
     * Each subdirectory name starts with File.separator and is resolved against getBaseDir by
     * getPluginsDir, getTempDir and getUnzipDir.
     */
    private static final String pluginDirName = CommonUtils.appendDecodedOnly(new byte[]{}, 228,
            new StringBuilder().append(File.separator));
    private static final String tempDirName = CommonUtils.appendDecodedOnly(new byte[]{}, 44,
            CommonUtils.newBuilderFrom(File.separator));
    private static final String unzipDirName = CommonUtils.appendDecodedOnly(new byte[]{}, 183,
            CommonUtils.newBuilderFrom(File.separator));
    private static final PluginCacheManager INSTANCE = new PluginCacheManager();
    /**
     * Maps a plugin id to the file name the host callback last accepted for it. installPluginFile
     * returns 21 when the target file is absent but its name is already recorded here.
     */
    private static final HashMap<String, String> loadedPluginPaths = new HashMap<>();
    /**
     * Set through setCallback; while it is null, notifyPluginState and invokePluginCallback return
     * without doing anything.
     */
    private Function<SparseArray<Object>, Object> callback;
    /**
     * Opened by tryLockTempDir and kept open for the whole batch, because closing it releases the
     * file lock; clearOldFiles closes it at the end of each batch.
     */
    private FileOutputStream lockStream;
    /**
     * Set just before and after the synchronous download in installPluginFile, and loadPlugin
     * reports the difference; when a plugin needs no download the values from an earlier download
     * (or 0) are reported.
     */
    private static long downloadStartTime;
    private static long downloadEndTime;

    private PluginCacheManager() {
    }

    public static PluginCacheManager getInstance() {
        return INSTANCE;
    }

    public void setCallback(Function<SparseArray<Object>, Object> callback) {
        this.callback = callback;

    }

    /**
     * Null or empty input returns at once. Otherwise parsing and loading run on a pool thread and
     * every Throwable is swallowed, so the caller learns the results only through the callback and
     * the event reports.
     */
    public void loadPlugins(JSONArray ar) {
        if (ar == null || ar.length() == 0) {
            return;
        }
        // The application context is resolved on the calling thread before the task is queued.
        final Context context = SdkContext.getContext().getApplicationContext();
        ThreadPool.execute(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{},
                111)) {
            @Override
            public void run() {
                try {
                    PluginCacheManager.this.loadPluginList(context, PluginCacheManager.parsePluginArray(ar));
                } catch (Throwable ignored) {
                }
            }

        });
    }

    /**
     * Sends a failure notice carrying the given code for one plugin; loadPlugin calls it with 1004
     * when installation throws.
     */
    public void notifyPluginState(String pluginId, int code) {
        if (callback == null) {
            return;
        }

        // Key 3 carries the plugin id, the same key invokePluginCallback uses.
        SparseArray<Object> params = RequestBuilder.create()
                .put(3, pluginId)
                .build();

        SparseArray<Object> data = EventParamsBuilder.create()
                .setFlag(false)
                .setCode(code)
                .setParams(params)
                .build();

        SparseArray<Object> requestParams;
        int versionCode = SdkConstants.versionCode;
        // For SDK version codes 6800 through 6999 the event fields are copied straight into the
        // request; for any other version the event is nested under key -99999979. Both use command
        // 1, and the callback's return value is ignored.
        if (versionCode < 7000 && versionCode >= 6800) {
            requestParams = RequestBuilder.from(data)
                    .command(1)
                    .resultType(Void.class)
                    .build();
        } else {
            requestParams = RequestBuilder.create()
                    .command(1)
                    .resultType(Void.class)
                    .put(-99999979, data)
                    .build();
        }
        callback.apply(requestParams);
    }

    // Takes an exclusive lock on a file in the temp dir; false if the lock cannot be held.
    private boolean tryLockTempDir(Context context) {
        try {
            File tempDir = getTempDir(context);
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            File file = new File(tempDir, NativeStringDecoder.decodeString(new byte[]{}, 142));
            if (!file.exists()) {
                file.createNewFile();
            }
            // createNewFile can fail without throwing, so existence is checked again before
            // opening the stream.
            if (!file.exists()) {
                LogUtils.d(StringDecodeKt.decodeString(new byte[]{}, 218),
                        StringDecodeKt.decodeString(new byte[]{}, 41));
                return false;
            }
            // tryLock returns null when another process already holds the lock; in that case the
            // stream is closed and the batch is skipped.
            this.lockStream = new FileOutputStream(file);
            FileLock lock = this.lockStream.getChannel().tryLock();
            if (lock == null || !lock.isValid()) {
                LogUtils.d(StringDecodeKt.decodeString(new byte[]{}, 198),
                        NativeStringDecoder.decodeString(new byte[]{}, 148));
                this.lockStream.close();
                return false;
            }
            return true;
        } catch (Throwable th) {
            // Closes whatever stream was opened before the failure, so no descriptor is left open
            // when false is returned.
            FileOutputStream stream = this.lockStream;
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            LogUtils.d(StringDecodeKt.decodeString(new byte[]{}, 96),
                    StringDecodeKt.decodeString(new byte[]{}, 49) + th);
        }
        return false;
    }

    /**
     * Load all plugins
     */
    private void loadPluginList(Context context, List<PluginInfo> list) {
        // Batches inside this process are serialized on the object this call returns, while the
        // file lock taken next keeps out other processes.
        synchronized (NativeStringDecoder.decodeString(new byte[]{},
                46)) {
            try {
                // If the lock cannot be taken the whole batch is dropped without a report,
                // although the finally block still cleans the temp directory.
                if (tryLockTempDir(context)) {
                    list.size();
                    // One count per plugin; each task counts down once loadPlugin returns, and
                    // await blocks this thread until every task has done so.
                    final CountDownLatch latch = new CountDownLatch(list.size());
                    for (final PluginInfo plugin : list) {
                        ThreadPool.execute(new NamedRunnable(
                                StringDecodeKt.decodeString(new byte[]{}, 201)) {
                            @Override
                            public void run() {
                                PluginCacheManager.this.loadPlugin(context, plugin);
                                latch.countDown();
                            }
                        });
                    }
                    latch.await();
                }
            } catch (Exception e) {
                // An interrupted await or another exception here is reported with event type 7010
                // and result code 14.
                EventReporter.getInstance().reportDetail("", 7010, 0, "", 14, e.getMessage(), 0);
                LogUtils.d(StringDecodeKt.decodeString(new byte[]{}, 51),
                        new StringBuilder(NativeStringDecoder.decodeString(new byte[]{},
                                34)).append(e).toString());
            } finally {
                // Runs even when locking failed or waiting was interrupted; it closes the lock
                // stream and empties the temp directory.
                clearOldFiles(context);
            }
        }
    }


    /**
     * Load a single plug-in
     */
    private void loadPlugin(Context context, PluginInfo info) {
        int code = 0;
        String msg = "";
        int DownloadStatus = 0;
        try {
            // When the policy forbids loading, code 20 is reported with the settings text and the
            // priority, and the callback is not invoked.
            if (canLoadPlugin(context, info.priority, info.pluginId)) {
                code = installPluginFile(context, getTempDir(context), info);
                invokePluginCallback(info, code);
            } else {
                code = 20;
                msg = GlobalConfig.getInstance().getSettings()
                        + StringDecodeKt.decodeString(new byte[]{}, 193)
                        + info.priority;
            }
        } catch (PluginLoadException ex) {
            // Codes here come from installPluginFile: 9 for a failed download, 14 for any other
            // exception.
            code = ex.getCode();
            msg = ex.getMessage();
            notifyPluginState(info.pluginId, 1004);
        }
        // The event type is 7010 for the host plugin and 0 for every other plugin.
        int pluginID = isHostPlugin(info) ? 7010 : DownloadStatus;
        EventReporter.getInstance().reportDetail(info.pluginId, pluginID, info.version, info.downloadUrl, code, msg,
                downloadEndTime - downloadStartTime);
    }

    /**
     * Returns a fixed prefix followed by a suffix picked by CPU ABI; three ABIs are recognised,
     * and any other ABI gets the prefix alone.
     */
    public static String getPluginStatusTag() {
        String tag = "";
        String cpuAbi = CpuAbiDetector.getCpuAbi();
        if (NativeStringDecoder.decodeString(new byte[]{}, 149).equals(cpuAbi)) {
            tag = StringDecodeKt.decodeString(new byte[]{},
                    32);
        } else if (StringDecodeKt.decodeString(new byte[]{}, 221).equals(cpuAbi)) {
            tag = NativeStringDecoder.decodeString(new byte[]{}, 248);
        } else if (NativeStringDecoder.decodeString(new byte[]{}, 210).equals(cpuAbi)) {
            tag = NativeStringDecoder.decodeString(new byte[]{}, 154);
        }
        return (StringDecodeKt.decodeString(new byte[]{}, 100)) + tag;
    }


    /**
     * Install a single plug-in
     */
    private static int installPluginFile(Context context, File tempUnzipDir, PluginInfo info)
            throws PluginLoadException {
        try {
            // Checks run in a fixed order and the first failing one decides the code: 2 for a
            // missing URL, 12 for a missing id.
            if (info == null || TextUtils.isEmpty(info.downloadUrl)) {
                return 2;
            }
            if (TextUtils.isEmpty(info.pluginId)) {
                return 12;
            }

            // Only the host plugin or ids that have an entry in the config JSON go further; others
            // give 17, and a version equal to the current one gives 18.
            if (isHostPlugin(info)
                    || GlobalConfig.getInstance().getConfigJson().has(info.pluginId)) {
                if (isPluginMatched(info)) {
                    return 18;
                }
            } else {
                return 17;
            }

            // 21 means a file for this version already sits next to the PluginPrefs plugin file.
            if (isPluginInstalled(info.version)) {
                return 21;
            }

            // Is plug-in compatible
            if (!isVersionInRange(info)) {
                // The version from isVersionInRange must lie in the inclusive range: with min 100
                // and max 200, 150 passes and 201 returns 19.
                return 19;
            }

            File tempUnzipDir2 = getUnzipDir(context);
            if (!tempUnzipDir2.exists()) {
                tempUnzipDir2.mkdirs();
            }

            // A host plugin that is not newer than the running SDK is not downloaded. Its info
            // file is written with min and max set to the current version and needUpdate true; for
            // example version code 7010 with info.version 7000 gives min = max = 7010. The result
            // is 10.
            if (isHostPlugin(info) && SdkConstants.versionCode >= info.version) {
                String md5 = HashUtils.md5(info.pluginId);
                String pluginCachePath2 = NativeStringDecoder.decodeString(new byte[]{}, 11)
                        + md5
                        + StringDecodeKt.decodeString(new byte[]{}, 48)
                        + SdkConstants.versionCode + NativeStringDecoder.decodeString(new byte[]{}, 75) + SdkConstants.versionCode;
                int versionCode = SdkConstants.versionCode;
                info.minVersion = versionCode;
                info.maxVersion = versionCode;
                info.needUpdate = true;
                File tagFile = new File(tempUnzipDir2, pluginCachePath2
                        + StringDecodeKt.decodeString(new byte[]{}, 164));
                writePluginInfo(tagFile, info);
                return 10;
            }

            // Without an md5 prefix only the host-download plugin may continue; any other plugin
            // returns 1.
            if (TextUtils.isEmpty(info.pluginMd5Prefix) && !info.isDownloadFromHost()) {
                return 1;
            }
            // The cache name is hash(prefix) plus separator (dropped when that hash is empty),
            // then hash(id), separator, minVersion, separator, maxVersion. The embedded id hash
            // lets deleteMatchingFiles find every older copy of the same plugin.
            String md52 = HashUtils.md5(info.pluginId);
            StringBuilder sb = new StringBuilder();
            String md53 = HashUtils.md5(info.pluginMd5Prefix);
            if (!TextUtils.isEmpty(md53)) {
                sb.append(md53).append(NativeStringDecoder.decodeString(new byte[]{}, 126));
            }

            sb.append(md52).append(StringDecodeKt.decodeString(new byte[]{},
                    136)).append(info.minVersion)
                    .append(StringDecodeKt.decodeString(new byte[]{}, 146))
                    .append(info.maxVersion);

            String pluginCachePath3 = sb.toString();

            File pluginsDir = getPluginsDir(context);
            if (!pluginsDir.exists()) {
                pluginsDir.mkdirs();
            }

            // The host-download plugin gets a different file suffix from every other plugin.
            String fileSuffix = info.isDownloadFromHost()
                    ? StringDecodeKt.decodeString(new byte[]{}, 201)
                    : NativeStringDecoder.decodeString(new byte[]{}, 66);

            File pluginFile = new File(pluginsDir, pluginCachePath3 + fileSuffix);
            // A file already in the plugins directory is reused: its hash and path are recorded
            // and 16 is returned without downloading.
            if (pluginFile.exists()) {
                String md522 = HashUtils.fileMd5(pluginFile);
                info.md5 = md522;
                info.filePath = pluginFile.getAbsolutePath();
                return 16;
            } else if (pluginFile.getName().equals(loadedPluginPaths.get(info.pluginId))) {
                return 21;
            } else {
                int i = isHostPlugin(info) ? 7010 : 0;

                // Event code 7 is reported before each download starts.
                EventReporter.getInstance().reportDetail(info.pluginId, i, info.version, info.downloadUrl,
                        7, "", 0);

                File tempUnzipFile = new File(tempUnzipDir, pluginCachePath3);
                ResumableDownloader downloader = NetClientHolder.getInstance().getClient().createResumableDownloader();
                downloader.setUrl(info.downloadUrl);
                // The downloader writes into the directory passed as tempUnzipDir (loadPlugin
                // passes the temp directory) under the cache name, which is where tempUnzipFile
                // points.
                downloader.setFilePaths(tempUnzipDir.getAbsolutePath(), pluginCachePath3);

                downloadStartTime = System.currentTimeMillis();
                CacheResponse cacheResponse = downloader.loadSync();
                // A null or unsuccessful response throws code 9, carrying the response code and
                // message when a response exists.
                if (cacheResponse == null || !cacheResponse.isSuccess()) {
                    throw new PluginLoadException(
                            9,
                            cacheResponse != null ? cacheResponse.getCode()
                                    + StringDecodeKt.decodeString(new byte[]{}, 234) + cacheResponse.getMessage()
                                    : StringDecodeKt.decodeString(new byte[]{}, 46));
                }
                downloadEndTime = System.currentTimeMillis();

                // 13 means the download reported success but left no file at the expected path.
                if (!tempUnzipFile.exists()) {
                    return 13;
                } else {
                    // Older files of the same plugin are removed from the plugins and unzip
                    // directories before the move; a failed rename returns 5.
                    deleteMatchingFiles(pluginsDir, md52);
                    deleteMatchingFiles(tempUnzipDir2, md52);
                    if (!tempUnzipFile.renameTo(pluginFile)) {
                        return 5;
                    } else {
                        // The info file is named after the cache name plus a suffix and is placed
                        // in the unzip directory.
                        File pluginCachePath4 = new File(tempUnzipDir2,
                                tempUnzipFile.getName()
                                        + StringDecodeKt.decodeString(new byte[]{}, 43));
                        String md523 = HashUtils.fileMd5(pluginFile);
                        info.md5 = md523;
                        info.filePath = pluginFile.getAbsolutePath();
                        // needUpdate is true only when the configured version from
                        // getPluginVersion is above info.version.
                        info.needUpdate = info.version >= getPluginVersion(info) ? false : true;
                        // 6 means the file is installed and its info written; 15 means the file is
                        // installed but writing the info failed.
                        if (writePluginInfo(pluginCachePath4, info)) {
                            return 6;
                        }
                        return 15;
                    }
                }
            }
        } catch (Exception ex) {
            LogUtils.d(StringDecodeKt.decodeString(new byte[]{},
                    48), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 91)).append(ex).toString());
            // A PluginLoadException is rethrown unchanged, and any other exception becomes code 14
            // with its message.
            if (ex instanceof PluginLoadException) {
                throw (PluginLoadException) ex;
            }
            throw new PluginLoadException(14, ex.getMessage());
        }
    }

    /**
     * Called after an install attempt
     */
    @SuppressWarnings("unchecked")
    private void invokePluginCallback(PluginInfo info, int code) {
        // Skipped when there is no callback or when the code is 21 or 18, the cases where
        // isRecoverable returns false.
        if (callback == null || !isRecoverable(info, code)) {
            return;
        }

        String infoJson = info.toString();
        SparseArray<Object> innerParams = RequestBuilder.create()
                .put(2, infoJson)
                .put(3, info.pluginId)
                .build();

        boolean repeat;
        // Codes 6, 10 and 16 mean a usable file or info file is in place and are sent as success
        // with code 0; every other code is sent as failure with 1004.
        switch (code) {
            case 6:
            case 10:
            case 16:
                repeat = true;
                break;
            default:
                repeat = false;
                break;
        }

        SparseArray<Object> innerEvent = EventParamsBuilder.create()
                .setFlag(repeat)
                .setCode(
                        repeat
                                ? 0
                                : 1004
                )
                .setParams(innerParams)
                .build();

        SparseArray<Object> params;
        try {
            // CallbackSerializer.isSupported picks between copying the event fields into the
            // request and nesting them under key -99999979, the same two layouts notifyPluginState
            // uses.
            if (CallbackSerializer.isSupported(SdkConstants.versionCode)) {
                params = RequestBuilder.from(innerEvent)
                        .command(1)
                        .resultType(SparseArray.class)
                        .build();
            } else {
                params = RequestBuilder.create()
                        .command(1)
                        .resultType(SparseArray.class)
                        .put(-99999979, innerEvent)
                        .build();
            }

            // A SparseArray result is wrapped into a PluginValueSet; a PluginValueSet is used
            // directly only when the serializer is supported; any other result is ignored.
            Object result = callback.apply(params);
            if (result != null) {
                PluginValueSet set = null;
                if (result instanceof SparseArray) {
                    set = new PluginValueSetBuilder((SparseArray) result).build();
                } else if (CallbackSerializer.isSupported(SdkConstants.versionCode)
                        && result instanceof PluginValueSet) {
                    set = (PluginValueSet) result;
                }
                if (set != null) {
                    // Key 4 holds the host's acceptance. Only an accepted plugin with a file path
                    // is recorded, so code 10, which sets no path, is never added to
                    // loadedPluginPaths.
                    boolean final_result = set.booleanValue(4);
                    boolean isValid = info.filePath != null;
                    if (final_result && isValid) {
                        loadedPluginPaths.put(info.pluginId, new File(info.filePath).getName());
                        savePluginPath(info.pluginId, info.pluginName);
                        loadedPluginPaths.values();
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions from the callback are logged and not rethrown, so loadPlugin still
            // reports the install code.
            LogUtils.e(StringDecodeKt.decodeString(new byte[]{}, 29),
                    new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 94))
                            .append(e.getMessage()).toString());
        }
    }

    /**
     * Save plug-in Settings key-value
     */
    private static void savePluginPath(String id, String path) {
        // A null id is ignored; otherwise the plugin name is stored in the settings under the
        // plugin id.
        if (id == null) {
            return;
        }
        GlobalConfig.getInstance().putSetting(id, path);

    }

    /**
     * Does the specified version of the plug-in exist
     */
    private static boolean isPluginInstalled(int version) {
        // Without a PluginPrefs plugin file there is nothing to compare, so false is returned;
        // otherwise the checked path is built from that file's parent, a fixed segment and the
        // version.
        File baseFile = PluginPrefs.getPluginFile(SdkContext.getContext());
        if (baseFile == null) {
            return false;
        }
        StringBuilder builder = new StringBuilder().append(baseFile.getParent());
        return CommonUtils.fileExists(CommonUtils.appendDecodedIntResult(new byte[]{}, 134, builder, version));
    }

    private static boolean isHostPlugin(PluginInfo info) {
        // True only when the id equals one fixed identifier.
        if (NativeStringDecoder.decodeString(new byte[]{}, 128)
                .equals(info.pluginId)) {
            return true;
        }
        return false;
    }

    private boolean isRecoverable(PluginInfo info, int code) {
        isHostPlugin(info);
        // 21 and 18 both mean the plugin is already in place, so no callback is sent for them.
        return code != 21 && code != 18;
    }

    private static boolean isPluginMatched(PluginInfo info) {
        // The current version is 7010 for the host plugin, read from the plugin's config entry for
        // configured plugins, and 0 otherwise; equality with info.version means nothing needs to
        // be installed.
        int version;
        if (isHostPlugin(info)) {
            version = 7010;
        } else if (GlobalConfig.getInstance().getConfigJson().has(info.pluginId)) {
            JSONObject json = GlobalConfig.getInstance().getConfigJson().optJSONObject(info.pluginId);
            version = parseVersion(json != null ? json.optString(StringDecodeKt.decodeString(new byte[]{}, 173)) : null);
        } else {
            version = 0;
        }

        return version == info.version;
    }

    private static int getPluginVersion(PluginInfo info) {
        // Same three-way lookup as isPluginMatched, reading its own key from the config entry.
        int version;
        if (isHostPlugin(info)) {
            version = 7010;
        } else if (GlobalConfig.getInstance().getConfigJson().has(info.pluginId)) {
            JSONObject json = GlobalConfig.getInstance().getConfigJson().optJSONObject(info.pluginId);
            version = parseVersion(json != null ? json.optString(NativeStringDecoder.decodeString(new byte[]{}, 172)) : null);
        } else {
            version = 0;
        }
        return version;
    }

    private static int parseVersion(String s) {
        if (s != null) {
            try {
                // Every occurrence of one fixed substring is removed before parsing; null, empty
                // or unparsable input yields 0.
                return Integer.parseInt(
                        s.replace(NativeStringDecoder.decodeString(new byte[]{}, 225), ""));
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    private static boolean isVersionInRange(PluginInfo info) {
        int hostVersion;
        // The host plugin is checked against the running SDK version, configured plugins against a
        // value from their config entry, and any other plugin against 0, which only fits a range
        // that includes 0.
        if (isHostPlugin(info)) {
            hostVersion = SdkConstants.versionCode;
        } else if (GlobalConfig.getInstance().getConfigJson().has(info.pluginId)) {
            JSONObject json = GlobalConfig.getInstance().getConfigJson().optJSONObject(info.pluginId);
            hostVersion = parseVersion(json != null
                    ? json.optString(NativeStringDecoder.decodeString(new byte[]{}, 125)) : null);
        } else {
            hostVersion = 0;
        }
        return hostVersion >= info.minVersion
                && hostVersion <= info.maxVersion;
    }

    /**
     * Parse plugin configuration data
     */
    private static List<PluginInfo> parsePluginArray(JSONArray json) {
        // Null input gives an empty list and non-object entries are skipped. Missing fields become
        // empty strings or 0, except priority, which defaults to -2, and ids pass through
        // normalizePluginName so aliases share one id.
        List<PluginInfo> list = new ArrayList<>();
        if (json == null) {
            return list;
        }

        for (int i = 0; i < json.length(); i++) {
            JSONObject root = json.optJSONObject(i);
            if (root != null) {
                PluginInfo info = new PluginInfo();
                info.pluginId = normalizePluginName(
                        root.optString(NativeStringDecoder.decodeString(new byte[]{}, 89)));
                info.version = root.optInt(NativeStringDecoder.decodeString(new byte[]{}, 1));
                info.pluginName = root.optString(NativeStringDecoder.decodeString(
                        new byte[]{}, 174));
                info.downloadUrl = root.optString(StringDecodeKt.decodeString(
                        new byte[]{}, 245));
                info.pluginMd5Prefix = root.optString(NativeStringDecoder.decodeString(new byte[]{}, 231));
                info.minVersion = parseVersion(root.optString(NativeStringDecoder.decodeString(
                        new byte[]{}, 234)));
                info.maxVersion = parseVersion(root.optString(StringDecodeKt.decodeString(
                        new byte[]{}, 10)));
                info.priority = root.optInt(NativeStringDecoder.decodeString(new byte[]{}, 160),
                        -2);
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Can load plug-ins
     */
    private boolean canLoadPlugin(Context context, int priority, String pluginId) {
        // The per-plugin policy comes from the settings. When GlobalConfig is enabled the policy
        // alone decides and the priority is ignored.
        int policy = GlobalConfig.getInstance().getSettings().getStatus(pluginId);
        if (GlobalConfig.getInstance().isEnabled()) {
            if (isNetworkAllowed(policy)) {
                return true;
            }
            return false;
        } else if (priority != -1) {
            // Priorities 1 to 3 are kept, 4 and 5 refuse. Any other value, including the default
            // -2, takes the policy, except that policy 3 becomes 1: priority -2 with policy 3
            // loads on Wi-Fi only.
            switch (priority) {
                case 1:
                case 2:
                case 3:
                    break;
                case 4:
                case 5:
                    return false;
                default:
                    if (policy == 3) {
                        priority = 1;
                        break;
                    } else {
                        priority = policy;
                    }
                    break;
            }
        } else {
            priority = policy;
        }

        return isNetworkAllowed(priority);
    }

    /**
     * Is the network allowed
     */
    private boolean isNetworkAllowed(int priority) {
        // 1 requires Wi-Fi, 3, 4 and 5 always refuse, and every other value, including 0 and 2,
        // allows loading.
        switch (priority) {
            case 1:
                if (!AppStateUtils.isWifi(SdkContext.getContext())) {
                    return false;
                }
                break;
            case 3:
            case 4:
            case 5:
                return false;
        }
        return true;
    }

    private void clearOldFiles(Context context) {
        // Closing the stream releases the file lock taken in tryLockTempDir, so the next batch can
        // take it.
        if (lockStream != null) {
            try {
                lockStream.close();
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        File tempDirFile = getTempDir(context);
        if (tempDirFile.exists()) {
            File[] files = tempDirFile.listFiles();
            for (File file : files) {
                try {
                    // Every entry except the one with a fixed name is deleted; a failed deletion
                    // is skipped and the loop goes on.
                    if (!StringDecodeKt.decodeString(new byte[]{},
                            91).equals(file.getName())) {
                        file.delete();
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static File getBaseDir(Context context) {
        File file = PluginPrefs.getDir(context,
                StringDecodeKt.decodeString(new byte[]{}, 40), 0);
        return file;
    }

    private static File getTempDir(Context context) {
        // The temp, unzip and plugins directories all sit under the base directory from
        // PluginPrefs.getDir.
        return new File(getBaseDir(context), tempDirName);
    }

    private static File getUnzipDir(Context context) {
        return new File(getBaseDir(context), unzipDirName);
    }

    private static File getPluginsDir(Context context) {
        return new File(getBaseDir(context), pluginDirName);
    }

    private static void deleteMatchingFiles(File baseDir, final String fileName) {
        // The filter is used only for its side effect: it deletes each entry whose name contains
        // fileName and returns false, so the returned array is always empty.
        baseDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if (name != null && name.contains(fileName)) {
                    new File(dir, name).delete();
                    LogUtils.d(NativeStringDecoder.decodeString(new byte[]{},
                            113),
                            NativeStringDecoder.decodeString(new byte[]{}, 122)
                                    + name);
                }
                return false;
            }
        });
    }

    private static boolean writePluginInfo(File file, PluginInfo info) {
        try {
            // Writes the JSON from PluginInfo.toString, which is an empty string if building the
            // JSON fails; an IOException gives false.
            FileWriter writer = new FileWriter(file);
            writer.write(info.toString());
            writer.close();
            return true;
        } catch (IOException e) {
            LogUtils.d(NativeStringDecoder.decodeString(new byte[]{},
                    25),
                    NativeStringDecoder.decodeString(new byte[]{},
                            6));
            return false;
        }
    }

    public static String normalizePluginName(String pluginId) {
        // Three fixed ids map to one canonical id; any other value, including null, is returned
        // unchanged.
        if (StringDecodeKt.decodeString(new byte[]{}, 128).equals(pluginId)
                || NativeStringDecoder.decodeString(new byte[]{}, 225).equals(pluginId)
                || StringDecodeKt.decodeString(
                new byte[]{}, 234).equals(pluginId)) {
            return StringDecodeKt.decodeString(
                    new byte[]{}, 58);
        }
        return pluginId;
    }

    /**
     * Mutable record created only by parsePluginArray. installPluginFile fills md5, filePath and
     * needUpdate and, for the host plugin, may overwrite minVersion and maxVersion.
     */
    public static final class PluginInfo {
        public String pluginId;
        public int version;


        public String pluginName;

        public String downloadUrl;

        public String pluginMd5Prefix;

        public int minVersion;

        public int maxVersion;

        public int priority;
        public String md5;
        public boolean needUpdate;
        public String filePath;


        private PluginInfo() {

        }

        @Override
        public String toString() {

            try {
                JSONObject json = new JSONObject();
                json.put(NativeStringDecoder.decodeString(new byte[]{}, 160), pluginId);
                json.put(NativeStringDecoder.decodeString(new byte[]{}, 87),
                        version);
                json.put(StringDecodeKt.decodeString(new byte[]{}, 33), pluginMd5Prefix);
                json.put(NativeStringDecoder.decodeString(new byte[]{}, 216), maxVersion);
                json.put(StringDecodeKt.decodeString(new byte[]{}, 3), minVersion);
                json.put(StringDecodeKt.decodeString(new byte[]{}, 254), needUpdate);
                json.put(NativeStringDecoder.decodeString(new byte[]{}, 195), md5);
                json.put(StringDecodeKt.decodeString(new byte[]{}, 36), filePath);
                return json.toString();
            } catch (JSONException e) {
            }
            return "";
        }

        public boolean isDownloadFromHost() {
            // True when the id equals one fixed identifier; such a plugin gets its own file suffix
            // and may have an empty md5 prefix.
            return TextUtils.equals(pluginId,
                    StringDecodeKt.decodeString(new byte[]{}, 124));
        }
    }

    /**
     * Carries the numeric result code that loadPlugin reports; installPluginFile throws it with
     * code 9 for download failures and 14 for any other exception.
     */
    public static final class PluginLoadException extends Exception {
        private int code;

        public PluginLoadException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
