/*
 * Stands for the Kuaishou ad SDK's click dialog hook (com.kwad.components.ad.reward.listener.ClickDialogPresenterProxy),
 * an SDK internal not in this tree: shows the dialog that a click asks for.
 */
package com.kwad.components.ad.reward.listener;

public interface ClickDialogPresenterProxy {
    void showDialog();
}
