/*
 * Stands for the Kuaishou ad SDK's pop-up manager (com.kwad.sdk.popup.manager.PopupManager), an SDK internal not in
 * this tree: closes the SDK's pop-up before another dialog shows; the stand-in keeps no pop-up, so there is none to close.
 */
package com.kwad.sdk.popup.manager;

public final class PopupManager {
    private static final PopupManager INSTANCE = new PopupManager();

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    public void dismiss() {
    }
}
