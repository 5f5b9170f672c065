package app.ads.interstitial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

import ads.nativead.view.AdActionIds.ExposureCallback;
import ads.nativead.view.ViewBinder;
import ads.nativead.view.NativeAdData;
import app.assets.config.AppLog2;

/**
 * RegisterCallback
 * 
 * Set on the NativeAdData as its register-view listener. When the ad view is
 * registered it sends the win notification for bidding ads, hooks up the
 * NativeUnifiedADData event listener, and either binds the ad immediately or
 * posts a delayed retry if the view has no parent yet.
 */
public class RegisterCallback implements ExposureCallback {

    public final AdLoadListener adLoadListener;
    public final NativeUnifiedADData data;
    public final NativeAdData adData;

    public RegisterCallback(AdLoadListener adLoadListener, NativeUnifiedADData data, NativeAdData adData) {
        this.adLoadListener = adLoadListener;
        this.data = data;
        this.adData = adData;
    }

    @Override
    public void registerAd(ViewBinder exposure, List<View> list, FrameLayout.LayoutParams layoutParams) {
        View v = exposure.getMainView();
        AppLog2.debug(
                NativeStringDecoder.decodeString(new byte[]{}, 160),
                NativeStringDecoder.decodeString(new byte[]{}, 67)
        );

        if (adLoadListener.adItem.isBidding()) {
            data.sendWinNotification(data.getECPM());
        }

        data.setNativeAdEventListener(new AdEventListener(this, list));

        if ((ViewGroup) v.getParent() == null) {
            v.postDelayed(new RetryBindRunnable(this, v, list), 200L);
        } else {
            NativeAdBinder.bindAdView(adLoadListener.binder, (ViewGroup) v, list, data, adLoadListener.adItem, adData);
        }
    }
}
