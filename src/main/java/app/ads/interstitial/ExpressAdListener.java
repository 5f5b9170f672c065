/*
 * Receives the ad SDK's load, render, click, exposure and close callbacks for one express ad
 * request and forwards the results to its ad item. Loading caches the first returned view in the
 * loader under the item's id and starts rendering. A successful render records the view's size and
 * wires the view into the native ad data. It then either enters bidding by reporting the view's
 * ECPM or hands the ad data to the item at once. Errors at the no-ad, empty-load and render stages
 * are reported through reportError on the item.
 */
package app.ads.interstitial;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.List;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import ad.overlay.AdItem;
import app.ads.bridge.SdkManager;
import ads.nativead.view.AdActionIds;
import ads.nativead.view.NativeAdData;

import app.notify.toast.DensityUtils;
import app.assets.config.AppLog2;

/**
 * NativeExpressLoader.loadAd creates one instance per request, so the three fields tie every
 * callback to the same loader, ad item and native ad data.
 */
public class ExpressAdListener implements NativeExpressAD.NativeExpressADListener {
    public final AdItem adItem;
    public final NativeExpressLoader loader;
    public final NativeAdData nativeAdData;

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        String msg1 = NativeStringDecoder.decodeString(new byte[]{}, 192) + nativeExpressADView.getHeight();
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 20), msg1);
        AdActionIds adData = this.nativeAdData;
        String tag;
        if (adData != null) {
            // The size is taken from the first child of the express view; when the view has no
            // children, only a log line is written.
            if (nativeExpressADView.getChildCount() > 0) {
                FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) nativeExpressADView.getChildAt(0).getLayoutParams();
                int width = layoutParam.width;
                int height = layoutParam.height;
                String debugStr;
                if (width > 0 && height > 0) {
                    // The outer size adds the margins, e.g. a 600 px wide child with 20 px left
                    // and right margins gives 640 px, which is converted to dp before it goes into
                    // the item's extra map.
                    int width2 = (layoutParam.leftMargin + layoutParam.rightMargin) + width;
                    int height2 = (layoutParam.topMargin + layoutParam.bottomMargin) + height;
                    // Store the rendered size in dp on the ad item
                    HashMap<String, String> extras = adData.getAdItem().getExtraMap();
                    // A null extra map skips storing the size, but the size is still logged.
                    if (extras != null) {
                        extras.put(StringDecodeKt.decodeString(new byte[]{}, 60), String.valueOf(DensityUtils.pxToDp(SdkManager.sharedInstance().getApplication(), width2)));
                        extras.put(StringDecodeKt.decodeString(new byte[]{}, 30), String.valueOf(DensityUtils.pxToDp(SdkManager.sharedInstance().getApplication(), height2)));
                    }
                    StringBuilder builder = new StringBuilder();
                    CommonUtils.appendDecodedInt(new byte[]{}, 181, builder, width2);
                    debugStr = CommonUtils.appendDecodedIntRes(new byte[]{}, 202, builder, height2);
                    tag = NativeStringDecoder.decodeString(new byte[]{}, 152);
                } else {
                    StringBuilder builder = new StringBuilder();
                    CommonUtils.appendDecodedNumber(new byte[]{}, 15, builder, width);
                    debugStr = CommonUtils.appendDecodedIntRes(new byte[]{}, 166, builder, height);
                    tag = StringDecodeKt.decodeString(new byte[]{}, 105);
                }
                AppLog2.debug(tag, debugStr);
            } else {
                tag = StringDecodeKt.decodeString(new byte[]{}, 22);
                msg1 = StringDecodeKt.decodeString(new byte[]{}, 185);
                AppLog2.debug(tag, msg1);
            }
        } else {
            tag = NativeStringDecoder.decodeString(new byte[]{}, 128);
            msg1 = StringDecodeKt.decodeString(new byte[]{}, 126);
            AppLog2.debug(tag, msg1);
        }
        // These steps run on every successful render, before the bidding branch below, so the data
        // already carries the view and the register callback by the time setAdData is reached.
        this.nativeAdData.setMediaView(nativeExpressADView);
        this.nativeAdData.setRegisterListener(new AdRegisterCallback(this, nativeExpressADView));
        // Closing from the item's side destroys the SDK view.
        this.adItem.setCloseCallback(new AdItem.CloseCallback() {
            @Override
            public void nativeClose() {
                nativeExpressADView.destroy();
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 206), NativeStringDecoder.decodeString(new byte[]{}, 144));
            }
        });
        // Bidding items receive the ad data only later, through ExpressBidResultCallback.onWin;
        // here they only report the view's ECPM.
        if (this.adItem.isBidding()) {
            this.adItem.setBidCallback(new ExpressBidResultCallback(this, nativeExpressADView));
            // An ECPM of -1 ends in an error and no ECPM report, even though the bid callback has
            // already been set.
            if (nativeExpressADView.getECPM() == -1) {
                this.adItem.reportError("", NativeStringDecoder.decodeString(new byte[]{}, 27));
                return;
            }
            this.adItem.reportEcpm(nativeExpressADView.getECPM());
        } else {
            // Without bidding, the ad data is delivered right after rendering.
            this.adItem.setAdData(this.nativeAdData);
        }
    }

    public ExpressAdListener(NativeExpressLoader nativeExpressLoader, AdItem adItem, NativeAdData nativeAdData2) {
        this.loader = nativeExpressLoader;
        this.adItem = adItem;
        this.nativeAdData = nativeAdData2;
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 157), NativeStringDecoder.decodeString(new byte[]{}, 68));
        this.adItem.markClicked();
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 65), NativeStringDecoder.decodeString(new byte[]{}, 138));
        // Only items of one specific type have their state reset; every item is then stopped by
        // its tag and finished.
        if (this.adItem.getType().equals(StringDecodeKt.decodeString(new byte[]{}, 173))) {
            this.adItem.resetState();
        }
        SdkManager.sharedInstance().stopAd(this.adItem.getAdTag());
        this.adItem.finish();
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 23), NativeStringDecoder.decodeString(new byte[]{}, 227));
        this.adItem.markExposed();
        // Exposure marks the item and has AdReporter schedule a flush for it.
        AdReporter.scheduleFlush(this.adItem);
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 49), NativeStringDecoder.decodeString(new byte[]{}, 16));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        StringBuilder b_log = new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 161));
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 243), CommonUtils.appendPayload(this.adItem, b_log));
        this.adItem.markLoaded();
        // Only the first view is used, matching the single ad that loadAD(1) requests in the
        // loader.
        if (list.size() > 0) {
            NativeExpressADView nativeExpressADView = list.get(0);
            // An extra value is copied onto the item only when the view, its extra info and that
            // value are all present and non-empty.
            if (!(nativeExpressADView == null || nativeExpressADView.getExtraInfo() == null || TextUtils.isEmpty((String) nativeExpressADView.getExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 129))))) {
                this.adItem.setExtra(NativeStringDecoder.decodeString(new byte[]{}, 3), (String) nativeExpressADView.getExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 237)));
            }
            // The view is cached by item id so that AdRegisterCallback can later send the win
            // notice and NativeExpressLoader.discardAd the loss notice.
            NativeExpressLoader.getAdViews(this.loader).put(this.adItem.getId(), nativeExpressADView);
            if (nativeExpressADView != null) {
                String apkInfoUrl = nativeExpressADView.getApkInfoUrl();
                AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 200), CommonUtils.appendDecodedStringResult(new byte[]{}, 126, new StringBuilder(), apkInfoUrl));
                // The recorded price is the view's own ECPM for bidding items and the item's
                // configured ECPM otherwise, each turned into a string by appending an empty
                // string.
                AdReporter.recordEvent(this.adItem, apkInfoUrl, this.adItem.isBidding() ? new StringBuilder().append(nativeExpressADView.getECPM()).append("").toString() : new StringBuilder().append(this.adItem.getEcpm()).append("").toString());
            }
            assert nativeExpressADView != null;
            // Video ads are preloaded and get a media listener
            if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                StringBuilder videoLog = new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 107));
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 129), CommonUtils.appendPayload(this.adItem, videoLog));
                nativeExpressADView.preloadVideo();
                nativeExpressADView.setMediaListener(new VideoEventListener(this));
            }
            // render() is answered by onRenderSuccess or onRenderFail.
            nativeExpressADView.render();
            return;
        }
        // An empty list is reported as an error with an empty code.
        AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 47), NativeStringDecoder.decodeString(new byte[]{}, 170));
        this.adItem.reportError("", NativeStringDecoder.decodeString(new byte[]{}, 155));
    }

    @Override
    public void onNoAD(AdError adError) {
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 122), StringDecodeKt.decodeString(new byte[]{}, 92));
        // The SDK error code is turned into a string and passed along with its message.
        this.adItem.reportError(new StringBuilder().append(adError.getErrorCode()).append("").toString(), adError.getErrorMsg());
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 12), NativeStringDecoder.decodeString(new byte[]{}, 206));
        // A render failure reports an error with an empty code; the cached view is left in the
        // loader's map.
        this.adItem.reportError("", NativeStringDecoder.decodeString(new byte[]{}, 25));
    }
}
