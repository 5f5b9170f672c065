/*
 * Stands for the Kuaishou ad SDK's dialog show listener (com.kwad.components.ad.dialog.listener.DialogShowListener),
 * an SDK internal not in this tree.
 */
package com.kwad.components.ad.dialog.listener;

public interface DialogShowListener {
    void onShow();

    void onDismiss();
}
