/*
 * Forwards a click on whichever view it is attached to into the dialog ad view's slot, tagged as a
 * button-target click.
 */
package ads.nativead.template;

import android.view.View;

import ads.nativead.view.AdActionIds;

public final class ButtonClickListener implements View.OnClickListener {

    public final DialogAdView dialogAdView;

    public ButtonClickListener(DialogAdView dialogAdView) {
        this.dialogAdView = dialogAdView;
    }

    @Override
    public final void onClick(View v) {
        dialogAdView.slot.handleClick(AdActionIds.ClickEvent.Target.BUTTON, v);
    }
}
