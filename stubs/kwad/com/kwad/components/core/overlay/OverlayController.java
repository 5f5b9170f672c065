/*
 * Stands for the Kuaishou ad SDK's overlay controller contract (com.kwad.components.core.overlay.OverlayController),
 * an SDK internal not in this tree: the overlay's view tells its host that it was dismissed.
 */
package com.kwad.components.core.overlay;

public interface OverlayController {
    void onOverlayDismissed();
}
