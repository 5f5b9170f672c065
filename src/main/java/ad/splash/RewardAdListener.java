/*
 * Relays reward-video ad callbacks to an ad slot and decides on close whether the reward is
 * granted. The manager's isLoading field serves as the earned flag: onVideoComplete and
 * onRewardVerify set it, onAdClose reads and clears it, and onSkippedVideo reads it. Show, click
 * and close are also forwarded to the slot.
 */
package ad.splash;

import android.os.Bundle;
import android.widget.Toast;

import app.assets.config.AppLog2;
import app.cache.prefs.ConfigStore;
import app.codec.builder.StringBuilderHelper;
import app.codec.strings.StringDecodeKt;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.natives.codec.strings.NativeStringDecoder;
import com.ads.headline.HeadlineAdapter;

public class RewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
    /**
     * The loader whose isLoading flag and adCache this listener updates.
     */
    public final RewardVideoLoader manager;
    public final AdItem slot;
    public final TTRewardVideoAd rewardAd;

    public RewardAdListener(RewardVideoLoader manager, AdItem slot, TTRewardVideoAd rewardAd) {
        this.manager = manager;
        this.slot = slot;
        this.rewardAd = rewardAd;
    }

    @Override
    public void onAdShow() {
        slot.onShow();
        Inspent.tjShowEvent(slot);

        AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 207));
        ConfigStore.sendReport(slot.getReportId());
    }

    @Override
    public void onAdVideoBarClick() {
        AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 1) + rewardAd.getInteractionType());
        // A toast appears only for interaction type 3, but every click is forwarded to the slot.
        if (rewardAd.getInteractionType() == 3){
            Toast.makeText(AdManager2.getDefault().getApplication(), StringDecodeKt.decodeString(new byte[]{}, 121),Toast.LENGTH_SHORT).show();
        }
        slot.onClick();
    }

    @Override
    public void onAdClose() {

        AppLog2.logDebug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 116));

        // The reward is granted on close only when it was verified or the video completed
        if (manager.isLoading) {
            slot.onRewardGranted();
            // Clearing the flag means a later close fails unless completion or verification sets
            // it again.
            manager.isLoading=false;
        }else{
            slot.onFail("", NativeStringDecoder.decodeString(new byte[]{}, 137));

        }
        // The cache entry under the slot's key is dropped on every close, granted or not, before
        // the slot hears of the close.
        manager.adCache.remove(slot.getCacheKey());
        slot.onClose();
    }

    @Override
    public void onVideoComplete() {
        manager.isLoading = true;
        AppLog2.logDebug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 175));
    }

    /**
     * An error only logs and leaves the flag as earlier callbacks set it.
     */
    @Override
    public void onVideoError() {
        AppLog2.logDebug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 175));
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendLabeledBoolean(new byte[]{}, 81, builder, rewardVerify);
        StringBuilderHelper.appendLabeledInt(new byte[]{}, 16, builder, rewardAmount);
        AppLog2.debug(HeadlineAdapter.TAG, builder
                .append(NativeStringDecoder.decodeString(new byte[]{}, 178))
                .append(rewardName)
                .toString());
        // Overwrites the flag, so a false verification after onVideoComplete cancels the earlier
        // true and the close then fails.
        manager.isLoading = rewardVerify;
        slot.onRewardVerified();
    }

    /**
     * Only logs; unlike onRewardVerify it leaves the flag alone.
     */
    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendLabeledFlag(new byte[]{}, 254, builder, isRewardValid);
        AppLog2.debug(HeadlineAdapter.TAG, builder
                .append(NativeStringDecoder.decodeString(new byte[]{}, 13))
                .append(rewardType)
                .toString());
    }

    @Override
    public void onSkippedVideo() {
        AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 133));
        // A skip before the flag is set fails the slot and shows a toast; after it is set, the
        // skip only logs and onAdClose grants.
        if (!manager.isLoading){
            slot.onFail("", NativeStringDecoder.decodeString(new byte[]{}, 229));
            Toast.makeText(AdManager2.getDefault().getApplication(), StringDecodeKt.decodeString(new byte[]{}, 147), Toast.LENGTH_SHORT).show();
        }
    }
}
