/* Stand-in for the GDT (Tencent Ads) SDK's own internals that its carried shell classes
 * (com/qq in the tree) call: the plugin that would do the work is not here, so no delegate is made. */
package com.qq.e.comm.managers;

import com.qq.e.comm.pi.PM;

import java.util.concurrent.ExecutorService;

/** The SDK's short-named access to its global state (same as GlobalManager). */
public final class a {
    public static final ExecutorService g = GlobalManager.executor;
    private static final a INSTANCE = new a();

    private a() {
    }

    public static a b() {
        return INSTANCE;
    }

    /** The app id. */
    public String a() {
        return GlobalManager.getInstance().getAppId();
    }

    /** The plugin manager. */
    public PM c() {
        return GlobalManager.getInstance().getPluginManager();
    }

    /** Whether the SDK was initialised. */
    public boolean d() {
        return GlobalManager.getInstance().isInitialized();
    }
}
