/*
 * Click handler that reports a call-to-action click, with the clicked view, through the tracker of
 * the BaseAdView passed to its constructor.
 */
package ads.nativead.template;

import android.view.View;

import ad.view.overlay.BaseAdView;
import ads.nativead.view.AdActionIds;

/**
 * Attach to the call-to-action view; each tap reports once, with no debounce.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final BaseAdView viewModel;

    @Override
    public final void onClick(View view) {
        viewModel.tracker.trackClick(AdActionIds.ids.clickActions.callToActionId, view);
    }

    public ActionClickListener(BaseAdView viewModel) {
        this.viewModel = viewModel;
    }
}
