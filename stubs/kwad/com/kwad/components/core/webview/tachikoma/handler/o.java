/*
 * Stands for the Kuaishou ad SDK's template page handler (com.kwad.components.core.webview.tachikoma.handler.o in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.components.core.webview.tachikoma.handler;

public class o {
}
