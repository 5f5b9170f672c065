/*
 * Connects the Baidu express feed ad listener to the app's ad item. On load it caches the first
 * response under the item's cache key, reports a load event with an eCPM, wraps the response in a
 * NativeAdData and starts rendering. On a successful render the inner handler records the size and
 * attaches exposure and dislike handlers. It then either hands the ad to the item at once or, in
 * bidding mode, waits for the bidding callback. Load and render failures go to the item with the
 * SDK's code and message, and every inner handler logs under the cache's tag.
 */
package ads.express.callback;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.internal.Inspent;
import com.dorremex.bridge.BaiduAdAdapter;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.List;

import ads.nativead.view.AdActionIds;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;
import app.media.loader.ConfigManager;
import app.util.helpers.CommonUtils;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;

/**
 * 百度信息流广告回调处理器
 * 处理信息流广告加载、渲染和交互的完整流程
 */
public class ExpressAdCallback implements BaiduNativeManager.ExpressAdListener {

    /**
     * Supplies the log tag and the map of responses keyed by the item's cache key; the
     * bidding-failure path passes that same map back into the cache.
     */
    public final ResponseCache responseCache;
    /**
     * The item every callback reports to: clicks, failures, eCPM, dislike and the final attach of
     * the rendered ad.
     */
    public final AdItem adHandler;

    /**
     * 信息流广告交互回调
     * 处理广告渲染、展示和点击事件
     */
    class ExpressInteractionHandler implements ExpressResponse.ExpressInteractionListener {
        /**
         * Created in onNativeLoad with the unrendered express view as its media view.
         */
        private final NativeAdData nativeAdData;
        private final ExpressResponse expressResponse;

        @Override
        public void onAdClick() {
            adHandler.recordClick();
            AppLog2.debug(responseCache.tag, NativeStringDecoder.decodeString(new byte[]{}, 106));
        }

        @Override
        public void onAdExposed() {
            AppLog2.debug(responseCache.tag, NativeStringDecoder.decodeString(new byte[]{}, 9));
        }

        @Override
        public void onAdRenderFail(View view, String message, int code) {
            AppLog2.debug(responseCache.tag, StringDecodeKt.decodeString(new byte[]{}, 42) + message + code);
            // The numeric code is turned into a string so render failures use the same report call
            // shape as load failures.
            adHandler.reportRenderFail(String.valueOf(code), message);
        }

        @Override
        public void onAdRenderSuccess(View view, float width, float height) {
            AppLog2.debug(responseCache.tag, NativeStringDecoder.decodeString(new byte[]{}, 189) + width + NativeStringDecoder.decodeString(new byte[]{}, 222) + height);
            // The rendered width and height are stored as strings in the extras' parameter map
            // under two keys, so later consumers of the ad data can read the size.
            HashMap<String, String> params = nativeAdData.getExtras().getParams();
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 163), String.valueOf(width));
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 152), String.valueOf(height));

            // Replaces the media view set before rendering with the view the SDK actually
            // rendered.
            nativeAdData.setMediaView(view);

            // The show event is counted when the view is registered through this handler;
            // onAdExposed above only logs.
            nativeAdData.setRegisterViewListener(new ExposureHandler()
            );

            // 设置不感兴趣回调接口
            expressResponse.setAdDislikeListener(new DislikeHandler());

            // 竞价广告处理
            if (adHandler.isBiddingMode()) {
                adHandler.setBiddingCallback(new BiddingResultHandler());
                // An empty eCPM level leaves nothing to bid with, so it is reported as a load
                // failure with an empty code. Otherwise the level is parsed, for example "120"
                // becomes 120, and a non-numeric level would throw NumberFormatException. Nothing
                // is attached here; that waits for onWin.
                if (TextUtils.isEmpty(expressResponse.getECPMLevel())) {
                    adHandler.reportLoadFail("", NativeStringDecoder.decodeString(new byte[]{}, 184));
                } else {
                    adHandler.setEcpmValue(Integer.valueOf(expressResponse.getECPMLevel()));
                }
            } else {
                // Without bidding, the rendered ad is handed to the item immediately.
                adHandler.attachNativeAd(nativeAdData);
            }
        }

        @Override
        public void onAdUnionClick() {
            AppLog2.debug(responseCache.tag, NativeStringDecoder.decodeString(new byte[]{}, 202));
        }

        /**
         * 广告曝光回调处理器
         */
        class ExposureHandler implements AdActionIds.ExposureCallback {
            @Override
            public void registerAd(ViewBinder viewBinder, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
                Inspent.tjShowEvent(adHandler);
            }
        }

        /**
         * 竞价结果回调处理器
         */
        class BiddingResultHandler implements AdItem.BiddingCallback {
            @Override
            public void onFail() {
                AppLog2.debugTraced(responseCache.tag, StringDecodeKt.decodeString(new byte[]{}, 98));
                // On a lost bid the cache receives its response map together with this item.
                responseCache.onBiddingFailed(responseCache.responsesById, adHandler);
            }

            @Override
            public void onWin() {
                AppLog2.debug(responseCache.tag, NativeStringDecoder.decodeString(new byte[]{}, 65));
                // The eCPM level is parsed again and passed through randomShrunkSize. The result
                // is sent as the price in biddingSuccess before the ad is attached to the item.
                int shrunkEcpm = ConfigManager.randomShrunkSize(Integer.parseInt(expressResponse.getECPMLevel()));
                expressResponse.biddingSuccess(BiddingHelper.buildParams(NativeStringDecoder.decodeString(new byte[]{}, 59), true, shrunkEcpm), null);
                adHandler.attachNativeAd(nativeAdData);
            }
        }

        /**
         * 不感兴趣处理器
         */
        class DislikeHandler implements ExpressResponse.ExpressDislikeListener {
            @Override
            public void onDislikeItemClick(String reason) {
                AppLog2.debug(responseCache.tag, StringDecodeKt.decodeString(new byte[]{}, 174) + reason);
                String adType = adHandler.getType();
                // Only items of one specific type also report the dislike action. Every type then
                // stops the ad through the manager and is marked disliked, and a null type would
                // throw here.
                if (adType.equals(StringDecodeKt.decodeString(new byte[]{}, 30))) {
                    adHandler.reportDislikeAction();
                }
                AdManager2.getDefault().stopAd(adHandler.getAdId());
                adHandler.markDisliked();
            }

            @Override
            public void onDislikeWindowClose() {
                AppLog2.debug(responseCache.tag, StringDecodeKt.decodeString(new byte[]{}, 52));
            }

            @Override
            public void onDislikeWindowShow() {
                AppLog2.debug(responseCache.tag, NativeStringDecoder.decodeString(new byte[]{}, 229));
            }
        }

        ExpressInteractionHandler(NativeAdData nativeAdData, ExpressResponse response) {
            this.nativeAdData = nativeAdData;
            this.expressResponse = response;
        }
    }

    @Override
    public void onNoAd(int code, String message, ExpressResponse response) {
        AppLog2.debug(responseCache.tag, NativeStringDecoder.decodeString(new byte[]{}, 115) + message);
        // The SDK's code and message are forwarded unchanged as a load failure.
        adHandler.reportLoadFail(String.valueOf(code), message);
    }

    @Override
    public void onNativeFail(int code, String message, ExpressResponse response) {
        String tag = responseCache.tag;
        StringBuilder builder = new StringBuilder();
        // The message is logged first and the code is appended after a separator, then the same
        // failure is reported as in onNoAd.
        CommonUtils.appendDecoded(new byte[]{}, 173, builder, message);
        AppLog2.warn(tag, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 166)).append(code).toString());
        adHandler.reportLoadFail(String.valueOf(code), message);
    }

    @Override
    public void onNativeLoad(List<ExpressResponse> expressResponseList) { // 渲染广告
        AppLog2.debug(responseCache.tag, StringDecodeKt.decodeString(new byte[]{}, 87) + expressResponseList.size());
        // Only the first response is used. An empty list just logs its size, so the item gets
        // neither a success nor a failure report.
        if (expressResponseList.size() > 0) {
            ExpressResponse expressResponse = expressResponseList.get(0);
            // The response is stored before rendering so the bidding-failure path can find it by
            // the item's cache key.
            responseCache.responsesById.put(adHandler.getCacheKey(), expressResponse);
            adHandler.onResponseLoaded();
            // Without bidding, the event carries the item's own eCPM value. With bidding it uses
            // the SDK's level, or logs and skips the event when that level is empty.
            if (!adHandler.isBiddingMode()) {
                Inspent.tjEvent(adHandler, "" + adHandler.getEcpmValue());
            } else if (TextUtils.isEmpty(expressResponse.getECPMLevel())) {
                AppLog2.logDebug(BaiduAdAdapter.TAG, (NativeStringDecoder.decodeString(new byte[]{}, 184)));
            } else {
                Inspent.tjEvent(adHandler, expressResponse.getECPMLevel());
            }
            NativeAdData data = new NativeAdData(AdManager2.getDefault().getApplication(), adHandler);
            data.setRenderType(StringDecodeKt.decodeString(new byte[]{}, 25));
            data.setMediaView(expressResponse.getExpressAdView());
            // The listener must be set before render() so the render success or failure callbacks
            // reach the handler.
            expressResponse.setInteractionListener(new ExpressInteractionHandler(data, expressResponse));
            expressResponse.render();
        }
    }

    @Override
    public void onLpClosed() {
        AppLog2.debug(responseCache.tag, StringDecodeKt.decodeString(new byte[]{}, 5));
    }

    /**
     * Video download results are not acted on.
     */
    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }

    /**
     * Both arguments are kept for the callback's lifetime and shared with every inner handler it
     * creates.
     */
    public ExpressAdCallback(ResponseCache responseCache, AdItem adHandler) {
        this.responseCache = responseCache;
        this.adHandler = adHandler;
    }
}
