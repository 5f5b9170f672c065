/*
 * Stands for the Kuaishou ad SDK's system media player (com.kwad.sdk.core.video.player.FallbackVideoPlayer), an SDK
 * internal not in this tree (a device part: plays nothing here): kind 1.
 */
package com.kwad.sdk.core.video.player;

public class FallbackVideoPlayer extends BaseVideoPlayer {
    @Override
    public int getMediaPlayerType() {
        return 1;
    }
}
