/*
 * Stands for the Kuaishou ad SDK's video player base (com.kwad.sdk.core.video.player.BaseVideoPlayer), an SDK internal
 * not in this tree: a player of a kind.
 */
package com.kwad.sdk.core.video.player;

public abstract class BaseVideoPlayer implements VideoPlayer {
}
