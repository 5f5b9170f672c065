/*
 * Click handler that reports a generic click action, with the clicked view, through the tracker of
 * its NativeAdView5.
 */
package ads.nativead.template;

import android.view.View;

import ads.nativead.view.AdActionIds;

/**
 * Shares the click-action id with SubClickListener; only the owning view type differs.
 */
public final class MainClickListener implements View.OnClickListener {
    public final NativeAdView5 adView;

    @Override
    public final void onClick(View view) {
        adView.tracker.trackClick(AdActionIds.ids.clickActions.clickAction, view);
    }

    public MainClickListener(NativeAdView5 adView) {
        this.adView = adView;
    }
}
