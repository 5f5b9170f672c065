/*
 * Drives the end of a reward-video session. When playback ends or the user leaves the page, it
 * decides whether to grant the reward, show a skip-confirm dialog, skip the video to its end or
 * close the page. dispatchPlayEnd and onPageLeave are the entry points: they read RewardAdInfo
 * state such as playStarted, playedDuration, isRewardReady and playbackSkipped, then route to
 * finishPlayback, finishOnUiThread or a dialog whose callbacks finish the flow. handleAdClick,
 * reached from onPlayComplete, tries a deeplink and then a market URL, gated by a 300 ms debounce
 * and a jump-count limit. The only shared state is the static timestamp of the last accepted
 * click.
 */
package com.kwad.components.ad.reward.presenter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.components.ad.reward.RewardDialog;
import com.kwad.components.ad.reward.RewardFlowNotifier;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.jump.JumpCounter;
import com.kwad.components.ad.reward.listener.RewardPlayListener;
import com.kwad.components.ad.reward.media.RewardVideoPlayer;
import com.kwad.components.ad.reward.report.JumpReporter;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.download.install.IntentLauncher;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.functions.ValueConsumer;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.LaunchUtils;
import com.kwad.sdk.utils.Task;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONObject;

public final class RewardPlayFlow {

    /**
     * Elapsed-realtime timestamp of the last accepted handleAdClick call; it is static, so the 300
     * ms debounce spans every RewardAdInfo in the process, and it starts at 0.
     */
    private static long lastSkipTime;

    /**
     * True when the template matches the reward mode that RewardConfig reports for its ad info;
     * together with isTemplateSkippable, this steers both entry points away from the reward-grant
     * branch.
     */
    private static boolean isTemplateBlocked(AdTemplate template) {
        AdInfo adInfo = AdTemplateUtils.getAdInfo(template);
        return AdTemplateUtils.matchesRewardMode(template, RewardConfig.isRewardModeEnabled(adInfo));
    }

    private static boolean isTemplateSkippable(AdTemplate adTemplate) {
        return AdTemplateUtils.isSkippableTemplate(adTemplate);
    }

    /**
     * Returns whether skip confirmation is enabled for the ad; only a true result lets the flows
     * open a dialog before finishing.
     */
    private static boolean hasEndCard(AdTemplate template) {
        return AdInfoUtils.isRewardSkipConfirmEnabled(AdTemplateUtils.getAdInfo(template));
    }

    /**
     * If play never started, control goes to onPlayComplete. Otherwise play time is logged first.
     * A template that is neither blocked nor skippable and has reached the reward time gets the
     * reward, or only a page close if the reward was already completed. Every other template shows
     * the dialog once, when enabled, or finishes directly.
     */
    public static void dispatchPlayEnd(RewardAdInfo rewardInfo, final boolean needClose) {
        final AdTemplate mAdTemplate = rewardInfo.mAdTemplate;
        final AdInfo adInfo = AdTemplateUtils.getAdInfo(rewardInfo.mAdTemplate);
        if(!rewardInfo.playStarted) {
            onPlayComplete(rewardInfo);
            return;
        }

        reportPlayTime(rewardInfo);

        // Computed before branching: the dialog appears only if it was not shown already and skip
        // confirmation is enabled.
        boolean showEndCard = !rewardInfo.isEndCardShown() && hasEndCard(rewardInfo.mAdTemplate);
        if (!isTemplateBlocked(mAdTemplate) && !isTemplateSkippable(mAdTemplate)
                && rewardInfo.playedDuration >= AdInfoUtils.getRewardTimeMs(adInfo)) {
            // An already completed reward leaves nothing to verify, so the page closes without
            // calling onRewardVerify again.
            if (rewardInfo.rewardCompleted) {
                rewardInfo.closePage();
                return;
            }
            if (rewardInfo.isRewardReady || rewardInfo.playedDuration >= AdInfoUtils.getRewardTimeMs(adInfo)) {
                // Reason 2 marks a reward flagged ready earlier, and reason 1 a reward earned by
                // played time; e.g. reward time 30000 ms, played 31000 ms, not ready gives reason
                // 1.
                if (rewardInfo.isRewardReady) {
                    rewardInfo.setRewardReason(2);
                } else {
                    rewardInfo.setRewardReason(1);
                }
                triggerRewardVerify(rewardInfo);
                // With the video end card enabled, finishing is posted to the UI thread and closes
                // the page; otherwise the video is skipped to its end, listeners get the play-end
                // notice, and the page stays open.
                if (AdInfoUtils.isRewardVideoEndCardEnabled(adInfo)) {
                    finishOnUiThread(rewardInfo);
                } else {
                    finishPlayback(rewardInfo);
                    RewardFlowNotifier.notifyPlayEnd(rewardInfo);
                }
            } else if (needClose) {
                rewardInfo.closePage();
            }
        } else {
            if (showEndCard) {
                // Runs after the dialog closes. In reward mode the page closes; otherwise it makes
                // the same end-card-or-skip choice as the grant branch, but without verifying a
                // reward.
                RewardDialog.Callback closeCallback = new RewardDialog.Callback() {
                    @Override
                    public final void onDialogClose(boolean isH5) {
                        super.onDialogClose(isH5);
                        if (RewardConfig.isRewardModeEnabled(adInfo)) {
                            rewardInfo.closePage();
                        } else {
                            if (AdInfoUtils.isRewardVideoEndCardEnabled(adInfo)) {
                                endPlayOnUi(rewardInfo);
                            } else {
                                finishPlayback(rewardInfo);
                                RewardFlowNotifier.notifyPlayEnd(rewardInfo);
                            }
                        }
                    }
                };
                showEndCard(rewardInfo, closeCallback);
            } else {
                if (AdInfoUtils.isRewardVideoEndCardEnabled(adInfo)) {
                    finishOnUiThread(rewardInfo);
                } else {
                    finishPlayback(rewardInfo);
                    RewardFlowNotifier.notifyPlayEnd(rewardInfo);
                }
            }
        }
    }

    public static void endPlayOnUi(RewardAdInfo rewardInfo) {
        finishOnUiThread(rewardInfo);
    }

    public static void skipPlaybackDelayed(RewardAdInfo rewardInfo) {
        skipPlayback(rewardInfo);
    }

    public static void cancelReward(RewardAdInfo rewardInfo) {
        cancelRewardVerify(rewardInfo);
    }

    /**
     * The full-screen end card means a UI-thread finish and close. A pending skip reuses
     * finishPlayback. Otherwise the method marks the video skipped, notifies listeners, reports
     * the skip at position 0 and logs it. It then releases the player, marks play finished and
     * attempts the ad jump through handleAdClick.
     */
    private static void onPlayComplete(RewardAdInfo rewardInfo) {
        if (AdInfoUtils.isFullScreenEndCardEnabled(AdTemplateUtils.getAdInfo(rewardInfo.mAdTemplate))) {
            finishOnUiThread(rewardInfo);
        } else {
            if (rewardInfo.skipPending) {
                finishPlayback(rewardInfo);
            } else {
                rewardInfo.playbackSkipped = true;
                RewardAdInfo.notifyListeners(rewardInfo.listeners, new ValueConsumer() {
                    private void notifySkip(RewardPlayListener listener) {
                        listener.onSkipToEnd();
                    }

                    @Override
                    public final void accept(Object o) {
                        notifySkip((RewardPlayListener) o);
                    }
                });
                // Position 0 because no playback took place.
                rewardInfo.videoController.onVideoSkipToEnd(0);
                AdLog.reportSkipToEnd(rewardInfo.mAdTemplate, rewardInfo.mReportExtData);
                RewardVideoPlayer videoPlayer = rewardInfo.videoPlayer;
                if (videoPlayer != null) {
                    videoPlayer.release();
                }
                rewardInfo.onPlayFinished();
                handleAdClick(rewardInfo);
            }
        }
    }

    /**
     * Posted to the UI thread in this order: prepare the skip, report it at the current played
     * position, release resources, then close the page.
     */
    private static void finishOnUiThread(final RewardAdInfo rewardInfo) {
        HandlerUtils.runOnUiThread(new Task() {
            @Override
            public final void doTask() {
                rewardInfo.prepareSkip();
                rewardInfo.videoController.onVideoSkipToEnd(rewardInfo.playedDuration);
                rewardInfo.release();
                rewardInfo.closePage();
            }
        });
    }

    /**
     * Sends durations in whole seconds, truncated by integer division: a playDuration of 15500 ms
     * gives position 15, and playedDuration goes into the sub type the same way; zero durations
     * give 0.
     */
    private static void reportPlayTime(RewardAdInfo rewardInfo) {
        int i = (int) (rewardInfo.playDuration / 1000L);
        AdLogBuilder adLogBuilder = new AdLogBuilder()
                .setPageSize(69)
                .setPosition(rewardInfo.playDuration != 0 ? i : 0)
                .setSubType(rewardInfo.playedDuration != 0 ? (int) (rewardInfo.playedDuration / 1000L) : 0);
        AdLog.reportEvent(rewardInfo.mAdTemplate, rewardInfo.mReportExtData, adLogBuilder);
    }

    /**
     * The skipped flag and prepareSkip are set at once, before any delay, so later checks such as
     * onPageLeave's playbackSkipped test already see them. When RewardSkipHelper.needsDelayedSkip
     * agrees, the listener notice and player skip run 200 ms later on the UI thread; otherwise
     * they run at once on the calling thread.
     */
    public static void finishPlayback(final RewardAdInfo rewardInfo) {
        rewardInfo.playbackSkipped = true;
        rewardInfo.prepareSkip();
        if (RewardSkipHelper.needsDelayedSkip(rewardInfo)) {
            HandlerUtils.runOnUiThreadDelay(new Runnable() {
                @Override
                public final void run() {
                    skipPlaybackDelayed(rewardInfo);
                }
            }, 200);
        } else {
            skipPlayback(rewardInfo);
        }
    }

    /**
     * Calls onSkipToEnd on each listener, then skips the player to its end; with no player, only
     * the listeners are told.
     */
    private static void skipPlayback(RewardAdInfo rewardInfo) {
        RewardAdInfo.notifyListeners(rewardInfo.listeners, new ValueConsumer() {
            private void notifySkip(RewardPlayListener listener) {
                listener.onSkipToEnd();
            }

            @Override
            public final void accept(Object o) {
                notifySkip((RewardPlayListener) o);
            }
        });
        RewardVideoPlayer videoPlayer = rewardInfo.videoPlayer;
        if (videoPlayer != null) {
            videoPlayer.skipToEnd();
        }
    }

    public static void cancelRewardAndFinish(RewardAdInfo rewardInfo) {
        cancelRewardVerify(rewardInfo);
        rewardInfo.closePage();
    }

    /**
     * Entry when the user leaves the page. If play never started, it dismisses and closes. Blocked
     * or skippable templates log play time, then offer the dialog if it was not shown, skip
     * confirmation is on and playback was not skipped; otherwise they dismiss and close. Other
     * templates verify the reward once it is ready or the reward time is reached, then always
     * dismiss and close.
     */
    public static void onPageLeave(final RewardAdInfo rewardInfo) {
        final AdTemplate mAdTemplate = rewardInfo.mAdTemplate;
        AdInfo adInfo = AdTemplateUtils.getAdInfo(mAdTemplate);
        if (!rewardInfo.playStarted) {
            cancelRewardVerify(rewardInfo);
            rewardInfo.closePage();
            return;
        }

        if ((isTemplateBlocked(mAdTemplate) || isTemplateSkippable(mAdTemplate))) {
            reportPlayTime(rewardInfo);

            boolean showEndCard = (!rewardInfo.isEndCardShown() && hasEndCard(rewardInfo.mAdTemplate) && !rewardInfo.playbackSkipped);

            if (showEndCard) {
                showRewardDialog(rewardInfo);
            } else {
                cancelRewardVerify(rewardInfo);
                rewardInfo.closePage();
            }
        } else {
            if (rewardInfo.isRewardReady || rewardInfo.playedDuration >= AdInfoUtils.getRewardTimeMs(adInfo)) {
                triggerRewardVerify(rewardInfo);
            }
            // Runs even after a verify, so the controller always gets onPageDismiss(false) before
            // the page closes.
            cancelRewardVerify(rewardInfo);
            rewardInfo.closePage();
        }
    }

    /**
     * Dialog built without mission text. Closing it clears the showing flag, cancels the reward
     * and closes the page; continuing only clears the flag and logs action 150. Action 151 is
     * logged only when the close did not come from H5.
     */
    private static void showRewardDialog(final RewardAdInfo rewardInfo) {
        final AdTemplate adTemplate = rewardInfo.mAdTemplate;
        RewardDialog.Config rewardDialog = RewardDialog.createConfig(rewardInfo, null);
        RewardDialog.Callback dialogCallback = new RewardDialog.Callback() {
            @Override
            public final void onDialogClose(boolean isH5) {
                rewardInfo.setDialogShowing(false);
                if (!isH5) {
                    AdLog.reportAction(adTemplate, 151);
                }
                cancelReward(rewardInfo);
                rewardInfo.closePage();
            }

            @Override
            public final void onDialogShow() {
                rewardInfo.setDialogShowing(true);
                AdLog.reportActionWithExtra(adTemplate, 149, rewardInfo.mReportExtData);
            }

            @Override
            public final void onContinuePlay() {
                rewardInfo.setDialogShowing(false);
                AdLog.reportAction(adTemplate, 150);
            }
        };
        RewardAdInfo.showDialog(rewardInfo, rewardDialog, dialogCallback);
    }

    /**
     * Signals the controller that the page was dismissed, passing false; every non-granting exit
     * goes through here.
     */
    private static void cancelRewardVerify(RewardAdInfo rewardInfo) {
        rewardInfo.videoController.onPageDismiss(false);
    }

    private static void triggerRewardVerify(RewardAdInfo rewardInfo) {
        rewardInfo.videoController.onRewardVerify();
    }

    /**
     * Returns true to stop the jump in handleAdClick. Each of these stops it: playable ads,
     * non-download ads, templates matching the reward mode and blocked ads. It returns false only
     * when none apply.
     */
    private static boolean checkDownloadAllowed(String logTag, AdTemplate adTemplate, AdInfo adInfo) {
        if (AdInfoUtils.isPlayableEnabled(adInfo)) {
            Logger.i(logTag, NativeStringDecoder.decodeString(new byte[]{}, 116));
            return true;
        }
        if (!AdInfoUtils.isDownloadAd(adInfo)) {
            Logger.i(logTag, StringDecodeKt.decodeString(new byte[]{}, 169));
            return true;
        }
        if (AdTemplateUtils.matchesRewardMode(adTemplate, RewardConfig.isRewardModeEnabled(adInfo))) {
            Logger.i(logTag, StringDecodeKt.decodeString(new byte[]{}, 165));
            return true;
        }

        boolean isAdBlocked =  RewardAdInfo.isBlocked(adInfo);
        if (isAdBlocked) {
            Logger.i(logTag, NativeStringDecoder.decodeString(new byte[]{}, 210));
            return true;
        }
        return false;
    }

    /**
     * Returns true to stop the jump when jumping is disabled, the market URL is empty, the limit
     * is zero or negative, or the jump count has reached the limit; e.g. limit 3 with count 2
     * proceeds, but count 3 stops.
     */
    private static boolean checkAdValid(AdInfo adInfo, String logTag) {
        if (!RewardConfig.isJumpEnabled()) {
            Logger.e(logTag, StringDecodeKt.decodeString(new byte[]{}, 160));
            return true;
        }

        if(TextUtils.isEmpty(AdInfoUtils.getMarketUrl(adInfo))) {
            return true;
        }

        int retry = RewardConfig.getJumpLimit();
        CommonUtils.logIntMessageVoid(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 178)), retry, logTag);
        if (retry <= 0) {
            return true;
        }

        return JumpCounter.getCount() >= retry;
    }

    /**
     * The mission text keeps its default unless the reward time is positive and the video duration
     * value exceeds it; then it is rebuilt with the reward time appended. The wrapping callback
     * updates the showing flag and logs before handing the close to closeCallback.
     */
    private static void showEndCard(final RewardAdInfo rewardInfo,
                                     @NonNull final RewardDialog.Callback closeCallback) {
        final AdTemplate adTemplate = rewardInfo.mAdTemplate;
        AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
        final JSONObject reportExt = rewardInfo.mReportExtData;
        String missionId = NativeStringDecoder.decodeString(new byte[]{}, 59);
        long rewardTimeMs = AdInfoUtils.getRewardTime(adInfo);
        if (rewardTimeMs > 0 && AdInfoUtils.getVideoDurationSeconds(adInfo) > rewardTimeMs) {
            StringBuilder missionIdBuilder = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 144)).append(rewardTimeMs);
            missionId = CommonUtils.appendDecodedOnly(new byte[]{}, 235, missionIdBuilder);
        }
        final RewardDialog.Config endCard = RewardDialog.createConfig(rewardInfo, missionId);
        RewardDialog.Callback customCallback = new RewardDialog.Callback() {

            @Override
            public final void onDialogShow() {
                // The video is paused while the dialog shows and resumed on continue, so it does
                // not keep running behind the dialog.
                RewardVideoPlayer videoPlayer = rewardInfo.videoPlayer;
                if (videoPlayer != null) {
                    videoPlayer.pause();
                }
                rewardInfo.setDialogShowing(true);

                // Style 0 has its own show event; all other styles share action 149.
                if (endCard.getStyle() == 0) {
                    AdLog.reportDialogShow(adTemplate, reportExt);
                } else {
                    AdLog.reportActionWithExtra(adTemplate, 149, reportExt);
                }
            }

            @Override
            public final void onDialogClose(boolean isH5) {
                rewardInfo.setDialogShowing(false);
                if (!isH5) {
                    AdLog.reportAction(adTemplate, 151);
                }
                if (closeCallback != null) {
                    closeCallback.onDialogClose(isH5);
                }
            }

            @Override
            public final void onContinuePlay() {
                rewardInfo.setDialogShowing(false);
                RewardVideoPlayer videoPlayer = rewardInfo.videoPlayer;
                if (videoPlayer != null) {
                    videoPlayer.resume();
                }
                // Styles 1, 2, 5 and 8 log the continue action 150; every other style logs a
                // dialog close instead.
                if (endCard.getStyle() == 1 || endCard.getStyle() == 2 || endCard.getStyle() == 5
                        || endCard.getStyle() == 8) {
                    AdLog.reportAction(adTemplate, 150);
                } else {
                    AdLog.reportDialogClose(adTemplate, reportExt);
                }
            }

            @Override
            public final void onActionClick() {
                super.onActionClick();
                AdLog.reportAction(adTemplate, 150);

                // The action button goes through the same handleClick as item clicks, but with
                // fixed arguments in place of the item's pair.
                rewardInfo.handleClick(1, rewardInfo.mContext, 156, 1);
            }

            @Override
            public final void onItemClick(int i, int i2) {
                super.onItemClick(i, i2);

                rewardInfo.handleClick(1, rewardInfo.mContext, i, i2);
            }

            @Override
            public final void onDialogHidden() {
                super.onDialogHidden();
                rewardInfo.setDialogShowing(false);
            }
        };

        RewardAdInfo.showDialog(rewardInfo, endCard, customCallback);
    }

    /**
     * Tries to open the ad's target after the debounce and both gate checks. A deeplink launch
     * result of 1 counts as opened. Otherwise the market URL is tried, then the default launch.
     * Each successful path reports the jump and increments JumpCounter, which checkAdValid
     * compares against the limit. A total failure only logs and adds nothing to the count.
     */
    public static void handleAdClick(final RewardAdInfo rewardInfo) {
        String logTag = NativeStringDecoder.decodeString(new byte[]{}, 141);
        Logger.d(logTag, NativeStringDecoder.decodeString(new byte[]{}, 229));

        long currTime = SystemClock.elapsedRealtime();
        // ignore a click that follows the previous one within 300 ms
        if (currTime - lastSkipTime < (long) 300) {
            Logger.d(logTag, StringDecodeKt.decodeString(new byte[]{}, 175));
            return;
        }
        // Set before the gate checks, so even a click rejected by checkAdValid or
        // checkDownloadAllowed starts a new 300 ms window.
        lastSkipTime = currTime;

        final AdTemplate mAdTemplate = rewardInfo.mAdTemplate;
        final AdInfo adInfo = AdTemplateUtils.getAdInfo(mAdTemplate);
        if (checkAdValid(adInfo, logTag)) {
            return;
        }
        Context mContext = rewardInfo.mContext;
        if (checkDownloadAllowed(logTag, mAdTemplate, adInfo)) {
            return;
        }

        AdLogBuilder logBuilder = new AdLogBuilder()
                .setRetryCount(182)
                .setCode(8);
        int i = IntentLauncher.launchUrl(mContext, AdInfoUtils.getDeeplinkUrl(adInfo));
        boolean isDeepLink = i == 1;
        Logger.i(logTag, new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 103))
                .append(isDeepLink).toString());
        if (isDeepLink) {
            JumpReporter.reportJump(mAdTemplate, StringDecodeKt.decodeString(new byte[]{}, 171),
                    NativeStringDecoder.decodeString(new byte[]{}, 218), logBuilder, null);
            JumpCounter.increment(mContext);
            return;
        }

        String forwardUrl = AdInfoUtils.getMarketUrl(adInfo);
        Logger.i(logTag, new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 127))
                .append(forwardUrl).toString());

        // The market-URL path reports result 1 on success, while the default-launch fallback
        // reports result 0.
        if (!LaunchUtils.openByUrl(mContext, forwardUrl, mAdTemplate)) {
            if (LaunchUtils.openDefault(mContext, mAdTemplate)) {
                JumpReporter.reportJump(mAdTemplate, StringDecodeKt.decodeString(new byte[]{}, 11),
                        StringDecodeKt.decodeString(new byte[]{}, 29), logBuilder, null);
                AdLog.reportJumpResult(mAdTemplate, 0, 8);
                JumpCounter.increment(mContext);
            } else {
                Logger.i(logTag, NativeStringDecoder.decodeString(new byte[]{}, 232));
            }
            return;
        }
        JumpReporter.reportJump(mAdTemplate, StringDecodeKt.decodeString(new byte[]{}, 209),
                StringDecodeKt.decodeString(new byte[]{}, 238), logBuilder, null);
        AdLog.reportJumpResult(mAdTemplate, 1, 8);
        JumpCounter.increment(mContext);
    }
}
