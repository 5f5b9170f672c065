/*
 * Stands for the Kuaishou ad SDK's main-thread runner (com.kwad.sdk.utils.bw in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public final class bw {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private bw() {
    }

    public static void runOnUiThreadDelay(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }
}
