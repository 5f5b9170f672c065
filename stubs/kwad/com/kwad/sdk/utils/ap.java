/*
 * Stands for the Kuaishou ad SDK's switch helper (com.kwad.sdk.utils.ap in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.sdk.utils;

public final class ap {
    private ap() {
    }

    /** Whether the play card is on: off. */
    public static boolean PS() {
        return false;
    }
}
