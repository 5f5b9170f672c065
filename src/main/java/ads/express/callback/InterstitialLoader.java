/*
 * Creates and starts express interstitial ads for AdItems, keeping each SDK ad in adsById by item
 * id so listeners can read its eCPM or remove it on failure. Non-bidding items wait in
 * pendingQueue while the current item has status 5, and the close callback drains that queue one
 * item per close.
 */
package ads.express.callback;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.dorremex.bridge.BaiduAdAdapter;

import java.util.ArrayList;
import java.util.List;

import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;

public class InterstitialLoader extends BiddingHelper {

    public AdItem currentItem;
    public SparseArray<ExpressInterstitialAd> adsById;
    public List<AdItem> pendingQueue;

    public InterstitialLoader() {
        this.adsById = new SparseArray<>();
        this.pendingQueue = new ArrayList<>();
    }

    public void loadAd(AdItem item) {
        AdItem current = this.currentItem;
        // While the current item has status 5, non-bidding items wait in the queue
        if (current != null && current.getStatus() == 5) {
            // Bidding items that arrive while the current item has status 5 are dropped, not
            // queued.
            if (!item.isBidding()) {
                this.pendingQueue.add(item);
            }
            return;
        }

        ExpressInterstitialAd ad = new ExpressInterstitialAd(AdManager2.getDefault().getCurrentActivity(), item.getPlacementId());
        ad.setLoadListener(new InterstitialAdListener(this, item));
        // Stored before load(), so callbacks raised during loading can find the ad, and an item
        // with an existing id replaces the earlier ad.
        this.adsById.put(item.getId(), ad);
        ad.load();

        AppLog2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 95) + item.getId());
    }
}
