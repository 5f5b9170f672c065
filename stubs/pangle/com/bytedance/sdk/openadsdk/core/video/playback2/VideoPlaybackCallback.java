// Stand-in for the Pangle SDK's own missing internals: the callback through which an ad's video
// playback is driven and asked about (written from its callers: the reward countdown implements
// it, the click tracker asks its play state).
package com.bytedance.sdk.openadsdk.core.video.playback2;

import java.util.Map;

public interface VideoPlaybackCallback {
    void onPlay();

    void onFinish();

    void onResume();

    void onCountdownClose();

    Map<String, Object> getExtraParams();

    void onCountdownCancel();

    int getSkipState();

    boolean tryShowEndCard();

    boolean hasPlayed();

    boolean isPaused();

    void onProgress(long duration, long position);

    long getPlayedMillis();

    /** The playback's state: 1 while the video plays. */
    default int getPlayState() {
        return 0;
    }

    /** (CountdownController) the bottom bar's fade-out has ended; nothing by default. */
    default void onFadeOutEnd() {
    }

    /** (CountdownController) the bottom bar was reset; nothing by default. */
    default void onReset() {
    }
}
