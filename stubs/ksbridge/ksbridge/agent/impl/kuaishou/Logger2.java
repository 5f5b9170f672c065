/* Stands for the Kuaishou bridge agent ksbridge.agent.impl.kuaishou.Logger2 (not in this tree): the splash agent: loaded splash ads by item id, the cold-start splash code, showing a splash in a host */
package ksbridge.agent.impl.kuaishou;

import ad.overlay.AdHost;
import ad.overlay.AdItem;

import android.view.View;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.Map;

public class Logger2 {
    private static final Logger2 INSTANCE = new Logger2();
    public static String splashCode;
    public static final AdExposureFailedReason failedReason = new AdExposureFailedReason();
    public final Map<String, KsSplashScreenAd> adMap = new HashMap<>();
    /** The cold-start splash last loaded by openSplash. */
    public KsSplashScreenAd coldSplash;

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public void showSplash(final AdItem item, AdHost host, KsSplashScreenAd ad) {
        View view = ad.getView(host.getActivity(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override public void onAdClicked() { item.onClicked(); }
            @Override public void onAdShowError(int code, String msg) { item.onShowFailed(String.valueOf(code), msg); }
            @Override public void onAdShowEnd() { item.onClosed(); }
            @Override public void onAdShowStart() { item.onShown(); }
            @Override public void onSkippedAd() { item.onClosed(); }
        });
        host.addAdView(view, "kuaishou");
    }
}
