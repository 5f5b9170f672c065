/*
 * Builds one plugin description for native library loading, hands it to Solder and reports the
 * outcome to a listener supplied by the caller. A static flag lets only the first load call go
 * ahead, whatever its outcome. The download address, plugin id, variant and a string map filled by
 * sixteen puts each come from one of two fixed sets, chosen by whether AbiUtil.isArm64 returns
 * true for the context. A class loader is borrowed from a second plugin fetched from Solder when
 * one is returned, and the result comes back through an anonymous PluginLoadCallback that forwards
 * success or failure to the listener.
 */
package com.kwad.components.offline.solder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.callback.PluginLoadCallback;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.core.Plugin2;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.StringFormatUtil;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;

/**
 * Offline SO loading orchestrator.
 * Picks the plugin configuration by ABI and hands it to Solder for downloading and loading.
 */
public final class OfflineSoLoader {
    /**
     * Set on the first load call and never cleared, so a load that fails is not started again
     * while the class stays loaded.
     */
    private static final AtomicBoolean loadStarted = new AtomicBoolean(false);

    // Keys of the plugin's config map.
    private static final String configKeyP = StringFormatUtil.format(StringDecodeKt.decodeString(new byte[]{}, 175),
            StringDecodeKt.decodeString(new byte[]{}, 209));
    /**
     * Each key is StringFormatUtil.format applied to two decoded parts and is computed once, when
     * the class is initialised; both branches of load put values under these same keys, so the two
     * branches differ only in their values.
     */
    private static final String configKeyS = StringFormatUtil.format(StringDecodeKt.decodeString(new byte[]{}, 10),
            StringDecodeKt.decodeString(new byte[]{}, 148));
    private static final String configKeyK = StringFormatUtil.format(NativeStringDecoder.decodeString(new byte[]{}, 226),
            NativeStringDecoder.decodeString(new byte[]{}, 211));
    private static final String configKeyA = StringFormatUtil.format(StringDecodeKt.decodeString(new byte[]{}, 185),
            StringDecodeKt.decodeString(new byte[]{}, 137));
    private static final String configKeyF = StringFormatUtil.format(StringDecodeKt.decodeString(new byte[]{}, 20),
            NativeStringDecoder.decodeString(new byte[]{}, 40));
    private static final String configKeyC = StringFormatUtil.format(NativeStringDecoder.decodeString(new byte[]{}, 28),
            NativeStringDecoder.decodeString(new byte[]{}, 212));
    private static final String configKeyH = StringFormatUtil.format(NativeStringDecoder.decodeString(new byte[]{}, 217),
            StringDecodeKt.decodeString(new byte[]{}, 5));
    private static final String configKeyI = StringFormatUtil.format(StringDecodeKt.decodeString(new byte[]{}, 24),
            StringDecodeKt.decodeString(new byte[]{}, 125));
    private static final String configKeyJ = StringFormatUtil.format(NativeStringDecoder.decodeString(new byte[]{}, 248),
            NativeStringDecoder.decodeString(new byte[]{}, 83));
    private static final String configKeyE = StringFormatUtil.format(StringDecodeKt.decodeString(new byte[]{}, 66),
            StringDecodeKt.decodeString(new byte[]{}, 59));
    private static final String configKeyB = StringFormatUtil.format(StringDecodeKt.decodeString(new byte[]{}, 193),
            StringDecodeKt.decodeString(new byte[]{}, 150));
    private static final String configKeyT = StringFormatUtil.format(StringDecodeKt.decodeString(new byte[]{}, 55),
            NativeStringDecoder.decodeString(new byte[]{}, 13));
    private static final String configKeyD = StringFormatUtil.format(NativeStringDecoder.decodeString(new byte[]{}, 217),
            NativeStringDecoder.decodeString(new byte[]{}, 15));
    private static final String configKeyG = StringFormatUtil.format(StringDecodeKt.decodeString(new byte[]{}, 50),
            StringDecodeKt.decodeString(new byte[]{}, 193));
    private static final String configKeyL = StringFormatUtil.format(StringDecodeKt.decodeString(new byte[]{}, 67),
            NativeStringDecoder.decodeString(new byte[]{}, 175));
    private static final String configKeyM = StringFormatUtil.format(StringDecodeKt.decodeString(new byte[]{}, 4),
            StringDecodeKt.decodeString(new byte[]{}, 75));

    /**
     * Load offline SO files. Runs only once; later calls return at once.
     * Notifies onLoaded/onFailed once the Solder pipeline finishes.
     *
     * @param context  context
     * @param listener load result callback
     */
    public static void load(final Context context, @NonNull final SoLoadListener listener) {
        // Later calls return here without touching their listener, so a second caller never
        // receives onLoaded or onFailed.
        if (loadStarted.get()) return;
        loadStarted.set(true);

        // These three are final and must be assigned exactly once in whichever branch runs, which
        // the compiler enforces; a new branch has to assign all three.
        final String hostSoDownloadUrl;
        final String fileName;
        final String soVariant;
        // Filled under the same sixteen keys in either branch and then stored as
        // pluginInfo.fileHashes, so a key dropped from one branch would be missing only on devices
        // that take that branch.
        final HashMap<String, String> configMap = new HashMap<>();

        // The true branch supplies one complete set of values and the else branch supplies the set
        // for every other device; there is no third case.
        if (AbiUtil.isArm64(context)) {
            hostSoDownloadUrl =
                    NativeStringDecoder.decodeString(new byte[]{}, 33);
            fileName = StringDecodeKt.decodeString(new byte[]{}, 75);
            configMap.put(configKeyS, NativeStringDecoder.decodeString(new byte[]{}, 77));
            configMap.put(configKeyK, StringDecodeKt.decodeString(new byte[]{}, 43));
            configMap.put(configKeyA, NativeStringDecoder.decodeString(new byte[]{}, 189));
            configMap.put(configKeyP, NativeStringDecoder.decodeString(new byte[]{}, 153));
            configMap.put(configKeyF, NativeStringDecoder.decodeString(new byte[]{}, 70));
            configMap.put(configKeyC, NativeStringDecoder.decodeString(new byte[]{}, 97));
            configMap.put(configKeyH, StringDecodeKt.decodeString(new byte[]{}, 64));
            configMap.put(configKeyI, NativeStringDecoder.decodeString(new byte[]{}, 117));
            configMap.put(configKeyJ, StringDecodeKt.decodeString(new byte[]{}, 169));
            configMap.put(configKeyE, StringDecodeKt.decodeString(new byte[]{}, 34));
            configMap.put(configKeyB, StringDecodeKt.decodeString(new byte[]{}, 229));
            configMap.put(configKeyT, StringDecodeKt.decodeString(new byte[]{}, 6));
            configMap.put(configKeyD, NativeStringDecoder.decodeString(new byte[]{}, 180));
            configMap.put(configKeyG, NativeStringDecoder.decodeString(new byte[]{}, 13));
            configMap.put(configKeyL, StringDecodeKt.decodeString(new byte[]{}, 93));
            configMap.put(configKeyM, StringDecodeKt.decodeString(new byte[]{}, 207));
            // Assigned last in the branch and copied into pluginInfo.soVariant further down.
            soVariant = NativeStringDecoder.decodeString(new byte[]{}, 188);
        } else {
            // Fallback set, used whenever isArm64 returns false.
            hostSoDownloadUrl =
                    StringDecodeKt.decodeString(new byte[]{}, 220);
            fileName = NativeStringDecoder.decodeString(new byte[]{}, 239);
            configMap.put(configKeyS, StringDecodeKt.decodeString(new byte[]{}, 240));
            configMap.put(configKeyK, StringDecodeKt.decodeString(new byte[]{}, 150));
            configMap.put(configKeyA, NativeStringDecoder.decodeString(new byte[]{}, 92));
            configMap.put(configKeyP, StringDecodeKt.decodeString(new byte[]{}, 29));
            configMap.put(configKeyF, StringDecodeKt.decodeString(new byte[]{}, 109));
            configMap.put(configKeyC, StringDecodeKt.decodeString(new byte[]{}, 202));
            configMap.put(configKeyH, StringDecodeKt.decodeString(new byte[]{}, 192));
            configMap.put(configKeyI, StringDecodeKt.decodeString(new byte[]{}, 80));
            configMap.put(configKeyJ, StringDecodeKt.decodeString(new byte[]{}, 107));
            configMap.put(configKeyE, NativeStringDecoder.decodeString(new byte[]{}, 23));
            configMap.put(configKeyB, NativeStringDecoder.decodeString(new byte[]{}, 51));
            configMap.put(configKeyT, StringDecodeKt.decodeString(new byte[]{}, 37));
            configMap.put(configKeyD, StringDecodeKt.decodeString(new byte[]{}, 96));
            configMap.put(configKeyG, NativeStringDecoder.decodeString(new byte[]{}, 110));
            configMap.put(configKeyL, NativeStringDecoder.decodeString(new byte[]{}, 236));
            configMap.put(configKeyM, StringDecodeKt.decodeString(new byte[]{}, 17));
            soVariant = NativeStringDecoder.decodeString(new byte[]{}, 224);
        }

        // Starts from a new PluginInfo; every field the plugin needs is assigned below before
        // loadPlugin is called.
        PluginInfo pluginInfo = new PluginInfo();
        // Fetches a different plugin by name only to borrow its class loader; the result is logged
        // before it is used and may be null.
        PluginLoader soloaderPluginLoader = com.kwad.library.solder.api.Solder.getPlugin(context,
                StringDecodeKt.decodeString(new byte[]{}, 238));
        com.kwad.sdk.core.log.Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 242),
                NativeStringDecoder.decodeString(new byte[]{}, 162) + soloaderPluginLoader);
        // The variable is already declared as PluginLoader, so this test fails only on null, and
        // in that case pluginInfo.classLoader keeps its default value.
        if (soloaderPluginLoader instanceof PluginLoader) {
            pluginInfo.classLoader = soloaderPluginLoader.getPluginClassLoader();
        }
        // The chosen address goes through IdcManager's convertUrl, and the converted value, not
        // the raw one, is stored as downloadUrl.
        pluginInfo.downloadUrl = com.kwad.sdk.core.network.idc.IdcManager.getInstance().convertUrl(hostSoDownloadUrl);
        // Both enable and autoLoad are set to true here, and load takes no parameter that could
        // change them.
        pluginInfo.enable = true;
        // The plugin id is the file name picked in the ABI branch, so the two ABIs register under
        // different ids only if those values differ.
        pluginInfo.pluginId = fileName;
        // Unlike the other fields, the version is one fixed value shared by both ABI branches.
        pluginInfo.version = NativeStringDecoder.decodeString(new byte[]{}, 91);
        // The same map built above is passed in, not a copy made here.
        pluginInfo.fileHashes = configMap;
        pluginInfo.soVariant = soVariant;
        pluginInfo.autoLoad = true;

        // The callback is the only route back to the caller; each of its two overrides makes
        // exactly one listener call.
        com.kwad.library.solder.api.Solder.loadPlugin(context, pluginInfo, new PluginLoadCallback() {
            /**
             * Notify the caller of the successful load.
             */
            private void notifyLoaded() {
                // Reports success without any detail from the task or the plugin.
                listener.onLoaded();
            }

            @Override
            public final void onLoadSuccess(PluginTask pluginTask, Plugin2 plugin2) {
                // The task and plugin arguments are ignored; only the fact of success reaches the
                // listener.
                notifyLoaded();
            }

            @Override
            public final void onLoadFailed(PluginTask pluginTask, PluginError pluginError) {
                // Forwards the error object unchanged so the listener gets full detail.
                notifyFailed(pluginError);
            }

            /**
             * Notify the caller of the load failure, passing through the error info.
             */
            private void notifyFailed(PluginError pluginError) {
                // Passes both the numeric code taken from the error and the error itself, so
                // listeners can branch on the code; a null error would throw here.
                listener.onFailed(pluginError.getCode(), pluginError);
            }
        });
    }
}
