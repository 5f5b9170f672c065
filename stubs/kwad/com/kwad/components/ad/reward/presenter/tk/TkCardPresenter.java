/*
 * Stands for the Kuaishou ad SDK's template card presenter (com.kwad.components.ad.reward.presenter.tk.TkCardPresenter),
 * an SDK internal not in this tree: a screen card drawn by the template engine (the offline template component,
 * TkComponent) from the card's template into its container. This tree cannot run the engine's templates, so
 * binding the card ends in onTkRenderFail: TK_NOT_READY while no engine is ready, RENDER_UNSUPPORTED otherwise.
 */
package com.kwad.components.ad.reward.presenter.tk;

import android.widget.FrameLayout;

import com.kwad.components.ad.reward.presenter.RewardBasePresenter;
import com.kwad.components.core.offline.api.tk.TkComponent;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.core.log.Logger2;

public abstract class TkCardPresenter extends RewardBasePresenter {
    public abstract FrameLayout getTKContainer();

    public abstract String getTKReaderScene();

    public abstract String getTkTemplateId();

    @Override
    public void onBind() {
        super.onBind();
        Logger2.d("TkCardPresenter", "card template " + getTkTemplateId() + " in " + getTKReaderScene());
        TkComponent engine = ComponentProvider.get(TkComponent.class);
        onTkRenderFail(engine == null || !engine.isReady()
                ? TKRenderFailReason.TK_NOT_READY : TKRenderFailReason.RENDER_UNSUPPORTED);
    }

    public void onTkRenderFail(TKRenderFailReason reason) {
    }
}
