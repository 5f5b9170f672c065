/*
 * Hosts a template-rendered card inside a full-screen ad and ties its visibility to show and hide
 * events from the shared SplashFullScreenPresenter instance. onCreate finds the card's
 * FrameLayout. onBind marks the card as showing in the caller context and registers the listener,
 * and onUnbind unregisters it. A failed template render reports the failure, removes the container
 * from the layout and clears the showing flag.
 */
package com.kwad.components.ad.fullscreen.card;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.SplashFullScreenPresenter;
import com.kwad.components.ad.reward.listener.CardVisibilityListener;
import com.kwad.components.ad.reward.listener.PlayableExtra;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.presenter.tk.TkCardPresenter;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.mvp.BaseCallerContext;

import app.codec.strings.StringDecodeKt;

public final class FullscreenCardPresenter extends TkCardPresenter {
    private FrameLayout container;
    /**
     * Both callbacks reach the container through getContainer, so they assume onCreate has already
     * found it. INVISIBLE on hide keeps the card's space in the layout, unlike GONE on render
     * failure.
     */
    private CardVisibilityListener stateListener = new CardVisibilityListener() {
        @Override
        public final void showCard() {
            getContainer(FullscreenCardPresenter.this).setVisibility(View.VISIBLE);
        }

        @Override
        public final void hideCard() {
            getContainer(FullscreenCardPresenter.this).setVisibility(View.INVISIBLE);
        }

        @Override
        public final void onPlayableSource(PlayableSource playableSource, @Nullable PlayableExtra extra) {
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        this.callerContext.cardShowing = true;
        // This registration pairs with removeListener in onUnbind; without the removal, show and
        // hide events would keep reaching an unbound presenter.
        SplashFullScreenPresenter.getInstance().addListener(this.stateListener);
    }

    @Override
    public final FrameLayout getTKContainer() {
        return this.container;
    }

    @Override
    public final String getTKReaderScene() {
        return StringDecodeKt.decodeString(new byte[]{}, 15);
    }

    @Override
    public final String getTkTemplateId() {
        return AdInfoHelper.getTkTemplateId(((BaseCallerContext) this.callerContext).mAdTemplate);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.container = (FrameLayout) findViewById(R.id.ksad_js_full_card);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        SplashFullScreenPresenter.getInstance().removeListener(this.stateListener);
    }

    @Override
    public final void onTkRenderFail(TKRenderFailReason tKRenderFailReason) {
        super.onTkRenderFail(tKRenderFailReason);
        RewardMonitor.reportTkRenderFail(this.mAdTemplate, tKRenderFailReason);
        this.container.setVisibility(View.GONE);
        // Resetting cardShowing undoes what onBind set, so code reading the caller context no
        // longer treats the card as displayed.
        this.callerContext.cardShowing = false;
    }

    /**
     * Static accessor that the anonymous listener above uses to read the private container.
     */
    public static FrameLayout getContainer(FullscreenCardPresenter fullscreenCardPresenter) {
        return fullscreenCardPresenter.container;
    }
}
