/*
 * Stands for the Kuaishou ad SDK's own media player (com.kwad.sdk.core.video.player.EnhancedVideoPlayer), an SDK
 * internal not in this tree (a native device part: plays nothing here): kind 2, made with the count of failed
 * hardware decodes, releasing itself when asked.
 */
package com.kwad.sdk.core.video.player;

public class EnhancedVideoPlayer extends BaseVideoPlayer {
    private final int hwDecodeFailCount;
    private boolean videoAutoRelease;

    public EnhancedVideoPlayer(int hwDecodeFailCount) {
        this.hwDecodeFailCount = hwDecodeFailCount;
    }

    public void setVideoAutoRelease(boolean videoAutoRelease) {
        this.videoAutoRelease = videoAutoRelease;
    }

    @Override
    public int getMediaPlayerType() {
        return 2;
    }
}
