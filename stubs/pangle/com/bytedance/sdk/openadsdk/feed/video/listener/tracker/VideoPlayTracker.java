// Stand-in for the Pangle SDK's own missing internals: the play-duration tracker of a native video (written
// from its implementer in core.component.preload.NativeVideoAdController): what the video view tells it.
package com.bytedance.sdk.openadsdk.feed.video.listener.tracker;

public interface VideoPlayTracker {
    String getVideoUrl();

    void onPlayStart();

    void onPlayPause(long playTime);

    void onPlayComplete();

    void onPlayBreak(long playTime);

    void onPlayRequested();

    void onPlaySkip(long skipTime, int skipType, int playPosition);

    void onRepeatPlay(int count, int playPosition);

    void onPlayResume(long playTime);
}
