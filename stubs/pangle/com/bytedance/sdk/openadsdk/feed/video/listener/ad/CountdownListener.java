// Stand-in for the Pangle SDK's own missing internals: told the seconds left of a native video's
// countdown (written from its caller core.component.preload.NativeVideoAdController).
package com.bytedance.sdk.openadsdk.feed.video.listener.ad;

public interface CountdownListener {
    void onCountdown(int seconds);
}
