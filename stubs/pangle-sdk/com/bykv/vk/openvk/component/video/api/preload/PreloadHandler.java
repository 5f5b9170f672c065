/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk: the TTVideoEngine cache/preloader and the video API types), with the members that the carried component/video classes call. There is no player engine here: the cache is empty and a preload task finishes at once. */
package com.bykv.vk.openvk.component.video.api.preload;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.model.VideoInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;

/** Starts the preload of a video and tells its callback how it went. As a player (VideoPlayer) the
 * SDK starts it with a play request: its video is preloaded and the finish or error of the preload
 * answers the player callback; nothing plays here. */
public interface PreloadHandler extends VideoPlayer {
    void preload(Context context, VideoInfo video, PreloadCallback callback);

    @Override
    default void start(Context context, final VideoPlayback videoPlayback, final PlayerCallback callback) {
        preload(context, videoPlayback.getVideoInfo(), new PreloadCallback() {
            @Override
            public void onPreloadFinish(VideoInfo video, int code) {
                if (callback != null) {
                    callback.onComplete(videoPlayback, code);
                }
            }

            @Override
            public void onPreloadError(VideoInfo video, int code, String message) {
                if (callback != null) {
                    callback.onError(videoPlayback, code, message);
                }
            }

            @Override
            public void onPreloadProgress(VideoInfo video, int code) {
            }
        });
    }

    @Override
    default long getCurrentPosition(VideoPlayback videoPlayback) {
        return 0L;
    }

    @Override
    default boolean isFirstFrameReady(VideoPlayback videoPlayback) {
        return false;
    }

    /** The outcome of one preload. */
    interface PreloadCallback {
        void onPreloadFinish(VideoInfo video, int code);

        void onPreloadError(VideoInfo video, int code, String message);

        void onPreloadProgress(VideoInfo video, int code);
    }
}
