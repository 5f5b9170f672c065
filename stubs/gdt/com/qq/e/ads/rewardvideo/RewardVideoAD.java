/* Stand-in for the GDT (Tencent Ads) SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD extends LiteAbstractAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private Object options;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener);
    }

    public void setServerSideVerificationOptions(Object options) { this.options = options; }

    public void loadAD() {
        post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                loaded = true;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean hasShown() { return shown; }

    public boolean isValid() { return loaded && !shown && !destroyed; }

    public void showAD() { showAD(null); }

    /** Plays the video through: shown, exposed, completed, rewarded. The user then closes it. */
    public void showAD(Activity activity) {
        if (!loaded || shown || destroyed) return;
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        Map<String, Object> reward = new HashMap<>();
        reward.put("transId", posId + ":" + System.identityHashCode(this));
        listener.onReward(reward);
    }

    public void click() { listener.onADClick(); }

    public void close() { listener.onADClose(); }

    public String getPosId() { return posId; }
}
