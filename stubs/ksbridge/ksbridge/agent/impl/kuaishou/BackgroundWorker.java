/* Stands for the Kuaishou bridge agent ksbridge.agent.impl.kuaishou.BackgroundWorker (not in this tree): full-screen video load answer */
package ksbridge.agent.impl.kuaishou;

import ad.overlay.AdItem;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class BackgroundWorker implements KsLoadManager.FullScreenVideoAdListener {
    private final BaseFragment agent;
    private final AdItem item;

    public BackgroundWorker(BaseFragment agent, AdItem item) {
        this.agent = agent;
        this.item = item;
    }

    @Override
    public void onError(int code, String msg) {
        item.onLoadFailed(String.valueOf(code), msg);
    }

    @Override
    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList) {
        if (adList == null || adList.isEmpty()) {
            item.onLoadFailed("", "no ad");
            return;
        }
        KsFullScreenVideoAd ad = adList.get(0);
        agent.adMap.put(item.getItemId(), ad);
        if (item.isBidding()) {
            item.reportPrice(ad.getECPM());
        }
        item.onLoadSuccess();
    }
}
