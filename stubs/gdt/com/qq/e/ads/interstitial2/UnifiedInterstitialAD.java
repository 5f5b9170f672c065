/* Stand-in for the GDT (Tencent Ads) SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;

import java.util.HashMap;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private ADRewardListener rewardListener;
    private boolean fullScreen;
    private boolean shown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener l) { mediaListener = l; }

    public void setRewardListener(ADRewardListener l) { rewardListener = l; }

    public int getAdPatternType() { return 1; }

    public String getPosId() { return posId; }

    public void loadAD() {
        fullScreen = false;
        answerLoad();
    }

    public void loadFullScreenAD() {
        fullScreen = true;
        answerLoad();
    }

    private void answerLoad() {
        post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                listener.onADReceive();
                listener.onVideoCached();
                listener.onRenderSuccess();
            }
        });
    }

    public void show(Activity activity) { open(); }

    public void showAsPopupWindow() { open(); }

    public void showFullScreenAD(Activity activity) { open(); }

    private void open() {
        if (shown || destroyed) return;
        shown = true;
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener != null) mediaListener.onVideoStart();
    }

    /** The user watched it through (a rewarded full-screen ad grants its reward). */
    public void completeVideo() {
        if (mediaListener != null) mediaListener.onVideoComplete();
        if (rewardListener != null) rewardListener.onReward(new HashMap<String, Object>());
    }

    public void click() { listener.onADClicked(); }

    public void close() {
        if (!shown) return;
        shown = false;
        listener.onADClosed();
    }

    public boolean isFullScreen() { return fullScreen; }
}
