/*
 * Stands for the Kuaishou ad SDK's template page event (com.kwad.components.core.webview.jshandler.az in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.components.core.webview.jshandler;

public class az {
}
