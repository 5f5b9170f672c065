/*
 * Stands for the Kuaishou ad SDK's video play listener (com.kwad.components.core.video.m in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.components.core.video;

public class m {
    public void onMediaPlayProgress(long currPlayTimeMs, long totalPlayTimeMs) {
    }
}
