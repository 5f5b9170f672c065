/* Stands for the Kuaishou bridge agent ksbridge.agent.impl.kuaishou.AdCache (not in this tree): native load answer */
package ksbridge.agent.impl.kuaishou;

import ad.overlay.AdItem;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

public class AdCache implements KsLoadManager.NativeAdListener {
    private final PayOrder agent;
    private final AdItem item;

    public AdCache(PayOrder agent, AdItem item) {
        this.agent = agent;
        this.item = item;
    }

    @Override
    public void onError(int code, String msg) {
        item.onLoadFailed(String.valueOf(code), msg);
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> adList) {
        if (adList == null || adList.isEmpty()) {
            item.onLoadFailed("", "no ad");
            return;
        }
        KsNativeAd ad = adList.get(0);
        agent.adMap.put(item.getItemId(), ad);
        if (item.isBidding()) {
            item.reportPrice(ad.getECPM());
        }
        item.onLoadSuccess();
    }
}
