/*
 * Stands for the Kuaishou ad SDK's empty playable page state listener
 * (com.kwad.components.ad.reward.listener.PlayableStateListenerAdapter), an SDK internal not in this tree.
 */
package com.kwad.components.ad.reward.listener;

import com.kwad.components.core.playable.PlayableSource;

public class PlayableStateListenerAdapter implements PlayableStateListener {
    @Override
    public void onPlayableShow(PlayableSource source, ClickDialogPresenterProxy clickDialogPresenterProxy) {
    }

    @Override
    public void onPlayableClose() {
    }
}
