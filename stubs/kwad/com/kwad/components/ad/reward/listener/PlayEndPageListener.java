/*
 * Stands for the Kuaishou ad SDK's play-end page listener (com.kwad.components.ad.reward.listener.PlayEndPageListener),
 * an SDK internal not in this tree: a reward screen part told of the video's end and of the play-end page showing,
 * in the order of its priority.
 */
package com.kwad.components.ad.reward.listener;

public interface PlayEndPageListener {
    void onPlayEnd();

    void onPlayEndPageShow();

    int getPriority();
}
