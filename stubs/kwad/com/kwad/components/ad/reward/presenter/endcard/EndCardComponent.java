/*
 * Stands for the Kuaishou ad SDK's end-card part contract (com.kwad.components.ad.reward.presenter.endcard.EndCardComponent),
 * an SDK internal not in this tree: a reward screen part told when the video has played to its end.
 */
package com.kwad.components.ad.reward.presenter.endcard;

public interface EndCardComponent {
    void onPlayEnd();
}
