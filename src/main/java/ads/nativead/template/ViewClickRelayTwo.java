/*
 * Click listener that sends CLOSE_ACTION, not a click, to the wrapped DialogAdView's slot, passing
 * along the clicked view.
 */
package ads.nativead.template;

import android.view.View;

import ads.nativead.view.AdActionIds;

public final class ViewClickRelayTwo implements View.OnClickListener {

    public final DialogAdView dialogAdView;

    @Override
    public final void onClick(View view) {
        dialogAdView.slot.handleAction(AdActionIds.ChargeManager.AdListener.CLOSE_ACTION, view);
    }

    public ViewClickRelayTwo(DialogAdView dialogAdView) {
        this.dialogAdView = dialogAdView;
    }
}
