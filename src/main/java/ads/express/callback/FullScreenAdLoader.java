/*
 * Starts full-screen video ads and tracks them per AdItem id in loadedAds, which the listeners
 * read and clear. While the current ad is in state 5, non-bidding requests are queued in
 * pendingAds, and the listener's close handler loads them one by one.
 */
package ads.express.callback;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

import java.util.ArrayList;
import java.util.List;

import ad.overlay.AdItem;
import ad.overlay.AdManager2;

public class FullScreenAdLoader extends BiddingHelper {
    public AdItem currentAd;
    public List<AdItem> pendingAds = new ArrayList();
    public SparseArray<FullScreenVideoAd> loadedAds = new SparseArray();

    public void loadAd(AdItem adItem) {
        AdItem adItem2 = this.currentAd;
        // With no current ad, or one in any other state, the load goes ahead at once. The ad is
        // stored before load() so that listener callbacks can find it by id.
        if (adItem2 == null || adItem2.getState() != 5) {
            FullScreenVideoAd fullScreenVideoAd = new FullScreenVideoAd(AdManager2.getDefault().getApplication(), adItem.getPosId(), new FullScreenListener(this, adItem), false);
            this.loadedAds.put(adItem.getId(), fullScreenVideoAd);
            fullScreenVideoAd.load();
            return;
        }
        // While the current ad is in state 5, non-bidding ads wait in the queue
        if (!adItem.isBidding()) {
            this.pendingAds.add(adItem);
        }
    }
}
