// Stand-in for the Pangle SDK's own missing internals: what a native video view tells its controller of its
// drawing surface (written from its implementer core.video.controller.BaseVideoController).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.component.video.api.control.SurfaceHost;

public interface NativeVideoCallback {
    void onSurfaceCreated(SurfaceHost host, SurfaceHolder holder);

    void onSurfaceDestroyed(SurfaceHost host, SurfaceHolder holder);

    void onSurfaceTextureAvailable(SurfaceHost host, SurfaceTexture surface);

    void onSurfaceTextureDestroyed(SurfaceHost host, SurfaceTexture surface);
}
