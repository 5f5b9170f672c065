/*
 * Receives the outcome of a bidding round for an item whose ad has rendered;
 * ExpressInteractionListener installs it on the item. On a win it sends the SDK ad a win price,
 * which ConfigManager.randomShrunkSize derives from a media extra integer, and hands the prepared
 * NativeAdData to the item as loaded. On a loss it sends a loss price from randomGrownSize to the
 * ad stored in the loader's loadedAds and then drops that entry.
 */
package ad.splash;

import com.ads.headline.HeadlineAdapter;
import com.natives.codec.strings.NativeStringDecoder;

import ad.overlay.AdItem;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;
import app.media.loader.ConfigManager;

public class BidResultListener implements AdItem.BiddingCallback {
    public final ExpressInteractionListener interactionListener;

    public BidResultListener(ExpressInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void onWin() {
        AppLog2.debugTraced(HeadlineAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 205));
        interactionListener.expressAd.win((double) ConfigManager.randomShrunkSize((Integer) interactionListener.expressAd
                .getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 63))));
        interactionListener.adLoadListener.item.notifyLoaded(interactionListener.nativeAd);
    }

    @Override
    public void onFail() {
        AppLog2.debugTraced(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 44));
        // The stored ad is looked up by the item's ad id. If it is already gone, no loss is
        // reported, but the removal below still runs, and that does nothing for a missing key.
        if (interactionListener.adLoadListener.loader.loadedAds.get(interactionListener.adLoadListener.item.getAdId()) != null) {
            interactionListener.adLoadListener.loader.loadedAds.get(interactionListener.adLoadListener.item.getAdId())
                    .loss((double) ConfigManager.randomGrownSize(
                            (Integer) interactionListener.adLoadListener.loader.loadedAds
                                    .get(interactionListener.adLoadListener.item.getAdId())
                                    .getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 181))),
                            NativeStringDecoder.decode(new byte[]{}, 3), null);
        }
        interactionListener.adLoadListener.loader.loadedAds.remove(interactionListener.adLoadListener.item.getAdId());
    }
}
