/*
 * Part of the Kuaishou ad service stand-in: a splash ad. Its view is the placeholder; attaching it to
 * a window starts the show, a tap is a click, and the show ends after SHOW_MILLIS.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsStandInSplashScreenAd extends KsStandInAd implements KsSplashScreenAd {
    public static final long SHOW_MILLIS = 5000;

    public KsStandInSplashScreenAd(KsScene scene) {
        super(scene);
    }

    @Override
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = placeholder(context, "Kuaishou splash ad (placeholder)");
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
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
