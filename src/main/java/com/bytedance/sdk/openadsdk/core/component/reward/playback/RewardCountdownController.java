/*
 * Drives the reward video variant with a short on-screen countdown bar. The bar appears near a
 * configured point in playback and, once it runs out, reports an event and lets the viewer close
 * it or jump to the end card. registerCallbacks must run first: it hooks the shared
 * playbackCallback into the dispatchers' viewability and click components, builds the
 * CountdownController and decides from AdDisplayConfig whether the countdown is enabled. After
 * that, each onFrameUpdate first checks whether the bar should start and then steps it down one
 * value, while the callback's onProgress feeds onVideoProgress, which refreshes the top bar text
 * and skip label. The atomic flags are the state shared between the callback and the frame loop.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.playback;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.business.bar.CountdownController;
import com.bytedance.sdk.openadsdk.core.config.AdDisplayConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.viewcheck.report.ClickEventTracker;
import com.bytedance.sdk.openadsdk.core.viewability.BaseViewability;
import com.bytedance.sdk.openadsdk.core.video.playback2.VideoPlaybackCallback;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.codec.strings.StringDecodeKt;
import app.codec.text.decode.TextDecodeKt;

public class RewardCountdownController extends RewardBaseController {

    private final int initialCount = 4;
    /**
     * Set only by registerCallbacks when the configured mode is non-zero, and cleared by
     * onCountdownCancel; while false, frame updates do no countdown work.
     */
    private final AtomicBoolean countdownEnabled = new AtomicBoolean(false);
    /**
     * Once true, the start checks in updateProgressFromTime stop and tickCountdown starts
     * decrementing; nothing in this class clears it, so the bar starts at most once.
     */
    private final AtomicBoolean countdownStarted = new AtomicBoolean(false);
    /**
     * True from the tick that reaches zero until onCountdownClose; it decides getSkipState and
     * lets tryShowEndCard open the end card.
     */
    private final AtomicBoolean timerFinished = new AtomicBoolean(false);
    /**
     * Set by onPlay and reported through hasPlayed.
     */
    private final AtomicBoolean skipRequested = new AtomicBoolean(false);
    /**
     * Holds the first argument of the most recent onProgress call, which getPlayedMillis returns.
     */
    public final AtomicLong watchedMillis = new AtomicLong();

    /**
     * Starts at initialCount and only decreases. The tick that runs in the same call as
     * startCountdown already takes it from 4 to 3, so the bar shows 3, 2, 1, 0 over four calls and
     * finishes on the fourth.
     */
    private long remainingSeconds = initialCount;
    private CountdownController countdownController;

    @Override
    public boolean isPlayableRewardEnabled() {
        return true;
    }

    @Override
    public boolean supportsEndCard() {
        return true;
    }

    @Override
    public boolean supportsSkip() {
        return true;
    }

    public RewardCountdownController(TTBaseVideoActivity activity, AdModel ad) {
        super(activity, ad);
    }

    /**
     * Requires registerCallbacks to have created countdownController; on the frame path that holds
     * because countdownEnabled is only set there.
     */
    private void startCountdown() {
        countdownStarted.set(true);
        countdownController.showBar();
    }

    /**
     * Each call after the start lowers the count by one. Reaching zero shows the final value,
     * marks the timer finished and reports through the secondary dispatcher in interactive mode,
     * otherwise through the main one; below zero nothing more is shown or reported.
     */
    private void tickCountdown() {
        if (!countdownStarted.get()) {
            return;
        }

        remainingSeconds--;

        if (remainingSeconds == 0) {
            countdownController.updateCountdown(remainingSeconds);
            timerFinished.set(true);
            if (isInteractiveMode()) {
                countdownController.reportEvent(secondaryDispatcher);
            } else {
                countdownController.reportEvent(mainDispatcher);
            }
            return;
        }

        if (remainingSeconds > 0) {
            countdownController.updateCountdown(remainingSeconds);
        }
    }

    /**
     * The start check runs before the tick, so the call that starts the bar also performs its
     * first decrement.
     */
    private void updateCountdown() {
        if (!countdownEnabled.get()) return;
        updateProgressFromTime();
        tickCountdown();
    }

    private void clearCountdownEnabled() {
        countdownEnabled.set(false);
    }

    @Override
    public int rewardMode() {
        return getCountdownMode(context);
    }

    /**
     * Returns 10 whatever ad is passed.
     */
    public static int getCountdownMode(AdModel ad) {
        return 10;
    }

    public static boolean isVideoReady(AdModel ad) {
        return AdDisplayConfig.isEligible(ad);
    }

    @Override
    public boolean isCountdownEnabled() {
        return true;
    }

    /**
     * A single callback instance shared with both dispatchers' viewability and click components
     * and with the countdown bar; its methods read and write the controller's atomic flags.
     */
    private final VideoPlaybackCallback playbackCallback = new VideoPlaybackCallback() {
        @Override
        public void onPlay() {
            onPlayStart();
            skipRequested.set(true);
            RewardCountdownController.this.instance.startPlayback();
        }

        @Override
        public void onFinish() {
            TTBaseVideoActivity activity = instance;
            if (activity != null) {
                activity.finishAd();
            }
        }

        @Override
        public void onResume() {
            RewardCountdownController.this.instance.resumeVideo();
        }

        @Override
        public void onCountdownClose() {
            // Clearing the finished flag makes getSkipState report 2 again and stops
            // tryShowEndCard from using the timer as its reason.
            timerFinished.set(false);
            apiFunction.setCountdownVisibility(View.GONE);
            if (!isInteractiveMode()) {
                RewardCountdownController.this.instance.resumeVideo();
            }
            RewardCountdownController.this.instance.onCountdownClosed();
        }

        @Override
        public Map<String, Object> getExtraParams() {
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put(StringDecodeKt.decode(new byte[]{}, 227), NativeStringDecoder.decode(new byte[]{}, 27));
            return objectMap;
        }

        @Override
        public void onCountdownCancel() {
            clearCountdownEnabled();
        }

        @Override
        public int getSkipState() {
            // 1 once the countdown has run out, 2 before that or after the bar is closed.
            return timerFinished.get() ? 1 : 2;
        }

        @Override
        public boolean tryShowEndCard() {
            // The end card opens either after the timer finishes or when the ad config marks it
            // skippable; otherwise the caller gets false and nothing changes.
            if (timerFinished.get() || AdDisplayConfig.isSkippable(context)) {
                showEndCard();
                return true;
            }
            return false;
        }

        @Override
        public boolean hasPlayed() {
            return skipRequested.get();
        }

        @Override
        public boolean isPaused() {
            return playbackState.isPaused();
        }

        @Override
        public void onProgress(long duration, long position) {
            // The video controller receives the value before onVideoProgress refreshes the top
            // bar, and the same value is then stored for getPlayedMillis.
            videoController.updateCountdown(duration);
            RewardCountdownController.this.onVideoProgress();
            watchedMillis.set(duration);
        }

        @Override
        public long getPlayedMillis() {
            return watchedMillis.get();
        }
    };

    /**
     * Shows the countdown area, pauses the video and dismisses the bar before the activity
     * displays the end card; dismiss needs countdownController, so this path also depends on
     * registerCallbacks having run.
     */
    private void showEndCard() {
        apiFunction.setCountdownVisibility(View.VISIBLE);
        instance.pauseVideo();
        countdownController.dismiss();
        instance.showEndCard();
    }

    /**
     * Once the reward is complete, the countdown gives way to the skip control and the full top
     * bar, with sound and dislike shown and dislike on the left, and then the activity is
     * notified.
     */
    @Override
    public void onRewardComplete() {
        apiFunction.setCountdownVisibility(View.GONE);
        apiFunction.setSkipVisibility(View.VISIBLE);

        topController.setShowSound(true);
        topController.setDislikeLeft(true);
        topController.setShowDislike(true);
        topController.setTopVisible(true);
        instance.onRewardFinished();
    }

    @Override
    public void onVideoProgress() {
        super.onVideoProgress();
        // Clears the refresh request that registerCallbacks raises when the countdown is enabled.
        needsRefresh = false;

        // Skip is offered once the whole seconds played reach the configured skip time, or
        // whenever the activity allows it; for example 5400 ms becomes 5 and meets a skip time of
        // 5.
        boolean canSkip = (int) (videoController.getPlaybackPosition() / 1000L) >= videoSettings.getSkipSeconds() || instance.isSkipAllowed();
        // A paused video gets fixed top text with skip shown and no countdown; a completed video
        // leaves the top bar untouched.
        if (videoController.isPaused()) {
            this.topController.setTopInfo(false, null, NativeStringDecoder.decode(new byte[]{}, 235), false, true);
            return;
        }

        int timeLeft = videoController.getRemainingSeconds();

        if (videoController.isCompleted()) return;

        // The countdown text appends the remaining seconds; the skip label stays empty and the
        // skip flag false until canSkip holds.
        this.topController.setTopInfo(false, TextDecodeKt.decodeAppend(new byte[]{}, 179, TextDecodeKt.builderOf(timeLeft)), canSkip ? StringDecodeKt.decode(new byte[]{}, 87) : "", false, canSkip);
    }

    @Override
    public boolean supportsProgressBar() {
        return true;
    }

    @Override
    public void onPlayStart() {
        super.onPlayStart();
        topController.setTopInfo(false, NativeStringDecoder.decode(new byte[]{}, 54), StringDecodeKt.decode(new byte[]{}, 253), false, true);
    }

    @Override
    public void onVideoStop() {
        super.onVideoStop();
        topController.setTopInfo(false, NativeStringDecoder.decode(new byte[]{}, 30), StringDecodeKt.decode(new byte[]{}, 183), false, true);
    }

    @Override
    public VideoPlaybackCallback getPlaybackCallback() {
        return playbackCallback;
    }

    /**
     * Must run before frame updates or the end-card path, since it creates countdownController;
     * each dispatcher is wired only if present.
     */
    @Override
    public void registerCallbacks() {
        if (secondaryDispatcher != null) {
            secondaryDispatcher.getComponent(BaseViewability.class).setVideoCallback(playbackCallback);
            secondaryDispatcher.getComponent(ClickEventTracker.class).setVideoCallback(playbackCallback);
        }
        if (mainDispatcher != null) {
            mainDispatcher.getComponent(BaseViewability.class).setVideoCallback(playbackCallback);
            mainDispatcher.getComponent(ClickEventTracker.class).setVideoCallback(playbackCallback);
        }
        countdownController = new CountdownController(instance, context, playbackCallback);
        countdownController.attach(instance.getLayoutHolder().getSceneFrameContainer(), instance.getLayoutHolder().getSceneFrame());
        // Mode 0 disables the countdown; any other value enables it, disables skipping and
        // requests a refresh.
        countdownEnabled.set(AdDisplayConfig.getMinSize(context) != 0);
        if (countdownEnabled.get()) {
            disableSkip();
            needsRefresh = true;
        }
    }

    /**
     * Only runs until the bar has started. The mode from AdDisplayConfig picks the target: 1
     * compares the configured size in seconds with the played seconds, 2 compares a percentage of
     * the video length with the current position, and 3 uses the reward time; any other mode never
     * starts the bar.
     */
    public void updateProgressFromTime() {
        if (countdownStarted.get()) {
            return;
        }
        int currentPos = (int) videoController.getPlaybackPosition();
        int videoLen = (int) videoController.getVideoDuration();
        int minSize = AdDisplayConfig.getMinSize(context);

        switch (minSize) {
            case 1: {
                checkCountdownTick(AdDisplayConfig.getMaxSize(context), videoLen, 1000L * videoSettings.getPlayedSeconds(), false);
                break;
            }
            case 2: {
                // Milliseconds become seconds, and the max size is then taken as a percentage: a
                // 30000 ms video with max size 50 gives 30 × 0.01 × 50 = 15 seconds.
                int limit = (int) (((float) videoLen * 1e-3f) * 0.01f * AdDisplayConfig.getMaxSize(context));
                checkCountdownTick(limit, videoLen, currentPos, false);
                break;
            }
            case 3: {
                checkCountdownTick(getRewardTime(), videoLen, currentPos, true);
            }
        }

    }

    /**
     * In dynamic mode only the limit matters, and the bar starts when it is 3 or less. Otherwise
     * the limit in seconds must be positive and, converted to milliseconds, must not exceed the
     * video length.
     */
    private void checkCountdownTick(int limit, long videoLen, long currentPos, boolean dynamic) {
        if (dynamic) {
            int time = limit;
            if (time <= 3) {
                startCountdown();
            }
            return;
        }

        if (limit <= 0) {
            return;
        }

        long maxTime = (long) limit * 1000L;

        if (maxTime > videoLen) {
            return;
        }

        // For a 15 second limit the target is 15000 ms. At position 12000 delta is 3000 and the
        // bar starts; at 11000 delta is 4000 and it waits; once the position passes 15000, delta
        // is negative and it never starts.
        long delta = maxTime - currentPos;

        // start once the limit lies ahead by no more than 3.2 seconds
        if (delta > 0 && Math.abs(delta) <= 3200L) {
            startCountdown();
        }
    }

    /**
     * The countdown step runs on every frame update; the queue work after it is done only when
     * preloading is allowed.
     */
    @Override
    public void onFrameUpdate() {
        updateCountdown();
        if (!AdSettings.isPreloadAllowed(context)) return;

        instance.setFrameState(0);
        // The shared queue index goes back to 0 when it has run past the ad count or the
        // controller is paused, before it is moved to the next index.
        if (getCurrentIndex() > getAdCount() || paused) {
            com.bytedance.sdk.openadsdk.core.info.PlayQueue.currentIndex = 0;
        }

        getCountdownMode(getNextAd(true));

        com.bytedance.sdk.openadsdk.core.info.PlayQueue.currentIndex = getNextIndex();
    }

}
