/* Stands for the Kuaishou bridge agent ksbridge.agent.impl.kuaishou.DrawLoadListener (not in this tree): draw load answer */
package ksbridge.agent.impl.kuaishou;

import ad.overlay.AdItem;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class DrawLoadListener implements KsLoadManager.DrawAdListener {
    private final AdItem item;

    public DrawLoadListener(AdItem item) {
        this.item = item;
    }

    @Override
    public void onError(int code, String msg) {
        item.onLoadFailed(String.valueOf(code), msg);
    }

    @Override
    public void onDrawAdLoad(List<KsDrawAd> adList) {
        if (adList == null || adList.isEmpty()) {
            item.onLoadFailed("", "no ad");
            return;
        }
        item.onLoadSuccess();
    }
}
