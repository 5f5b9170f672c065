/* Stands for the Kuaishou bridge agent ksbridge.agent.impl.kuaishou.InterstitialLoadListener (not in this tree): interstitial load answer: the ad goes to the agent, the item is told */
package ksbridge.agent.impl.kuaishou;

import ad.overlay.AdItem;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class InterstitialLoadListener implements KsLoadManager.InterstitialAdListener {
    private final ClauseItem agent;
    private final AdItem item;

    public InterstitialLoadListener(ClauseItem agent, AdItem item) {
        this.agent = agent;
        this.item = item;
    }

    @Override
    public void onError(int code, String msg) {
        item.onLoadFailed(String.valueOf(code), msg);
    }

    @Override
    public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
        if (adList == null || adList.isEmpty()) {
            item.onLoadFailed("", "no ad");
            return;
        }
        KsInterstitialAd ad = adList.get(0);
        agent.adMap.put(item.getItemId(), ad);
        if (item.isBidding()) {
            item.reportPrice(ad.getECPM());
        }
        item.onLoadSuccess();
    }
}
