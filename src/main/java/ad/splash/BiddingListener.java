/*
 * Passes the result of a bidding round for one loaded feed ad back to its ad item. On a win it
 * hands the prepared NativeAdData to the item. On a loss it reports the loss to the cached SDK ad,
 * using a price derived from the ad's extra info, and then removes that ad from the loader's
 * cache.
 */
package ad.splash;

import com.natives.codec.strings.NativeStringDecoder;
import com.ads.headline.HeadlineAdapter;
import app.codec.strings.StringDecodeKt;
import app.assets.config.AppLog2;
import app.media.loader.ConfigManager;
import ads.nativead.view.NativeAdData;
import ad.overlay.AdItem;

public class BiddingListener implements AdItem.BiddingCallback {
    public final FeedAdListener listener;
    public final NativeAdData adData;

    public BiddingListener(FeedAdListener listener, NativeAdData adData) {
        this.listener = listener;
        this.adData = adData;
    }

    @Override
    public void onWin() {
        AppLog2.debugTraced(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 160));
        listener.adItem.onBiddingWin(adData);
    }

    @Override
    public void onFail() {
        AppLog2.debugTraced(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 64));
        // The cache is keyed by the item's ad key. The removal below runs even when nothing is
        // cached, and removing an absent key from a SparseArray has no effect.
        if (listener.loader.loadedAds.get(listener.adItem.getAdKey()) != null)
            listener.loader.loadedAds.get(listener.adItem.getAdKey()).loss((double) ConfigManager.randomGrownSize((Integer) listener.loader.loadedAds.get(listener.adItem.getAdKey()).getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 76))), StringDecodeKt.decodeString(new byte[]{}, 175), null);
        listener.loader.loadedAds.remove(listener.adItem.getAdKey());
    }
}
