// Stand-in for the Pangle SDK's own missing internals: the animated-video render view of its video module
// (written from its caller core.video.controller.BaseVideoController, which asks whether its render view is
// one; a texture-drawn view): no animation engine, a plain TextureView.
package com.bytedance.sdk.openadsdk.upie.video.lottie;

import android.content.Context;
import android.view.TextureView;

import com.bykv.vk.openvk.component.video.api.renderview.RenderView;

public class UpieVideoView extends TextureView implements RenderView {
    public UpieVideoView(Context context) {
        super(context);
    }
}
