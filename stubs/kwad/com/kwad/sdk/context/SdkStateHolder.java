/*
 * Stands for the Kuaishou ad SDK's init state (com.kwad.sdk.context.SdkStateHolder), an SDK internal not in this
 * tree: whether KsAdSDK.init has run.
 */
package com.kwad.sdk.context;

import com.kwad.sdk.api.KsAdSDK;

public final class SdkStateHolder {
    private static final SdkStateHolder INSTANCE = new SdkStateHolder();

    public static SdkStateHolder getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return KsAdSDK.isInitialized();
    }
}
