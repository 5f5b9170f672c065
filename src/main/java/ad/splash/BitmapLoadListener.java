/*
 * Receives the outcome of an image load for a native ad and passes it to the splash controller. A
 * failed load logs and closes the splash through close(false), while a loaded bitmap is bound,
 * together with the ad, into the stored activity.
 */
package ad.splash;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.natives.codec.strings.NativeStringDecoder;
import com.ads.headline.HeadlineAdapter;
import app.codec.strings.StringDecodeKt;
import app.assets.config.AppLog2;
import oOoOO00O.oOOOOoo0.o0ooo.ooOO0o00.bitmapcache.ImageLoader;

public class BitmapLoadListener implements ImageLoader.ImageLoadCallback {

    public final SplashAdController splashHandler;
    public final TTNativeAd nativeAd;
    public final Activity activity;

    /**
     * Keeps the controller, activity and ad given here so the callbacks can use them later without
     * any further lookup.
     */
    public BitmapLoadListener(SplashAdController controller, Activity activity, TTNativeAd nativeAd) {
        this.splashHandler=controller;
        this.activity=activity;
        this.nativeAd=nativeAd;
    }

    @Override
    public void onLoadFail(String url, String errMsg) {
        AppLog2.logDebug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 54));
        splashHandler.close(false);
    }

    @Override
    public void onLoadSuccess(String url, Bitmap bitmap) {

        splashHandler.bindAd(activity, nativeAd, bitmap);

        AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 141));
    }


}
