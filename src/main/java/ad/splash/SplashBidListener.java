/*
 * Bidding callback tied to one SplashAdListener. A win reports success on its AdItem. A loss
 * reports a loss on the CSJSplashAd stored under the item's slot id, then forgets that ad.
 */
package ad.splash;

import com.natives.codec.strings.NativeStringDecoder;
import com.ads.headline.HeadlineAdapter;
import app.codec.strings.StringDecodeKt;
import app.assets.config.AppLog2;
import app.media.loader.ConfigManager;
import ad.overlay.AdItem;

public class SplashBidListener implements AdItem.BiddingCallback{

    public final SplashAdListener adListener;

    public SplashBidListener(SplashAdListener splashAdListener) {
        adListener=splashAdListener;
    }

    @Override
    public void onWin() {

        adListener. adItem.reportSuccess();
        AppLog2.debugTraced(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 5) +adListener. adItem.getSlotId());

    }

    @Override
    public void onFail() {
        // The loss value comes from passing an integer from the ad's media extra info through
        // ConfigManager.randomGrownSize.
        if (adListener.manager.splashAds.get(adListener.adItem.getSlotId()) != null) {
            adListener. manager.splashAds.get(adListener.adItem.getSlotId())
                    .loss((double) ConfigManager.randomGrownSize((Integer) adListener.manager.splashAds.get(adListener.adItem.getSlotId()).getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 65))), NativeStringDecoder.decodeString(new byte[]{}, 81), null);

        }
        // The removal happens even when no ad was stored, so any later lookup for this slot finds
        // nothing.
        adListener. manager.splashAds.remove(adListener.adItem.getSlotId());
    }
}
