/* Stands for the Pangle SDK template renderer's environment (com.bytedance.sdk.component.adexpress.core.cache
 * .CacheManager) with the member that DisplayUtils calls: the context holder, backed by AdContextProvider. */
package com.bytedance.sdk.component.adexpress.core.cache;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.AdContextProvider;

public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    /** Holds the renderer's context. */
    public interface ContextHolder {
        Context getContext();
    }

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** The screen facts the host gives the renderer. */
    public interface DeviceInfo {
        int getScreenWidth();
    }

    private volatile DeviceInfo deviceInfo;

    /** The host's device facts, or null when it gave none (the renderer then reads the display). */
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public ContextHolder getContextHolder() {
        return new ContextHolder() {
            @Override
            public Context getContext() {
                return AdContextProvider.getContext();
            }
        };
    }
}
