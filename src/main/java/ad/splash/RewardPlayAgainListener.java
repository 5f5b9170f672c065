/*
 * Bridges the SDK's interaction callbacks for a loaded reward video to the owning load listener's
 * item. Show, bar click, completion and verified reward events are logged and forwarded, while
 * close, error, reward-arrived and skip events are ignored.
 */
package ad.splash;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.natives.codec.strings.NativeStringDecoder;
import com.ads.headline.HeadlineAdapter;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;

public class RewardPlayAgainListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final RewardVideoLoadListener loadListener;

    public RewardPlayAgainListener(RewardVideoLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdShow() {
        AppLog2.logDebug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 252));
        loadListener.item.notifyShown();
    }

    @Override
    public void onAdVideoBarClick() {
        AppLog2.logDebug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 118));
        loadListener.item.notifyClick();
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onVideoComplete() {
        AppLog2.logDebug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 26));
        // Finishing the video already grants the reward, so the item can receive notifyReward
        // twice when reward verification also succeeds.
        loadListener.item.notifyReward(true);
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        AppLog2.logDebug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 227));
        // A failed verification sends nothing to the item, and the amount, name, error code and
        // message arguments are not used.
        if (rewardVerify) {
            loadListener.item.notifyReward(true);
        }
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
    }

    @Override
    public void onSkippedVideo() {
    }
}
