/*
 * Stands for the Kuaishou ad SDK's second-confirm state (com.kwad.components.core.secondconfirm.SecondConfirmManager),
 * an SDK internal not in this tree: whether a second-confirm dialog is on screen.
 */
package com.kwad.components.core.secondconfirm;

public final class SecondConfirmManager {
    private static final SecondConfirmManager INSTANCE = new SecondConfirmManager();
    private boolean showing;

    public static SecondConfirmManager getInstance() {
        return INSTANCE;
    }

    public void markShowing() {
        showing = true;
    }

    public void markDismissed() {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }
}
