/*
 * Stands for the Kuaishou ad SDK's splash skip view contract (obfuscated com.kwad.components.ad.splashscreen.widget.b),
 * an SDK internal not in this tree: a(model, adInfo) sets the view up for the model's skip seconds, B/A start and
 * pause the countdown as the page comes into view or leaves it, bG stops it for good, W(dp) the skip icon's width
 * in pixels, and the view tells its listener (SkipView.a).
 */
package com.kwad.components.ad.splashscreen.widget;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.response.model.AdInfo;

public interface b {
    void a(SplashSkipViewModel model, AdInfo adInfo);

    void setOnViewListener(SkipView.a listener);

    void B(AdInfo adInfo);

    void A(AdInfo adInfo);

    void bG();

    int W(int iconWidthDp);
}
