/*
 * Part of the Kuaishou ad service stand-in: a full-screen video; showing it plays it through at once.
 * The screen is the SDK's full-screen layout with its template card (the SDK's FullscreenCardPresenter),
 * bound to the screen's state (RewardAdInfo).
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.kwad.components.ad.fullscreen.card.FullscreenCardPresenter;
import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.mvp.Presenter;

public class KsStandInFullScreenVideoAd extends KsStandInDialogAd implements KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private Presenter screenPresenter;

    public KsStandInFullScreenVideoAd(KsScene scene) {
        super(scene);
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        showDialog(activity, "Kuaishou full-screen video (placeholder)");
    }

    @Override
    protected View screen(Activity activity, View creative) {
        AdBaseFrameLayout root = (AdBaseFrameLayout) LayoutInflater.from(activity).inflate(R.layout.ksad_fullscreen_screen, null);
        root.addView(creative, 0);
        RewardAdInfo screenState = new RewardAdInfo();
        screenState.mContext = activity;
        screenState.mAdTemplate = adTemplate;
        screenState.mRootContainer = root;
        screenPresenter = new Presenter();
        screenPresenter.addPresenter(new FullscreenCardPresenter());
        screenPresenter.create(root);
        screenPresenter.bind(screenState);
        return root;
    }

    @Override
    protected void onShow() {
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
        }
    }

    @Override
    protected void onClick() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    protected void onClose() {
        if (screenPresenter != null) {
            screenPresenter.unbind();
            screenPresenter.destroy();
            screenPresenter = null;
        }
        if (listener != null) {
            listener.onPageDismiss();
        }
    }
}
