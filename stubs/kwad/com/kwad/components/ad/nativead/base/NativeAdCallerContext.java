/*
 * Stands for the Kuaishou ad SDK's native ad screen state (com.kwad.components.ad.nativead.base.NativeAdCallerContext),
 * an SDK internal not in this tree: the ad template and the ad's video player, which keeps the play state listeners.
 */
package com.kwad.components.ad.nativead.base;

import com.kwad.components.core.video.VideoPlayStateListener;
import com.kwad.sdk.mvp.BaseCallerContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NativeAdCallerContext extends BaseCallerContext {
    public final Player mVideoPlayer = new Player();

    public static class Player {
        private final List<VideoPlayStateListener> listeners = new CopyOnWriteArrayList<>();

        public void addVideoPlayStateListener(VideoPlayStateListener listener) {
            if (listener != null) {
                listeners.add(listener);
            }
        }

        public void removeVideoPlayStateListener(VideoPlayStateListener listener) {
            listeners.remove(listener);
        }
    }
}
