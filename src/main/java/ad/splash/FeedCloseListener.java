/*
 * Runs when the ad item is closed. It removes the item's entry from the loader's cache, so the
 * cached count drops, and destroys the SDK ad. When no ad is set, it does nothing.
 */
package ad.splash;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import ad.overlay.AdItem;

public class FeedCloseListener implements AdItem.CloseCallback {
    public final FeedAdListener listener;
    public final TTFeedAd ad;

    public FeedCloseListener(FeedAdListener listener, TTFeedAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void nativeClose() {
        if (ad != null) {
            // 控制缓存条数变化
            listener.loader.loadedAds.remove(listener.adItem.getAdKey());
            ad.destroy();
        }
    }
}
