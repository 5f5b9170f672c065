/*
 * Reward page for non-template ads, since isValid rejects null and template models, that shows a
 * countdown while the video plays. After the base update, updateCountdown compares played and
 * total seconds. While time remains and the play is not completed, it writes the countdown to the
 * top bar and RewardInfo.countdown and updates the reward value. Once time is up it zeroes the
 * countdown, sets the final top text and notifies the instance that the reward is granted. In
 * reward mode 7 either path also reports progress.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.playback;

import android.view.View;

import app.util.helpers.CommonUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardTopController;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayoutBase;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayoutProgress;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.info.RewardInfo;
import com.bytedance.sdk.openadsdk.playback.PlaybackHelper;
import com.bytedance.sdk.openadsdk.res.ResLayouts;
import com.natives.codec.strings.NativeStringDecoder;

public class RewardProgressPage extends RewardBaseController {
    public RewardProgressPage(TTBaseVideoActivity activity, AdModel adModel) {
        super(activity, adModel);
    }

    @Override
    public int getPageType() {
        return getRewardType(context);
    }

    @Override
    public boolean isRewardReady() {
        // With no offer the reward counts as ready; with one, readiness comes from the reward
        // controller.
        if (rewardController.hasOffer()) {
            return rewardController.isReady();
        }
        return true;
    }

    @Override
    public void updateCountdown() {
        super.updateCountdown();
        // When preloading is not allowed only the base update runs, and the top bar and reward
        // state are left as they were.
        if (!AdSettings.isPreloadAllowed(context)) {
            return;
        }
        instance.setRewardState(0);
        int playedSeconds = getPlayedSeconds();
        int totalSeconds = getTotalSeconds();
        // Example: 12 of 30 seconds played and not completed stays here, as does exactly 30; at
        // 31, or once completed is set, control reaches the granted path below.
        if (playedSeconds <= totalSeconds && !completed) {
            // getCountdownValue(true) feeds RewardInfo and the reward value, while the false
            // variant is the number shown in the top bar and sent in the progress report.
            int rewardValue = getCountdownValue(true);
            int countdown = getCountdownValue(false);
            RewardInfo.countdown = rewardValue;
            boolean z = true;
            // Both flags passed to setTopInfo are false only while played seconds are at or below
            // PlayThreshold's value and the video is not playing.
            if (playedSeconds <= PlayThreshold.getThresholdSeconds() && !instance.isVideoPlaying()) {
                z = false;
            }
            RewardTopController topController = this.topController;
            StringBuilder builder = CommonUtils.newBuilderWithInt(countdown).append(NativeStringDecoder.decodeString(new byte[]{}, 44));
            // In fullscreen a second fixed suffix follows the countdown; otherwise nothing more is
            // appended.
            topController.setTopInfo(fullScreen, builder.append(fullScreen ? NativeStringDecoder.decodeString(new byte[]{}, 189) : "").toString(), null, z, z);
            updateRewardValue(rewardValue);
            if (rewardController != null && getRewardMode() == 7) {
                rewardController.reportProgress(String.valueOf(countdown), playedSeconds, 0, false);
                return;
            }
            return;
        }
        RewardInfo.countdown = 0;
        // After the end the top text is a fixed string in fullscreen and empty otherwise, with
        // both flags true.
        topController.setTopInfo(fullScreen, fullScreen ? NativeStringDecoder.decodeString(new byte[]{}, 50) : "", null, true, true);
        instance.notifyRewardGranted();
        if (rewardController != null && getRewardMode() == 7) {
            rewardController.reportProgress(NativeStringDecoder.decodeString(new byte[]{}, 2), playedSeconds, 0, false);
        }
    }

    @Override
    public View createView() {
        View view;
        // adBuilders 2 picks the A layouts and any other value the B layouts; within each, layout
        // types 3 and 33 get their own view and every other type gets the default.
        if (adBuilders == 2) {
            int layoutType = context.getLayoutType();
            if (layoutType != 3) {
                if (layoutType != 33) {
                    view = ResLayouts.createDefaultA(instance);
                } else {
                    view = ResLayouts.createTypeThirtyThreeA(instance);
                }
            } else {
                view = ResLayouts.createTypeThreeA(instance);
            }
        } else {
            int layoutType2 = this.context.getLayoutType();
            if (layoutType2 != 3) {
                if (layoutType2 != 33) {
                    view = ResLayouts.createDefaultB(instance);
                } else {
                    view = ResLayouts.createTypeThirtyThreeB(instance);
                }
            } else {
                view = ResLayouts.createTypeThreeB(instance);
            }
        }
        return view;
    }

    @Override
    public RewardLayoutBase createEndLayout(boolean use) {
        this.apiFunction = new RewardLayoutProgress(instance, context, use);
        return this.apiFunction;
    }

    @Override
    public void bindViews() {
        // The end layout's top and bottom areas are hidden; the sound and dislike controls follow
        // the ad's settings.
        this.apiFunction.setTopVisibility(View.GONE);
        this.apiFunction.setBottomVisibility(View.GONE);
        this.topController.setShowSound(PlaybackHelper.isSoundDefault(context));
        this.topController.setShowDislike(context.isDislikeShown());
    }

    public static boolean isValid(AdModel adModel) {
        if (adModel == null) {
            return false;
        }
        return !AdModel.isTemplateAd(adModel);
    }

    /**
     * Ignores the model and returns 3, which getPageType reports.
     */
    public static int getRewardType(AdModel adModel) {
        return 3;
    }

    /**
     * Skip, back, replay and fullscreen are all allowed on this page.
     */
    @Override
    public boolean isSkippable() {
        return true;
    }

    @Override
    public boolean isBackable() {
        return true;
    }

    @Override
    public boolean isReplayable() {
        return true;
    }

    @Override
    public boolean isFullscreen() {
        return true;
    }

}
