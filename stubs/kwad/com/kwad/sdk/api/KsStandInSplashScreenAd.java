/*
 * Part of the Kuaishou ad service stand-in: a splash ad (a picture ad with the default splash info). Its view is
 * the SDK's splash layout around the placeholder, with the SDK's full-screen action bar presenter
 * (splashscreen.presenter.a_2) and skip button presenter (splashscreen.presenter.c) bound to the splash state
 * (mvp.a); attaching it to a window starts the show and the skip button's countdown (the page is in view),
 * detaching it pauses the countdown; a tap is a click, a tap on the skip button skips the ad, and the show ends
 * when the countdown does.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import com.kwad.components.ad.splashscreen.presenter.a_2;
import com.kwad.components.ad.splashscreen.presenter.c;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.mvp.a;

public class KsStandInSplashScreenAd extends KsStandInAd implements KsSplashScreenAd {
    public KsStandInSplashScreenAd(KsScene scene) {
        super(scene);
        AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
        adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
        adInfo.adMaterialInfo.materialFeatureList = new ArrayList<>();
    }

    @Override
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View creative = placeholder(context, "Kuaishou splash ad (placeholder)");
        creative.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.ksad_splash_screen, null);
        view.addView(creative, 0);
        a splashState = new a();
        splashState.mAdTemplate = adTemplate;
        splashState.splashListener = listener;
        splashState.mRootContainer = view;
        a_2 actionBar = new a_2();
        actionBar.create(view);
        actionBar.bind(splashState);
        c skipButton = new c();
        skipButton.create(view);
        skipButton.bind(splashState);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShowStart();
                }
                splashState.Da.setVisible(true);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                splashState.Da.setVisible(false);
            }
        });
        return view;
    }
}
