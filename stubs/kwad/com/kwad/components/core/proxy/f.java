/*
 * Stands for the Kuaishou ad SDK's page (proxy activity) whose lifecycle a listener hears (com.kwad.components.core.proxy.f in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.components.core.proxy;

public class f {
}
