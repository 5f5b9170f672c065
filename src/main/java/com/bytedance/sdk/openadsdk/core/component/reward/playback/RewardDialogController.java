/*
 * Controls the reward video variant that grants the reward through a dialog or a live countdown.
 * On each progress update it pushes the current reward time to every dispatcher's viewability
 * component. For ordinary ads it then pauses the video and shows a RewardDialog once playback
 * reaches the configured reward seconds; for live ads it updates a countdown on the layout and
 * fires a reward click when the time is reached. Results from another activity and from a server
 * reward request feed the JavaScript bridge with progress or reward status, while rewardGranted,
 * timeReached and the dialog field keep the result grant, the live click and the dialog from
 * repeating.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.playback;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdLoaderFactory;
import com.bytedance.sdk.openadsdk.core.AdResponse;
import com.bytedance.sdk.openadsdk.core.EventTracker;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayoutBase;
import com.bytedance.sdk.openadsdk.core.component.reward.view.RewardDialog;
import com.bytedance.sdk.openadsdk.core.config.AdExpressConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdValidator;
import com.bytedance.sdk.openadsdk.core.config.RewardConfig;
import com.bytedance.sdk.openadsdk.core.config.RewardEvent;
import com.bytedance.sdk.openadsdk.core.config.RewardResult;
import com.bytedance.sdk.openadsdk.core.event.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.viewcheck.report.ClickEventTracker;
import com.bytedance.sdk.openadsdk.core.viewcheck.report.ExposureReporter;
import com.bytedance.sdk.openadsdk.core.viewability.BaseViewability;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.bytedance.sdk.openadsdk.core.video.metrics.AdMetricsHelper;
import com.bytedance.sdk.openadsdk.res.RewardLayouts;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardDialogController extends RewardBaseController {

    /**
     * True from the moment the dialog is built until Continue is pressed; isDialogShowing reports
     * it.
     */
    public final AtomicBoolean dialogShowing = new AtomicBoolean(false);
    /**
     * Set once the live countdown is reached or the main dispatcher already reports the reward,
     * after which checkCountdown does nothing.
     */
    public boolean timeReached = false;
    private AdClickHandler dialogCallback;
    private RewardDialog dialog;
    /**
     * Set when a returned result shows no countdown left; it lets canFinish return true and makes
     * later results be ignored.
     */
    private boolean rewardGranted;

    public RewardDialogController(TTBaseVideoActivity activity, AdModel ad) {
        super(activity, ad);
    }

    public static boolean isVideoPlayable(AdModel ad) {
        return AdMetricsHelper.canReport(ad);
    }

    @Override
    public boolean supportsEndCard() {
        return true;
    }

    @Override
    public boolean supportsSkip() {
        return true;
    }

    @Override
    public boolean hasRewardBar() {
        return true;
    }

    @Override
    public void onShow() {
        super.onShow();

        topController.setShowDislike(context.isDislikeEnabled());
        topController.setShowSound(true);
        apiFunction.setSkipVisibility(View.VISIBLE);
        apiFunction.setCountdownVisibility(View.VISIBLE);
        apiFunction.setProgressVisibility(View.VISIBLE);

    }

    /**
     * Needs both end-card support, which is always true here, and express version 1 in the ad
     * config.
     */
    @Override
    public boolean isPlayableRewardEnabled() {
        return supportsEndCard() && AdExpressConfig.getVersion(context) == 1;
    }

    @Override
    public void onVideoProgress() {
        super.onVideoProgress();

        // The reward time is pushed on every progress tick, before any of the checks below can
        // return.
        updateRewardProgress();

        // A ready JS bridge takes over, so neither the live countdown nor the dialog is handled
        // natively.
        if (jsBridge.isReady()) return;
        if (LiveAdManager.getInstance().isLiveAd(context)) {
            checkCountdown();
            return;
        }

        if (!AdValidator.isRewardEnabled(context)) return;
        // Once built, the dialog stays in the field, so it is created at most once per controller
        // even after it is dismissed.
        if (dialog != null) return;

        if (EventTracker.getInstance().getBoolean(NativeStringDecoder.decode(new byte[]{}, 61), false)) return;
        if (AdValidator.getRewardType(context) == 1) return;

        // Waits until playback reaches the reward seconds; with 15 configured, the dialog appears
        // at the first update at or after 15000 ms.
        if (this.videoController.getPlaybackPosition() < AdValidator.getRewardSeconds(context) * 1000L)
            return;

        dialogShowing.set(true);
        if (videoController != null && videoController.isVideoPrepared()) {
            instance.pauseVideo();
        }
        // The click handler is assigned just after the dialog is built and before it is shown, so
        // it exists by the time a button can be pressed.
        dialog = new RewardDialog(instance, context, new RewardDialog.Callback() {

            @Override
            public void onRewardClick(Dialog dialog) {

                // Adds one flag to the click tracker's extras, then handles a click that carries
                // no view; the overridden handleClick below also dismisses the dialog.
                if (dialogCallback != null) {
                    HashMap<String, Object> skipMap = new HashMap<>();
                    skipMap.put(NativeStringDecoder.decode(new byte[]{}, 127), Boolean.TRUE);
                    dialogCallback.getComponent(ClickEventTracker.class).putExtras(skipMap);
                    dialogCallback.handleClick(null, new RewardEvent());
                }
            }

            @Override
            public void onContinueClick(Dialog dialog) {
                // Only this path clears dialogShowing and resumes the video.
                RewardDialogController.this.dialog.dismiss();
                RewardDialogController.this.instance.resumeVideo();
                dialogShowing.set(false);
            }
        });


        dialogCallback = new AdClickHandler(instance, context, container, 7) {
            @Override
            public void handleClick(View clickView, RewardEvent event) {
                super.handleClick(clickView, event);

                RewardDialogController.this.dialog.dismiss();

            }
        };
        // The activity gets this handler's exposure reporter, and the dialog gets the handler for
        // its clicks.
        final ExposureReporter rewardBridge = dialogCallback.getComponent(ExposureReporter.class);
        this.instance.setExposureReporter(rewardBridge);
        dialog.setClickHandler(dialogCallback);

        // The dialog is not shown on an activity that is finishing.
        if (!this.instance.isFinishing()) dialog.show();
    }

    /**
     * Live-ad path of onVideoProgress. It stops for good once the main dispatcher's viewability
     * state reports the reward or, for reward type 3, once playback reaches the reward seconds,
     * which also fires a reward click through onRewardReached.
     */
    private void checkCountdown() {
        if (timeReached) return;
        if (mainDispatcher == null) return;

        if (mainDispatcher.getComponent(BaseViewability.class).getState().isRewarded()) {
            timeReached = true;
            setLayoutProgress(View.GONE, 0);
            return;
        }

        if (!AdValidator.isRewardEnabled(context))
            return;

        int rewardMode = AdValidator.getRewardType(context);

        // Live state 2 shows the progress with a down time of -1; any reward type other than 3
        // returns right after.
        if (context.getLiveState() == 2) {
            setLayoutProgress(View.VISIBLE, -1);
        }

        if (rewardMode != 3) {
            return;
        }

        long rewardTime = AdValidator.getRewardSeconds(context) * 1000L;

        if (videoController.getPlaybackPosition() >= rewardTime) {
            setLayoutProgress(View.GONE, 0);
            onRewardReached();
            timeReached = true;
        } else {
            // Remaining time is shown in whole seconds, rounded down: 30 reward seconds at
            // position 12500 leaves 17500 ms, shown as 17.
            long timeLeft = rewardTime - videoController.getPlaybackPosition();
            setLayoutProgress(View.VISIBLE, (int) (timeLeft / 1000L));
        }
    }

    @Override
    public int rewardMode() {
        return getRewardMode(context);
    }

    /**
     * Returns 2 whatever ad is passed.
     */
    public static int getRewardMode(AdModel ad) {
        return 2;
    }

    @Override
    public View createEndView() {
        // Render mode 2 uses the horizontal layout; any other mode uses the vertical one.
        return renderMode == 2 ? RewardLayouts.createHorizontalView(instance) : RewardLayouts.createVerticalView(instance);
    }

    @Override
    public void onRewardComplete() {
        // In end-card mode every top and bottom control is hidden; otherwise the controls return
        // to how onShow set them.
        if (isEndCardMode()) {
            topController.setShowDislike(false);
            topController.setShowSound(false);
            apiFunction.setSkipVisibility(View.GONE);
            apiFunction.setCountdownVisibility(View.GONE);
            apiFunction.setProgressVisibility(View.GONE);
            return;
        }
        topController.setShowDislike(context.isDislikeEnabled());
        topController.setShowSound(true);
        apiFunction.setSkipVisibility(View.VISIBLE);
        apiFunction.setCountdownVisibility(View.VISIBLE);
        apiFunction.setProgressVisibility(View.VISIBLE);
    }

    /**
     * Skipped when the reward is off, and when there is neither a reward config nor a live ad; the
     * config, if present, stores the time before all dispatchers receive it.
     */
    public void updateRewardProgress() {
        if (!AdValidator.isRewardEnabled(context))
            return;

        RewardConfig config = context.getRewardConfig();
        if (config == null && !LiveAdManager.getInstance().isLiveAd(context)) return;

        int rewardTime = getRewardTime();
        if (config != null) {
            config.setRewardTime(rewardTime);
        }
        updateProgress(rewardTime);
    }

    @Override
    public boolean canFinish() {
        // A granted reward always allows finishing; otherwise live ads and ads whose reward is
        // marked skipped cannot finish.
        if (rewardGranted) return true;
        return !(LiveAdManager.getInstance().isLiveAd(context) || AdValidator.isRewardSkipped(context));
    }

    private void updateProgress(int rewardTime) {
        // Each dispatcher that exists gets the same value; null ones are passed over.
        if (mainDispatcher != null) mainDispatcher.getComponent(BaseViewability.class).setRewardTime((long) rewardTime);
        if (secondaryDispatcher != null)
            secondaryDispatcher.getComponent(BaseViewability.class).setRewardTime((long) rewardTime);
        if (tertiaryDispatcher != null)
            tertiaryDispatcher.getComponent(BaseViewability.class).setRewardTime((long) rewardTime);
    }

    /**
     * Sent whenever a bridge exists, ready or not, unlike sendRewardProgress; a JSON error is
     * logged and nothing is sent.
     */
    private void sendRewardStatus(boolean rewardStatus) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecodeKt.decode(new byte[]{}, 232), rewardStatus);
            if (jsBridge != null)
                jsBridge.sendEvent(StringDecodeKt.decode(new byte[]{}, 81), jsonObject);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }

    private void sendRewardProgress(long rewardTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 6), rewardTime);
            // Only sent once the bridge is ready.
            if (jsBridge != null && jsBridge.isReady())
                jsBridge.sendEvent(NativeStringDecoder.decode(new byte[]{}, 68), jsonObject);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public RewardLayoutBase createLayout(boolean playableRewardEnabled) {
        // Stored in apiFunction, which setLayoutProgress needs to be a RewardLayout.
        this.apiFunction = new RewardLayout(instance, context, playableRewardEnabled);
        return this.apiFunction;
    }

    private void onRewardReached() {
        if (mainDispatcher == null) return;
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put(NativeStringDecoder.decode(new byte[]{}, 66), Boolean.TRUE);
        mainDispatcher.getComponent(ClickEventTracker.class).putExtras(objectMap);
        mainDispatcher.handleClick(null, new RewardEvent());
    }

    private void setLayoutProgress(int visibility, int downTime) {

        // Does nothing unless the current layout is a RewardLayout.
        if (apiFunction == null) return;
        if ( !(apiFunction instanceof RewardLayout)) return;

        ((RewardLayout) apiFunction).setRewardProgress(visibility, downTime);
    }

    @Override
    public boolean isDialogShowing() {
        return dialogShowing.get();
    }

    /**
     * Returns an empty object when there is no reward config or its extra string is empty, and an
     * extra that is not valid JSON is logged and also leaves the object empty. Otherwise the
     * object carries the config name, one value read from the extra and a fixed entry.
     */
    private JSONObject buildRewardInfo() {
        JSONObject jsonObject = new JSONObject();
        com.bytedance.sdk.openadsdk.core.config.RewardConfig rewardConfig = context.getRewardConfig();

        if (rewardConfig == null) return jsonObject;

        String extra = rewardConfig.getExtra();
        if (TextUtils.isEmpty(extra)) return jsonObject;

        try {
            JSONObject extraJson = new JSONObject(extra);

            String extraValue = extraJson.optString(StringDecodeKt.decode(new byte[]{}, 242));
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 86), rewardConfig.getName());
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 155), extraValue);
            jsonObject.put(StringDecodeKt.decode(new byte[]{}, 167), NativeStringDecoder.decode(new byte[]{}, 236));
        } catch (JSONException e) {
            LogUtils.logException(e);
        }

        return jsonObject;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent handles the result first; nothing more happens when the reward is marked
        // skipped.
        super.onActivityResult(requestCode, resultCode, data);
        if (AdValidator.isRewardSkipped(context)) return;

        if (requestCode == 1) {
            if (data != null && data.getExtras() != null) {
                if (rewardGranted) return;
                // Bundle.getLong yields 0 for a missing key, which counts as no time left and
                // grants the reward.
                long endCountdown = data.getExtras().getLong(StringDecodeKt.decode(new byte[]{}, 166));
                // The elapsed reward time is the configured time minus what is left: 30 with 12
                // left gives 18, which is reported to the activity and then sent as progress.
                int rewardTime = (int) (getRewardTime() - endCountdown);

                instance.reportRewardTime(rewardTime, false);

                // Zero or less left grants the reward: the bridge gets a true status, every
                // dispatcher gets a reward time of 0, and rewardGranted blocks any later result.
                if (endCountdown <= 0) {
                    sendRewardStatus(true);
                    updateProgress(0);
                    rewardGranted = true;
                    return;
                }

                sendRewardProgress(rewardTime);
            }
        }
    }

    @Override
    public void requestRewardInfo(boolean isFullScreen) {
        // Continues only when a tracker flag is set, the reward is not marked skipped and the
        // request is not for full screen.
        super.requestRewardInfo(isFullScreen);
        if (!EventTracker.getInstance().getBoolean(NativeStringDecoder.decode(new byte[]{}, 80), false)) return;
        if (AdValidator.isRewardSkipped(context) || isFullScreen) {
            return;
        }
        JSONObject jsonObject = buildRewardInfo();
        SdkContext.getInstance().requestReward(jsonObject, new AdLoaderFactory.RewardCallback() {
            @Override
            public void onError(int code, String msg) {
                // A failed request is reported to the bridge as a false status.
                sendRewardStatus(false);
            }

            @Override
            public void onSuccess(AdResponse.Data response) {
                RewardResult rewardResult = response.rewardResult;
                // A response without a reward result is ignored; otherwise the bridge gets its
                // verified status, and the activity is told when it is verified.
                if (rewardResult == null) {
                    return;
                }
                boolean result = rewardResult.isVerified();
                sendRewardStatus(result);
                if (result) {
                    RewardDialogController.this.instance.onRewardVerified(0);
                }

            }
        });
    }

}
