/*
 * Releases the item's express ad when the native ad is closed: it drops the ad from the loader's
 * loadedAds by ad id, destroys the SDK ad and logs the close.
 */
package ad.splash;

import com.ads.headline.HeadlineAdapter;

import ad.overlay.AdItem;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;

public class NativeCloseListener implements AdItem.CloseCallback {
    public final ExpressInteractionListener interactionListener;

    public NativeCloseListener(ExpressInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void nativeClose() {
        // With no express ad there is nothing to release, and the map entry is left in place.
        if (interactionListener.expressAd != null) {
            interactionListener.adLoadListener.loader.loadedAds.remove(interactionListener.adLoadListener.item.getAdId());
            interactionListener.expressAd.destroy();
            AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 58));
        }
    }
}
