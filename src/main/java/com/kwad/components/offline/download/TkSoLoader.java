/*
 * Downloads and loads a native library plugin once per process through Solder, choosing the URL,
 * plugin id, bundle id, version and file hash table by whether the device is arm64 and whether the
 * lite variant is configured. load guards itself with a static flag, assembles a PluginInfo from
 * configuration with built-in fallbacks, and passes it to Solder.loadPlugin together with a
 * listener. The listener forwards pre-update, failure and load events to the caller's
 * SoLoadListener and reports download start, success and failure through TkLoggerReporter. Success
 * timing uses the start time stored in onPreUpdate. useTkLite caches its configuration read for
 * later calls.
 */
package com.kwad.components.offline.download;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.api.Solder;
import com.kwad.library.solder.lib.core.Plugin2;
import com.kwad.library.solder.lib.core.PluginRequest;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener2;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.sdk.core.config.ConfigDefaults;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.FormatUtil;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;

public final class TkSoLoader {

    /**
     * Set when load begins and never cleared in this class, so every later load call in the same
     * process returns without touching its listener.
     */
    private static final AtomicBoolean loadStarted = new AtomicBoolean(false);

    /**
     * Elapsed-realtime stamp written in onPreUpdate and subtracted from the current elapsed
     * realtime in onPostUpdate to get the download duration.
     */
    private static long downloadStartTime;

    /**
     * Hash-table keys, each formed by formatting one decoded string with another. The primary and
     * secondary keys depend on the variant, and the three common keys are added in both variants.
     */
    private static final String normalKeyPrimary = FormatUtil.format(NativeStringDecoder.decodeString(new byte[]{}, 66),
            NativeStringDecoder.decodeString(new byte[]{}, 70));
    private static final String liteKeyPrimary = FormatUtil.format(StringDecodeKt.decodeString(new byte[]{}, 78),
            StringDecodeKt.decodeString(new byte[]{}, 176));
    private static final String normalKeySecondary = FormatUtil.format(NativeStringDecoder.decodeString(new byte[]{}, 4),
            StringDecodeKt.decodeString(new byte[]{}, 107));
    private static final String liteKeySecondary = FormatUtil.format(NativeStringDecoder.decodeString(new byte[]{}, 35),
            NativeStringDecoder.decodeString(new byte[]{}, 104));
    private static final String commonKeyOne = FormatUtil.format(NativeStringDecoder.decodeString(new byte[]{}, 75),
            StringDecodeKt.decodeString(new byte[]{}, 81));
    private static final String commonKeyTwo = FormatUtil.format(StringDecodeKt.decodeString(new byte[]{}, 21), NativeStringDecoder.decodeString(new byte[]{}, 224));
    private static final String commonKeyThree = FormatUtil.format(NativeStringDecoder.decodeString(new byte[]{}, 93),
            NativeStringDecoder.decodeString(new byte[]{}, 122));

    /**
     * Stays null until useTkLite first runs, then holds the cached variant choice.
     */
    private static Boolean tkLiteFlag = null;

    /**
     * Returns the value it stores, so a caller can use the stamp directly.
     */
    public static long setDownloadStartTime(long downloadStartTime) {
        TkSoLoader.downloadStartTime = downloadStartTime;
        return downloadStartTime;
    }

    /**
     * soLoadListener must be non-null because the plugin callbacks invoke it. A repeat call
     * returns at once without invoking the listener.
     */
    public static void load(Context context, @NonNull SoLoadListener soLoadListener) {
        if (loadStarted.get()) {
            return;
        }

        // The flag is set before any other work, so a failed attempt still makes later calls to
        // load return early.
        loadStarted.set(true);
        final HashMap<String, String> md5Map = new HashMap<>();
        // Read once so the URL, name, bundle id, hashes and version below all belong to the same
        // variant.
        boolean needUseTkLiteSoConfig = useTkLite();

        String downloadUrl;
        String downloadName;
        String downloadMd5;

        // Both branches build the same things in the same order: a URL, a plugin name, a bundle
        // id, two variant-specific hash entries and three common ones. They differ only in the
        // configured URL getter and the built-in values.
        if (AbiUtil.isArm64(context)) {
            //64位
            downloadUrl = ConfigHelper.getTkArm64SoUrl();
            // A configured URL wins. Only a null or empty value (TextUtils.isEmpty covers both)
            // falls back to the built-in URL for the chosen variant.
            if (TextUtils.isEmpty(downloadUrl)) {
                if (needUseTkLiteSoConfig) {
                    downloadUrl = StringDecodeKt.decodeString(new byte[]{}, 159);
                } else {
                    downloadUrl = StringDecodeKt.decodeString(new byte[]{}, 4);
                }
            }
            downloadName = needUseTkLiteSoConfig ? NativeStringDecoder.decodeString(new byte[]{}, 100)
                    : NativeStringDecoder.decodeString(new byte[]{}, 119);

            // Key passed to the decoder for the arm64 bundle id in the lite variant. decodeKeyTwo
            // serves the normal variant.
            final byte[] decodeKeyOne = new byte[]{
                    (byte) 0xaa, (byte) 0xcf, (byte) 0xff, (byte) 0x96,
                    (byte) 0xa8, (byte) 0xa1, (byte) 0x87, (byte) 0x14,
                    (byte) 0x57, (byte) 0x2, (byte) 0x9, (byte) 0xa0,
                    (byte) 0x89, (byte) 0xa2, (byte) 0xf0, (byte) 0x55,
                    (byte) 0xe4, (byte) 0x18, (byte) 0x8a, (byte) 0xde,
                    (byte) 0x23, (byte) 0x7, (byte) 0xc4, (byte) 0x65,
                    (byte) 0x73, (byte) 0xce, (byte) 0xae, (byte) 0xe9,
                    (byte) 0x0, (byte) 0x97, (byte) 0x31, (byte) 0x2f
            };

            final byte[] decodeKeyTwo = new byte[]{
                    (byte) 0x45, (byte) 0x7d, (byte) 0x4e, (byte) 0x7a,
                    (byte) 0x4a, (byte) 0x42, (byte) 0x66, (byte) 0xfa,
                    (byte) 0xeb, (byte) 0xe1, (byte) 0xb5, (byte) 0x14,
                    (byte) 0x69, (byte) 0x17, (byte) 0x4c, (byte) 0xba,
                    (byte) 0x5e, (byte) 0xa0, (byte) 0x63, (byte) 0x33,
                    (byte) 0x99, (byte) 0xec, (byte) 0x7d, (byte) 0x87,
                    (byte) 0x93, (byte) 0x23, (byte) 0x40, (byte) 0x1,
                    (byte) 0xe8, (byte) 0x7c, (byte) 0xda, (byte) 0xc0
            };

            downloadMd5 = needUseTkLiteSoConfig ? NativeStringDecoder.decodeString(decodeKeyOne, 117)
                    : NativeStringDecoder.decodeString(decodeKeyTwo, 78);


            // Only the entries for the active variant go in. With the three common entries this
            // gives five hashes, provided the keys differ, since HashMap.put replaces a value
            // stored under a duplicate key.
            if (needUseTkLiteSoConfig) {
                md5Map.put(
                        liteKeyPrimary,
                        NativeStringDecoder.decodeString(new byte[]{}, 180)
                );
                md5Map.put(
                        liteKeySecondary,
                        StringDecodeKt.decodeString(new byte[]{}, 60)
                );
            } else {
                md5Map.put(
                        normalKeyPrimary,
                        NativeStringDecoder.decodeString(new byte[]{}, 188)
                );
                md5Map.put(
                        normalKeySecondary,
                        StringDecodeKt.decodeString(new byte[]{}, 134)
                );
            }

            // Common entries added for both variants on arm64.
            md5Map.put(
                    commonKeyOne,
                    StringDecodeKt.decodeString(new byte[]{}, 83)
            );
            md5Map.put(
                    commonKeyTwo,
                    NativeStringDecoder.decodeString(new byte[]{}, 37)
            );

            md5Map.put(
                    commonKeyThree,
                    StringDecodeKt.decodeString(new byte[]{}, 113)
            );
        } else {
            //非 arm64
            downloadUrl = ConfigHelper.getTkArmSoUrl();
            // Same fallback rule as the arm64 branch: an empty configured URL selects the built-in
            // one for the variant.
            if (TextUtils.isEmpty(downloadUrl)) {
                if (needUseTkLiteSoConfig) {
                    downloadUrl = StringDecodeKt.decodeString(new byte[]{}, 182);
                } else {
                    downloadUrl = StringDecodeKt.decodeString(new byte[]{}, 70);
                }
            }

            downloadName = needUseTkLiteSoConfig ? StringDecodeKt.decodeString(new byte[]{}, 131) : NativeStringDecoder.decodeString(new byte[]{}, 29);
            downloadMd5 = needUseTkLiteSoConfig ? StringDecodeKt.decodeString(new byte[]{}, 131)
                    : StringDecodeKt.decodeString(new byte[]{}, 232);

            if (needUseTkLiteSoConfig) {
                md5Map.put(
                        liteKeyPrimary,
                        NativeStringDecoder.decodeString(new byte[]{}, 155)
                );
                md5Map.put(
                        liteKeySecondary,
                        NativeStringDecoder.decodeString(new byte[]{}, 133)
                );
            } else {
                md5Map.put(
                        normalKeyPrimary,
                        NativeStringDecoder.decodeString(new byte[]{}, 103)
                );
                md5Map.put(
                        normalKeySecondary,
                        StringDecodeKt.decodeString(new byte[]{}, 192)
                );
            }

            md5Map.put(
                    commonKeyOne,
                    StringDecodeKt.decodeString(new byte[]{}, 40)
            );
            md5Map.put(
                    commonKeyTwo,
                    StringDecodeKt.decodeString(new byte[]{}, 213)
            );
            md5Map.put(
                    commonKeyThree,
                    StringDecodeKt.decodeString(new byte[]{}, 151)
            );
        }

        // These fields set what Solder fetches and checks: pluginId comes from downloadName,
        // bundleId from downloadMd5, and fileHashes from md5Map.
        PluginInfo pluginInfo = new PluginInfo();
        // The chosen URL is passed through IdcManager.resolveUrl, and the returned value is what
        // Solder downloads.
        pluginInfo.downloadUrl = IdcManager.getInstance().resolveUrl(downloadUrl);
        pluginInfo.enable = true;
        pluginInfo.pluginId = downloadName;

        pluginInfo.version = (needUseTkLiteSoConfig ? NativeStringDecoder.decodeString(new byte[]{}, 214)
                : NativeStringDecoder.decodeString(new byte[]{}, 105));
        pluginInfo.isPreload = false;
        pluginInfo.bundleId = downloadMd5;
        pluginInfo.fileHashes = md5Map;
        // Looks up an already registered plugin loader by id. The result is logged so a missing
        // loader shows up in debug output.
        PluginLoader pluginLoader = Solder.getPlugin(context,
                NativeStringDecoder.decodeString(new byte[]{}, 31));
        Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 188),
                NativeStringDecoder.decodeString(new byte[]{}, 21) + pluginLoader);
        // instanceof is false for null, so without a registered loader classLoader stays unset.
        // With one, the native plugin shares that loader's class loader.
        if (pluginLoader instanceof PluginLoader) { // 复用 插件流程
            pluginInfo.classLoader = pluginLoader.getPluginClassLoader();
        }
        // Extending the Adapter lets the listener override only the callbacks it needs.
        Solder.loadPlugin(context, pluginInfo, new PluginListener2.Adapter<PluginRequest>() {

            @Override
            public final void onPreUpdate(PluginRequest task) {
                super.onPreUpdate(task);
                // The caller is told first. Then the start time is stamped, and state 0 is
                // reported with the retry count and the Solder core pool size.
                soLoadListener.onPreUpdate();
                // Must run before onPostUpdate's duration calculation. For example, a stamp of
                // 10000 ms and a post-update at 12500 ms report a download time of 2500.
                setDownloadStartTime(SystemClock.elapsedRealtime());
                TkLoggerReporter.get().reportTKSODownload(
                        StringDecodeKt.decodeString(new byte[]{}, 132)
                        , new TKDownloadMsg()
                                .setDownloadState(0)
                                .setRetryCount(task.getRetryCount())
                                .setThreadPoolCoreSize(task.getPluginManager().getSolderConfig().getCorePoolSize())
                                .toJson());
            }

            @Override
            public final void onPostUpdate(PluginRequest task) {
                super.onPostUpdate(task);
                // Only task state 4 produces a report, tagged with download state 1 and the
                // elapsed time. Any other state after an update reports nothing.
                if (task.getState() == 4) {
                    TkLoggerReporter.get().reportTKSODownload(StringDecodeKt.decodeString(new byte[]{}, 105),
                            new TKDownloadMsg()
                                    .setRetryCount(task.getRetryCount())
                                    .setDownloadTime(SystemClock.elapsedRealtime() - getDownloadStartTime())
                                    .setDownloadState(1)
                                    .setThreadPoolCoreSize(task.getPluginManager().getSolderConfig().getCorePoolSize())
                                    .toJson());
                }
            }

            @Override
            public final void onCanceled(PluginRequest task) {
                // Cancellation is passed only to the adapter. soLoadListener hears nothing, so the
                // caller sees neither failure nor load.
                super.onCanceled(task);
            }

            @Override
            public final void onFailed(PluginRequest task, PluginError pluginError) {
                // The caller is notified on every failure. The failure report, with the error code
                // as the reason and download state 2, is sent only when the task state is 1.
                soLoadListener.onFailed(pluginError.getCode(), pluginError);
                if (task.getState() == 1) {
                    TkLoggerReporter.get().reportTKSODownload(StringDecodeKt.decodeString(new byte[]{}, 47), new TKDownloadMsg()
                            .setRetryCount(task.getRetryCount())
                            .setErrorReason(String.valueOf(pluginError.getCode()))
                            .setDownloadState(2)
                            .toJson());
                }
            }

            /**
             * 下面的方法都代表加载插件成功
             */

            @Override
            public final void onLoaded(PluginRequest task, Plugin2 plugin) {
                // A successful load only calls soLoadListener.onLoaded. The Plugin2 argument is
                // not used here.
                notifyLoaded();
            }

            private void notifyLoaded() {
                soLoadListener.onLoaded();
            }
        });
    }

    /**
     * The configuration is read on the first call only. The result is the inverse of
     * booleanSetting6, where true selects the lite library.
     */
    public static boolean useTkLite() {
        if (tkLiteFlag == null) {
            tkLiteFlag = !ConfigHelper.getBooleanValue(ConfigDefaults.booleanSetting6);
        }
        return tkLiteFlag;
    }

    /**
     * Returns zero until the first onPreUpdate stores a stamp.
     */
    public static long getDownloadStartTime() {
        return downloadStartTime;
    }
}
