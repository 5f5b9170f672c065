/* Stand-in for the GDT (Tencent Ads) SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;

public class SplashAD extends LiteAbstractAD {
    private final Context context;
    private final SplashADListener listener;
    private View adView;
    private boolean loaded;
    private ViewGroup pendingContainer;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this(context, posId, listener, 0);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int timeoutMillis) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                loaded = true;
                listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
                if (pendingContainer != null) {
                    ViewGroup container = pendingContainer;
                    pendingContainer = null;
                    showAd(container);
                }
            }
        });
    }

    public void fetchAndShowIn(final ViewGroup container) {
        fetchAdOnly();
        post(new Runnable() {
            @Override
            public void run() {
                showAd(container);
            }
        });
    }

    /** Lays a plain placeholder view in the container and presents it (once loaded, if asked before). */
    public void showAd(ViewGroup container) {
        if (!loaded && !destroyed) {
            pendingContainer = container;
            return;
        }
        if (!loaded || destroyed || container == null) return;
        adView = new View(container.getContext());
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        container.addView(adView, new ViewGroup.LayoutParams(-1, -1));
        listener.onADPresent();
        listener.onADExposure();
        listener.onADTick(5000);
    }

    /** The countdown ran out or the user skipped: the splash is dismissed. */
    public void dismiss() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        listener.onADDismissed();
    }

    public View getAdView() { return adView; }
}
