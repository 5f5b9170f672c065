/*
 * Sets up the file log and gates logging on whether setup has finished. applyConfig is the entry
 * point: while setup is unfinished it calls initialize, which works only in the main process, with
 * an enabled config and no existing LogAdapter.delegate. In that case it builds a JSON init config
 * from the plugin paths and the config limits, starts the delegate, and sets initialized. Until
 * then every info, debug, warn and error call is dropped. Later applyConfig calls either sync,
 * when the config is missing or disabled, or set the level and schedule a background flush five
 * seconds later.
 */
package com.bytedance.sdk.openadsdk.core.log;

import android.content.Context;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.SdkInfoManager;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class LogManager {
    /**
     * Volatile so logging threads see the flag as soon as initialize sets it; nothing in this
     * class sets it back to false.
     */
    private static volatile boolean initialized;

    public static void info(String tag, String message) {
      if (!initialized){
          return;
      }
        LogDelegate.info(tag, message);
    }

    public static void debug(String tag, String message) {
       if (!initialized){
           return;
       }
        LogDelegate.debug(tag, message);
    }

    private static void flushInBackground() {
        // The flush runs on the thread pool, so the caller does not wait on it.
        ThreadPool.execute(new NamedRunnable(StringDecodeKt.decodeString(new byte[] {}, 112)) {
            @Override public void run() {
                LogDelegate.flush();
            }
        });
    }

    /**
     * Not gated by initialized; LogDelegate.flush itself returns when there is no listener.
     */
    public static void flush() {
        flushInBackground();
    }

    public static void warn(String tag, String message) {
       if (!initialized){
           return;
       }
        LogDelegate.warn(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        if (!initialized){
            return;
        }
        LogDelegate.warn(tag, message, throwable);
    }

    private static void initialize(Context context, LogConfig logConfig) {
        // Each early return leaves initialized false, so the next applyConfig call tries setup
        // again.
        if (logConfig == null){
            return;
        }
        // Logging calls through this class stay dropped in this case, even though a writer already
        // exists.
        if (LogAdapter.delegate != null){
            //已经初始化
            return;
        }
        if(!ProcessUtils.isMainProcess(AppContext.getContext())){
            return;
        }
        if (!logConfig.isEnabled()){
            return;
        }
        //获取插件路径
        String sourcePath = PluginPrefs.getPluginFile(context).getPath();
        // The native library directory is read from PluginPrefs for the same context as the plugin
        // file.
        String libSoPathArm = PluginPrefs.getNativeLibDir(context).toString();

        try {
            JSONObject initConfig = new JSONObject();
            initConfig.putOpt(StringDecodeKt.decodeString(new byte[] {}, 191)
                    ,sourcePath + StringDecodeKt.decodeString(new byte[] {}, 208));
            initConfig.putOpt(StringDecodeKt.decodeString(new byte[] {}, 87),
                    libSoPathArm + NativeStringDecoder.decodeString(new byte[] {}, 154));
            initConfig.putOpt(NativeStringDecoder.decodeString(new byte[] {}, 110),
                    Boolean.TRUE);
            initConfig.putOpt(NativeStringDecoder.decodeString(new byte[] {}, 196),
                    Boolean.TRUE);
            initConfig.putOpt(StringDecodeKt.decodeString(new byte[] {}, 103),
                    logConfig.getMaxFiles());
            initConfig.putOpt(StringDecodeKt.decodeString(new byte[] {}, 201),
                    logConfig.getMaxAge());
            // Converts maxSize to bytes with int arithmetic, so 5 gives 5242880, and a maxSize of
            // 2048 or more wraps past Integer.MAX_VALUE.
            initConfig.putOpt(NativeStringDecoder.decodeString(new byte[] {},
                    128), 1024 * 1024 * logConfig.getMaxSize());
            // A fixed value: 2048 * 1024 = 2097152.
            initConfig.putOpt(StringDecodeKt.decodeString(new byte[] {}, 183),
                    2048 * 1024);
            initConfig.putOpt(StringDecodeKt.decodeString(new byte[] {}, 128),
                    Boolean.TRUE);
            // False only when no AdListener is available, and then the error branch below runs.
            if (LogDelegate.init(context, initConfig)) {
                // Installs a FileLogCallback as the LogUtils log callback once the delegate has
                // started.
                LogUtils.setLogCallback(new FileLogCallback());

                LogDelegate.logEvent(context, NativeStringDecoder.decodeString(new byte[] {}, 115),
                        SdkInfoManager.getInstance().getSdkVersion());
                LogDelegate.trace(StringDecodeKt.decodeString(new byte[] {}, 10));
                // Set only after logEvent and trace, which go straight to LogDelegate, so they do
                // not pass through the gated methods; release follows.
                initialized = true;
                LogDelegate.release();
            } else {
                LogUtils.logError(
                        StringDecodeKt.decodeString(new byte[] {}, 114),
                        StringDecodeKt.decodeString(new byte[] {}, 70));
            }

        } catch (JSONException e) {
            // Reached when putOpt rejects a value, for example a non-finite number; initialized
            // stays false.
            LogUtils.logError(
                    NativeStringDecoder.decodeString(new byte[] {}, 26),
                    StringDecodeKt.decodeString(new byte[] {}, 124) + e.getMessage());
        }
    }

    public static void applyConfig(LogConfig logConfig) {
        // On this first call the config goes only to initialize; no level is set and no flush is
        // scheduled.
        if (!initialized){
            initialize(AppContext.getContext(),logConfig);
            return;
        }
        // After setup, a null or disabled config only triggers sync.
        if (logConfig == null || !logConfig.isEnabled()){
            LogDelegate.sync();
            return;
        }
        LogDelegate.setLogLevel(logConfig.getMaxFiles());
        // Posts to the main handler with a 5000 ms delay; flush then moves the actual work onto
        // the thread pool.
        HandlerHolder.getHandler().postDelayed(new Runnable() {
            @Override public void run() {
                flush();
            }
        },5000);
    }

    /**
     * Like the other logging methods here, does nothing until initialize has finished.
     */
    public static void error(String str, String str2) {
       if (!initialized){
           return;
       }
       LogDelegate.error(str, str2);
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (!initialized){
            return;
        }
        LogDelegate.error(tag, message, throwable);
    }

    public static void error(String tag, Throwable throwable) {
       if (!initialized){
           return;
       }
        LogDelegate.error(tag, throwable);
    }

}
