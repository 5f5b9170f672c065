/*
 * Stands for the Kuaishou ad SDK's template dialog presenter (com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogPresenter),
 * an SDK internal not in this tree: makes the dialog's card, is told when its template has loaded, and registers the
 * card page's handlers. No template engine runs here, so none of these is asked for.
 */
package com.kwad.components.core.webview.tachikoma.dialog;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.tachikoma.TachikomaCard;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.handler.template.TemplateInfo;
import com.kwad.sdk.mvp.Presenter;

public abstract class TachikomaDialogPresenter extends Presenter {
    protected TachikomaDialogComponent mDialogComponent;

    public abstract TachikomaCard createCard();

    public void onTemplateLoaded(@Nullable TemplateInfo templateInfo) {
    }

    public void registerJsHandlers(JsHandlerRegistry registry, WebViewContext webViewContext) {
    }
}
