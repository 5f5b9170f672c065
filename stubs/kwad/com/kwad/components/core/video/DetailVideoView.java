/*
 * Stands for the Kuaishou ad SDK's video view (com.kwad.components.core.video.DetailVideoView), an SDK internal not in
 * this tree: the frame the ad's video texture is drawn in; no video plays here, so it only keeps the texture's gravity.
 */
package com.kwad.components.core.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DetailVideoView extends FrameLayout {
    private int textureGravity;

    public DetailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateTextureViewGravity(int gravity) {
        textureGravity = gravity;
    }
}
