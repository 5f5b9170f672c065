/*
 * Called when the app exposes a prepared feed ad. For bidding items it first reports a win to the
 * cached SDK ad, with a price derived from the ad's extra-info value. It then registers the main
 * view with the SDK, using the click views as both the click list and the creative list, and
 * attaches a FeedInteractionListener over those same views.
 */
package ad.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.natives.codec.strings.NativeStringDecoder;
import app.media.loader.ConfigManager;
import ads.nativead.view.AdActionIds;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;

import java.util.List;

public class FeedRegisterListener implements AdActionIds.ExposureCallback {
    public final FeedAdListener listener;
    public final TTFeedAd ad;
    public final NativeAdData adData;

    public FeedRegisterListener(FeedAdListener listener, TTFeedAd ad, NativeAdData adData) {
        this.listener = listener;
        this.ad = ad;
        this.adData = adData;
    }

    @Override
    public void registerAd(ViewBinder view, List<View> clickViews, FrameLayout.LayoutParams logoParams) {
        View mainView = view.getMainView();
        // 如果是竞价广告，上报竞价成功
        if (listener.adItem.isBidding())
            if (listener.loader.loadedAds.get(listener.adItem.getAdKey()) != null)
                listener.loader.loadedAds.get(listener.adItem.getAdKey()).win((double) ConfigManager.randomShrunkSize((Integer) listener.loader.loadedAds.get(listener.adItem.getAdKey()).getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 97))));
        // The main view must be a ViewGroup, since it is cast here for registration.
        ad.registerViewForInteraction((ViewGroup) mainView, clickViews, clickViews, new FeedInteractionListener(this, clickViews));
    }


}
