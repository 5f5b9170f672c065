/*
 * Drives playback of a video ad: it builds the control layout, picks and creates a player for the
 * ad model, and turns player callbacks into view updates, end-of-play handling, loop counting and
 * event reports. play() sets the playback, lazily creates the player and installs
 * playerEventListener, then startVideoLoad sets the data source and defers the actual start
 * through runWhenReady. Player callbacks may arrive off the main thread, so UI work is posted to
 * mainHandler. Progress flows through updateProgress into onProgressChanged and calculatePosition,
 * and completion ends in playVideo. Subclasses supply getVideoType, which selects which events are
 * reported and how long the render timer waits.
 */
package com.bytedance.sdk.openadsdk.core.video.playback2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bykv.vk.openvk.component.video.api.VideoPlayer;
import com.bykv.vk.openvk.component.video.api.controller.VideoControlCallback;
import com.bykv.vk.openvk.component.video.api.controller.VideoControlView;
import com.bykv.vk.openvk.component.video.api.controller.listener.ControllerEventListener;
import com.bykv.vk.openvk.component.video.api.controller.listener.FullScreenListener;
import com.bykv.vk.openvk.component.video.api.controller.listener.VideoStateListener;
import com.bykv.vk.openvk.component.video.api.model.VideoError;
import com.bykv.vk.openvk.component.video.api.model.VideoFileInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;
import com.bykv.vk.openvk.component.video.api.renderview.RenderView;
import com.bykv.vk.openvk.component.video.core.player.SdkVideoPlayer;
import com.bykv.vk.openvk.component.video.core.util.ProgressUtils;
import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkStateReceiver;
import com.bytedance.sdk.component.video.live.LivePlayer;
import com.bytedance.sdk.component.video.player.CompatVideoPlayer;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.click.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.config.AdConfig3;
import com.bytedance.sdk.openadsdk.core.config.AdExpressConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.info.PlayerVisibilityHost;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.ReportEvent;
import com.bytedance.sdk.openadsdk.core.video.controller.BaseVideoController;
import com.bytedance.sdk.openadsdk.core.video.metrics.AdMetricsHelper;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoLayout;
import com.bytedance.sdk.openadsdk.core.widget.NetworkTipDialog;
import com.bytedance.sdk.openadsdk.playback.LoopPlayHelper;
import com.bytedance.sdk.openadsdk.report.callback.JsonCallback;
import com.bytedance.sdk.openadsdk.report.stats.VideoEventReporter;
import com.bytedance.sdk.openadsdk.res.layout.video.LayoutVideoPlayLayoutForLive;
import com.bytedance.sdk.openadsdk.upiead.UpieAdUtils;
import com.bytedance.sdk.openadsdk.upie.video.lottie.UpieLivePlayer;
import com.bytedance.sdk.openadsdk.upie.video.lottie.UpieVideoPlayer;
import com.bytedance.sdk.openadsdk.upie.video.lottie.UpieVideoView;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract controller that shares stateFlags, mediaPlayer, videoView, mainHandler and contextRef
 * with BaseVideoController. The play, pause, resume and close entry points here and the player
 * listener all read and write those inherited fields.
 */
public abstract class VideoPlaybackController extends BaseVideoController {

    /**
     * Written by seekTo just before applySeek. getVideoParams passes it to
     * AdRouteUtils.buildVideoParams.
     */
    public long pendingPosition = 0;
    /**
     * Total length in ms, overwritten by every updateProgress call. Percentages, seek mapping and
     * the play limit check read it.
     */
    public long duration;
    /**
     * Set in play(): true when the URL does not start with a fixed prefix and
     * AdMetricsHelper.canReport is false for the ad.
     */
    public boolean isStreaming = false;
    /**
     * Becomes true after seekTo actually applies a seek. The shown code never sets it back to
     * false.
     */
    public boolean isSeekPending = false;
    /**
     * Caller-supplied map stored as given by setExtraParams. getVideoParams copies it first, so
     * video params with the same key replace its entries.
     */
    public Map<String, Object> extraParams = null;
    /**
     * Host view the layout is attached to in play(). adjustVideoSize reads its size, and
     * applyScreenLayout resizes it to match the render view.
     */
    public ViewGroup videoContainer;
    public AdClickHandler adPlayHandler;
    /**
     * Incremented in replay only when canReplay is false. hasPlayed is true once it is above zero,
     * and non-loop ads use it as their play count.
     */
    private final AtomicInteger stallCount = new AtomicInteger(0);
    /**
     * Incremented on every replay. Loop ads compare it with the configured max loop count and use
     * it as their play count.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    private VideoStateListener playbackListener;
    private PlaybackCallback progressListener2;
    /**
     * Held weakly so a registered full-screen listener can be collected. toggleFullScreen checks
     * the reference for null before each use.
     */
    private WeakReference<FullScreenListener> viewCallbackRef;
    /**
     * Reset in onPrepared. reportPlayStatus measures its duration from this moment.
     */
    private long startTime;
    /**
     * Set when a load starts and again just before the deferred start runs. playVideo derives
     * elapsedTime from it.
     */
    private long playStartTime = 0;
    /**
     * Wall-clock time from the last start to the end of play. play() resets it to zero, and it is
     * passed to the onComplete and onError listeners.
     */
    private long elapsedTime = 0;
    /**
     * Last size from onVideoSizeChanged. updateLayoutAsync reads these fields later on the main
     * thread rather than taking arguments.
     */
    private int videoWidth;
    private int videoHeight;
    // 渲染开始后延时触发的回调
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (playbackListener != null) {
                playbackListener.onTimerFinished();
            }
            if (progressListener2 != null) {
                progressListener2.onPlayEnd();
            }
        }
    };
    /**
     * Becomes true when the network tip is answered with the continue action and false when
     * applyScreenState shows the tip. While true, onScreenStateChanged stops re-running
     * applyScreenState.
     */
    private boolean isOverlayShown = false;
    /**
     * True after render start and false after prepare or buffering end. isPlaybackFinished returns
     * it.
     */
    private boolean isPlayFinished = false;
    private boolean autoPlayEnabled = true;
    /**
     * Set once applyLayoutParams has built and applied layout params. It is exposed through
     * isLayoutAppliedFlag.
     */
    private boolean isLayoutApplied = false;
    /**
     * From AdRouteUtils.getExtraVersion. scheduleProgressUpdate uses it as the key for the per-ad
     * timeout when the video type is 3.
     */
    private final int adId;
    /**
     * Tag passed with every player log event forwarded in onLogEvent.
     */
    private final String adUniqueId;

    /**
     * Installed on the player only when play() creates it. createMediaPlayer also calls onError on
     * it directly with a null player when no render view exists.
     */
    public VideoPlayer.Listener playerEventListener = new VideoPlayer.Listener() {
        @Override
        public void onReleased(VideoPlayer player) {
            LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{}, 134), StringDecodeKt.decodeString(new byte[]{}, 158));
        }

        @Override
        public void onPaused(final VideoPlayer player) {
            LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{}, 209), NativeStringDecoder.decodeString(new byte[]{}, 0));
            // Pausing cancels the pending render timer and hides the loading indicator on the main
            // thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mainHandler.removeCallbacks(progressUpdater);
                    if (videoView != null) {
                        notifyVideoVisibility(0);
                        videoView.hideLoading();
                    }
                }
            });
        }

        @Override
        public void onCompletion(VideoPlayer player) {
            LogUtils.debug(StringDecodeKt.decodeString(new byte[]{}, 159), StringDecodeKt.decodeString(new byte[]{}, 98));

            // playVideo(false) is posted to the main thread, while the status report and
            // dispatchClose(4) run right away on the callback thread, so both happen before the
            // end view is shown.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    playVideo(false);
                }
            });
            VideoPlaybackController.this.reportPlayStatus(4);
            VideoPlaybackController.this.dispatchClose(4);
        }

        @Override
        public void onBufferingUpdate(final VideoPlayer player, int i) {
            LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{}, 211), NativeStringDecoder.decodeString(new byte[]{}, 50));
        }

        // On prepare it clears the render timer, seeks to the player's position without playing,
        // restarts the startTime clock, sends the one-time duration report and tells the
        // PlaybackCallback that play started.
        @Override
        public void onPrepared(VideoPlayer player, final long position) {
            LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{}, 191), StringDecodeKt.decodeString(new byte[]{}, 242));

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (videoView != null) {
                        notifyVideoVisibility(0);
                        videoView.hideLoading();
                        mainHandler.removeCallbacks(progressUpdater);
                        isPlayFinished = false;
                    }
                }
            });

            VideoPlaybackController.this.seekTo(position, false);

            startTime = System.currentTimeMillis();
            VideoPlaybackController.this.reportPlayDuration();

            if (progressListener2 != null) {
                progressListener2.onPlayStart();
            }
        }

        @Override
        public void onError(final VideoPlayer player, final VideoError error) {
            // A null error is dropped with no report and no UI change.
            if (error == null) {
                return;
            }

            LogUtils.debug(StringDecodeKt.decodeString(new byte[]{}, 95), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 183)).append(error.getCode()).append(StringDecodeKt.decodeString(new byte[]{}, 1)).append(error.getMessage()).toString());

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    int errorCode = error.getCode();
                    // 308 错误来自已被替换的播放器时忽略
                    if (errorCode == 308 && mediaPlayer != null && mediaPlayer != player && player instanceof SdkVideoPlayer) {
                        int tt1 = ((SdkVideoPlayer) player).getPlayerState();
                        if (tt1 == 200 || tt1 == 203) {
                            LogUtils.warn(StringDecodeKt.decodeString(new byte[]{}, 16), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 130)).append(errorCode).append(StringDecodeKt.decodeString(new byte[]{}, 61)).append(tt1).toString());
                            return;
                        }
                    }
                    int s1 = error.getExtraCode();
                    String s3 = error.getMessage();
                    // Reports the code, extra code and message, then clears the timer and loading
                    // state and passes elapsed time and percent to the state listener.
                    VideoPlaybackController.this.reportCommonEvent(errorCode, s1, s3, null);
                    mainHandler.removeCallbacks(progressUpdater);
                    if (videoView != null) {
                        notifyVideoVisibility(0);
                        videoView.hideLoading();
                    }
                    if (playbackListener != null) {
                        playbackListener.onError(elapsedTime, ProgressUtils.toPercent(currentPosition, duration));
                    }
                    if (progressListener2 != null) {
                        progressListener2.onError(errorCode, error.getMessage());
                    }
                }
            });

            // buildInfoJson runs synchronously on the callback thread, so it reports even errors
            // that the posted block later drops as a stale 308.
            int errorCode = error.getCode();
            String errorMsg = error.getMessage();
            VideoPlaybackController.this.buildInfoJson(errorCode, errorMsg);
        }


        @Override
        public void onStopped(final VideoPlayer player, boolean b) {
            LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{}, 145), NativeStringDecoder.decodeString(new byte[]{}, 59));

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mainHandler.removeCallbacks(progressUpdater);
                    if (videoView != null) {
                        notifyVideoVisibility(0);
                        videoView.hideLoading();
                    }
                }
            });
        }

        @Override
        public void onVideoSizeChanged(VideoPlayer player, final int videoWidth, final int videoHeight) {
            LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{}, 217), StringDecodeKt.decodeString(new byte[]{}, 102));

            // The size is stored before posting the layout pass, which then reads these fields.
            VideoPlaybackController.this.videoWidth = videoWidth;
            VideoPlaybackController.this.videoHeight = videoHeight;
            VideoPlaybackController.this.updateLayoutAsync();
        }

        @Override
        public void onRenderStart(final VideoPlayer player, final int videoType, final int videoWidth, final int videoHeight) {
            LogUtils.debug(StringDecodeKt.decodeString(new byte[]{}, 180), NativeStringDecoder.decodeString(new byte[]{}, 153));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (videoView != null) {
                        // Render start sends visibility flag 8, which the host receives as not
                        // visible. It then lets the view react, arms the delayed timer and sets
                        // isPlayFinished.
                        notifyVideoVisibility(8);
                        videoView.onRenderStart();
                        VideoPlaybackController.this.scheduleProgressUpdate();
                        isPlayFinished = true;
                    }
                }
            });
        }

        @Override
        public void onBufferingEnd(VideoPlayer player, final int i) {
            LogUtils.debug(StringDecodeKt.decodeString(new byte[]{}, 85), StringDecodeKt.decodeString(new byte[]{}, 21));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (videoView != null) {
                        notifyVideoVisibility(0);
                        videoView.hideLoading();
                        mainHandler.removeCallbacks(progressUpdater);
                        isPlayFinished = false;
                    }
                }
            });
        }

        // For every position update that passes the 50 ms filter, the main thread notifies the
        // listeners, runs updateProgress, and applies the 60-second play limit.
        @Override
        public void onProgressUpdate(final VideoPlayer player, final long position, final long duration) {
            // Updates closer than 50 ms to the last applied position are dropped. With
            // currentPosition at 1000, 1030 is ignored and 1060 is handled. currentPosition only
            // changes later on the main thread, so several updates in flight can pass.
            if (Math.abs(position - currentPosition) < 50L) {
                return;
            }
            LogUtils.debugValues(StringDecodeKt.decodeString(new byte[]{}, 201), StringDecodeKt.decodeString(new byte[]{}, 32), Long.valueOf(position), NativeStringDecoder.decodeString(new byte[]{}, 135), Long.valueOf(duration));

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (progressListener != null) {
                        progressListener.onProgress(position, duration);
                    }
                    VideoPlaybackController.this.updateProgress(position, duration);
                    // In play limit mode 2, a video longer than 60 s is stopped once at the 60 s
                    // mark and treated as finished. For a 90000 ms video, play ends when position
                    // reaches 60000. useCachedPosition keeps this from repeating.
                    if (adModel.getPlayLimitMode() == 2 && duration > 60000L && position >= 60000L && !useCachedPosition) {
                        useCachedPosition = true;
                        player.stop();
                        VideoPlaybackController.this.playVideo(false);
                    }
                }
            });
        }

        @Override
        public void onLogEvent(VideoPlayer player, JSONObject jsonObject, String s) {
            // In debug mode the fields are read and the results discarded. Outside debug mode
            // nothing is read before forwarding.
            if (GlobalConfig.getInstance().isDebugEnabled()) {
                jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 195));
                jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 58));
                jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 212));
                jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 79));
                jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 159));
                jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 220));
                jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 202));
                jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 69));
                jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 53));
                jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 208));
            }
            // Every player log event is forwarded with the current context, the ad model and
            // adUniqueId, whether or not debug mode is on.
            AdEventReporter.reportWithContext((Context) contextRef.get(), adModel, adUniqueId, NativeStringDecoder.decodeString(new byte[]{}, 20), jsonObject);
        }
    };
    /**
     * Largest position calculatePosition has produced. It never decreases, and isPlayedEnough
     * compares it with the loop length.
     */
    private long lastReportedPosition = 0;
    /**
     * Set when play ends with playVideo(false). onProgressChanged needs it set to trigger a loop
     * end, and clears it before posting, so one loop end is scheduled per set.
     */
    private AtomicBoolean playEndedFlag = new AtomicBoolean(false);
    /**
     * Millisecond target computed in onSeekProgress and applied in onSeekStop.
     */
    private long seekPosition;
    /**
     * Holds the last value from AppStateUtils.getNetworkType. onScreenStateChanged ignores
     * broadcasts that carry the same value.
     */
    private int screenOrientation = 1;
    /**
     * Receiver callback that hands the new value to onScreenStateChanged.
     */
    private final NetworkStateReceiver.Listener screenStateListener = new NetworkStateReceiver.Listener() {
        @Override
        public void onNetworkChanged(Context context, Intent intent, boolean z, int width) {
            onScreenStateChanged(context, width);
        }
    };
    private boolean isPendingPlay = false;

    /**
     * adModel and adPlayHandler are assigned before initPlayerView because the layout constructor
     * takes both.
     */
    public VideoPlaybackController(Context context, ViewGroup viewGroup, AdModel2 ad, AdClickHandler handler) {
        screenOrientation = AppStateUtils.getNetworkType(context);
        videoContainer = viewGroup;
        contextRef = new WeakReference<>(context);
        adModel = ad;
        adPlayHandler = handler;
        initPlayerView(context);
        adId = AdRouteUtils.getExtraVersion(adModel);
        adUniqueId = AdRouteUtils.getAdTypeName(adModel);
    }

    /**
     * A missing ad model counts as full screen. Otherwise the video percent must be exactly 100.
     */
    public boolean isFullScreenVideo() {
        return adModel == null ? true : adModel.getVideoPercent() == 100.0F;
    }

    /**
     * Returns null if the context has been collected or no view exists. Every layout method bails
     * out on null.
     */
    private RenderView getRenderView() {
        if (contextRef == null || contextRef.get() == null) {
            return null;
        }
        if (videoView == null) {
            return null;
        }
        return videoView.getRenderView();
    }


    /**
     * onTick fires when the ad has no duration, or when the end came from the loop path with play
     * true.
     */
    private void notifyPlayEvent(boolean play) {
        if (progressListener2 != null && (!hasDuration() || play)) {
            progressListener2.onTick();
        }
    }

    /**
     * Three branches create the player. A live ad in the first branch wraps an SdkVideoPlayer in
     * UpieLivePlayer. A video ad in the second wraps an SdkVideoPlayer or CompatVideoPlayer in
     * UpieVideoPlayer. Any other ad gets a LivePlayer when AdMetricsHelper.canReport is true, else
     * a plain SDK or compat player. The compat player is chosen when the compat flag is on and
     * playback's player type is 1, so playback must be set first, as play() does.
     */
    private boolean createMediaPlayer() {
        boolean isLive = UpieAdUtils.isUpieLive(adModel);

        if (isLive) {
            RenderView renderView = getRenderView();
            // Without a render view, the live branch reports error 60008/10005 through the
            // listener and returns false. play() then aborts.
            if (renderView == null) {
                if (playerEventListener != null) {
                    VideoError error = new VideoError(60008, 10005, new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 199)).append(videoView == null).toString());
                    playerEventListener.onError(null, error);
                }
                LogUtils.warn(StringDecodeKt.decodeString(new byte[]{}, 248), NativeStringDecoder.decodeString(new byte[]{}, 59));
                return false;
            }
            int ei1 = AdRouteUtils.getAdType(adModel);
            SdkVideoPlayer ttLvMediaPlayer = new SdkVideoPlayer(String.valueOf(ei1));
            VideoPlayback playBackVideo = VideoPlayInfo.createVideoRequest(adModel);
            mediaPlayer = new UpieLivePlayer(renderView, UpieAdUtils.getUpieConfig(adModel), ttLvMediaPlayer, playBackVideo);
        } else if (UpieAdUtils.isUpieVideo(adModel)) {
            RenderView renderView = getRenderView();
            // Same failure path as the live branch, reported with the same codes.
            if (renderView == null) {
                if (playerEventListener != null) {
                    VideoError error = new VideoError(60008, 10005, new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 42)).append(videoView == null).toString());
                    playerEventListener.onError(null, error);
                }

                LogUtils.warn(StringDecodeKt.decodeString(new byte[]{}, 90), NativeStringDecoder.decodeString(new byte[]{}, 17));
                return false;
            }

            int ei1 = AdRouteUtils.getAdType(adModel);
            VideoPlayer player = SdkConstants.isCompatPlayerEnabled() && playback.getPlayerType() == 1 ? new CompatVideoPlayer(SdkContext.getContext(), String.valueOf(ei1)) : new SdkVideoPlayer(String.valueOf(ei1));
            mediaPlayer = new UpieVideoPlayer(player, UpieAdUtils.getUpieConfig(adModel), renderView);
        } else {
            int ei1 = AdRouteUtils.getAdType(adModel);
            if (AdMetricsHelper.canReport(adModel)) {
                mediaPlayer = new LivePlayer(SdkContext.getContext(), isPlayable(), (long) VideoPlayInfo.getVideoDuration(adModel), SdkContext.getSettings().getLiveConfig(), null);
            } else {
                if (SdkConstants.isCompatPlayerEnabled() && playback.getPlayerType() == 1) {
                    mediaPlayer = new CompatVideoPlayer(SdkContext.getContext(), String.valueOf(ei1));
                } else {
                    mediaPlayer = new SdkVideoPlayer(String.valueOf(ei1));
                }
            }
        }
        return true;
    }


    /**
     * Used before a seek: it shows loading, hides the play icon, progress bar and controls, sends
     * visibility 8 and resets progress.
     */
    private void resetPlayerState() {
        if (videoView != null) {
            videoView.setLoadingVisibility(0);
            videoView.showPlayIcon(false, false);
            videoView.setProgressVisible(false);
            videoView.hideControls();
            notifyVideoVisibility(8);
            videoView.resetProgress();
        }
    }


    /**
     * Finishes one playback cycle. When the ad has no duration, or when play is false, it snaps
     * progress to the end. When play is true it restarts from zero, unless the completion type is
     * 8.
     */
    private void handlePlayToggle(boolean shouldPlay) {
        // If flag 64 is already set and the ad has neither played nor finished its loops, the call
        // is ignored. This keeps a second end in the same cycle from repeating the work.
        if (stateFlags.hasFlag(64) && !hasPlayed() && !isLoopFinished()) {
            return;
        }
        stateFlags.setFlag(64);
        // Ads without a duration, or with no model, jump progress and max position to the full
        // duration and complete right away.
        if (!hasDuration() || adModel == null) {
            updateProgress(duration, duration);
            maxPosition = duration;
            currentPosition = duration;
            onPlayComplete();
            return;
        }

        if (shouldPlay) {
            onPlayComplete();
            // Completion type 8 ends without restarting. Other types reset the timer, send a new
            // play start and seek to 0 with play.
            if (adModel.getCompletionType() != 8) {
                stateFlags.resetTimer();
                sendPlayStart();
                seekTo(0L, true);
            }
        } else {
            updateProgress(duration, duration);
            maxPosition = duration;
            currentPosition = duration;
        }
    }


    /**
     * Returns false only when context, render view and player all exist, and the model lacks both
     * ad info and template model and has a material type other than 1. Every other case returns
     * true, and applyScreenLayout then stops.
     */
    private boolean checkPlayerInvalid() throws Throwable {
        if (contextRef != null && contextRef.get() != null && getRenderView() != null && mediaPlayer != null) {
            if (adModel != null && AdExpressConfig.getAdInfo(adModel) == null && AdExpressConfig.getTemplateModel(adModel) == null && adModel.getMaterialType() != 1) {
                return false;
            }
        }
        return true;
    }

    public boolean isPlayEnded() {
        return playEndedFlag.get();
    }



    /**
     * Closes with flag -1 and then releases. closeVideo does the same with a caller-chosen flag.
     */
    @Override
    public void destroy() {
        dispatchClose(-1);
        release();
    }

    @Override
    public boolean isPlaybackFinished() {
        return isPlayFinished;
    }

    /**
     * Loop ads count replays, and other ads count stalls, so the meaning of the result depends on
     * the ad.
     */
    public int getPlayCount() {
        if (LoopPlayHelper.isLoopPlay(adModel)) {
            return retryCount.get();
        } else {
            return stallCount.get();
        }
    }


    /**
     * Maps the player position to a running position across loops: loopDuration × playCount +
     * (currentTime − endPosition). With loopDuration 15000, count 2, time 3000 and end 1000, the
     * result is 32000. A smaller result returns the stored maximum unchanged, so the value never
     * goes back.
     */
    public long calculatePosition(long currentTime) {
        long loopDuration = getLoopDuration();
        long endPosition = getEndPosition();
        long rawPosition = loopDuration * getPlayCount() + (currentTime - endPosition);
        long lastPosition = lastReportedPosition;

        if (rawPosition < lastPosition) {
            return lastPosition;
        }
        lastReportedPosition = rawPosition;
        return rawPosition;
    }

    /**
     * Based on maxPosition, the furthest point reached, not the current position.
     */
    @Override
    public int getProgressPercent() {
        return ProgressUtils.toPercent(maxPosition, duration);
    }


    /**
     * Dereferences mediaPlayer directly, so it needs a created player.
     */
    public boolean isPrepared() {
        return mediaPlayer.isPrepared();
    }


    /**
     * Clears the view state, then resumes. A paused player restarts when autoReplay is set, when
     * playback asks to restart on resume, or for live ads. Otherwise it resumes from
     * pausedPosition. A player that is not paused is started from currentPosition. A continue
     * report follows only under the same flag and loop condition used by the pause methods.
     */
    @Override
    public void resumePlay() {
        if (videoView != null) {
            videoView.resetState();
            videoView.dismissNetworkTip();
            videoView.hideCover();
        }
        LogUtils.debugValues(StringDecodeKt.decodeString(new byte[]{}, 45), NativeStringDecoder.decodeString(new byte[]{}, 205), Boolean.valueOf(autoReplay));
        if (mediaPlayer != null) {
            if (mediaPlayer.isPaused()) {
                if (autoReplay) {
                    restartPlay();
                } else {
                    if (playback == null || !playback.isRestartOnResume()) {
                        if (!UpieAdUtils.isUpieLive(adModel)) {
                            resumeFrom(pausedPosition);
                        } else {
                            restartPlay();
                        }
                    } else {
                        restartPlay();
                    }
                }
                LogUtils.debugValues(NativeStringDecoder.decodeString(new byte[]{}, 146), NativeStringDecoder.decodeString(new byte[]{}, 208), Boolean.valueOf(autoReplay));
            } else {
                mediaPlayer.start(false, currentPosition, muted);
            }
        }
        // Reports only when flag 64 is clear, or the ad has played or finished its loops, and also
        // when flag 2 is set or the ad loops.
        if ((!stateFlags.hasFlag(64) || hasPlayed() || isLoopFinished())
                && (stateFlags.hasFlag(2) || LoopPlayHelper.isLoopPlay(adModel))) {
            reportContinue();
        }
    }

    public boolean isPlayerActive() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Sends the continue report under the same condition as resumePlay without touching the
     * player.
     */
    public void resumeIfNeeded() {
        if ((!stateFlags.hasFlag(64) || hasPlayed() || isLoopFinished())
                && (stateFlags.hasFlag(2) || LoopPlayHelper.isLoopPlay(adModel))) {
            reportContinue();
        }
    }

    /**
     * Sends one stats event tagged with the ad type, log extra and slot id. Its JSON holds a
     * nested object as a string with a loop marker of 1 for loop ads and the bitrate when it is
     * above zero. replay calls it each time a stall is counted.
     */
    public void requestVideoStats() {
        if (adModel != null) {
            String adTypeName = AdRouteUtils.getAdTypeName(adModel);
            new ReportEvent.Builder()
                    .setLabel(StringDecodeKt.decodeString(new byte[]{}, 163)).setTag(adTypeName).setLogExtra(adModel.getLogExtra()).setSlotId(adModel.getSlotId())
                    .send(new JsonCallback() {
                        @Override
                        public void onBuildJson(JSONObject jSONObject) throws JSONException {
                            JSONObject stats = new JSONObject();
                            if (LoopPlayHelper.isLoopPlay(adModel)) {
                                stats.put(NativeStringDecoder.decodeString(new byte[]{}, 205), 1);
                            }
                            if (playback != null) {
                                VideoFileInfo video = playback.getFileInfo();
                                if (video != null && video.getBitrate() > 0.0) {
                                    stats.put(StringDecodeKt.decodeString(new byte[]{}, 173), video.getBitrate());
                                }
                            }

                            jSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 132), stats.toString());
                        }
                    });
        }
    }

    /**
     * Reports 0 before a player exists.
     */
    @Override
    public int getBufferedPercent() {
        if (mediaPlayer == null) {
            return 0;
        } else {
            return mediaPlayer.getBufferedPercent();
        }
    }


    /**
     * Runs on the main thread with the stored video size. Ads that fit the container, or are not
     * full screen, get adjustVideoSize. A full-screen ad gets nothing when it can report and has
     * orientation 2. Otherwise it gets applyScreenLayoutSized for scale mode 0, layoutVideoSize
     * for mode 2, and applyScreenLayout for any other mode.
     */
    public void updateLayoutAsync() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!AdConfig3.isFitContainer(adModel) && isFullScreenVideo()) {
                    if (AdMetricsHelper.canReport(adModel) && adModel.getOrientation() == 2 && isFullScreenVideo()) {
                        return;
                    }
                    if (isFullScreenVideo()) {
                        if (adModel != null && adModel.getScaleMode() == 0) {
                            applyScreenLayoutSized(videoWidth, videoHeight);
                            return;
                        }
                        if (adModel != null && adModel.getScaleMode() == 2) {
                            layoutVideoSize(videoWidth, videoHeight);
                            return;
                        }
                        applyScreenLayout(videoWidth, videoHeight);
                        return;
                    }
                    adjustVideoSize(videoWidth, videoHeight);
                    return;
                }
                adjustVideoSize(videoWidth, videoHeight);
            }
        });
    }

    /**
     * Sends the duration since stateFlags timestamp slot 1 once per flag 1024, using separate
     * events for video types 1 and 2. Other types still set the flag but send nothing.
     */
    public void reportPlayDuration() {
        if (!AdMetricsHelper.canReport(adModel)) {
            return;
        }
        int videoType = getVideoType();
        boolean reported = stateFlags.hasFlag(1024);
        long startTimestamp = stateFlags.getTimestamp(1);
        if (!reported) {
            stateFlags.setFlag(1024);
            if (videoType == 1) {
                String sessionId = VideoEventReporter.getSessionId(videoView);
                AdEventReporter.reportLongString(adModel, StringDecodeKt.decodeString(new byte[]{}, 67), System.currentTimeMillis() - startTimestamp, sessionId);
            } else if (videoType == 2) {
                String sessionId = VideoEventReporter.getSessionId(videoView);
                AdEventReporter.reportLongString(adModel, StringDecodeKt.decodeString(new byte[]{}, 110), System.currentTimeMillis() - startTimestamp, sessionId);
            }
        }
    }


    /**
     * Chooses the render-timer delay: 5 ms by default, the configured seconds × 1000 for types 1,
     * 2 and 5 (5 s gives 5000 ms), and the per-ad value for type 3. Removing before posting keeps
     * at most one timer pending.
     */
    public void scheduleProgressUpdate() {
        int videoType = getVideoType();
        int delayMillis = 5;
        if (videoType == 2 || videoType == 1 || videoType == 5) {
            delayMillis = SdkContext.getSettings().getPlayTimeoutSeconds() * 1000;
        } else if (videoType == 3) {
            delayMillis = SdkContext.getSettings().getPlayTimeout(String.valueOf(adId));
        }
        mainHandler.removeCallbacks(progressUpdater);
        mainHandler.postDelayed(progressUpdater, delayMillis);
    }


    /**
     * An ad that has played but counts fewer than 2 plays must have reached within 400 ms of the
     * loop length. With a loop length of 15000, lastReportedPosition must be at least 14600. With
     * 2 or more plays, having played is enough.
     */
    public boolean isPlayedEnough() {
        boolean play = hasPlayed();
        if (play && getPlayCount() < 2) {
            long position = getLoopDuration() - 400L;
            if (lastReportedPosition >= position) {
                return true;
            }
            play = false;
        }
        return play;
    }

    public boolean isLayoutAppliedFlag() {
        return isLayoutApplied;
    }


    /**
     * Releases the player and nulls it so the next play() creates a new one. Removing all
     * callbacks and messages on mainHandler also discards runnables already posted by the player
     * listener. The listeners are cleared last.
     */
    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (videoView != null) {
            videoView.release();
        }
        mainHandler.removeCallbacks(progressUpdater);
        mainHandler.removeCallbacksAndMessages(null);
        playbackListener = null;
        progressListener2 = null;
    }


    /**
     * Handles the end of play. false comes from completion or the play limit, and true comes from
     * the loop check in onProgressChanged. It stops the timer, records elapsed time, shows the end
     * card when the ad has one or the end view otherwise, then finishes the cycle. playEndedFlag
     * is set only for a final end.
     */
    public void playVideo(boolean play) {
        if (!isViewValid()) {
            return;
        }
        if (videoView == null) {
            return;
        }

        mainHandler.removeCallbacks(progressUpdater);
        notifyVideoVisibility(0);
        videoView.hideLoading();
        elapsedTime = System.currentTimeMillis() - playStartTime;
        videoView.setPlayComplete(true);
        if (AdRouteUtils.hasEndCard(adModel)) {
            videoView.showEndCard(adModel, contextRef, true);
        } else {
            videoView.showEndView();
        }
        handlePlayToggle(play);
        if (!play) {
            playEndedFlag.set(true);
        }

        if (playbackListener != null) {
            playbackListener.onComplete(elapsedTime, ProgressUtils.toPercent(currentPosition, duration));
        }

        notifyPlayEvent(play);
        completed = true;
    }


    public long getLastReportedPosition() {
        return lastReportedPosition;
    }

    /**
     * Ads with a duration must have played far enough. Ads without one only need to have played.
     */
    public boolean isReadyToPlay() {
        return hasDuration() ? isPlayedEnough() : hasPlayed();
    }

    /**
     * Builds a new map on each call. Extra params go in first, and video params built from
     * pendingPosition and the current player overwrite any matching keys.
     */
    @Override
    public Map<String, Object> getVideoParams() {
        Map<String, Object> combinedParams = new HashMap<String, Object>();

        if (extraParams != null) {
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                combinedParams.put(entry.getKey(), entry.getValue());
            }
        }

        Map<String, Object> videoParams = AdRouteUtils.buildVideoParams(pendingPosition, adModel, getPlayer());
        for (Map.Entry<String, Object> entry : videoParams.entrySet()) {
            combinedParams.put(entry.getKey(), entry.getValue());
        }
        return combinedParams;
    }

    /**
     * For loop ads this stays true while retryCount ≤ max loops, while canReplay uses <. With a
     * max of 3 and retryCount at 3, the loops count as finished but no replay is allowed.
     */
    @Override
    public boolean isLoopFinished() {
        boolean loopPlay = LoopPlayHelper.isLoopPlay(adModel);
        if (!loopPlay) {
            return super.isLoopFinished();
        }
        double maxLoopCount = VideoPlayInfo.getLoopConfig(adModel).getMaxLoopCount();
        return retryCount.get() <= maxLoopCount;
    }

    @Override
    public boolean hasPlayed() {
        return stallCount.get() > 0;
    }

    /**
     * Sizes the render view and container to the real screen size. Ads whose orientation and video
     * shape differ go to applyLayoutParams. A matching exact 16:9 video on a screen more elongated
     * than 16:9 keeps 16:9. Any other case fills the whole screen. Errors are logged and leave the
     * layout unchanged.
     */
    private void applyScreenLayout(int videoWidth, int videoHeight) {
        try {
            LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{1, 105, 10, 105, 6, 93, 25, -37, -97, -106, -53, 1, 32, 16, 23}, 17), NativeStringDecoder.decodeString(new byte[]{}, 225) + adModel.getDescription());
            if (checkPlayerInvalid()) {
                return;
            }
            LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{105, 1, 98, 1, 110, 53, 113, -77, -9, -2, -93, 105, 72, 120, 127}, 221), StringDecodeKt.decodeString(new byte[]{}, 110));

            int[] res = ScreenUtils2.getRealScreenSize(SdkContext.getContext());
            boolean portrait = adModel.getOrientation() == 1;
            float screenWidth, screenHeight, videoW, videoH;
            screenWidth = res[0];
            screenHeight = res[1];
            videoW = videoWidth;
            videoH = videoHeight;
            if (portrait) {
                if (videoW > videoH) {
                    applyLayoutParams(screenWidth, screenHeight, videoW, videoH, true);
                    return;
                }
            } else if (videoW < videoH) {
                applyLayoutParams(screenWidth, screenHeight, videoW, videoH, false);
                return;
            }

            float videoRatio = videoW / videoH;
            float screenRatio = screenWidth / screenHeight;
            boolean fallback = false;
            if (portrait) {
                // Portrait example: a 1080×2400 screen (ratio 0.45) with a 1080×1920 video (ratio
                // 0.5625) gives 1350×2400, a 16:9 box at full height. The ratios are compared with
                // exact float equality.
                if ((screenRatio < 0.5625f && videoRatio == 0.5625f)) {
                    fallback = true;
                    videoW = 9.0F * screenHeight / 16.0F;
                    videoH = screenHeight;
                }
            } else {
                // Landscape example: a 2400×1080 screen with a 1920×1080 video gives 2400×1350, a
                // 16:9 box at full width.
                if ((screenRatio > 1.7777778f && videoRatio == 1.7777778f)) {
                    fallback = true;
                    videoH = 9.0F * screenWidth / 16.0F;
                    videoW = screenWidth;
                }
            }

            LogUtils.debug(StringDecodeKt.decodeString(new byte[]{}, 77), StringDecodeKt.decodeString(new byte[]{}, 34) + videoH + StringDecodeKt.decodeString(new byte[]{}, 97) + videoW);
            if (!fallback) {
                LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{-55, -95, -62, -95, -50, -107, -47, 19, 87, 94, 3, -55, -24, -40, -33}, 77), StringDecodeKt.decodeString(new byte[]{
                        48, 106, 101, 69, 66, 117, 116, 115, 54, 54,
                        89, 112, 48, 81, 99, 103, 52, 48, 121, 56,
                        112, 56, 47, 119, 49, 70, 103, 121, 116, 97,
                        72, 78, 101, 82, 110, 49, 68, 50, 66, 90,
                        73, 43, 108, 53, 120, 87, 104, 112, 98, 87,
                        99, 79, 99, 76, 87, 109, 88, 118, 75, 47,
                        56, 122, 86, 74, 88, 51, 69, 81, 103, 67,
                        49, 116, 97, 110, 68, 84, 10, 50, 113, 52,
                        68, 103, 106, 99, 119, 121, 67, 51, 56, 56,
                        88, 110, 73, 119, 55, 81, 82, 106, 75, 109,
                        119, 48, 88, 57, 72, 67, 66, 107, 78, 83,
                        52, 98, 47, 117, 55, 117, 103, 53, 54, 73,
                        112, 115, 119, 102, 109, 103, 54, 108, 83, 98,
                        119, 61, 61, 10}, 105) + screenHeight + NativeStringDecoder.decodeString(new byte[]{}, 16) + screenWidth);
                videoH = screenHeight;
                videoW = screenWidth;
            }

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) videoW, (int) videoH);
            layoutParams.addRule(13);
            RenderView renderView = getRenderView();
            // A render view that is neither a TextureView nor a UpieVideoView leaves both the view
            // and the container untouched.
            if (!(renderView instanceof TextureView) && !(renderView instanceof UpieVideoView)) {
                return;
            }
            if (renderView instanceof TextureView) {
                ((TextureView) renderView).setLayoutParams(layoutParams);
            } else {
                ((UpieVideoView) renderView).setLayoutParams(layoutParams);
            }

            // The container is resized to the same box so it matches the centered render view.
            ViewGroup.LayoutParams containerParams = videoContainer.getLayoutParams();
            if (containerParams != null) {
                containerParams.height = (int) videoH;
                containerParams.width = (int) videoW;
                videoContainer.setLayoutParams(containerParams);
            }
        } catch (Throwable th) {
            LogUtils.error(NativeStringDecoder.decodeString(new byte[]{}, 94), NativeStringDecoder.decodeString(new byte[]{}, 0), th);
        }
    }

    /**
     * canReplay is checked before retryCount grows. With a max of 2 loops, the first two replays
     * pass (0 and 1 are below 2). The third finds 2, counts a stall, sends stats and moves the
     * count to 3. Ads without a duration also reset the timer, send a play start and seek to 0
     * before restarting.
     */
    @Override
    public void replay() {
        if (mediaPlayer != null) {
            if (!canReplay()) {
                stallCount.getAndAdd(1);
                requestVideoStats();
            }
            retryCount.getAndAdd(1);

            if (!hasDuration()) {
                stateFlags.resetTimer();

                sendPlayStart();
                seekTo(0L, true);
            }
            setEnded(false);
            mediaPlayer.restart();
        }
    }


    /**
     * Stores playback and sets the ad tag, play scene 1 and player params before any start. A null
     * video or empty URL logs and returns without starting, the empty-URL case after the data
     * source is already set.
     */
    private void startVideoLoad(VideoPlayback video) throws Exception {
        if (video == null) {
            sendLog(NativeStringDecoder.decodeString(new byte[]{}, 225));
            return;
        }

        this.playback = video;
        final long duration = computeVideoDuration(video);
        if (mediaPlayer != null) {
            if (adModel != null) {
                video.setAdTag(String.valueOf(AdRouteUtils.getExtraVersion(adModel)));
            }
            video.setPlayScene(1);
            mediaPlayer.setDataSource(video);
            mediaPlayer.setPlayParams(buildPlayerParams());
        }

        playStartTime = System.currentTimeMillis();
        String url = video.getUrl();
        if (TextUtils.isEmpty(url)) {
            sendLog(NativeStringDecoder.decodeString(new byte[]{}, 133));
            return;
        }

        // The cover is hidden and then shown again, leaving it visible while the video loads.
        videoView.setCoverVisibility(8);
        videoView.setCoverVisibility(0);

        // The start is deferred through runWhenReady. Once run, it stops if stateFlags blocks slot
        // 1, resets the timer and sends play start unless the ad has a duration and has played
        // enough. It then starts muted or unmuted from currentPosition. When currentPosition is 0,
        // it starts from the value computeVideoDuration returned.
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                if (stateFlags.isBlocked(1)) {
                    sendLog(StringDecodeKt.decodeString(new byte[]{}, 22));
                    return;
                }

                stateFlags.resetTimer();

                if (!hasDuration() || !isPlayedEnough()) {
                    sendPlayStart();
                }

                playStartTime = System.currentTimeMillis();
                videoView.setLoadingVisibility(0);
                if (mediaPlayer != null && currentPosition == 0L) {
                    mediaPlayer.start(true, duration, muted);
                } else if (mediaPlayer != null) {
                    mediaPlayer.start(true, currentPosition, muted);
                }
            }
        });
    }

    /**
     * Non-loop ads defer to the base isLoopFinished. Loop ads allow a replay while retryCount is
     * below the configured max.
     */
    @Override
    public boolean canReplay() {
        boolean loopPlay = LoopPlayHelper.isLoopPlay(adModel);
        if (!loopPlay) {
            return super.isLoopFinished();
        } else {
            double maxLoopCount = VideoPlayInfo.getLoopConfig(adModel).getMaxLoopCount();
            return retryCount.get() < maxLoopCount;
        }
    }

    /**
     * The layout gets the application context while its inner layout object gets the passed
     * context. The close and back buttons are hidden, and this controller serves as both control
     * callback and click owner.
     */
    @SuppressLint("InflateParams")
    private void initPlayerView(Context context) {
        EnumSet<VideoControlView.Flag> muteState = EnumSet.noneOf(VideoControlView.Flag.class);
        muteState.add(VideoControlView.Flag.hideCloseBtn);
        muteState.add(VideoControlView.Flag.hideBackBtn);
        videoView = new NativeVideoLayout(context.getApplicationContext(), new LayoutVideoPlayLayoutForLive(context), true, muteState, adModel, this, adPlayHandler);
        videoView.setControlCallback((VideoControlCallback) this);
    }


    /**
     * Only stores the value.
     */
    @Override
    public void setAutoPlay(boolean enabled) {
        autoPlayEnabled = enabled;
    }


    /**
     * Requests the orientation on an Activity context only. Values 0 and 8 are landscape and
     * reverse landscape, which clear window flag 1024 (full screen). Any other value sets it.
     * Errors from setRequestedOrientation are ignored.
     */
    public void setOrientation(int orientation) {
        if (!isViewValid()) {
            return;
        }
        boolean lockLandscape = orientation == 0 || orientation == 8;
        Context ctx = contextRef.get();
        if (!(ctx instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) ctx;
        try {
            activity.setRequestedOrientation(orientation);
        } catch (Throwable ignore) {
        }
        if (lockLandscape) {
            activity.getWindow().clearFlags(1024);
        } else {
            activity.getWindow().setFlags(1024, 1024);
        }
    }

    /**
     * Pauses without the pause report that pauseVideo sends.
     */
    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }


    /**
     * For a network type other than 4 or 0, it pauses, marks networkPaused, clears the overlay
     * flag and returns whether the view showed the tip. For 4 it clears the pause and dismisses
     * the tip. Any other path returns true.
     */
    private boolean applyScreenState(int state) {
        Context ctx = SdkContext.getContext();
        int orientation = AppStateUtils.getNetworkType(ctx);
        if (orientation != 4 && orientation != 0) {
            pauseVideo();

            networkPaused = true;
            isOverlayShown = false;
            if (videoView != null && adModel != null) {
                return videoView.showNetworkTip(state, VideoPlayInfo.getNetworkTipInfo(adModel), true);
            }
        } else if (orientation == 4) {
            networkPaused = false;
            if (videoView != null) {
                videoView.dismissNetworkTip();
            }
        }

        return true;
    }

    /**
     * Ignored while stateFlags has flag 2. Otherwise the position is stored before applySeek runs
     * and the pending flag is set after.
     */
    public void seekTo(long position, boolean play) {
        if (!stateFlags.hasFlag(2)) {
            pendingPosition = position;
            applySeek(play);
            isSeekPending = true;
        }
    }

    /**
     * The view's answer decides whether seekPlayer resets the loading state before seeking.
     */
    private boolean isSeekAllowed(int screen) {
        return videoView.onSeekFinished(screen);
    }

    /**
     * Keeps the caller's map reference. getVideoParams reads it on each call.
     */
    @Override
    public void setExtraParams(Map<String, Object> stringObjectMap) {
        extraParams = stringObjectMap;
    }

    /**
     * 按屏幕尺寸等比缩放渲染视图
     *
     * @param videoWidth  视频的宽度
     * @param videoHeight 视频的高度
     */
    private void layoutVideoSize(int videoWidth, int videoHeight) {
        // Returns with no change when the context, render view, player or ad model is missing.
        // Unlike applyScreenLayout, it never resizes the container.
        try {
            if (contextRef == null || contextRef.get() == null) return;
            if (getRenderView() == null || mediaPlayer == null || adModel == null) return;

            // 获取屏幕真实尺寸
            int[] screenSize = ScreenUtils2.getRealScreenSize(SdkContext.getContext());
            boolean isVertical = adModel.getOrientation() == 1;

            float screenWidth = screenSize[0];
            float screenHeight = screenSize[1];
            float videoWidthFloat = videoWidth;
            float videoHeightFloat = videoHeight;

            // 计算适合屏幕的尺寸
            if (isVertical) {
                // Portrait example: a 1080×2400 screen with a 720×1280 video keeps width 1080 and
                // gets height 1280×1080/720 = 1920. In landscape the width is scaled from the
                // height instead. Videos shaped against the ad orientation go to
                // applyLayoutParams.
                if (videoWidthFloat > videoHeightFloat) {
                    applyLayoutParams(screenWidth, screenHeight, videoWidthFloat, videoHeightFloat, true);
                    return;
                }
                // 垂直方向：按高度缩放
                screenHeight = (videoHeightFloat * screenWidth) / videoWidthFloat;
            } else {
                if (videoWidthFloat < videoHeightFloat) {
                    applyLayoutParams(screenWidth, screenHeight, videoWidthFloat, videoHeightFloat, false);
                    return;
                }
                // 水平方向：按宽度缩放
                screenWidth = (videoWidthFloat * screenHeight) / videoHeightFloat;
            }

            // 创建布局参数
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    (int) screenWidth, (int) screenHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (videoContainer != null) {
                // 应用布局
                RenderView renderView = getRenderView();
                if (renderView instanceof TextureView) {
                    ((TextureView) renderView).setLayoutParams(layoutParams);
                } else if (renderView instanceof UpieVideoView) {
                    ((UpieVideoView) renderView).setLayoutParams(layoutParams);
                }
            }
        } catch (Throwable e) {
            LogUtils.error(StringDecodeKt.decodeString(new byte[]{}, 84), NativeStringDecoder.decodeString(new byte[]{}, 124), e);
        }
    }


    /**
     * Pauses, then sends a pause report with no extra params under the same flag and loop
     * condition as resumePlay.
     */
    @Override
    public void pauseVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        if ((!stateFlags.hasFlag(64) || hasPlayed() || isLoopFinished())
                && (stateFlags.hasFlag(2) || LoopPlayHelper.isLoopPlay(adModel))) {
            reportPause((Map) null);
        }
    }


    /**
     * If a paused player exists, it just resumes and returns true, ignoring the new video.
     * Otherwise it stores playback, rejects an empty URL, sets the streaming and mute state, and
     * applies a positive start position. It then resets and attaches the view, creates the player
     * on first use, and loads. Any Throwable is logged and gives false.
     */
    @Override
    public boolean play(VideoPlayback video) {
        if (video == null) {
            sendLog(NativeStringDecoder.decodeString(new byte[]{}, 207));
            return false;
        }
        if (mediaPlayer != null && mediaPlayer.isPaused()) {
            mediaPlayer.resume();
            return true;
        }
        this.playback = video;

        video.getUrl();
        if (TextUtils.isEmpty(video.getUrl())) {
            LogUtils.warn(StringDecodeKt.decodeString(new byte[]{}, 125), NativeStringDecoder.decodeString(new byte[]{}, 0));
            sendLog(NativeStringDecoder.decodeString(new byte[]{}, 26));
            return false;
        }

        isStreaming = !video.getUrl().startsWith(NativeStringDecoder.decodeString(new byte[]{}, 8)) && !AdMetricsHelper.canReport(adModel);
        muted = video.isMute();

        if (video.getStartPosition() > 0L) {
            long startPosition = video.getStartPosition();
            currentPosition = startPosition;
            // maxPosition keeps the larger of its old value and the start position, so the
            // furthest point reached is not lowered.
            maxPosition = maxPosition > startPosition ? maxPosition : startPosition;
        }

        if (videoView != null) {
            videoView.resetState();
            notifyVideoVisibility(8);
            videoView.resetProgress();
            videoView.setVideoSize(video.getWidth(), video.getHeight());
            videoView.attachContainer(videoContainer);
        }

        try {
            if (mediaPlayer == null) {
                boolean result = createMediaPlayer();
                if (!result) {
                    sendLog(StringDecodeKt.decodeString(new byte[]{}, 127));
                    return false;
                } else {
                    // The listener is set only on the newly created player. An existing player
                    // keeps its listener.
                    mediaPlayer.setListener(playerEventListener);
                }
            }

            resetStats();
            elapsedTime = 0L;
            startVideoLoad(video);
            return true;
        } catch (Throwable exception) {
            sendLog(exception.getMessage());
            LogUtils.warn(NativeStringDecoder.decodeString(new byte[]{}, 120), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 85)).append(exception.getMessage()).toString());
            return false;
        }
    }

    /**
     * Always delegates to applyLayoutParams with the full screen size and the ad orientation. A
     * video whose shape matches that orientation therefore gets no change. Errors are swallowed.
     */
    private void applyScreenLayoutSized(int videoWidth, int videoHeight) {
        try {
            if (contextRef == null || contextRef.get() == null) return;
            if (getRenderView() == null || mediaPlayer == null) return;
            if (adModel == null) return;

            boolean portrait = adModel.getOrientation() == 1;
            int[] screenSize = ScreenUtils2.getRealScreenSize(SdkContext.getContext());
            applyLayoutParams(screenSize[0], screenSize[1], videoWidth, videoHeight, portrait);
        } catch (Throwable ignore) {
        }
    }


    /**
     * Reports to a PlayerVisibilityHost context only when the ad can report: flag 0 is sent as
     * visible and any other flag as not visible.
     */
    public void notifyVideoVisibility(int flag) {
        if (contextRef == null) {
            return;
        }
        if (!AdMetricsHelper.canReport(adModel)) {
            return;
        }
        if ((Context) contextRef.get() == null) {
            return;
        }
        Context context = contextRef.get();
        if (context != null && (context instanceof PlayerVisibilityHost)) {
            PlayerVisibilityHost recorder = (PlayerVisibilityHost) context;
            recorder.onPlayerVisibilityChanged(flag == 0);
        }
    }


    /**
     * For duration ads with a loop completion type, it posts a loop end when all four conditions
     * hold: the ad is ready, the position is within 200 ms of the end position, playEndedFlag is
     * set, and the position is more than 200 ms from the real duration. With end 15000, duration
     * 30000 and position 14850, it triggers. Type 8 also stops the player. calculatePosition runs
     * in every case.
     */
    private void onProgressChanged(long position, long videoDuration) {
        if (hasDuration()) {
            final int videoType = adModel.getCompletionType();
            if (isLoopType(videoType)) {
                long totalPosition = getEndPosition();
                if (isReadyToPlay() && position >= totalPosition - 200L && playEndedFlag.get()) {
                    if (Math.abs(position - videoDuration) > 200L) {
                        playEndedFlag.set(false);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                playVideo(true);
                                if (videoType == 8) {
                                    getPlayer().stop();
                                }
                            }
                        });
                    }
                }
            }
        }
        calculatePosition(position);
    }

    /**
     * In full screen, back exits full screen and requests portrait (1). Otherwise it reports
     * status 1 and closes with flag 3.
     */
    @Override
    public void onBackClick(VideoControlView view, View status) {
        if (isFullScreen) {
            setFullScreen(false);
            if (videoView != null) {
                videoView.exitFullScreen(videoContainer);
            }
            setOrientation(1);
        } else {
            reportPlayStatus(1);
            closeVideo(true, 3);
        }
    }

    @Override
    public void onSeekStart(VideoControlView view, int status) {
        if (videoView != null) {
            videoView.refreshControls();
        }
    }


    /**
     * Stores position and duration, then updates the view. The percent shown is forced to 100 once
     * the ad has played or finished its loops. Then the loop check runs. Listener exceptions are
     * logged so one failing listener does not end the update. videoView is used without a null
     * check here.
     */
    private void updateProgress(long progress, long max) {
        currentPosition = progress;
        duration = max;
        videoView.updateProgress(progress, max);
        int percent = ProgressUtils.toPercent(progress, max);
        if (hasPlayed() || isLoopFinished()) {
            videoView.setProgressPercent(100);
        } else {
            videoView.setProgressPercent(percent);
        }

        onProgressChanged(progress, max);
        try {
            if (playbackListener != null) {
                playbackListener.onProgress(progress, max);
            }
            if (progressListener2 != null) {
                progressListener2.onProgress(progress, max);
            }
        } catch (Throwable throwable) {
            LogUtils.error(StringDecodeKt.decodeString(new byte[]{}, 121), StringDecodeKt.decodeString(new byte[]{}, 29), throwable);
        }
    }

    /**
     * Releases the view before reporting status 1 and closing with flag 3.
     */
    @Override
    public void onCloseClick(VideoControlView view, View status) {
        if (videoView != null) {
            videoView.release();
        }
        reportPlayStatus(1);
        closeVideo(true, 3);
    }

    @Override
    public void setFullScreenListener(FullScreenListener callback) {
        viewCallbackRef = new WeakReference<FullScreenListener>(callback);
    }

    @Override
    public void onFullScreenClick(VideoControlView view, View status) {
        toggleFullScreen(view, status, false, false);
    }


    @Override
    public void setVideoStateListener(VideoStateListener callback) {
        playbackListener = callback;
    }


    /**
     * The full-screen flag flips before the Activity check, so a non-Activity context leaves it
     * toggled with no orientation or view change. Entering uses reverse landscape (8) when flag is
     * true and landscape (0) otherwise. Leaving requests portrait. The weak listener gets the new
     * state.
     */
    public void toggleFullScreen(VideoControlView view, final View status, boolean flag, boolean overlay) {
        if (isViewValid()) {
            setFullScreen(!isFullScreen);
            Context context = contextRef.get();
            if (!(context instanceof Activity)) {
                return;
            }

            if (isFullScreen) {
                setOrientation(flag ? 8 : 0);
                if (videoView != null) {
                    videoView.enterFullScreen(videoContainer);
                    videoView.setProgressVisible(false);
                }
            } else {
                setOrientation(1);
                if (videoView != null) {
                    videoView.exitFullScreen(videoContainer);
                    videoView.setProgressVisible(false);
                }
            }

            FullScreenListener callback = null;
            if (viewCallbackRef != null) {
                callback = viewCallbackRef.get();
            }

            if (callback != null) {
                callback.onFullScreenChanged(isFullScreen);
            }
        }
    }

    /**
     * Same as pauseVideo but passes the caller's map to the pause report.
     */
    @Override
    public void pauseWithParams(Map<String, Object> stringObjectMap) {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        if ((!stateFlags.hasFlag(64) || hasPlayed() || isLoopFinished())
                && (stateFlags.hasFlag(2) || LoopPlayHelper.isLoopPlay(adModel))) {
            reportPause(stringObjectMap);
        }
    }

    /**
     * The position becomes the larger of the argument and the player's own position, so
     * onReplayClick's −1 means continue from wherever the player is. It starts and then seeks
     * explicitly to that position.
     */
    @Override
    public void resumeAt(long completionThreshold) {
        currentPosition = Math.max(completionThreshold, getPlayer().getCurrentPosition());
        maxPosition = Math.max(maxPosition, getPlayedPosition());
        if (videoView != null) {
            videoView.resetState();
        }
        if (mediaPlayer != null) {
            mediaPlayer.start(false, currentPosition, muted);
            mediaPlayer.seekTo(currentPosition);
        }
    }

    /**
     * Dispatches the close flag, then releases the player, view and handler callbacks.
     */
    @Override
    public void closeVideo(boolean autoPlay, int disconnectFlag) {
        dispatchClose(disconnectFlag);
        release();
    }


    /**
     * Does nothing without a player. A true flag resets the loading state before the seek.
     */
    private void seekPlayer(long position, boolean autoPlay) {
        if (mediaPlayer == null) {
            return;
        }
        if (autoPlay) {
            resetPlayerState();
        }
        mediaPlayer.seekTo(position);
    }


    /**
     * Fits the video inside the container's current size, keeping its aspect ratio, without
     * resizing the container. For a 1080×600 container and a 1920×1080 video, scaleX ≈ 1.78 ≤
     * scaleY ≈ 1.8, so width becomes 600/1080×1920 ≈ 1066 and height stays 600.
     */
    private void adjustVideoSize(int videoWidth, int videoHeight) {
        try {
            if (getRenderView() == null || mediaPlayer == null || videoContainer == null) {
                return;
            }
            int width = videoContainer.getWidth();
            int height = videoContainer.getHeight();

            float containerWidth = width;
            float containerHeight = height;
            float mediaWidth = videoWidth;
            float mediaHeight = videoHeight;

            float scaleX = mediaWidth / (containerWidth * 1.0F);
            float scaleY = mediaHeight / (containerHeight * 1.0F);
            if (scaleX <= scaleY) {
                containerWidth = (containerHeight / (mediaHeight * 1.0F)) * mediaWidth;
            } else {
                containerHeight = (containerWidth / (mediaWidth * 1.0F)) * mediaHeight;
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) containerWidth, (int) containerHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            RenderView renderView = getRenderView();
            if (renderView instanceof TextureView) {
                ((TextureView) renderView).setLayoutParams(params);
            } else if (renderView instanceof UpieVideoView) {
                ((UpieVideoView) renderView).setLayoutParams(params);
            }
        } catch (Throwable e) {
            LogUtils.error(NativeStringDecoder.decodeString(new byte[]{}, 122), NativeStringDecoder.decodeString(new byte[]{}, 136), e);
        }

    }

    @Override
    public void setPlayback(VideoPlayback video) {
        playback = video;
    }

    /**
     * 根据屏幕方向和视频尺寸设置视频播放区域的布局参数。
     */
    private void applyLayoutParams(float screenWidth, float screenHeight, float videoWidth, float videoHeight, boolean isPortrait) {
        try {
            // 视频尺寸无效时使用广告配置的尺寸
            if (videoWidth <= 0.0F || videoHeight <= 0.0F) {
                videoWidth = VideoPlayInfo.getVideoWidth(adModel);
                videoHeight = VideoPlayInfo.getVideoHeight(adModel);
            }
            // If neither the player nor the ad config gives a positive size, nothing changes.
            if (videoHeight <= 0.0F || videoWidth <= 0.0F) {
                return;
            }
            RelativeLayout.LayoutParams params;

            // Acts only when the video shape is against the orientation. A portrait ad needs width
            // ≥ height: a 1080×2400 screen with a 1920×1080 video gives 1080×607. A landscape ad
            // needs width ≤ height: a 2400×1080 screen with a 1080×1920 video gives 607×1080.
            if (isPortrait) {
                if (videoWidth < videoHeight) {
                    return;
                }
                params = new RelativeLayout.LayoutParams((int) screenWidth, (int) (videoHeight * screenWidth / videoWidth));
            } else {
                if (videoWidth > videoHeight) {
                    return;
                }
                params = new RelativeLayout.LayoutParams((int) (videoWidth * screenHeight / videoHeight), (int) screenHeight);
            }

            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            RenderView renderView = getRenderView();
            if (renderView instanceof TextureView) {
                ((TextureView) renderView).setLayoutParams(params);
            } else if (renderView instanceof UpieVideoView) {
                ((UpieVideoView) renderView).setLayoutParams(params);
            }
            // Set after params are built, even when the render view is neither supported type and
            // nothing was applied.
            isLayoutApplied = true;
        } catch (Throwable throwable) {
        }
    }

    /**
     * A playing player is paused. A player neither playing nor paused is reattached and restarted
     * from currentPosition through resumeAt. A paused one goes through resumePlay. The icon state
     * is updated after each path.
     */
    @Override
    public void onPlayPauseClick(VideoControlView view, View status) {
        if (mediaPlayer == null || !isViewValid()) {
            return;
        }

        if (mediaPlayer.isPlaying()) {
            pauseVideo();

            videoView.updatePlayState(true, false);
            videoView.refreshControls();
        } else {
            if (!mediaPlayer.isPaused()) {
                if (videoView != null) {
                    videoView.attachContainer(videoContainer);
                }
                resumeAt(currentPosition);
                if (videoView != null) {
                    videoView.updatePlayState(false, false);
                }
                return;
            }

            resumePlay();
            if (videoView != null) {
                videoView.updatePlayState(false, false);
            }
        }
    }

    @Override
    public void onSeekStop(VideoControlView view, int status) {
        if (mediaPlayer == null) {
            return;
        }
        // Applies the target from the last onSeekProgress. The view decides whether the loading
        // state is reset first.
        seekPlayer(seekPosition, isSeekAllowed(status));
    }

    /**
     * Maps a percent to ms: 25 on a 60000 ms video gives 15000. A duration of zero or less gives
     * 0.
     */
    @Override
    public void onSeekProgress(VideoControlView view, int progress, boolean flag) {
        if (!isViewValid()) {
            return;
        }
        long totalDuration = duration;
        long endTime = (long) (progress * totalDuration * 1.0F / 100.0F);
        if (totalDuration > 0L) {
            seekPosition = (int) endTime;
        } else {
            seekPosition = 0L;
        }
        if (videoView != null) {
            videoView.setSeekPosition(seekPosition);
        }
    }

    /**
     * With pauseOnClick set, a click pauses. Otherwise, when flag is true and the player is not
     * prepared, it shows controls with the current play state. Controls are then refreshed, and
     * hidden if the player is still playing.
     */
    @Override
    public void onVideoViewClick(VideoControlView view, View status, boolean flag, boolean overlay) {
        if (pauseOnClick) {
            pauseVideo();
        }

        if (flag && !pauseOnClick && !isPrepared()) {
            videoView.updatePlayState(!isPlayerActive(), false);
            videoView.showControls(overlay, true, false);
        }

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            videoView.refreshControls();
            videoView.hideControls();
        } else {
            videoView.refreshControls();
        }
    }


    /**
     * Resets the view and cover, then resumes at −1, which resumeAt turns into the player's own
     * current position.
     */
    @Override
    public void onReplayClick() {
        if (videoView != null) {
            videoView.hideControls();
            videoView.resetState();
        }
        if (videoView != null) {
            videoView.hideCover();
        }
        resumeAt(-1L);
    }

    /**
     * Acts on the action's enum ordinal: 0 pauses, 1 closes with flag 3, and 2 resumes and sets
     * isOverlayShown so later network changes do not show the tip again. Other ordinals do
     * nothing.
     */
    @Override
    public void onNetworkTipAction(NetworkTipDialog.Action state, String url) {
        switch (state.ordinal()) {
            case 0:
                pauseVideo();
                return;

            case 1:
                closeVideo(true, 3);
                return;

            case 2:
                resumePlay();
                networkPaused = false;
                isOverlayShown = true;
                break;

            default:
                break;
        }
    }


    /**
     * Ignores calls when the view is invalid or the value has not changed. Otherwise it stores the
     * new value, and unless the overlay was answered, posts applyScreenState(2) to the main
     * thread.
     */
    private void onScreenStateChanged(Context ctx, int orientation) {
        if (!isViewValid()) {
            return;
        }
        if (screenOrientation == orientation) {
            return;
        }
        if (!isOverlayShown) {
            HandlerHolder.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    applyScreenState(2);
                }
            });
        }

        screenOrientation = orientation;
    }

    /**
     * Measures time since prepare and builds JSON with the passed status code, buffered percent
     * and play status. Callers pass 4 on completion and 1 on back or close. The typed event is
     * sent once per flag 512, for types 1 and 2 only. The live or metrics report is sent on every
     * call.
     */
    @Override
    public void reportPlayStatus(int deviceRotation) {
        if (!AdMetricsHelper.canReport(adModel)) {
            return;
        }
        // 获取视频类型
        int type = getVideoType();
        // 计算播放时长
        long duration = System.currentTimeMillis() - startTime;
        JSONObject mediaInfo = new JSONObject();
        try {
            mediaInfo.putOpt(StringDecodeKt.decodeString(new byte[]{}, 250), deviceRotation);
            mediaInfo.putOpt(StringDecodeKt.decodeString(new byte[]{}, 74), getBufferedPercent());
            mediaInfo.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 196), getPlayStatus());
        } catch (Exception exception) {
            LogUtils.printThrowable(exception);
        }

        if (!stateFlags.hasFlag(512)) {
            stateFlags.setFlag(512);
            if (type == 1) {
                String sessionId = VideoEventReporter.getSessionId(videoView);
                AdEventReporter.reportJsonLong(adModel, NativeStringDecoder.decodeString(new byte[]{}, 127),
                        duration, mediaInfo, sessionId);
            } else if (type == 2) {
                String sessionId = VideoEventReporter.getSessionId(videoView);
                AdEventReporter.reportJsonLong(adModel, StringDecodeKt.decodeString(new byte[]{}, 19),
                        duration, mediaInfo, sessionId);
            }
        }

        if (AdMetricsHelper.canReport(adModel)) {
            if (LiveAdManager.getInstance().isLiveAd(adModel)) {
                LiveAdManager.getInstance().reportEvent(NativeStringDecoder.decodeString(new byte[]{}, 132), adModel, duration);
            } else {
                AdMetricsHelper.reportLiveMetrics(
                        StringDecodeKt.decodeString(new byte[]{}, 66),
                        adModel, duration);
            }
        }
    }

    /**
     * Unlike the status report, this has no once-only flag. Each error sends one event with its
     * code and message for video types 1 and 2.
     */
    private void buildInfoJson(int code, String codeMsg) {
        if (!AdMetricsHelper.canReport(adModel)) {
            return;
        }
        // 获取视频类型
        int type = getVideoType();
        if (type == 1) {
            String sessionId = VideoEventReporter.getSessionId(videoView);
            AdEventReporter.reportThreeFields(adModel, NativeStringDecoder.decodeString(new byte[]{}, 216), code, codeMsg, sessionId);
        } else if (type == 2) {
            String sessionId = VideoEventReporter.getSessionId(videoView);
            AdEventReporter.reportThreeFields(adModel, StringDecodeKt.decodeString(new byte[]{}, 89), code, codeMsg, sessionId);
        }
    }

    public void setPlaybackCallback(PlaybackCallback callback) {
        progressListener2 = callback;
    }


    @Override
    public boolean isLiveMode() {
        return false;
    }

    @Override
    public void onShareClick(VideoControlView view, View status) {
    }

    /**
     * Passed to the LivePlayer constructor in createMediaPlayer.
     */
    @Override
    public boolean isPlayable() {
        return true;
    }

    /**
     * Subclasses return the video type. 1 and 2 select the duration, status and error events. 1,
     * 2, 5 and 3 select the render-timer delay.
     */
    public abstract int getVideoType();

    @Override
    public void setPlayingState(boolean isPlaying) {
    }

    @Override
    public void setControllerEventListener(ControllerEventListener listener) {
    }

    /**
     * Second listener, registered by setPlaybackCallback and cleared in release. onPlayEnd fires
     * when the render timer expires, onPlayStart on prepare, onTick at play end, onProgress from
     * updateProgress, and onError on a player error.
     */
    public interface PlaybackCallback {

        void onPlayEnd();

        void onPlayStart();

        void onTick();

        void onProgress(long currentTime, long totalTime);

        void onError(int code, String msg);
    }

}
