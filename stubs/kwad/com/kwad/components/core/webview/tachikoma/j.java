/*
 * Stands for the Kuaishou ad SDK's callbacks of a template (TK) page to its host presenter (com.kwad.components.core.webview.tachikoma.j in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.components.core.webview.tachikoma;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.response.model.AdTemplate;

public interface j {
    void f(AdTemplate adTemplate);

    void a(com.kwad.components.core.webview.tachikoma.handler.o handler);

    void a(com.kwad.components.core.webview.tachikoma.handler.p handler);

    void a(com.kwad.components.core.webview.tachikoma.model.n model);

    void a(com.kwad.components.core.webview.tachikoma.model.u model);

    void a(TKRenderFailReason failReason);

    void a(com.kwad.sdk.components.t tkJsManager, com.kwad.sdk.core.webview.b_2 webViewContext);

    void a(com.kwad.sdk.core.webview.d.b.a info);

    void a(com.kwad.components.core.webview.jshandler.ae.a size);

    void a(WebCloseStatus status);

    void a(com.kwad.components.core.webview.jshandler.az event);

    void Q();
}
