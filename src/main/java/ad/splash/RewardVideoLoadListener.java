/*
 * Receives the SDK's result for one reward video request and drives the item's lifecycle. On load
 * it copies an extra value, marks the item loaded, reports an event with a price and stores the ad
 * in the loader's cache keyed by ad id. Once the video is cached, a bidding item gets a bidding
 * callback and a price, while other items become ready at once. Errors are passed to the item as
 * failures.
 */
package ad.splash;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.natives.codec.strings.NativeStringDecoder;
import com.ads.headline.HeadlineAdapter;
import ad.overlay.AdItem;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;

public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    public final AdItem item;
    public final RewardVideoLoader loader;

    public RewardVideoLoadListener(RewardVideoLoader loader, AdItem item) {
        this.loader = loader;
        this.item = item;
    }

    @Override
    public void onError(int code, String message) {
        AppLog2.logDebug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 95) + message);
        // The numeric code becomes a string for the item's failure callback.
        item.onFailed(String.valueOf(code), message);
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
        AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 19));
        if (item.isBidding()) {
            // The callback is set before the price check, so a later bidding result can reach the
            // cached ad through this listener.
            item.setBiddingCallback(new RewardBiddingListener(this));
            if (rewardVideoAd.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 22)) == null) {
                // When the checked entry is missing, the item fails with an empty code and the
                // method returns before any price is set.
                item.onFailed("", StringDecodeKt.decodeString(new byte[]{}, 78));
                return;
            }
            item.setBiddingPrice((Integer) rewardVideoAd.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 100)));
        } else {
            item.onAdReady();
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
        AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 255) + item.getAdId());
        // The extra is copied only when the info map exists and the looked-up value is non-empty.
        if (rewardVideoAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) rewardVideoAd.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 214)))) {
            item.putExtra(StringDecodeKt.decodeString(new byte[]{}, 241),
                    (String) rewardVideoAd.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 64)));
        }
        item.markLoaded();
        // Bidding items report the price taken from the ad's extra info, and others report their
        // fallback price. Both are turned into strings by appending an empty string.
        Inspent.tjEvent(item, item.isBidding() ? rewardVideoAd.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 87)) + "" : item.getFallbackPrice() + "");
        // Caching here is what lets the bidding listener later find this ad by the item's ad id.
        loader.adCache.put(item.getAdId(), rewardVideoAd);

        // The interaction listener wraps this load listener, so show, click and reward events
        // reach the same item.
        rewardVideoAd.setRewardPlayAgainInteractionListener(new RewardPlayAgainListener(this));
    }
}
