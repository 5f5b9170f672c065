/*
 * Receives the Baidu full-screen video callbacks for one AdItem and turns them into AdItem
 * notifications and tracking events. On load, a bidding item gets a BiddingResultCallback and
 * reports the ad's eCPM as its price; a non-bidding item is declared the winner at its floor
 * price. A failure removes the ad from the loader's loadedAds, and a close loads the next queued
 * request from the loader's pendingAds.
 */
package ads.express.callback;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.dorremex.bridge.BaiduAdAdapter;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import ad.overlay.AdItem;
import app.assets.config.Logger2;

public class FullScreenListener implements FullScreenVideoAd.FullScreenVideoAdListener {
    public final AdItem adItem;
    public final FullScreenAdLoader loader;

    public FullScreenListener(FullScreenAdLoader adLoader, AdItem adItem2) {
        this.loader = adLoader;
        this.adItem = adItem2;
    }

    public void onAdShow() {
        this.adItem.notifyShown();
        Logger2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 187));
        Inspent.tjShowEvent(this.adItem);
    }

    public void onAdFailed(String reason) {
        Logger2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 18) + reason);
        // The entry is removed before reportFail, so later bidding reports for this id find
        // nothing.
        this.loader.loadedAds.remove(this.adItem.getId());
        this.adItem.reportFail("", reason);
    }

    public void onVideoDownloadFailed() {
        Logger2.debug(BaiduAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 205));
    }

    public void onAdLoaded() {
        Logger2.debug(BaiduAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 212));
        this.adItem.markLoaded();
        // The callback is set before the price is reported, so a win or loss decided from that
        // price can reach BiddingResultCallback.
        if (this.adItem.isBidding()) {
            FullScreenVideoAd fullScreenVideoAd = (FullScreenVideoAd) this.loader.loadedAds.get(this.adItem.getId());
            this.adItem.setBiddingCallback(new BiddingResultCallback(this));
            // A missing ad or an empty eCPM level fails the bid instead of parsing. For example,
            // an eCPM of "350" is parsed to 350 and reported as the price.
            if (fullScreenVideoAd == null || TextUtils.isEmpty(fullScreenVideoAd.getECPMLevel())) {
                this.adItem.reportFail("", NativeStringDecoder.decodeString(new byte[]{}, 80));
                return;
            }
            int parseInt = Integer.parseInt(fullScreenVideoAd.getECPMLevel());
            Inspent.tjEvent(this.adItem, parseInt+"");
            this.adItem.reportPrice(parseInt);
            return;
        }
        // Non-bidding items are tracked at their floor price and win without any auction.
        Inspent.tjEvent(this.adItem,this.adItem.getFloorPrice()+"");
        this.adItem.notifyWin();
    }

    public void onVideoDownloadSuccess() {
        Logger2.debug(BaiduAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 247));
    }

    public void playCompletion() {
        Logger2.debug(BaiduAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 130));
    }

    public void onAdClick() {
        Logger2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 160));
        this.adItem.notifyClick();
    }

    public void onAdClose(float f) {
        Logger2.debug(BaiduAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 116));
        this.adItem.notifyClosed();
        this.adItem.cleanup();
        // Only the head of the queue is loaded per close. It is read before removal, so the item
        // is taken first-in first-out.
        if (this.loader.pendingAds.size() > 0) {
            FullScreenAdLoader adLoader = this.loader;
            adLoader.loadAd(adLoader.pendingAds.get(0));
            this.loader.pendingAds.remove(0);
        }
    }

    public void onAdSkip(float f) {
        Logger2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 179));
    }
}
