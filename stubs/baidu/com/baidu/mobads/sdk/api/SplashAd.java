/* Stand-in for the Baidu Mobads SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends StandIn {
    private final SplashInteractionListener listener;
    private boolean loaded;
    private View adView;

    public SplashAd(Context context, String posId, RequestParameters params, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    /** How long a shown splash counts down before it is dismissed. */
    static final long COUNTDOWN_MILLIS = 5000;

    /** Lays a plain placeholder view in the container and presents it; dismissed after the count down. */
    public void show(ViewGroup container) {
        if (!loaded || container == null) return;
        adView = new View(container.getContext());
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        container.addView(adView, new ViewGroup.LayoutParams(-1, -1));
        listener.onAdPresent();
        listener.onAdExposed();
        final View shown = adView;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adView == shown && shown.getParent() != null) {
                    dismiss();
                }
            }
        }, COUNTDOWN_MILLIS);
    }

    public void loadAndShow(final ViewGroup container) {
        load();
        post(new Runnable() {
            @Override
            public void run() {
                show(container);
            }
        });
    }

    /** The countdown ran out: the splash is dismissed. */
    public void dismiss() {
        if (adView != null && adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        listener.onAdDismissed();
    }

    public void destroy() {
    }
}
