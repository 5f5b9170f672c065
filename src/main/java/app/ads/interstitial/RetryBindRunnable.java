package app.ads.interstitial;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.codec.strings.StringDecodeKt;

/**
 * RetryBindRunnable
 * 
 * Posted with a short delay when the ad view has no parent yet. Binds the ad
 * through NativeAdBinder once the view has a parent, otherwise prints an
 * exception stack trace.
 */
public class RetryBindRunnable implements Runnable {
    public final RegisterCallback registerCallback;
    public final View view;
    public final List list;

    @Override
    public void run() {
        if ((ViewGroup) view.getParent() != null) {
            RegisterCallback register = registerCallback;
            AdLoadListener adLoadListener = register.adLoadListener;
            NativeAdBinder.bindAdView(
                    adLoadListener.binder,
                    (ViewGroup) view,
                    list,
                    register.data,
                    adLoadListener.adItem,
                    register.adData
            );
        } else {
            try {
                throw new Exception(StringDecodeKt.decodeString(new byte[]{},
                        155));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public RetryBindRunnable(RegisterCallback registerCallback, View view, List clickableViews) {
        this.registerCallback = registerCallback;
        this.view = view;
        this.list = clickableViews;
    }
}
