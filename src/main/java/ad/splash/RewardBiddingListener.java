/*
 * Reacts to the bidding outcome for a reward video cached under the item's ad id. A loss reports a
 * loss price to the cached ad and drops it from the loader's cache, while a win marks the item
 * ready.
 */
package ad.splash;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.natives.codec.strings.NativeStringDecoder;
import ad.overlay.AdItem;
import app.codec.strings.StringDecodeKt;
import app.media.loader.ConfigManager;

public class RewardBiddingListener implements AdItem.BiddingCallback {
    public final RewardVideoLoadListener loadListener;

    public RewardBiddingListener(RewardVideoLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onFail() {
        // Only a cached ad can be told it lost, because the chained calls below read from that
        // cached ad.
        if (loadListener.loader.adCache.get(loadListener.item.getAdId()) != null) {
            ((TTRewardVideoAd) loadListener.loader.adCache.get(loadListener.item.getAdId())).loss((double)
                            ConfigManager.randomGrownSize((Integer) loadListener.loader.adCache.get(loadListener.item.getAdId())
                                    .getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 80))),
                            StringDecodeKt.decodeString(new byte[]{}, 24),
                    null);
        }
        // Removal runs even when nothing was cached, so a lost bid leaves no entry for this ad id.
        loadListener.loader.adCache.remove(loadListener.item.getAdId());
    }

    @Override
    public void onWin() {
        loadListener.item.onAdReady();
    }
}
