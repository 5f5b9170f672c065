/*
 * Handles the splash ad SDK's load and render callbacks for one AdItem and reports the result back
 * to that item. A rendered ad is stored in the manager's splashAds under the item's slot id so
 * that SplashBidListener can find it later. Bidding items then report a price and wait for a win
 * or loss callback, while other items report success at once. Load success does no work, so an ad
 * counts only once it renders.
 */
package ad.splash;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.natives.codec.strings.NativeStringDecoder;
import com.ads.headline.HeadlineAdapter;
import app.codec.strings.StringDecodeKt;
import app.assets.config.AppLog2;
import ad.overlay.AdItem;

public class SplashAdListener implements TTAdNative.CSJSplashAdListener {
    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        //开屏广告拉取失败回调
        //失败原因
        AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 219) + csjAdError.getCode() + StringDecodeKt.decodeString(new byte[]{}, 173) + csjAdError.getMsg());

        // A load failure is passed on as the SDK's numeric error code, turned into a string,
        // together with its message.
        adItem.reportFail(String.valueOf(csjAdError.getCode()), csjAdError.getMsg());
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {

        AppLog2.debugTraced(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 203) + adItem.getSlotId());
        // The ad is stored before the bidding callback is installed, so SplashBidListener can look
        // it up by the same slot id.
        manager.splashAds.put(adItem.getSlotId(), csjSplashAd);
        if (csjSplashAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) csjSplashAd.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 138)))) {
            adItem.putExtra(StringDecodeKt.decodeString(new byte[]{}, 244), (String) csjSplashAd.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 31)));

        }

        adItem.markLoaded();

        if (adItem.isBidding()) {
            // String concatenation turns a missing info map into the text "null" rather than a
            // null argument.
            Inspent.tjEvent(adItem, (csjSplashAd.getMediaExtraInfo() != null ? csjSplashAd.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 214)) : null) + "");
        } else {
            Inspent.tjEvent(adItem, adItem.getDefaultValue() + "");
        }

        if (adItem.isBidding()) {
            adItem.setBiddingCallback(new SplashBidListener(this));
            //如果有竞价信息，则上报竞价

            if (csjSplashAd.getMediaExtraInfo() != null && csjSplashAd.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 220)) != null) {
                adItem.reportPrice((Integer) csjSplashAd.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 54)));
            } else {
                adItem.reportFail("", StringDecodeKt.decodeString(new byte[]{}, 212));
            }

        } else {
            adItem.reportSuccess();
            AppLog2.debugTraced(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 126) + adItem.getSlotId());
        }
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        // A render failure is reported with an empty code, unlike a load failure, which carries
        // the SDK's code.
        adItem.reportFail("", StringDecodeKt.decodeString(new byte[]{}, 73));
    }


    public final SplashAdManager manager;
    public final AdItem adItem;

    public SplashAdListener(SplashAdManager splashAdManager, AdItem adRequest) {
        manager = splashAdManager;
        adItem = adRequest;
    }
}
