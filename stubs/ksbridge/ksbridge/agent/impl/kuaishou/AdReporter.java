/* Stands for the Kuaishou bridge agent ksbridge.agent.impl.kuaishou.AdReporter (not in this tree): feed (config feed) load answer: the feed view goes into the app's FeedAdView */
package ksbridge.agent.impl.kuaishou;

import ad.overlay.AdItem;
import adsdk.core.base.view.FeedAdView;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class AdReporter implements KsLoadManager.FeedAdListener {
    private final AdItem item;
    private final FeedAdView feedAdView;

    public AdReporter(AdItem item, FeedAdView feedAdView) {
        this.item = item;
        this.feedAdView = feedAdView;
    }

    @Override
    public void onError(int code, String msg) {
        item.onLoadFailed(String.valueOf(code), msg);
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> adList) {
        if (adList == null || adList.isEmpty()) {
            item.onLoadFailed("", "no ad");
            return;
        }
        KsFeedAd ad = adList.get(0);
        ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override public void onAdClicked() { item.onClicked(); }
            @Override public void onAdShow() { item.onShown(); }
            @Override public void onDislikeClicked() { item.onClosed(); }
        });
        feedAdView.addView(ad.getFeedView(feedAdView.getContext()));
        item.onLoadSuccess();
    }
}
