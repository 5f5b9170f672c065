/*
 * Stands for the Kuaishou ad SDK's settings (com.kwad.sdk.SdkSettings), an SDK internal not in this tree:
 * the debug switch, off unless the host turns it on.
 */
package com.kwad.sdk;

public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();
    private volatile boolean debugEnabled;

    private SdkSettings() {
    }

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
