/*
 * Forwards every click on the view it is attached to into the ad data of the owning NativeAdView5,
 * tagged as a view click.
 */
package ads.nativead.template;

import android.view.View;

import ads.nativead.view.AdActionIds;

public final class AdClickListener implements View.OnClickListener {

    public final NativeAdView5 adView;

    public AdClickListener(NativeAdView5 nativeAdView5) {
        this.adView = nativeAdView5;
    }

    @Override
    public final void onClick(View view) {
        adView.nativeAdData.handleClick(AdActionIds.ClickEvent.Target.VIEW_CLICK, view);
    }
}
