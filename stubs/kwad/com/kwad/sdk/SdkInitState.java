/*
 * Stands for the Kuaishou SDK's init timing (com.kwad.sdk.SdkInitState), an SDK internal not in this tree: when
 * KsAdSDK.init began.
 */
package com.kwad.sdk;

import android.os.SystemClock;

public final class SdkInitState {
    private static final SdkInitState INSTANCE = new SdkInitState();
    private volatile long initStartTime;

    public static SdkInitState getInstance() {
        return INSTANCE;
    }

    public void markInitStart() {
        initStartTime = SystemClock.elapsedRealtime();
    }

    public long getInitStartTime() {
        return initStartTime;
    }
}
