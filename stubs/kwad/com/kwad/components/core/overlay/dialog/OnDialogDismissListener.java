/*
 * Stands for the Kuaishou ad SDK's overlay dialog dismiss listener
 * (com.kwad.components.core.overlay.dialog.OnDialogDismissListener), an SDK internal not in this tree.
 */
package com.kwad.components.core.overlay.dialog;

public interface OnDialogDismissListener {
    void onDialogDismiss();
}
