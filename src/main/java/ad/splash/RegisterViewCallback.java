/*
 * Runs when the native ad view is registered for exposure. For bidding items it sends a win to the
 * ad stored in the loader's loadedAds, with a price that randomShrunkSize derives from a media
 * extra integer. When a main view exists, it sets a dislike callback on the express ad, bound to
 * the last activity from SdkManager.
 */
package ad.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;

import ads.nativead.view.AdActionIds;
import ads.nativead.view.ViewBinder;
import app.ads.bridge.SdkManager;
import app.media.loader.ConfigManager;

public class RegisterViewCallback implements AdActionIds.ExposureCallback {
    public final ExpressInteractionListener interactionListener;

    public RegisterViewCallback(ExpressInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void registerAd(ViewBinder viewBinder, List<View> list, FrameLayout.LayoutParams layoutParams) {
        View mainView = viewBinder.getMainView();
        // The lookup by ad id needs the entry to still be present; NativeCloseListener and a lost
        // bid both remove it.
        if (interactionListener.adLoadListener.item.isBidding()) {
            ((TTNativeExpressAd) interactionListener.adLoadListener.loader.loadedAds
                    .get(interactionListener.adLoadListener.item.getAdId())).win((double) ConfigManager.randomShrunkSize(
                    (Integer) interactionListener.adLoadListener.loader.loadedAds
                            .get(interactionListener.adLoadListener.item.getAdId())
                            .getMediaExtraInfo().get(NativeStringDecoder.decode(new byte[]{}, 0))));
        }
        if (mainView != null) {
            ViewGroup group = (ViewGroup) mainView;
            interactionListener.expressAd.setDislikeCallback(
                    SdkManager.sharedInstance().getLastActivity(),
                    new DislikeCallback(interactionListener.adLoadListener.item));
        }
    }
}
