/*
 * Stands for the Kuaishou ad SDK's page-dismiss listener
 * (com.kwad.components.core.webview.jshandler.actions.DismissListener), an SDK internal not in this tree.
 */
package com.kwad.components.core.webview.jshandler.actions;

public interface DismissListener {
    void onDismiss();
}
