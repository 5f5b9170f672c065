/*
 * Stands for the Kuaishou ad SDK's video play state listener (com.kwad.components.core.video.VideoPlayStateListener),
 * an SDK internal not in this tree: a listener that an ad's video player keeps and tells its play states to.
 */
package com.kwad.components.core.video;

public interface VideoPlayStateListener {
}
