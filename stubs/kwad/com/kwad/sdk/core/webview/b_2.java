/*
 * Stands for the Kuaishou ad SDK's web page context (com.kwad.sdk.core.webview.b in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.sdk.core.webview;

public class b_2 {
}
