/*
 * Receives the result of one template ad request that NativeExpressLoader makes for one AdItem. On
 * an error it logs the code and message and reports them to the item. On success it takes the
 * first ad, marks the item loaded, copies one media extra into the item, sends a tracking event
 * and stores the ad in the loader's loadedAds under the item's ad id. It then starts rendering
 * with an ExpressInteractionListener attached, which carries the flow on once the SDK reports the
 * render result.
 */
package ad.splash;

import android.text.TextUtils;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;

import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ads.nativead.view.NativeAdData;
import app.assets.config.AppLog2;
import app.codec.append.DecodedAppender;
import app.codec.strings.StringDecodeKt;

/**
 * 广告加载监听
 */
public class AdLoadListener implements TTAdNative.NativeExpressAdListener {

    /**
     * The loader whose loadedAds map receives the ad; the later callbacks reach that map through
     * this field.
     */
    public final NativeExpressLoader loader;
    public final AdItem item;

    public AdLoadListener(NativeExpressLoader loader, AdItem item) {
        this.loader = loader;
        this.item = item;
    }

    @Override
    public void onError(int code, String message) {
        StringBuilder builder = new StringBuilder();
        DecodedAppender.appendDecoded(new byte[]{}, 251, builder, code);
        AppLog2.logDebug(HeadlineAdapter.TAG,
                builder.append(StringDecodeKt.decodeString(new byte[]{}, 7)).append(message).toString());
        // The SDK code is reported as its decimal string, so 40029 becomes "40029".
        item.reportFailure(String.valueOf(code), message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeExpressAds) {
        // Only the first ad is used, matching the single-ad request; an empty list or a null first
        // entry is reported as a failure with an empty code.
        if (ttNativeExpressAds.size() > 0 && ttNativeExpressAds.get(0) != null) {
            TTNativeExpressAd ad = ttNativeExpressAds.get(0);
            item.onLoadSuccess();
            if (ad != null && ad.getMediaExtraInfo() != null) {
                if (!TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(
                        NativeStringDecoder.decode(new byte[]{}, 188)))) {
                    item.putExtra(NativeStringDecoder.decode(new byte[]{}, 4),
                            (String) ad.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 253)));
                }
            }
            // Bidding items take the tracking value from a media extra entry, other items from
            // their ad key; concatenating "" turns each into a string, so a missing entry becomes
            // "null".
            Inspent.tjEvent(item, item.isBidding() ?
                    ad.getMediaExtraInfo().get(NativeStringDecoder.decode(new byte[]{}, 145)) + "" :
                    item.getAdKey() + "");
            // Storing the ad before rendering lets BidResultListener, RegisterViewCallback and
            // NativeCloseListener find it by ad id; a later load for the same id replaces this
            // entry.
            loader.loadedAds.put(item.getAdId(), ad);
            NativeAdData adData = new NativeAdData(AdManager2.getDefault().getApplication(), item);
            adData.setRenderType(StringDecodeKt.decodeString(new byte[]{}, 92));
            AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 140));
            ad.setExpressInteractionListener(new ExpressInteractionListener(this, adData, ad));
            // render() comes last so that the interaction listener is in place before the SDK
            // reports render success or failure.
            ad.render();
        } else {
            item.reportFailure("", StringDecodeKt.decodeString(new byte[]{}, 110));
        }
    }
}
