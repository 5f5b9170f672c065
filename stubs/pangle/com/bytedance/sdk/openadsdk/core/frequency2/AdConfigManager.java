// Stand-in for the Pangle SDK's own missing internals: the per-process state that the
// multi-process provider reports (this stand-in process holds none).
package com.bytedance.sdk.openadsdk.core.frequency2;

public final class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(String className) {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public String getValue() {
        return null;
    }
}
