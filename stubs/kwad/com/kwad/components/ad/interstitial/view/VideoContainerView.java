/*
 * Stands for the Kuaishou ad SDK's interstitial video frame (com.kwad.components.ad.interstitial.view.VideoContainerView),
 * an SDK internal not in this tree: a plain frame.
 */
package com.kwad.components.ad.interstitial.view;

import android.content.Context;
import android.widget.FrameLayout;

public class VideoContainerView extends FrameLayout {
    public VideoContainerView(Context context) {
        super(context);
    }
}
