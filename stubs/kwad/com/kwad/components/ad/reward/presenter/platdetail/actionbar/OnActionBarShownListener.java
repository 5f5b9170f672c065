/*
 * Stands for the Kuaishou ad SDK's action bar listener (com.kwad.components.ad.reward.presenter.platdetail.actionbar.OnActionBarShownListener),
 * an SDK internal not in this tree: told which action bar the reward screen showed and its view.
 */
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import android.view.View;

public interface OnActionBarShownListener {
    void onActionBarShown(RewardActionBarControl.ShowActionBarResult result, View view);
}
