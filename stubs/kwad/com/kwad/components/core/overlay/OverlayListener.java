/*
 * Stands for the Kuaishou ad SDK's overlay listener (com.kwad.components.core.overlay.OverlayListener), an SDK
 * internal not in this tree: the overlay was shown over the current activity, or hidden again.
 */
package com.kwad.components.core.overlay;

public interface OverlayListener {
    void onOverlayShown();

    void onOverlayHidden();
}
