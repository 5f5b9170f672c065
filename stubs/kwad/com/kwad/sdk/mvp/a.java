/*
 * Stands for the Kuaishou ad SDK's splash screen state (obfuscated com.kwad.sdk.mvp.a), an SDK internal not in
 * this tree: the splash ad's template and the app's splash listener; c(...) handles a click on the splash:
 * the ad's page opens (AdEventCenter) and the app's listener is told.
 */
package com.kwad.sdk.mvp;

import android.content.Context;

import com.kwad.components.core.page.launch.AdEventCenter;
import com.kwad.sdk.api.KsSplashScreenAd;

public class a extends BaseCallerContext {
    public KsSplashScreenAd.SplashScreenAdInteractionListener splashListener;

    /** A click on the splash: its kind, where, the clicked item and the scene. */
    public void c(int clickType, Context context, int itemClickType, int sceneType) {
        AdEventCenter.launch(new AdEventCenter.AdRewardBuilder(context).setAdTemplate(mAdTemplate).setSceneType(sceneType));
        if (splashListener != null) {
            splashListener.onAdClicked();
        }
    }
}
