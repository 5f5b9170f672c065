package ads.nativead.template;

import android.view.View;

import ads.nativead.view.AdActionIds;

public final class ActionClickListener implements View.OnClickListener {
    public final AdViewModel viewModel;

    @Override
    public final void onClick(View view) {
        viewModel.tracker.trackClick(AdActionIds.ids.clickActions.callToActionId, view);
    }

    public ActionClickListener(AdViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
