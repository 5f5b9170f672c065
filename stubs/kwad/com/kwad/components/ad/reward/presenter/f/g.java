/*
 * Stands for the Kuaishou ad SDK's base of the reward screen's template (TK) presenters: the reward state (qV) and the card's root (xG); J() is its bind step (nothing of its own here) (com.kwad.components.ad.reward.presenter.f.g in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.components.ad.reward.presenter.f;

import com.kwad.sdk.mvp.Presenter;
import com.kwad.sdk.widget.KSFrameLayout;

public abstract class g extends Presenter {
    public com.kwad.components.ad.reward.g_2 qV;
    public KSFrameLayout xG;

    public void J() {
    }

    public abstract String getTKReaderScene();

    public abstract String getTkTemplateId();

    /** The id of the view that holds the template. */
    public abstract int im();

    public abstract com.kwad.sdk.widget.g getTouchCoordsView();
}
