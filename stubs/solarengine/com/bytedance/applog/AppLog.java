/* Stand-in for the Bytedance AppLog attribution SDK (com.bytedance.applog, not on Maven Central): init keeps
 * the config and marks the SDK started; page resume/pause are accepted; nothing is sent anywhere. */
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

public final class AppLog {
    private static final AppLog INSTANCE = new AppLog();
    private static InitConfig config;

    private AppLog() {
    }

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    /** The config given to init, or null before it. */
    public static InitConfig getInitConfig() {
        return config;
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
