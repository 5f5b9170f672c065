/* Stands for the Kuaishou bridge agent ksbridge.agent.impl.kuaishou.AdCache2 (not in this tree): interstitial interaction: click, show, close reach the ad item */
package ksbridge.agent.impl.kuaishou;

import ad.overlay.AdItem;

import com.kwad.sdk.api.KsInterstitialAd;

public class AdCache2 implements KsInterstitialAd.AdInteractionListener {
    private final AdItem item;

    public AdCache2(AdItem item) {
        this.item = item;
    }

    @Override public void onAdClicked() { item.onClicked(); }
    @Override public void onAdShow() { item.onShown(); }
    @Override public void onAdClosed() { item.onClosed(); }
    @Override public void onPageDismiss() { item.onClosed(); }
    @Override public void onVideoPlayError(int code, int extra) { item.onShowFailed(String.valueOf(code), String.valueOf(extra)); }
    @Override public void onVideoPlayEnd() { }
    @Override public void onVideoPlayStart() { }
    @Override public void onSkippedAd() { }
}
