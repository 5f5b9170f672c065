/*
 * Measures the container that an express ad was registered into, once, after its first layout
 * pass. It stores the container's width in dp both in the loader and in shared preferences.
 */
package app.ads.interstitial;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.ads.bridge.SdkManager;
import app.notify.toast.DensityUtils;
import app.assets.config.AppLog2;
import app.assets.config.SharedPrefsHelper;

public class ViewSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AdRegisterCallback registerCallback;
    public final ViewGroup group;

    public ViewSizeListener(AdRegisterCallback adRegisterCallback, ViewGroup viewGroup) {
        this.registerCallback = adRegisterCallback;
        this.group = viewGroup;
    }

    // Saves the container width in dp once it has been laid out
    @Override
    public void onGlobalLayout() {
        // Removing itself first makes the measurement run only once, even though global layout
        // fires on every later layout.
        this.group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The pixel width is converted to dp using the current activity and stored through
        // setWidth, then read back for the preference write.
        NativeExpressLoader.setWidth(this.registerCallback.listener.loader, DensityUtils.pxToDp(SdkManager.sharedInstance().getCurrentActivity(), this.group.getWidth()));
        int width = NativeExpressLoader.getWidth(this.registerCallback.listener.loader);
        SharedPrefsHelper.putInt2(NativeStringDecoder.decodeString(new byte[]{}, 170), NativeStringDecoder.decodeString(new byte[]{}, 125), width);
        // Two log lines follow: the ad view height with the container size in px, then the
        // container size in dp.
        String msg = this.registerCallback.adView.getHeight() + NativeStringDecoder.decodeString(new byte[]{}, 164) + this.group.getWidth() + NativeStringDecoder.decodeString(new byte[]{}, 53) + this.group.getHeight();
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 112), msg);
        msg = NativeStringDecoder.decodeString(new byte[]{}, 200) + DensityUtils.pxToDp(SdkManager.sharedInstance().getCurrentActivity(), this.group.getWidth()) + StringDecodeKt.decodeString(new byte[]{}, 98) + DensityUtils.pxToDp(SdkManager.sharedInstance().getCurrentActivity(), this.group.getHeight());
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 52), msg);
    }
}
