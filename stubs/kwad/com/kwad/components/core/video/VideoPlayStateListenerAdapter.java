/*
 * Stands for the Kuaishou ad SDK's empty video play state listener (com.kwad.components.core.video.VideoPlayStateListenerAdapter),
 * an SDK internal not in this tree: the play states (started, completed), each doing nothing unless a listener takes it.
 */
package com.kwad.components.core.video;

public class VideoPlayStateListenerAdapter implements VideoPlayStateListener {
    public void onMediaPlayStart() {
    }

    public void onMediaPlayCompleted() {
    }
}
