/*
 * Stands for the Kuaishou ad SDK's reward screen host presenter (com.kwad.components.ad.reward.presenter.RewardHostPresenter),
 * an SDK internal not in this tree: the screen's root presenter, which holds its parts (the stand-in screen's root).
 */
package com.kwad.components.ad.reward.presenter;

import com.kwad.sdk.mvp.Presenter;

public class RewardHostPresenter extends Presenter {
}
