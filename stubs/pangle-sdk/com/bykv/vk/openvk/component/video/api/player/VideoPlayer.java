/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): a video player as the SDK asks it (written from VideoPlayController and VideoEventReporter): start a play request's load with a callback, the position reached, whether the first frame is up. The tree's preloader (PreloadHandler) and cache (CacheDirProvider) are such players. */
package com.bykv.vk.openvk.component.video.api.player;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;

public interface VideoPlayer {
    // no player engine here: a start answers an error, nothing plays (no position, no first frame)
    default void start(Context context, VideoPlayback videoPlayback, PlayerCallback callback) {
        if (callback != null) {
            callback.onError(videoPlayback, -1, "no player engine");
        }
    }

    default long getCurrentPosition(VideoPlayback videoPlayback) {
        return 0L;
    }

    default boolean isFirstFrameReady(VideoPlayback videoPlayback) {
        return false;
    }

    /** How a started load went. */
    interface PlayerCallback {
        void onComplete(VideoPlayback videoPlayback, int state);

        void onStart(VideoPlayback videoPlayback, int state);

        void onError(VideoPlayback videoPlayback, int status, String message);
    }

    /** (for core.component.preload.AdPreloader) the preload callback under the player's name. */
    abstract class PreloadListener extends com.bykv.vk.openvk.component.video.api.callback.PreloadListener {
    }
}
