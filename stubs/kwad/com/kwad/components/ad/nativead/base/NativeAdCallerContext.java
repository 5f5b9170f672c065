/*
 * Stands for the Kuaishou ad SDK's native ad screen state (com.kwad.components.ad.nativead.base.NativeAdCallerContext),
 * an SDK internal not in this tree: the ad template and the ad's video player, which keeps the play state listeners
 * (no video plays: nothing played); the ad's root view, its download helper, whether taps and touches count as
 * clicks, and the listener of the ad's clicks.
 */
package com.kwad.components.ad.nativead.base;

import android.view.View;

import com.kwad.components.core.action.download.ApkDownloadHelper;
import com.kwad.components.core.video.VideoPlayStateListener;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.mvp.BaseCallerContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NativeAdCallerContext extends BaseCallerContext {
    public final Player mVideoPlayer = new Player();
    public AdBaseFrameLayout mRootContainer;
    public ApkDownloadHelper mApkDownloadHelper;
    public boolean mClickEnabled = true;
    public boolean mTouchClickEnabled = true;
    public AdClickListener mAdClickListener;

    public interface AdClickListener {
        void onAdClicked(View view);
    }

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

        public long getPlayDuration() {
            return 0;
        }
    }
}
