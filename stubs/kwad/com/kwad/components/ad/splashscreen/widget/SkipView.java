/*
 * Stands for the Kuaishou ad SDK's splash skip view (com.kwad.components.ad.splashscreen.widget.SkipView), an SDK
 * internal not in this tree; the splash layout uses it for the plain and the ring skip views alike. A plain text
 * view showing the ad's skip tips and the seconds left: it counts the model's skip seconds down while the page is
 * in view, telling its listener each second's position (U, in ms), a tap (lt) and the countdown's end (lu).
 */
package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.common.ui.ViewUtils;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;

public class SkipView extends TextView implements b {
    public interface a {
        void U(int currentPosition);

        void lt();

        void lu();
    }

    private a listener;
    private String tips = "";
    private int secondsLeft;
    private int totalSeconds;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            secondsLeft--;
            if (listener != null) {
                listener.U((totalSeconds - secondsLeft) * 1000);
            }
            if (secondsLeft <= 0) {
                running = false;
                if (listener != null) {
                    listener.lu();
                }
                return;
            }
            show();
            postDelayed(this, 1000L);
        }
    };

    public SkipView(Context context) {
        this(context, null);
    }

    public SkipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.lt();
                }
            }
        });
    }

    private void show() {
        setText(tips + " " + secondsLeft);
    }

    @Override
    public void a(SplashSkipViewModel model, AdInfo adInfo) {
        tips = AdInfoUtils.getSkipTips(adInfo);
        totalSeconds = model.skipSecond;
        secondsLeft = totalSeconds;
        show();
        setVisibility(VISIBLE);
    }

    @Override
    public void setOnViewListener(a listener) {
        this.listener = listener;
    }

    @Override
    public void B(AdInfo adInfo) {
        if (running || secondsLeft <= 0) {
            return;
        }
        running = true;
        postDelayed(tick, 1000L);
    }

    @Override
    public void A(AdInfo adInfo) {
        running = false;
        removeCallbacks(tick);
    }

    @Override
    public void bG() {
        A(null);
        listener = null;
    }

    @Override
    public int W(int iconWidthDp) {
        return ViewUtils.dip2px(getContext(), iconWidthDp);
    }
}
