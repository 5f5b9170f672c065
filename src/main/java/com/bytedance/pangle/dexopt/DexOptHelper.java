/*
 * Decides, for each recorded APK path, whether its dex optimization counts as done, and clears the
 * records that are finished. scheduleBackgroundDexOpt is the entry point: on the main process of
 * the newer Android versions it checks, it waits a configured delay on a background executor and
 * then calls processRecords. processRecords walks every entry in the OptimizePaths preferences and
 * asks a version-chosen DexOptFilter about each path and its load count. An accepted entry is
 * deleted and reported to DexOptRecorder; a rejected entry stays for a later pass.
 */
package com.bytedance.pangle.dexopt;

import android.os.SystemClock;

import com.bytedance.pangle.GlobalParam;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.nativeload.BackgroundExecutor;
import com.bytedance.pangle.nativeload.ProcessUtils;
import com.bytedance.pangle.util.DexOptRecorder;
import com.bytedance.pangle.util.VersionUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;

public class DexOptHelper {
    /**
     * Decides whether the APK at the given path, loaded loadCount times, has finished
     * optimization; true lets processRecords drop its record.
     */
    public interface DexOptFilter {
        boolean accept(String apkFilePath, int loadCount);
    }


    /**
     * Checks the version helpers in the order written and returns the filter for the first match;
     * when none match, the anonymous filter accepts every path, so each pending record is cleared
     * on the next pass.
     */
    public static DexOptFilter createFilter() {
        if (VersionUtils.isAndroidQOrLater()) {
            return new PackageDexOptimizer();
        } else if (VersionUtils.isAndroidROrLater()) {
            return new DexOptimizer();
        } else if (VersionUtils.isAndroidPOrLater()) {
            return new DexSplitLoader();
        } else {
            return new DexOptFilter() {
                @Override
                public boolean accept(String apkFilePath, int loadCount) {
                    return true;
                }
            };
        }
    }

    /**
     * Synchronized on the class so two passes cannot report the same record twice. Each stored
     * value must be an Integer, since it is cast directly for both the filter and the recorder.
     */
    public static synchronized void processRecords() {
        Map<String, ?> all = OptimizePaths.getPreferences(Zeus.getAppApplication()).getAll();
        if (all.size() > 0) {
            for (Map.Entry entry : all.entrySet()) {
                ZeusLogger.i(StringDecodeKt.decodeString(new byte[]{}, 30), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 4)).append((String) entry.getKey()).toString());
                // A fresh filter is built for every entry.
                if (createFilter().accept((String) entry.getKey(), (Integer) entry.getValue())) {
                    // The record is removed through the preferences editor, not through the map
                    // being iterated, and apply() writes the change asynchronously.
                    OptimizePaths.getPreferences(Zeus.getAppApplication()).edit().remove((String) entry.getKey()).apply();
                    ZeusLogger.i(StringDecodeKt.decodeString(new byte[]{}, 138), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 156)).append((String) entry.getKey()).toString());

                    DexOptRecorder.getInstance().onDexOptFinished((String) entry.getKey(), ((Integer) entry.getValue()).intValue(), true);

                    ZeusLogger.i(NativeStringDecoder.decodeString(new byte[]{}, 17), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 121)).append((String) entry.getKey()).toString());
                } else {
                    // Rejected records stay stored and are retried the next time processRecords
                    // runs.
                    ZeusLogger.i(StringDecodeKt.decodeString(new byte[]{}, 10), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 29)).append((String) entry.getKey()).toString());
                }
            }
        }
    }

    public static void scheduleBackgroundDexOpt() {
        GlobalParam.getInstance().getReporter().saveRecord(StringDecodeKt.decodeString(new byte[]{}, 55), StringDecodeKt.decodeString(new byte[]{}, 12));
        // A configured switch turns background optimization off entirely, after the first record
        // has been saved.
        if (GlobalParam.getInstance().isCloseBgDex2oat()) {
            return;
        }

        // Only these versions schedule work; on older ones the method ends here with nothing
        // queued.
        if (VersionUtils.isAndroidROrLater() || VersionUtils.isAndroidQOrLater() || VersionUtils.isAndroidPOrLater()) {
            // Other processes skip scheduling, so only the main process runs the background pass.
            if (!ProcessUtils.isMainProcess(Zeus.getAppApplication())) {
                return;
            }
            GlobalParam.getInstance().getReporter().saveRecord(StringDecodeKt.decodeString(new byte[]{}, 196), NativeStringDecoder.decodeString(new byte[]{}, 146));
            BackgroundExecutor.runAsync(new Runnable() {
                @Override
                public void run() {
                    GlobalParam.getInstance().getReporter().saveRecord(NativeStringDecoder.decodeString(new byte[]{}, 53), NativeStringDecoder.decodeString(new byte[]{}, 156));
                    // Blocks only the background thread, for the configured delay, before the
                    // records are read.
                    SystemClock.sleep(GlobalParam.getInstance().getDexOptDelayTime());
                    DexOptHelper.processRecords();
                }
            });
        }
    }
}
