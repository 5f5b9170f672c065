/*
 * Stands for the Kuaishou ad SDK's screen density helper (com.kwad.sdk.c.a.a in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.sdk.c.a;

import android.content.Context;

public final class a {
    private a() {
    }

    public static float aD(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
