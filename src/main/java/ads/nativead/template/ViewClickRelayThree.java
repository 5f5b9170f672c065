/*
 * Click listener that forwards each click to the wrapped NativeAdView5's slot as CLICK_ACTION,
 * passing along the clicked view.
 */
package ads.nativead.template;

import android.view.View;

import ads.nativead.view.AdActionIds;

public final class ViewClickRelayThree implements View.OnClickListener {

    public final NativeAdView5 nativeAdView;

    @Override
    public final void onClick(View view) {
        nativeAdView.slot.handleAction(AdActionIds.ChargeManager.AdListener.CLICK_ACTION, view);
    }

    public ViewClickRelayThree(NativeAdView5 nativeAdView) {
        this.nativeAdView = nativeAdView;
    }
}
