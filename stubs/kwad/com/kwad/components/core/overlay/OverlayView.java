/*
 * Stands for the Kuaishou ad SDK's overlay view (com.kwad.components.core.overlay.OverlayView), an SDK internal not
 * in this tree: a plain placeholder over the activity's content for the given ad; a tap dismisses it through
 * its controller.
 */
package com.kwad.components.core.overlay;

import android.content.Context;
import android.widget.FrameLayout;

import com.kwad.sdk.core.response.model.AdTemplate;

public class OverlayView extends FrameLayout {
    public OverlayView(Context context, AdTemplate adTemplate, OverlayController controller) {
        super(context);
        setOnClickListener(v -> controller.onOverlayDismissed());
    }
}
