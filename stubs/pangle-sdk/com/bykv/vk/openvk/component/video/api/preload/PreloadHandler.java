/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk: the TTVideoEngine cache/preloader and the video API types), with the members that the carried component/video classes call. There is no player engine here: the cache is empty and a preload task finishes at once. */
package com.bykv.vk.openvk.component.video.api.preload;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.model.VideoInfo;

/** Starts the preload of a video and tells its callback how it went. */
public interface PreloadHandler {
    void preload(Context context, VideoInfo video, PreloadCallback callback);

    /** The outcome of one preload. */
    interface PreloadCallback {
        void onPreloadFinish(VideoInfo video, int code);

        void onPreloadError(VideoInfo video, int code, String message);

        void onPreloadProgress(VideoInfo video, int code);
    }
}
