/*
 * Stands for the Kuaishou ad SDK's pop-up (push) ad state (com.kwad.components.ad.push.PushAdStateManager),
 * an SDK internal not in this tree: whether a push ad is on screen.
 */
package com.kwad.components.ad.push;

public final class PushAdStateManager {
    private static final PushAdStateManager INSTANCE = new PushAdStateManager();
    private volatile boolean showing;

    private PushAdStateManager() {
    }

    public static PushAdStateManager getInstance() {
        return INSTANCE;
    }

    public void onPushAdShown() {
        showing = true;
    }

    public void onPushAdDismissed() {
        showing = false;
    }
}
