/*
 * Stands for the Kuaishou ad SDK's JS bridge callback (com.kwad.sdk.core.webview.bridge.c in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.sdk.core.webview.bridge;

public interface c {
}
