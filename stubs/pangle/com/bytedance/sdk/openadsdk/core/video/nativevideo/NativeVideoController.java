// Stand-in for the Pangle SDK's own missing internals: the controller side of a native video view as
// core.video.controller.BaseVideoController asks it (written from that caller): the surface's host, what its
// play reports are made for and the video controller they are tracked by; its render view, whether the view
// is ready, its sound.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import com.bykv.vk.openvk.component.video.api.control.SurfaceHost;
import com.bykv.vk.openvk.component.video.api.controller.VideoController;
import com.bykv.vk.openvk.component.video.api.event.PlayEvent;
import com.bykv.vk.openvk.component.video.api.renderview.RenderView;

public interface NativeVideoController extends SurfaceHost, PlayEvent, VideoController {
    RenderView getRenderView();

    boolean isViewReady();

    void setSoundOn(boolean soundOn);
}
