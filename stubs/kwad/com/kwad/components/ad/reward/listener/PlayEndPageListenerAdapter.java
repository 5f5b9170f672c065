/*
 * Stands for the Kuaishou ad SDK's empty play-end page listener (com.kwad.components.ad.reward.listener.PlayEndPageListenerAdapter),
 * an SDK internal not in this tree: takes each call and does nothing; priority 0.
 */
package com.kwad.components.ad.reward.listener;

public class PlayEndPageListenerAdapter implements PlayEndPageListener {
    @Override
    public void onPlayEnd() {
    }

    @Override
    public void onPlayEndPageShow() {
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
