/* Stands for the Kuaishou bridge agent ksbridge.agent.impl.kuaishou.AppHolder (not in this tree): splash load answer for an ad item */
package ksbridge.agent.impl.kuaishou;

import ad.overlay.AdItem;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

public class AppHolder implements KsLoadManager.SplashScreenAdListener {
    private final Logger2 agent;
    private final AdItem item;

    public AppHolder(Logger2 agent, AdItem item) {
        this.agent = agent;
        this.item = item;
    }

    @Override
    public void onError(int code, String msg) {
        item.onLoadFailed(String.valueOf(code), msg);
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        if (ad == null) {
            item.onLoadFailed("", "no ad");
            return;
        }
        agent.adMap.put(item.getItemId(), ad);
        if (item.isBidding()) {
            item.reportPrice(ad.getECPM());
        }
        item.onLoadSuccess();
    }
}
