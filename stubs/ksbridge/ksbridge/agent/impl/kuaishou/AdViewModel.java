/* Stands for the Kuaishou bridge agent ksbridge.agent.impl.kuaishou.AdViewModel (not in this tree): rewarded video load answer */
package ksbridge.agent.impl.kuaishou;

import ad.overlay.AdItem;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

public class AdViewModel implements KsLoadManager.RewardVideoAdListener {
    private final ImageLoadCallback agent;
    private final AdItem item;

    public AdViewModel(ImageLoadCallback agent, AdItem item) {
        this.agent = agent;
        this.item = item;
    }

    @Override
    public void onError(int code, String msg) {
        item.onLoadFailed(String.valueOf(code), msg);
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
        if (adList == null || adList.isEmpty()) {
            item.onLoadFailed("", "no ad");
            return;
        }
        KsRewardVideoAd ad = adList.get(0);
        agent.adMap.put(item.getItemId(), ad);
        if (item.isBidding()) {
            item.reportPrice(ad.getECPM());
        }
        item.onLoadSuccess();
    }
}
