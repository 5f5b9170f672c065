/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): its own player, which VideoPlayController starts for play requests not of player type 1 (written from that caller). There is no player engine here: a start answers an error, nothing plays. */
package com.bykv.vk.openvk.component.video.player.impl.core;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;

public class OpenvkVideoPlayer implements VideoPlayer {
    @Override
    public void start(Context context, VideoPlayback videoPlayback, PlayerCallback callback) {
        if (callback != null) {
            callback.onError(videoPlayback, -1, "no player engine");
        }
    }

    @Override
    public long getCurrentPosition(VideoPlayback videoPlayback) {
        return 0L;
    }

    @Override
    public boolean isFirstFrameReady(VideoPlayback videoPlayback) {
        return false;
    }
}
