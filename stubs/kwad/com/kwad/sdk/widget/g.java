/*
 * Stands for the Kuaishou ad SDK's view whose touch coordinates a template reads (com.kwad.sdk.widget.g in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.sdk.widget;

public interface g {
}
