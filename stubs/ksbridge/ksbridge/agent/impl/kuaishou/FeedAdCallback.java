/* Stands for the Kuaishou bridge agent ksbridge.agent.impl.kuaishou.FeedAdCallback (not in this tree): rewarded video interaction: the reward is reported to the ad item */
package ksbridge.agent.impl.kuaishou;

import ad.overlay.AdItem;

import com.kwad.sdk.api.KsRewardVideoAd;

public class FeedAdCallback implements KsRewardVideoAd.RewardAdInteractionListener {
    private final ImageLoadCallback agent;
    private final AdItem item;

    public FeedAdCallback(ImageLoadCallback agent, AdItem item) {
        this.agent = agent;
        this.item = item;
    }

    @Override public void onAdClicked() { item.onClicked(); }
    @Override public void onPageDismiss() { item.onClosed(); }
    @Override public void onVideoPlayError(int code, int extra) { item.onShowFailed(String.valueOf(code), String.valueOf(extra)); }
    @Override public void onVideoPlayEnd() { }
    @Override public void onVideoSkipToEnd(long playDuration) { }
    @Override public void onVideoPlayStart() { agent.shown = true; item.onShown(); }
    @Override public void onRewardVerify() { item.onRewardVerified(); }
}
