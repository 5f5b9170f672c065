/*
 * Wraps a loaded reward video as a Runnable. When run, it shows the video on SdkManager's last
 * activity.
 */
package ad.splash;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.ads.bridge.SdkManager;

public class RewardVideoRunnable implements Runnable {

    public final TTRewardVideoAd rewardVideoAd;

    public RewardVideoRunnable(TTRewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public void run() {
        rewardVideoAd.showRewardVideoAd(SdkManager.sharedInstance().getLastActivity());
    }

}
