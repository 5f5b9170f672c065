/*
 * Stands for the Kuaishou ad SDK's app package helper (com.kwad.sdk.utils.as in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.sdk.utils;

import android.content.Context;

public final class as {
    private as() {
    }

    /** Whether the app of the jump info is installed: no. */
    public static boolean am(Context context, String jumpInfo) {
        return false;
    }
}
