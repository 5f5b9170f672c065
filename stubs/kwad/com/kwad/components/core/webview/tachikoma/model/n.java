/*
 * Stands for the Kuaishou ad SDK's template page model (com.kwad.components.core.webview.tachikoma.model.n in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.components.core.webview.tachikoma.model;

public class n {
}
