/*
 * Handles a feed ad request for a splash screen. The load is reported for the slot id, then the
 * first ad's first image URL goes to ImageLoader with a BitmapLoadListener that carries on through
 * the SplashAdController. An error, an empty list, a null first ad or a missing image each closes
 * the controller with false.
 */
package ad.splash;

import android.app.Activity;

import ad.overlay.AdItem;
import app.assets.config.AppLog;
import app.codec.strings.StringDecodeKt;
import oOoOO00O.oOOOOoo0.o0ooo.ooOO0o00.bitmapcache.ImageLoader;
import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;

public class SplashFeedAdListener implements TTAdNative.FeedAdListener {

    public final SplashAdController callback;
    public final String adSlotId;
    public final Activity activity;

    public SplashFeedAdListener(SplashAdController callback, String adSlotId, Activity activity) {
        this.callback = callback;
        this.adSlotId = adSlotId;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        AppLog.logDebug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}
        , 50) + message);
        // close(false) is the failure exit used by every unsuccessful branch in this class.
        callback.close(false);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        AdItem.reportEvent(StringDecodeKt.decodeString(new byte[]{}
        , 42), AdItem.AdEvent.FEED_LOAD, adSlotId);

        if (list.isEmpty() || list.get(0) == null) {
            AppLog.logDebug(HeadlineAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 104));
            callback.close(false);
        } else {
            AppLog.debug(HeadlineAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 119));

            TTNativeAd ad = list.get(0);
            // All three checks guard the image load: a null image list, an empty one or a null URL
            // each leads to close(false) instead.
            if (ad.getImageList() != null && ad.getImageList().size() > 0 && ad.getImageList().get(0).getImageUrl() != null) {
                AppLog.debug(HeadlineAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 212));
                ImageLoader.getInstance().loadBitmap(activity, ad.getImageList().get(0).getImageUrl(), new BitmapLoadListener(callback, activity, ad));

                // The show event is reported only when callback.listener is null, and it is sent
                // right after the bitmap load has been requested.
                if (callback.listener == null) AdItem.reportEvent(StringDecodeKt.decodeString(new byte[]{}
                , 179), AdItem.AdEvent.FEED_SHOW, adSlotId);
            } else {
                callback.close(false);
            }
        }
    }
}
