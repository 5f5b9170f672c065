/*
 * Stands for the Kuaishou ad SDK's answer on a live stream that has ended (com.kwad.components.ad.reward.model
 * AdLiveEndResultData), an SDK internal not in this tree: the end figures the reward screen's live-end page shows.
 */
package com.kwad.components.ad.reward.model;

public final class AdLiveEndResultData {
    public static final class AdLivePushEndInfo {
        public String mDisplayLikeUserCount;
        public String mDisplayWatchingUserCount;
        /** How long the stream ran, in ms. */
        public long mLiveDuration;
    }
}
