/*
 * Part of the Kuaishou ad service stand-in: a splash ad. Its view is the SDK's splash layout around the
 * placeholder, with the SDK's full-screen action bar presenter (splashscreen.presenter.a_2) bound to the
 * splash state (mvp.a); attaching it to a window starts the show, a tap is a click, and the show ends
 * after SHOW_MILLIS.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ad.splashscreen.presenter.a_2;
import com.kwad.sdk.R;
import com.kwad.sdk.mvp.a;

public class KsStandInSplashScreenAd extends KsStandInAd implements KsSplashScreenAd {
    public static final long SHOW_MILLIS = 5000;

    public KsStandInSplashScreenAd(KsScene scene) {
        super(scene);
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
        a_2 actionBar = new a_2();
        actionBar.create(view);
        actionBar.bind(splashState);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private final Runnable end = () -> {
                if (listener != null) {
                    listener.onAdShowEnd();
                }
            };

            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShowStart();
                }
                v.postDelayed(end, SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeCallbacks(end);
            }
        });
        return view;
    }
}
