/*
 * Stands for the Kuaishou ad SDK's template page's jump result (com.kwad.sdk.core.webview.d.b.a in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.sdk.core.webview.d.b;

public class a {
    public int aLj;
}
