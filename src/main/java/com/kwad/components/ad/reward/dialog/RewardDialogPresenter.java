/*
 * Drives the reward dialog's web card: it takes the component the dialog created, builds the card
 * from its template host and play duration, and forwards reward status events into that component.
 * Status arrives two ways. JavaScript callbacks through CallbackJsHandler reach
 * dispatchRewardEvent. A web card registering under one particular key is given the current status
 * from the StatusManager singleton and is then subscribed to its later changes.
 */
package com.kwad.components.ad.reward.dialog;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.status.CallbackJsHandler;
import com.kwad.components.ad.reward.status.RewardHost;
import com.kwad.components.ad.reward.status.RewardStatus;
import com.kwad.components.ad.reward.status.StatusManager;
import com.kwad.components.core.webview.jshandler.WebCardRegisterHandler;
import com.kwad.components.core.webview.jshandler.WebCardRegisterListener;
import com.kwad.components.core.webview.tachikoma.TachikomaCard;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogComponent;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogPresenter;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.handler.template.TemplateInfo;

import app.codec.strings.StringDecodeKt;

public final class RewardDialogPresenter extends TachikomaDialogPresenter implements RewardEventHandler {
    /**
     * Set in createCard; before that, dispatchRewardEvent and onTemplateLoaded do nothing.
     */
    private RewardWebComponent mComponent;

    public final void dispatchRewardEvent(RewardStatus rewardStatus) {
        RewardWebComponent rewardWebComponent = this.mComponent;
        if (rewardWebComponent != null) {
            rewardWebComponent.handleStatus(rewardStatus);
        }
    }

    @Override
    public final TachikomaCard createCard() {
        TachikomaDialogComponent dialogComponent = this.mDialogComponent;
        // The cast relies on the dialog's createComponent returning a RewardWebComponent, as
        // RewardDialog does; any other component type would throw ClassCastException here.
        this.mComponent = (RewardWebComponent) dialogComponent;
        return new RewardDialogCard(this.mComponent.getTemplateHost(), this.mComponent.playDuration, getContext());
    }

    @Override
    public final void onTemplateLoaded(@Nullable TemplateInfo templateInfo) {
        super.onTemplateLoaded(templateInfo);
        RewardWebComponent rewardWebComponent = this.mComponent;
        if (rewardWebComponent == null || rewardWebComponent.getTemplateHost() == null) {
            return;
        }
        // Tells the play module the dialog is on screen once the template has loaded; skipped when
        // there is no component or template host.
        this.mComponent.getTemplateHost().mPlayModule.handleDialogShow();
    }

    @Override
    public final void registerJsHandlers(JsHandlerRegistry registry, WebViewContext webViewContext) {
        super.registerJsHandlers(registry, webViewContext);
        registry.registerHandler(new CallbackJsHandler(new RewardHost() {
            @Override
            public final void onRewardStatus(RewardStatus rewardStatus) {
                Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 145), StringDecodeKt.decodeString(new byte[]{}, 45) + rewardStatus.getStatus());
                // Routed through dispatchRewardEvent, so statuses arriving before createCard are
                // dropped.
                RewardDialogPresenter.this.dispatchRewardEvent(rewardStatus);
            }
        }));
        registry.registerHandler(new WebCardRegisterHandler(new WebCardRegisterListener() {
            @Override
            public final void onRegister(WebCardRegisterHandler handler, String key) {
                if (TextUtils.equals(key, StringDecodeKt.decodeString(new byte[]{}, 209))) {
                    // The current status is pushed first so the card starts in sync, then the
                    // handler is added as a listener for later changes; registrations under other
                    // keys are ignored.
                    handler.notifyData(StatusManager.getInstance().getStatus());
                    StatusManager.getInstance().addListener(handler);
                }
            }
        }));
    }
}
