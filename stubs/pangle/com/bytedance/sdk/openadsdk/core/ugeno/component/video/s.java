// Stand-in for com.bytedance.sdk.openadsdk.core.ugeno.component.video.s, the Pangle SDK's UGen video widget kind
// (its missing internals), as the render host core.ugeno.render.vf mutes and unmutes it; no widget is of it.
package com.bytedance.sdk.openadsdk.core.ugeno.component.video;

public interface s {
    /** Whether the video is muted. */
    boolean ei();

    void qv(boolean muted);
}
