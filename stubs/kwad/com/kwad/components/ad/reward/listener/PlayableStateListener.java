/*
 * Stands for the Kuaishou ad SDK's playable page state listener (com.kwad.components.ad.reward.listener.PlayableStateListener),
 * an SDK internal not in this tree: told when the reward screen's playable page is asked to show or is closed.
 */
package com.kwad.components.ad.reward.listener;

import com.kwad.components.core.playable.PlayableSource;

public interface PlayableStateListener {
    void onPlayableShow(PlayableSource source, ClickDialogPresenterProxy clickDialogPresenterProxy);

    void onPlayableClose();
}
