/*
 * Stands for the Kuaishou ad SDK's card visibility listener (com.kwad.components.ad.reward.listener.CardVisibilityListener),
 * an SDK internal not in this tree: a screen card told to show or hide, and which source opened the playable page.
 */
package com.kwad.components.ad.reward.listener;

import com.kwad.components.core.playable.PlayableSource;

public interface CardVisibilityListener {
    void showCard();

    void hideCard();

    void onPlayableSource(PlayableSource playableSource, PlayableExtra extra);
}
