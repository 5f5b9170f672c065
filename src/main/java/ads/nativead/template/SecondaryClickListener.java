/*
 * Forwards a click on whichever view it is attached to into the slot of the held NativeAdView3,
 * tagged with the secondary click target.
 */
package ads.nativead.template;

import android.view.View;

import ads.nativead.view.AdActionIds;

public final class SecondaryClickListener implements View.OnClickListener {

    public final NativeAdView3 nativeAdView;

    public SecondaryClickListener(NativeAdView3 nativeAdView) {
        this.nativeAdView = nativeAdView;
    }

    @Override
    public final void onClick(View v) {
        nativeAdView.slot.handleClick(AdActionIds.ClickEvent.Target.SECONDARY, v);
    }
}
