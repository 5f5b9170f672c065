/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): the media player behind a video view, as the SDK's BaseVideoController asks it (surface, duration, play mode, mute). It is the video player (VideoPlayer) with those members; there is no engine here: no surface kept, no duration, nothing played, so every member answers none. */
package com.bykv.vk.openvk.component.video.api;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;

public interface PlayerEngine extends VideoPlayer {
    default SurfaceTexture getSurfaceTexture() {
        return null;
    }

    default void setSurfaceTexture(SurfaceTexture surfaceTexture) {
    }

    default SurfaceHolder getSurfaceHolder() {
        return null;
    }

    default void setSurfaceHolder(SurfaceHolder surfaceHolder) {
    }

    default void setSurfaceAvailable(boolean available) {
    }

    default long getDuration() {
        return 0L;
    }

    default long getTotalPlayTime() {
        return 0L;
    }

    default void refresh() {
    }

    default void setPlayMode(int mode) {
    }

    default void setMute(boolean mute) {
    }
}
