/* Stands for a part of the Pangle SDK's anti-fraud module (com.bytedance.sdk.component.panglearmor, native, not in this tree); written from its callers (EnvironmentReporter, AdRouteUtils, AdRequestBuilder, SdkSettings). No armor runs here: the module's remote settings, kept as given. */
package com.bytedance.sdk.component.panglearmor.core;

import org.json.JSONObject;

public final class ArmorManager {
    private static final ArmorManager INSTANCE = new ArmorManager();
    private volatile JSONObject config;

    public static ArmorManager getInstance() {
        return INSTANCE;
    }

    public void updateConfig(JSONObject config) {
        this.config = config;
    }
}
