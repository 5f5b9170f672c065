/*
 * Stands for the Kuaishou ad SDK's splash screen state (obfuscated com.kwad.sdk.mvp.a), an SDK internal not in
 * this tree: the splash ad's template and the app's splash listener; c(...) handles a click on the splash:
 * the ad's page opens (AdEventCenter) and the app's listener is told. The splash's root view, its video (CY: none,
 * the stand-in splash shows a picture), its show timer, its page visibility listeners (Da); lh() the skip button's
 * tap (the app is told the ad was skipped), T(position) the skip countdown's position, lf() the countdown's end
 * (the app is told the show ended).
 */
package com.kwad.sdk.mvp;

import android.content.Context;
import android.view.View;

import com.kwad.components.core.page.launch.AdEventCenter;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.i.VisibilityListeners;
import com.kwad.sdk.core.video.videoview.AdVideoView;
import com.kwad.sdk.utils.TimerHelper;

public class a extends BaseCallerContext {
    public KsSplashScreenAd.SplashScreenAdInteractionListener splashListener;
    public View mRootContainer;
    public AdVideoView CY;
    public final TimerHelper mTimerHelper = new TimerHelper();
    public final VisibilityListeners Da = new VisibilityListeners();
    public int countdownPosition;
    private boolean ended;

    /** A click on the splash: its kind, where, the clicked item and the scene. */
    public void c(int clickType, Context context, int itemClickType, int sceneType) {
        AdEventCenter.launch(new AdEventCenter.AdRewardBuilder(context).setAdTemplate(mAdTemplate).setSceneType(sceneType));
        if (splashListener != null) {
            splashListener.onAdClicked();
        }
    }

    public void lh() {
        if (!ended) {
            ended = true;
            if (splashListener != null) {
                splashListener.onSkippedAd();
            }
        }
    }

    public void T(int position) {
        countdownPosition = position;
    }

    public void lf() {
        if (!ended) {
            ended = true;
            if (splashListener != null) {
                splashListener.onAdShowEnd();
            }
        }
    }
}
