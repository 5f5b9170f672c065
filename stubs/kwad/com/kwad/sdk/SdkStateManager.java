/*
 * Stands for the Kuaishou ad SDK's init state (com.kwad.sdk.SdkStateManager), an SDK internal not in this
 * tree: initialized once KsAdSDK.init has succeeded.
 */
package com.kwad.sdk;

import com.kwad.sdk.api.KsAdSDK;

public class SdkStateManager {
    private static final SdkStateManager INSTANCE = new SdkStateManager();

    public static SdkStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return KsAdSDK.isInitialized();
    }
}
