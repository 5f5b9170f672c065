/*
 * Stands for the Kuaishou ad SDK's reward video player (com.kwad.components.ad.reward.media.RewardVideoPlayer), an SDK
 * internal not in this tree: what the reward flow asks of the screen's player. The stand-in screen plays no video,
 * so it holds none (RewardAdInfo.videoPlayer stays null).
 */
package com.kwad.components.ad.reward.media;

public interface RewardVideoPlayer {
    void pause();

    void resume();

    void skipToEnd();

    void release();
}
