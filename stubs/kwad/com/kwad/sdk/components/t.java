/*
 * Stands for the Kuaishou ad SDK's template JS manager (com.kwad.sdk.components.t in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.sdk.components;

public class t {
    /** Registers a JS handler: nothing runs here. */
    public void c(com.kwad.components.core.webview.tachikoma.f_2 handler) {
    }
}
