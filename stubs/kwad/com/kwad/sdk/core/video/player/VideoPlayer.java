/*
 * Stands for the Kuaishou ad SDK's video player contract (com.kwad.sdk.core.video.player.VideoPlayer), an SDK
 * internal not in this tree: the player that PlayerFactory makes (a device part: no media is played here).
 */
package com.kwad.sdk.core.video.player;

public interface VideoPlayer {
    /** Which kind of media player it is (1 the system's, 2 the SDK's own). */
    int getMediaPlayerType();
}
