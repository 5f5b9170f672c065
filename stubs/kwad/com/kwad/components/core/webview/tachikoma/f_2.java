/*
 * Stands for the Kuaishou ad SDK's JS handler of a template page: nothing is sent to a page here (com.kwad.components.core.webview.tachikoma.f in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.components.core.webview.tachikoma;

import com.kwad.sdk.core.webview.bridge.c;

public class f_2 {
    public void a(String sdk, c callback) {
    }

    public void b(com.kwad.components.core.webview.tachikoma.model.w model) {
    }
}
