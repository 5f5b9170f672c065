/*
 * Stands for the Kuaishou ad SDK's reward screen rules (com.kwad.components.ad.reward.presenter.i in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.components.ad.reward.presenter;

public final class i {
    private i() {
    }

    /** Whether the reward is told with a delay: no. */
    public static boolean z(com.kwad.components.ad.reward.g_2 state) {
        return false;
    }
}
