package app.ads.interstitial;

import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import app.media.loader.ConfigManager;
import ads.nativead.view.NativeAdData;
import ad.overlay.AdItem;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;

/**
 * BidResultCallback
 * 
 * Implements AdItem.BiddingCallback.
 * Set on AdItem via adItem.setBidResultCallback in AdLoadListener.onADLoaded.
 * On a lost bid it sends the loss notification and clears the ad cache entry;
 * on a won bid it passes the ad to AdItem.onAdLoaded.
 */
public class BidResultCallback implements AdItem.BiddingCallback {

    public final AdLoadListener adLoadListener;
    public final NativeAdData adData;
    public final NativeUnifiedADData data;

    public BidResultCallback(AdLoadListener adLoadListener, NativeAdData adData, NativeUnifiedADData data) {
        this.adLoadListener = adLoadListener;
        this.adData = adData;
        this.data = data;
    }

    @Override
    public void onFail() {
        AppLog2.debugTraced(
                NativeStringDecoder.decodeString(new byte[]{}, 195),
                NativeStringDecoder.decodeString(new byte[]{}, 130));

        NativeUnifiedADData ad = data;
        ad.sendLossNotification(ConfigManager.randomGrownSize(ad.getECPM()),
                1,
                NativeStringDecoder.decodeString(new byte[]{}, 53));

        NativeAdBinder.getAdCache(adLoadListener.binder).remove(adLoadListener.adItem.getId());
    }

    @Override
    public void onWin() {
        AppLog2.debugTraced(
                StringDecodeKt.decodeString(new byte[]{}, 122),
                StringDecodeKt.decodeString(new byte[]{}, 226));

        adLoadListener.adItem.onAdLoaded(adData);
    }
}
