/*
 * Controller for a result page tied to the flow launched through LiveAdManager. checkLiveReward
 * validates the ad, computes a preload time and asks LiveAdManager to launch. onActivityResult
 * handles what comes back: if no positive watch time is returned, and the live-mode and
 * player-type-1 case does not apply, it shows the result layout, zeroes the countdown and closes
 * the page two seconds later. Every other return finishes the activity at once. finishPage is the
 * guarded close path, and layout changes are posted through ThreadUtils and apply only when the
 * end layout is a RewardLayoutResult.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.playback;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.codec.strings.StringDecodeKt;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayoutBase;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayoutResult;
import com.bytedance.sdk.openadsdk.core.config.AdConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.config.AdValidator;
import com.bytedance.sdk.openadsdk.core.config.FeedConfig;
import com.bytedance.sdk.openadsdk.core.config.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.bytedance.sdk.openadsdk.core.live.launch.LiveRewardUtil;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;

public class RewardAdResultPage extends RewardBaseController {
    /**
     * Latches true on the first finishPage call, so later calls from the delayed close or the
     * countdown end return early.
     */
    public boolean finished = false;
    /**
     * True when LiveRewardUtil reports live type 1 for the ad; together with player type 1 in the
     * result, it makes an empty watch time finish immediately.
     */
    private boolean liveMode = false;

    public RewardAdResultPage(TTBaseVideoActivity tTBaseVideoActivity, AdModel adModel) {
        super(tTBaseVideoActivity, adModel);
        liveMode = LiveRewardUtil.getLiveType(adModel) == 1;
    }

    private void updateLayout(final boolean visible) {
        if (!(apiFunction instanceof RewardLayoutResult)) {
            return;
        }
        // The posted task re-reads apiFunction and skips it if it has become null; its type was
        // checked before posting.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                RewardLayoutBase layoutBase = apiFunction;
                if (layoutBase == null) {
                    return;
                }
                RewardLayoutResult resultLayout = (RewardLayoutResult) layoutBase;
                if (visible) {
                    resultLayout.showResult();
                } else {
                    resultLayout.hideResult();
                }
            }
        });
    }

    private void finishPage() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        updateLayout(false);
        instance.finish();
    }

    /**
     * Static entry used by the delayed close runnable; it goes through finishPage, so a close
     * after the countdown already ended the page does nothing.
     */
    public static void onCloseRequested(RewardAdResultPage page) {
        page.finishPage();
    }

    @Override
    public int getPageType() {
        // Passes the ad model to getSkipOffset, which ignores it and returns 9.
        return getSkipOffset(context);
    }

    @Override
    public void bindViews() {

    }

    @Override
    public void initState() {
        // Makes the end layout visible while disabling the reward controller and hiding the top
        // bar, before the show event is reported.
        instance.setPlayState(true, true);
        apiFunction.setVisible(true);
        rewardController.setEnabled(false);
        topController.setTopVisible(false);
        int densityDpi = ScreenUtils.getDensityDpi(SdkContext.getContext());
        float density = ScreenUtils.getCachedDensity(SdkContext.getContext());
        float scaledDensity = ScreenUtils.getScaledDensity(SdkContext.getContext());
        // Click, size and timing fields are all -1 and the layout type is -1024; the slot type is
        // 2 in landscape and 1 in portrait, and density dpi, density and scaled density fill the
        // duration, size-percent and angle fields.
        AdConfig adConfig = new AdConfig.Builder().setWidthScale(-1.0f).setHeightScale(-1.0f).setClickX(-1.0f).setClickY(-1.0f)
                .setDurationMs(-1L).setTimeStamp(-1L).setDownloadType(-1).setSourceType(-1)
                .setLayoutType(-1024).setAdSlotType(!GlobalConfig.getInstance().isPortraitOrientation() ? 2 : 1)
                .setDuration(densityDpi).setSizePercent(density).setAngle(scaledDensity).build();
        AdEventReporter.reportAdShow(StringDecodeKt.decodeString(new byte[]{}, 227), this.context, adConfig, rewardTag, true, this.instance.getExtraMap(), -1, false);
    }

    @Override
    public View createView() {
        FrameLayout frameLayout = new FrameLayout(instance);
        frameLayout.setId(2114387959);
        // MATCH_PARENT (-1) in both dimensions, so the frame fills its parent.
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return frameLayout;
    }

    /**
     * Returns true only if the ad passes AdValidator.isValidForReward and launchLive returns 0.
     */
    public static boolean checkLiveReward(Context context, AdModel adModel) {
        if (!AdValidator.isValidForReward(adModel)) {
            return false;
        }
        long videoDurationMs = 0;
        // The length comes from FeedConfig's timeout in seconds when that is enabled, otherwise
        // from the primary video's duration in seconds; with neither it stays 0.
        if (FeedConfig.isEnabled(adModel)) {
            videoDurationMs = FeedConfig.getTimeout(adModel) * 1000L;
        } else if (VideoPlayInfo.getOrCreatePrimaryVideo(adModel) != null) {
            videoDurationMs = (long) (VideoPlayInfo.getVideoDuration(adModel) * 1000.0d);
        }

        int requiredPlayPercent = adModel.getPercent();
        // Required percent of the length, capped by the fetch timeout: 80 percent of a 30000 ms
        // video is 24000, and with a cap of 5000 the value sent is 5000.
        long videoPreloadTime = Math.min(AdSettings.getFetchTimeout(), (long) (requiredPlayPercent / 100.0f * videoDurationMs));
        HashMap<String, Object> map = new HashMap<>(3);
        map.put(NativeStringDecoder.decodeString(new byte[]{}, 117), videoPreloadTime);
        map.put(StringDecodeKt.decodeString(new byte[]{}, 24), NativeStringDecoder.decodeString(new byte[]{}, 151));
        int mode = LiveRewardUtil.getLiveType(adModel);
        map.put(NativeStringDecoder.decodeString(new byte[]{}, 192), mode);
        int result = LiveAdManager.getInstance().launchLive(context, adModel, map);
        return result == 0;
    }

    @Override
    public RewardLayoutBase createEndLayout(boolean showButtons) {
        // Kept in apiFunction, so updateLayout's instanceof check passes for this page.
        apiFunction = new RewardLayoutResult(instance, context, showButtons);
        return apiFunction;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent pData) {
        super.onActivityResult(requestCode, resultCode, pData);
        // Only request code 1 is handled; any other result closes the activity.
        if (requestCode != 1) {
            instance.finish();
            return;
        }
        if (pData == null || pData.getExtras() == null) {
            instance.finish();
            return;
        }
        // A missing long extra reads as 0, which takes the no-watch-time branch.
        long watchTime = pData.getExtras().getLong(NativeStringDecoder.decodeString(new byte[]{}, 108));
        if (watchTime <= 0) {
            int playerType = pData.getExtras().getInt(StringDecodeKt.decodeString(new byte[]{}, 51), 0);
            if (liveMode && playerType == 1) {
                instance.finish();
            } else {
                LogUtils.d(NativeStringDecoder.decodeString(new byte[]{}, 165), StringDecodeKt.decodeString(new byte[]{}, 73));
                instance.setCountdown(0);
                updateLayout(true);
                // Close the page two seconds after showing the result
                instance.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onCloseRequested(RewardAdResultPage.this);
                    }
                }, 2000L);
            }
        } else {
            instance.finish();
        }
    }

    @Override
    public void onCountdownFinish(int count) {
        super.onCountdownFinish(count);
        // Only a count of 0 closes the page; the finished flag stops a second close if the delayed
        // runnable also fires.
        if (count == 0) {
            finishPage();
        }
    }

    public static int getSkipOffset(AdModel adModel) {
        return 9;
    }

    /**
     * This page cannot be skipped or backed out of, never reports a ready reward and does not
     * allow fullscreen; all four overrides return false.
     */
    @Override
    public boolean isSkippable() {
        return false;
    }

    @Override
    public boolean isBackable() {
        return false;
    }

    @Override
    public boolean isRewardReady() {
        return false;
    }

    @Override
    public boolean allowFullscreen() {
        return false;
    }

}
