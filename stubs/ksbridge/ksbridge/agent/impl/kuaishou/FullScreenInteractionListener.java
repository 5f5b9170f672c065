/* Stands for the Kuaishou bridge agent ksbridge.agent.impl.kuaishou.FullScreenInteractionListener (not in this tree): full-screen video interaction */
package ksbridge.agent.impl.kuaishou;

import ad.overlay.AdItem;

import com.kwad.sdk.api.KsFullScreenVideoAd;

public class FullScreenInteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    private final BaseFragment agent;
    private final AdItem item;

    public FullScreenInteractionListener(BaseFragment agent, AdItem item) {
        this.agent = agent;
        this.item = item;
    }

    @Override public void onAdClicked() { item.onClicked(); }
    @Override public void onPageDismiss() { item.onClosed(); }
    @Override public void onVideoPlayError(int code, int extra) { item.onShowFailed(String.valueOf(code), String.valueOf(extra)); }
    @Override public void onVideoPlayEnd() { agent.completedMap.put(item.getItemId(), Boolean.TRUE); }
    @Override public void onVideoPlayStart() { item.onShown(); }
    @Override public void onSkippedVideo() { }
}
