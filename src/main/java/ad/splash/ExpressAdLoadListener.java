/*
 * Receives the result of an express draw-feed request for one AdItem and carries the ad through
 * rendering. On load it records that a result arrived, wraps the first returned ad in a
 * NativeAdData, attaches video and interaction listeners and starts rendering. The item is handed
 * its NativeAdData only once rendering succeeds with a view and a size. Load errors reach the item
 * as a string code plus message, and clicks and shows are forwarded to it as well.
 */
package ad.splash;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.natives.codec.strings.NativeStringDecoder;
import com.ads.headline.HeadlineAdapter;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ads.nativead.view.NativeAdData;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;

import java.util.HashMap;
import java.util.List;

public class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
    public final AdItem item;

    public ExpressAdLoadListener(AdItem item) {
        this.item = item;
    }

    @Override
    public void onError(int code, String msg) {
        AppLog2.i(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 75) + msg);
        // The numeric SDK code is passed as its decimal string, so code 20001 arrives as "20001".
        item.notifyError(String.valueOf(code), msg);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // An empty list only logs and returns; the item receives neither notifyError nor
        // onResultReceived.
        if (ads.isEmpty()) {
            AppLog2.i(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 204));
            return;
        }
        AppLog2.i(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 130));
        // 记录有广告返回
        item.onResultReceived();
        // The wrapper is created here but filled in later inside onRenderSuccess, which captures
        // it.
        NativeAdData nativeAdData = new NativeAdData(AdManager2.getDefault().getApplication(), item);
        nativeAdData.setRenderType(NativeStringDecoder.decodeString(new byte[]{}, 232));
        // Only the first ad is used, which matches the single-ad count requested by
        // ExpressDrawAdLoader.
        TTNativeExpressAd expressAd = ads.get(0);
        // The extra is copied only when the ad and its media extra map are non-null and the
        // looked-up value is non-empty; the cast assumes that map entry holds a String.
        if (expressAd != null
                && expressAd.getMediaExtraInfo() != null
                && !TextUtils.isEmpty((String)expressAd.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 138)))) {
            item.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 18), (String) expressAd.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 66)));
        }

        expressAd.setVideoAdListener(new ExpressVideoListener());
        expressAd.setCanInterruptVideoPlay(true);
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                item.onClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                item.onShown();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                android.util.Log.d(HeadlineAdapter.TAG,  StringDecodeKt.decodeString(new byte[]{}, 90) + width + NativeStringDecoder.decodeString(new byte[]{}, 224) + height);
                // 记录渲染后的宽高
                HashMap<String, String> extra = nativeAdData.getAdInfo().getExtraMap();
                // Sizes are stored as Float.toString text, so a width of 360.0f is saved as
                // "360.0".
                extra.put(StringDecodeKt.decodeString(new byte[]{}, 211), String.valueOf(width));
                extra.put(NativeStringDecoder.decodeString(new byte[]{}, 8), String.valueOf(height));
                // The SDK's rendered view becomes the media view itself, paired with a no-op
                // register callback because clicks already come through this interaction listener.
                nativeAdData.setMediaView(view);
                nativeAdData.setRegisterListener(new NoopNativeAdRegister());
                // The same guarded extra copy is repeated at render time, after the ad has
                // finished rendering.
                if (expressAd != null
                        && expressAd.getMediaExtraInfo() != null
                        && !TextUtils.isEmpty((String)expressAd.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 47)))) {
                    item.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 70), (String) expressAd.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 213)));
                }

                // Ready is signalled last, after sizes, view, register callback and extra are set,
                // so the item receives a fully populated NativeAdData.
                item.onNativeAdReady(nativeAdData);
            }
        });

        // Rendering starts only after both listeners are attached, so render callbacks have
        // somewhere to go.
        expressAd.render();
    }
}
