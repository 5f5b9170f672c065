/*
 * Timer-based reward page whose countdown is sized from AdCountUtil's total and minimum durations,
 * loaded in initState. updateCountdown turns played seconds into top bar text: the remaining
 * seconds, plus the seconds left to the minimum until it is reached; at the total it calls
 * onPlayFinished. getRemainingSeconds and getRemainingTime cap the countdown at 27 seconds. Joint
 * end cards, end-card-only mode and playable types change the end card layout, whether the page
 * can finish and the top bar setup. onAttach registers with PlayableManager and onDetach
 * unregisters, while startRewardCheck shows a RewardTipController dialog that resumes playback on
 * completion.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.playback;

import android.view.View;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardTopController;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardExtraCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardTipController;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.DialogResult;
import com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout.RewardJointEndCardFrameLayout;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdPlayableUtil;
import com.bytedance.sdk.openadsdk.core.config.EndCardConfig;
import com.bytedance.sdk.openadsdk.core.device2.AdCountUtil;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.playback.PlaybackHelper;
import com.bytedance.sdk.openadsdk.res.ResLayouts;

public class RewardTimerPage extends RewardBaseController {
    /**
     * Both stay 0 until initState loads them; while totalDuration is 0 both remaining-time getters
     * return 0.
     */
    public int totalDuration = 0;
    public int minDuration = 0;
    public boolean endCardShown = false;

    public RewardTimerPage(TTBaseVideoActivity activity, AdModel adModel) {
        super(activity, adModel);
    }

    public static boolean isEndCardEnabled(AdModel adModel) {
        return AdCountUtil.isCountEnabled(adModel);
    }

    @Override
    public View createEndCard() {
        // The joint layout is assigned before delegating to the base method; for other ads
        // endCardLayout is left as it was.
        if (EndCardConfig.isJointEndCard(context)) {
            endCardLayout = new RewardJointEndCardFrameLayout(this.instance, context);
        }
        return super.createEndCard();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        PlayableManager.getInstance().unregister(context);
    }

    @Override
    public int getPageType() {
        return getCountdownSeconds(context);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        PlayableManager.getInstance().register(context);
    }

    /**
     * Pending items block finishing. After that, a joint end card or any non-zero playable type
     * allows it; otherwise it waits until the end card state is finished.
     */
    @Override
    public boolean canFinish() {
        int pendingCount = getPendingCount();
        if (pendingCount > 0) {
            return false;
        }
        if (EndCardConfig.isJointEndCard(context)) {
            return true;
        }
        if (AdPlayableUtil.getPlayableType(context) != 0) {
            return true;
        }
        return endCardState.isFinished();
    }

    @Override
    public boolean isRewardReady() {
        // Ready only for a joint end card on a template ad.
        return EndCardConfig.isJointEndCard(context) && AdModel.isTemplateAd(context);
    }

    @Override
    public void onSkip() {
        super.onSkip();
        instance.refreshRewardView();
    }

    public void refreshState() {
        // State 0 shows the top with sound on; state 1 shows it with sound tied to template status
        // for joint end cards and to the default sound setting otherwise; state 3 hides sound,
        // dislike and top text; other states change nothing.
        switch (context.getState()) {
            case 0:
                apiFunction.setTopVisibility(0);
                topController.setShowSound(true);
                topController.setShowDislike(this.context.isDislikeShown());
                break;
            case 1:
                apiFunction.setTopVisibility(0);
                topController.setShowDislike(context.isDislikeShown());
                if (EndCardConfig.isJointEndCard(context)) {
                    topController.setShowSound(AdModel.isTemplateAd(this.context));
                    return;
                } else {
                    topController.setShowSound(PlaybackHelper.isSoundDefault(this.context));
                    return;
                }
            case 3:
                topController.setShowSound(false);
                topController.setShowDislike(false);
                topController.setTopInfo(false, null, null, true, true);
                return;
            default:
                return;
        }
    }

    @Override
    public void initState() {
        // Playback is paused and the end card state reset up front; a joint end card starts only
        // after the durations are loaded and the countdown is initialised.
        topController.switchTop(4);
        endCardState.reset();
        instance.pausePlayback();

        if (EndCardConfig.isEndCardOnly(context)) {
            topController.setShowDislike(true);
        }
        totalDuration = AdCountUtil.getTotalDuration(context);
        minDuration = AdCountUtil.getMinDuration(context);
        initCountdown();
        if (EndCardConfig.isJointEndCard(context)) {
            instance.startEndCard();
        }
    }

    @Override
    public void updateCountdown() {
        // End-card-only ads get no timer text, and the reward state is left untouched because the
        // return comes before setRewardState.
        if (EndCardConfig.isEndCardOnly(context)) {
            return;
        }
        int playedSeconds = getPlayedSeconds();
        int totalDuration = this.totalDuration;
        int remainingSeconds = totalDuration - playedSeconds;
        // Example with total 30 and minimum 15: at 10 s played the top shows 20 plus 5 seconds to
        // the minimum; at 20 s it shows 10 with a fixed label and the last flag true; at 30 s the
        // text is cleared and onPlayFinished runs.
        if (playedSeconds >= totalDuration) {
            topController.setTopInfo(false, null, null, true, true);
            if (!EndCardConfig.isEndCardOnly(context)) {
                instance.onPlayFinished();
            }
        } else {
            int minDuration = this.minDuration;
            // When the minimum is not below the total there is no separate minimum stage, so only
            // the remaining seconds are shown.
            if (minDuration >= totalDuration) {
                topController.setTopInfo(false, String.valueOf(remainingSeconds), null, false, false);
            } else if (playedSeconds >= minDuration) {
                topController.setTopInfo(false, String.valueOf(remainingSeconds), StringDecodeKt.decodeString(new byte[]{}, 86), false, true);
            } else {
                RewardTopController topController = this.topController;
                String valueOf = String.valueOf(remainingSeconds);
                StringBuilder sb = new StringBuilder();
                sb.append(this.minDuration - playedSeconds);
                topController.setTopInfo(false, valueOf, CommonUtils.appendDecodedSimple(new byte[]{}, 195, sb), false, false);
            }
        }
        instance.setRewardState(0);
    }

    @Override
    public boolean isReplayable() {
        return EndCardConfig.isJointEndCard(context);
    }

    @Override
    public void onStateChanged(boolean pauseRequested) {
        super.onStateChanged(pauseRequested);
    }

    @Override
    public int getRemainingSeconds() {
        if (EndCardConfig.isEndCardOnly(context)) {
            return 0;
        }
        if (totalDuration == 0) {
            return 0;
        }
        int percent = context.getPercent();
        // Example: total 40 at 80 percent gives 32, capped to 27; with 10 s played, 17 remains,
        // and the result never drops below 0.
        float threshold = (totalDuration * percent) / 100.0F;
        // Never more than 27 seconds
        return Math.max(0, (int) Math.min(threshold, 27.0F) - getPlayedSeconds());
    }

    @Override
    public int getRemainingTime(boolean enabled) {
        if (EndCardConfig.isEndCardOnly(context)) {
            return 0;
        }
        if (totalDuration == 0) {
            return 0;
        }
        // Unlike getRemainingSeconds, the percent is not applied and the full total is capped; a
        // total of 20 with 25 s played gives max(0, 20 - 25) = 0.
        float threshold = totalDuration;
        // Never more than 27 seconds
        return Math.max(0, (int) Math.min(threshold, 27.0F) - getPlayedSeconds());
    }

    @Override
    public View createView() {
        return ResLayouts.createTimerView(instance);
    }

    @Override
    public void bindViews() {
        topController.setTopVisible(true);
        apiFunction.setBottomVisibility(View.GONE);

        // With a timer offer the top bar follows the ad's state through refreshState; without one,
        // sound is shown and dislike follows the ad.
        if (EndCardConfig.hasTimerOffer(context)) {
            refreshState();
        } else {
            topController.setShowSound(true);
            topController.setShowDislike(this.context.isDislikeShown());
        }
    }

    /**
     * Returns 6 when the ad has a timer offer and 0 otherwise; getPageType reports this value.
     */
    public static int getCountdownSeconds(AdModel adModel) {
        if (EndCardConfig.hasTimerOffer(adModel)) {
            return 6;
        } else {
            return 0;
        }
    }

    @Override
    public DialogResult startRewardCheck(final RewardExtraCallback callback) {
        // When RewardGuard blocks, no dialog is shown and a DialogResult of false, 0 and an empty
        // string is returned at once.
        if (RewardGuard.isBlocked()) {
            return new DialogResult(false, 0, "");
        }
        // The dialog is prepared and the reward view refreshed before the tip controller is built;
        // the controller is given whether the end card state is finished and the page's dialog
        // style.
        instance.prepareDialog();
        instance.refreshRewardView();
        RewardTipController controller = new RewardTipController(instance, this.context);
        controller.setFinished(endCardState.isFinished());
        controller.setDialogStyle(this.getDialogStyle());
        // The wrapper forwards close and completion to the caller's callback when it is non-null,
        // and on completion resumes playback even when the callback is null.
        return controller.show(new RewardExtraCallback() {
            @Override
            public void onClose() {
                if (callback != null) {
                    callback.onClose();
                }
            }

            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.onComplete();
                }
                instance.resumePlayback();
            }
        });
    }

    @Override
    public void setAudioMuted(boolean use) {
        super.setAudioMuted(use);
    }

    /**
     * Skip and back are allowed; fullscreen is not.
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
    public boolean allowFullscreen() {
        return false;
    }
}
