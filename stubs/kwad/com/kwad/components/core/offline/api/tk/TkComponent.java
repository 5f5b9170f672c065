/*
 * Stands for the Kuaishou SDK's template component as the SDK looks it up
 * (com.kwad.components.core.offline.api.tk.TkComponent), an SDK internal not in this tree.
 */
package com.kwad.components.core.offline.api.tk;

public interface TkComponent {
    /** The component finished its start-up. */
    void onTkReady();

    boolean isReady();
}
