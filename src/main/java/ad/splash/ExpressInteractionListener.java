/*
 * Handles the SDK callbacks for one rendered express ad and relays clicks, impressions and
 * failures to the AdItem. When rendering succeeds it records the width and height in the item's
 * extra map and attaches the rendered view to the NativeAdData. It also installs the
 * view-registration and close callbacks that later act on this ad. Bidding items then wait for a
 * bid result through BidResultListener, while other items are reported as loaded at once.
 */
package ad.splash;

import android.text.TextUtils;
import android.view.View;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;

import ads.nativead.view.NativeAdData;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;

public class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    /**
     * Gives access to the item and to the loader's loadedAds map, which the other callbacks share.
     */
    public final AdLoadListener adLoadListener;
    public final NativeAdData nativeAd;
    public final TTNativeExpressAd expressAd;

    public ExpressInteractionListener(AdLoadListener listener, NativeAdData nativeAdData, TTNativeExpressAd ad) {
        adLoadListener = listener;
        nativeAd = nativeAdData;
        expressAd = ad;
    }

    @Override
    public void onAdClicked(View view, int i) {
        adLoadListener.item.onClicked();
        AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 152));
    }

    @Override
    public void onAdShow(View view, int i) {
        adLoadListener.item.onShown();
        Inspent.tjShowEvent(adLoadListener.item);
        AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 70));
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // A render failure is reported like a load failure, with the code as a string, and no
        // loaded notice follows it.
        adLoadListener.item.reportFailure(String.valueOf(code), msg);
        AppLog2.logDebug(HeadlineAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 93));
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 185) + width
                + StringDecodeKt.decodeString(new byte[]{}, 165) + height);
        HashMap<String, String> extraMap = nativeAd.getAdItem().getExtraMap();
        // Sizes are stored as strings through String.valueOf, so 360.0f becomes "360.0".
        extraMap.put(StringDecodeKt.decodeString(new byte[]{}, 179), String.valueOf(width));
        extraMap.put(NativeStringDecoder.decode(new byte[]{}, 36), String.valueOf(height));
        nativeAd.setMediaView(view);
        // Both callbacks hold this listener, so when the view is registered or closed they reach
        // the same item, ad and native data.
        nativeAd.setRegisterViewListener(new RegisterViewCallback(this));
        adLoadListener.item.setCloseCallback(new NativeCloseListener(this));
        if (expressAd != null && expressAd.getMediaExtraInfo() != null) {
            if (!TextUtils.isEmpty((String) expressAd.getMediaExtraInfo().get(
                    NativeStringDecoder.decode(new byte[]{}, 192)))) {
                adLoadListener.item.putExtra(NativeStringDecoder.decode(new byte[]{}, 72),
                        (String) expressAd.getMediaExtraInfo().get(NativeStringDecoder.decode(new byte[]{}, 136)));
            }
        }
        // The BidResultListener is set before an integer from the media extras goes to
        // reportErrorCode, so the bid result can reach this ad; if the checked entry is absent,
        // the item is failed instead.
        if (adLoadListener.item.isBidding()) {// 竞价广告返回竞价结果，并上报给穿山甲
            if (this.expressAd == null) {
                adLoadListener.item.reportFailure("", StringDecodeKt.decodeString(new byte[]{}, 133));
            } else {
                adLoadListener.item.setBiddingCallback(new BidResultListener(this));
                if (expressAd.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 44)) != null) {
                    adLoadListener.item.reportErrorCode((Integer) expressAd.getMediaExtraInfo()
                            .get(StringDecodeKt.decodeString(new byte[]{}, 212)));
                } else {
                    adLoadListener.item.reportFailure("", NativeStringDecoder.decode(new byte[]{}, 44));
                }
            }
        } else {            // 展示广告
            // Non-bidding items are delivered as soon as rendering succeeds.
            adLoadListener.item.notifyLoaded(nativeAd);
        }
    }
}
