/*
 * Stands for the Kuaishou ad SDK's interstitial video player view (com.kwad.sdk.core.video.videoview.AdVideoView),
 * an SDK internal not in this tree: nothing plays, so the length and position are 0.
 */
package com.kwad.sdk.core.video.videoview;

import android.content.Context;

public class AdVideoView extends AdVideoPlayerView {
    public AdVideoView(Context context) {
        super(context);
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }
}
