/* Stand-in for the Baidu Mobads SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends StandIn {
    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onRewardVerify(boolean verified);    }

    private final RewardVideoAdListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAd(Context context, String posId, RewardVideoAdListener listener) {
        this(context, posId, listener, false);
    }

    public RewardVideoAd(Context context, String posId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void load() {
        post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public boolean isReady() { return loaded && !shown; }

    /** Plays the video through; the user then closes it. */
    public void show() {
        if (!loaded || shown) return;
        shown = true;
        listener.onAdShow();
        listener.playCompletion();
        listener.onRewardVerify(true);
    }

    public void click() { listener.onAdClick(); }

    public void close() { listener.onAdClose(1f); }
}
