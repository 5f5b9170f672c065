/*
 * Stands for the Kuaishou ad SDK's ad info helpers that the play card asks: none set (0, no app, off) (com.kwad.sdk.core.response.b.a in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.model.AdInfo;

public final class a {
    private a() {
    }

    public static int aN(AdInfo adInfo) {
        return 0;
    }

    public static String ay(AdInfo adInfo) {
        return null;
    }

    public static long aM(AdInfo adInfo) {
        return 0L;
    }

    public static long aL(AdInfo adInfo) {
        return 0L;
    }

    public static boolean aO(AdInfo adInfo) {
        return false;
    }

    public static boolean aF(AdInfo adInfo) {
        return false;
    }
}
