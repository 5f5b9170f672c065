/*
 * Click handler that reports a generic click action, with the clicked view, through the tracker of
 * its NativeAdView3.
 */
package ads.nativead.template;

import android.view.View;

import ads.nativead.view.AdActionIds;

/**
 * Behaves like MainClickListener but is bound to a NativeAdView3.
 */
public final class SubClickListener implements View.OnClickListener {
    public final NativeAdView3 adView;

    @Override
    public final void onClick(View view) {
        adView.tracker.trackClick(AdActionIds.ids.clickActions.clickAction, view);
    }

    public SubClickListener(NativeAdView3 adView) {
        this.adView = adView;
    }
}
