/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): the player callback under the preload names the splash video loader uses (written from SplashVideoLoader): a finished load is a preload success, an error a failed preload. */
package com.bykv.vk.openvk.component.video.api.callback;

import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;

public abstract class PreloadListener implements VideoPlayer.PlayerCallback {
    public abstract void onPreloadSuccess(VideoPlayback videoPlayback, int percent);

    public abstract void onPreloadFailed(VideoPlayback videoPlayback, int code, String message);

    @Override
    public void onComplete(VideoPlayback videoPlayback, int state) {
        onPreloadSuccess(videoPlayback, state);
    }

    @Override
    public void onStart(VideoPlayback videoPlayback, int state) {
    }

    @Override
    public void onError(VideoPlayback videoPlayback, int status, String message) {
        onPreloadFailed(videoPlayback, status, message);
    }
}
