// Stand-in for the Pangle SDK's own missing internals: a native ad's video listener as the SDK tells it
// (written from its caller core.component.preload.NativeVideoAdController).
package com.bytedance.sdk.openadsdk.feed.video.listener.ad;

import com.bytedance.sdk.openadsdk.bridge.model.NativeAdBase;

public interface VideoAdListener {
    void onVideoLoad(NativeAdBase ad);

    void onVideoStart(NativeAdBase ad);

    void onVideoPause(NativeAdBase ad);

    void onVideoResume(NativeAdBase ad);

    void onVideoComplete(NativeAdBase ad);

    void onVideoError(int code, int extra);

    void onProgressUpdate(long position, long duration);
}
