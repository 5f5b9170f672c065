/*
 * Stands for the Kuaishou ad SDK's play card state sent to a template page (com.kwad.components.core.webview.tachikoma.model.w in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.components.core.webview.tachikoma.model;

public class w {
    public int aeB;
}
