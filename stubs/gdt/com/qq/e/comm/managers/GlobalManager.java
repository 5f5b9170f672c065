/* Stand-in for the GDT (Tencent Ads) SDK's own internals that its carried shell classes
 * (com/qq in the tree) call: the plugin that would do the work is not here, so no delegate is made. */
package com.qq.e.comm.managers;

import com.qq.e.comm.pi.PM;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's global state: started by GDTAdSdk, with the plugin manager. */
public final class GlobalManager {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final GlobalManager INSTANCE = new GlobalManager();
    private final PM pluginManager = new PM();

    private GlobalManager() {
    }

    public static GlobalManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return GDTAdSdk.getContext() != null;
    }

    public boolean isReady() {
        return GDTAdSdk.isStarted();
    }

    public String getAppId() {
        return GDTAdSdk.getAppId();
    }

    public String getAccountId() {
        return GDTAdSdk.getAppId();
    }

    public PM getPluginManager() {
        return pluginManager;
    }

    public PM getSdk() {
        return pluginManager;
    }
}
