/*
 * Stands for the Kuaishou ad SDK's video player view (com.kwad.sdk.core.video.videoview.AdVideoPlayerView), an SDK
 * internal not in this tree: the player's state (idle, playing, paused, completed) and its controls; no media
 * plays here, so start only moves the state to playing.
 */
package com.kwad.sdk.core.video.videoview;

import android.content.Context;
import android.widget.FrameLayout;

public class AdVideoPlayerView extends FrameLayout {
    private static final int IDLE = 0;
    private static final int PLAYING = 1;
    private static final int PAUSED = 2;
    private static final int COMPLETED = 3;
    private int state = IDLE;

    public AdVideoPlayerView(Context context) {
        super(context);
    }

    public boolean isIdle() {
        return state == IDLE;
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public boolean isPaused() {
        return state == PAUSED;
    }

    public boolean isCompleted() {
        return state == COMPLETED;
    }

    public void start() {
        state = PLAYING;
    }

    public void restart() {
        state = PLAYING;
    }

    public void pause() {
        if (state == PLAYING) {
            state = PAUSED;
        }
    }

    public void release() {
        state = IDLE;
    }
}
