/*
 * Stands for the Kuaishou ad SDK's card helpers (com.kwad.sdk.utils.CardUtils), an SDK internal not in this tree:
 * the card (touch) info that an ad log carries; the callers only hand it on.
 */
package com.kwad.sdk.utils;

public final class CardUtils {
    private CardUtils() {
    }

    public static class CardInfo {
    }
}
