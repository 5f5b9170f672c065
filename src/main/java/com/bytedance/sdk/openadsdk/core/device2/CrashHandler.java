/*
 * Counts uncaught exceptions whose stack trace mentions the SDK's package and, when several arrive
 * close together, clears the SDK's caches and singletons. handleUncaught logs every crash, then
 * passes SDK-related ones to recordCrash. recordCrash keeps a crash count and a window start time
 * in a Properties file under cachePath. initCachePath sets that directory at construction and is
 * retried lazily if the directory was left unset. getInstance builds a new handler on each call,
 * so handlers share no state other than the file on disk.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import static app.codec.strings.StringDecodeKt.decodeString;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.adexpress.cache.OfflineResourceCache;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCacheManager;
import com.bytedance.sdk.openadsdk.core.component.splash.cache.SplashLoader;
import com.bytedance.sdk.openadsdk.core.settings.DeviceInfoReporter;
import com.bytedance.sdk.openadsdk.core.log.CrashLogger;
import com.bytedance.sdk.openadsdk.core.config2.ConfigStore;
import com.bytedance.sdk.openadsdk.core.config2.RemoteConfigManager;
import com.bytedance.sdk.openadsdk.core.config2.SettingsStore;
import com.bytedance.sdk.openadsdk.core.ugeno.cache.TemplateCache;
import com.bytedance.sdk.openadsdk.playback.PlaybackInfo;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;
import java.util.function.Function;

/**
 * 未捕获异常处理类：记录与SDK相关的崩溃次数，短时间内多次崩溃时释放相关模块.
 */
public class CrashHandler {
    /**
     * 存放崩溃记录文件的目录
     */
    private String cachePath;

    /**
     * Resolves the directory eagerly; if no context exists yet, cachePath stays unset and
     * recordCrash retries.
     */
    private CrashHandler() {
        initCachePath();
    }

    /**
     * 释放当前使用的所有静态类和单例类
     */
    private void releaseModules() {
        // Each release step has its own try block, so one failing module does not stop the rest;
        // reached only from recordCrash on overflow.
        try {
            SplashLoader.create().onDestroy();
        } catch (Throwable ignored) {
        }
        try {
            RewardCacheManager.getInstance().clearCache();
        } catch (Throwable ignored) {
        }

        try {
            DeviceInfoReporter.clearCaches();
        } catch (Throwable ignored) {
        }
        try {
            OfflineResourceCache.clearCacheDir();
            TemplateCache.getInstance().deleteCache();
        } catch (Throwable ignored) {
        }

        try {
            // The release callback is optional in the global config; when it is null this step is
            // skipped.
            Function<SparseArray<Object>, Object> func = GlobalConfig.getInstance().getReleaseFunction();
            if (func != null) {
                SparseArray<Object> params = RequestBuilder.create().setType(7).setResultType(Void.class).build();
                func.apply(params);
            }
        } catch (Throwable ignored) {
        }

        try {
            // These three clears share one try block, so an exception in an earlier call skips the
            // later ones.
            RemoteConfigManager.getInstance().clearCache();
            SettingsStore.getInstance().clearAll();
            ConfigStore.getInstance().clearAll();
        } catch (Throwable ignored) {
        }

    }

    /**
     * 初始化crash存放路径
     */
    private void initCachePath() {
        // Without an application context no directory can be resolved, and cachePath stays unset.
        Context context = AppContext.getContext();
        if (context == null) {
            return;
        }
        try {
            // 满足条件时优先存放在插件提供的目录里
            String playbackVer = PlaybackInfo.getVersion();

            // The plugin-provided directory is tried only when the playback version equals one
            // specific value; otherwise control falls through to the base directory.
            if (NativeStringDecoder.decodeString(new byte[]{}, 98).equals(playbackVer)) {
                File crashDir = PluginPrefs.getPluginDir(context, NativeStringDecoder.decodeString(new byte[]{}, 0));
                if (crashDir != null) {
                    // The result of mkdirs is not checked; the path is recorded even if creation
                    // failed.
                    crashDir.mkdirs();
                    cachePath = crashDir.getPath();
                }
            }

            // 否则存放在基础目录下
            if (TextUtils.isEmpty(cachePath)) {
                File baseDir = PluginPrefs.getBaseDir(context);
                File crashDir = new File(baseDir, decodeString(new byte[]{}, 218));
                crashDir.mkdirs();
                cachePath = crashDir.getPath();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 创建CrashHandler实例
     */
    public static CrashHandler getInstance() {
        // Not a singleton: every call constructs a new handler and re-resolves the directory.
        return new CrashHandler();
    }

    /**
     * 处理异常
     *
     * @param thread 发生异常的线程
     * @param ex     异常
     */
    public void handleUncaught(Thread thread, Throwable ex) {
        // Counting happens only when the printed stack contains the package name of TTAdConstant;
        // if building the trace throws, dyCrash stays false and the crash is not counted.
        boolean dyCrash = false;
        try {
            StringWriter stackTrace = new StringWriter();
            ex.printStackTrace(new PrintWriter(stackTrace));
            String stack = stackTrace.toString();
            if (stack != null) {
                dyCrash = stack.contains(TTAdConstant.class.getPackage().getName());
            }
            // Every crash is logged here, whether or not it is counted below.
            CrashLogger.getInstance().logCrash(thread, ex);
        } catch (Throwable ignored) {
        }
        if (dyCrash) {
            recordCrash(thread, ex);
        }
    }



    /**
     * 记录crash
     *
     * @param thread 发生崩溃的线程
     * @param ex     异常
     */
    private void recordCrash(Thread thread, Throwable ex) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            // Retried because the constructor may have run before an application context existed.
            if (TextUtils.isEmpty(cachePath)) {
                initCachePath();
            }
            if (TextUtils.isEmpty(cachePath)) {
                return;
            }

            // 1. 读取保存的crash次数及crash时间
            File countFile = new File(cachePath, decodeString(new byte[]{}, 177));
            Properties props = new Properties();
            // A missing or unreadable file starts a new record with an initial count and the
            // current time, then returns without any threshold check.
            if (!countFile.exists() || !countFile.isFile() || !countFile.canRead()) {
                // 首次记录
                props.setProperty(
                        decodeString(new byte[]{56, 52, 72, 105, 110, 80, 121, 100, 55, 67, 104, 57, 102, 122, 107,
                                61, 10, }, 82),
                        NativeStringDecoder.decodeString(new byte[]{}, 13)
                );
                props.setProperty(
                        decodeString(new byte[]{50, 97, 118, 73, 116, 116, 97, 51, 121, 81, 78, 81, 83, 67, 88,
                                73, 54, 99, 55, 74, 10, }, 37),
                        String.valueOf(System.currentTimeMillis())
                );

                fos = new FileOutputStream(countFile);
                // 保存
                props.store(fos, NativeStringDecoder.decodeString(new byte[]{}, 43));
                LogUtils.info(NativeStringDecoder.decodeString(
                        new byte[]{-44, -128, -63, -66, -41, -102, -32, 3, 66, 64, 22, -29, -50,
                                -10}, 4),
                        decodeString(new byte[]{}, 244));
                return;
            }

            // 读取
            fis = new FileInputStream(countFile);
            props.load(fis);
            String crashCountStr = props.getProperty(
                    NativeStringDecoder.decodeString(new byte[]{17, 99, 0, 126, 30, 127, 14, -54, -97, -99,
                            -37}, 169),
                    decodeString(new byte[]{}, 154)
            );
            String crashTimeStr = props.getProperty(
                    NativeStringDecoder.decodeString(new byte[]{-31, -109, -16, -114, -18, -113, -15, 59, 104,
                            112, 29, -16, -47, -10, -15}, 65),
                    decodeString(new byte[]{}, 130)
            );
            // A malformed stored number throws here; the outer catch logs it and the file is left
            // as it was.
            int crashCount = Integer.valueOf(crashCountStr);
            long crashTime = Long.valueOf(crashTimeStr);

            // The window is 300000 ms, which is 5 minutes. It is measured from the stored time,
            // and that time is reset only when a window expires, so this is the time since the
            // first crash of the window.
            boolean isInValidPeriod = (System.currentTimeMillis() - crashTime) < 300000; // 5分钟
            boolean isNewDay = !isInValidPeriod;
            // Example: the stored count is 1 at time T. A crash at T+2 min gives 2, which is
            // saved. A crash at T+4 min gives 3, which is at least 3, so it overflows: the file is
            // deleted and the modules are released. A crash at T+6 min would instead start a new
            // window with a count of 1.
            crashCount = isNewDay ? 1 : crashCount + 1;
            boolean isOverFlow = crashCount >= 3;
            // On overflow the count is zeroed for the log only; it is never written, because the
            // file is deleted.
            crashCount = isOverFlow ? 0 : crashCount;
            LogUtils.info(decodeString(new byte[]{}, 166),
                    new StringBuilder(decodeString(new byte[]{}, 95)).append(crashCount)
                            .append(decodeString(new byte[]{}, 32))
                            .append(isOverFlow).append(decodeString(new byte[]{}, 159))
                            .append(isNewDay).toString());
            // 处理
            if (isOverFlow) {
                try {
                    // Deleting the file makes the next SDK crash take the first-record branch.
                    countFile.delete();
                } catch (Throwable ignored) {
                }
            } else {
                props.setProperty(NativeStringDecoder.decodeString(new byte[]{}, 230),
                        String.valueOf(crashCount));

                // The time is refreshed only when a new window starts, so later crashes stay
                // measured from the window start.
                if (isNewDay) {
                    props.setProperty(
                            NativeStringDecoder.decodeString(new byte[]{-13, -127, -30, -100, -4, -99, -29, 41, 122,
                                    98, 15, -30, -61, -28, -29}, 146),
                            String.valueOf(System.currentTimeMillis())
                    );
                }
                fos = new FileOutputStream(countFile);
                // 保存
                props.store(fos, NativeStringDecoder.decodeString(new byte[]{}, 132));
            }
            // Release runs after the file has been reset, so a failure inside release still leaves
            // the count cleared.
            if (isOverFlow) {
                releaseModules();
            }
        } catch (Throwable e) {
            LogUtils.error(NativeStringDecoder.decodeString(new byte[]{}, 254),
                    NativeStringDecoder.decodeString(new byte[]{}, 179), e);
        } finally {
            // The two streams are closed separately, so a failed close of one still lets the other
            // close.
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Throwable ignored) {
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Throwable ignored) {
            }
        }

    }
}
