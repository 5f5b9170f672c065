/*
 * Receives the bidding outcome for one rendered express ad view. A loss is reported back to the
 * SDK view with reason code 1 and a price derived from the view's own ECPM by
 * ConfigManager.randomGrownSize. A win delivers the listener's native ad data to the ad item.
 */
package app.ads.interstitial;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.media.loader.ConfigManager;
import ad.overlay.AdItem;
import app.assets.config.AppLog2;

public class ExpressBidResultCallback implements AdItem.BiddingCallback {
    public final NativeExpressADView adView;
    public final ExpressAdListener listener;

    public ExpressBidResultCallback(ExpressAdListener expressAdListener, NativeExpressADView nativeExpressADView) {
        this.listener = expressAdListener;
        this.adView = nativeExpressADView;
    }

    @Override
    public void onFail() {
        AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 141), NativeStringDecoder.decodeString(new byte[]{}, 213));
        NativeExpressADView nativeExpressADView = this.adView;
        nativeExpressADView.sendLossNotification(ConfigManager.randomGrownSize(nativeExpressADView.getECPM()), 1, StringDecodeKt.decodeString(new byte[]{}, 34));
    }

    @Override
    public void onWin() {
        AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 44), StringDecodeKt.decodeString(new byte[]{}, 96));
        // This is the bidding counterpart of the immediate setAdData call that onRenderSuccess
        // makes for non-bidding items.
        this.listener.adItem.setAdData(this.listener.nativeAdData);
    }
}
