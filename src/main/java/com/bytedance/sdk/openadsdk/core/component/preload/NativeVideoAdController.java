/*
 * Adapts one native feed ad, often a video, into the views and callbacks the host app uses. The
 * constructor builds a NativeAdCore delegate and binds this object to it. It then applies a
 * network-based auto-play strategy and installs a click listener that sends clicks to the current
 * video view. getAdView chooses among a live web view, a lazily built layout, a video view that is
 * built and started at once, and an animated image view. initVideoView routes the video view's
 * callbacks back here, where they are passed on to the host's VideoAdListener and drive a 15 or 30
 * second countdown. The video view and the web view are held only through weak references, so
 * every reader checks for a cleared reference.
 */
package com.bytedance.sdk.openadsdk.core.component.preload;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bykv.vk.openvk.component.video.api.controller.listener.AutoPlayStateProvider;
import com.bykv.vk.openvk.component.video.api.controller.listener.ProgressListener;
import com.bykv.vk.openvk.component.video.api.model.VideoInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;
import com.bykv.vk.openvk.component.video.api.status.VideoStatusListener;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.anim.UpieAdHelper;
import com.bytedance.sdk.openadsdk.bridge.model.NativeAdBase;
import com.bytedance.sdk.openadsdk.model.ad.entity.RewardAdItem;
import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdExtraItem;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.FeedConfig;
import com.bytedance.sdk.openadsdk.core.config.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.log.CrashLogger;
import com.bytedance.sdk.openadsdk.core.device2.AdReporter;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.frequency.fallback.AdLoadManager;
import com.bytedance.sdk.openadsdk.core.live.EcMallWebView;
import com.bytedance.sdk.openadsdk.core.live.rules.LiveRuleChecker;
import com.bytedance.sdk.openadsdk.core.multipro.state.PlaybackState;
import com.bytedance.sdk.openadsdk.core.tracking.NativeAdCore;
import com.bytedance.sdk.openadsdk.core.video.metrics.AdMetricsHelper;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeDrawVideoTsView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.feed.video.listener.ad.CountdownListener;
import com.bytedance.sdk.openadsdk.feed.video.listener.ad.VideoAdListener;
import com.bytedance.sdk.openadsdk.feed.video.listener.tracker.VideoPlayTracker;
import com.bytedance.sdk.openadsdk.interact.view.listener.click.AdClickListener;
import com.bytedance.sdk.openadsdk.interact.view.listener.click.InteractionListener;
import com.bytedance.sdk.openadsdk.mediation.MediationNativeManagerDefault;
import com.bytedance.sdk.openadsdk.mediation.ad.api.nativead.view.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.api.nativead.view.MediationNativeManager;
import com.bytedance.sdk.openadsdk.playback.PlaybackRules;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.bytedance.sdk.openadsdk.report.event.VideoEventModel;
import com.bytedance.sdk.openadsdk.report.stats.VideoEventReporter;
import com.bytedance.sdk.openadsdk.res.layout.LayoutFactory;
import com.bytedance.sdk.openadsdk.res.layout.LazeLayout;
import com.bytedance.sdk.openadsdk.upie.image.lottie.UpieImageView;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

/**
 * As AutoPlayStateProvider it reports autoPlayed through isEnabled. As ProgressListener and
 * VideoStatusListener it receives the video view's callbacks. As StateSource it exposes
 * playbackState. As ViewBinder and LayoutFactory it is handed to the LazeLayout that getAdView
 * builds.
 */
public class NativeVideoAdController extends NativeAdBase implements AutoPlayStateProvider, ProgressListener, VideoStatusListener, PlaybackState.StateSource, LazeLayout.ViewBinder<NativeVideoTsView>, LayoutFactory {
    /**
     * Filled on the first getVideoWidth or getVideoHeight call and reused after that; it stays
     * null, and is computed again on the next call, when getVideoSize returns null.
     */
    private int[] videoSize = null;
    /**
     * Set to true as a side effect of the play tracker's getVideoUrl; isEnabled returns it.
     */
    private boolean autoPlayed = false;
    /**
     * Assigned only in the lazy-loading branch of getAdView and released in destroy; getAdView's
     * fallthrough path returns it, so that path returns null until the lazy branch has run.
     */
    private LazeLayout drawLayout = null;
    /**
     * Replaced on each createVideoView call and shared with the core through setVideoViewRef;
     * volatile so that a reader on another thread sees the newest reference.
     */
    private volatile WeakReference<NativeVideoTsView> videoViewRef = null;
    /**
     * Weak, so once the web view has been collected, getOrCreateWebView builds a new one.
     */
    private WeakReference<View> webViewRef = null;
    private VideoAdListener videoCallback;
    /**
     * Plain clicks and creative clicks both go to handleAdClick on the current video view; both
     * are dropped when no view was created or the view has been collected.
     */
    private AdClickListener clickListener = new AdClickListener(null) {
        @Override
        public void onClick(View view, RewardAdItem clickPos) {
            if (NativeVideoAdController.getVideoViewRef(NativeVideoAdController.this) == null || NativeVideoAdController.getVideoViewRef(NativeVideoAdController.this).get() == null) {
                return;
            }
            ((NativeVideoTsView) NativeVideoAdController.getVideoViewRef(NativeVideoAdController.this).get()).handleAdClick();
        }

        @Override
        public void onCreativeClick(View view, RewardAdItem clickPos) {
            if (NativeVideoAdController.getVideoViewRef(NativeVideoAdController.this) == null || NativeVideoAdController.getVideoViewRef(NativeVideoAdController.this).get() == null) {
                return;
            }
            ((NativeVideoTsView) NativeVideoAdController.getVideoViewRef(NativeVideoAdController.this).get()).handleAdClick();
        }

        @Override
        public void onShow(RewardAdItem clickItem) {
        }
    };
    /**
     * The same NativeAdCore that was passed to super, kept with its concrete type so its
     * ad-specific methods can be called.
     */
    private NativeAdCore controller;
    /**
     * Public and overwritten field by field by the status callback installed in initVideoView;
     * getConfig hands out this same instance.
     */
    public PlaybackState playbackState;
    private CountdownListener progressListener;
    public int templateType;
    public AdSlot2 adSlot;
    private VideoPlayTracker durationTracker;
    /**
     * Once true, no more countdown values are sent. It is set when the countdown reaches 0 or in
     * onVideoComplete, and volatile so a write on one thread is seen by the others.
     */
    private volatile boolean countdownFinished;
    /**
     * The last countdown value sent. It starts at 0, so a first computed value of 0 counts as
     * unchanged and is not sent.
     */
    private volatile int remainingSeconds;
    private AdModel2 adInfo;
    /**
     * Taken from AdRouteUtils.getExtraVersion and used as the key for the auto-play strategy and
     * the mute setting.
     */
    private int materialId;

    public NativeVideoAdController(Context context, AdModel2 adInfo, int templateType, AdSlot2 adSlot) {
        // The core is built here with true as its last argument and read back through getDelegate
        // on the next line.
        super(new NativeAdCore(context, adInfo, templateType, adSlot, true));
        NativeAdCore controller = (NativeAdCore) getDelegate();
        this.controller = controller;
        // Lets the core's helper reach this adapter.
        controller.getAdHelper().bindVideoAd(this);
        this.templateType = templateType;
        this.adSlot = adSlot;
        this.playbackState = new PlaybackState();
        this.adInfo = adInfo;
        this.materialId = AdRouteUtils.getExtraVersion(adInfo);
        // Must follow the assignment of this.controller, because the strategy writes its
        // manual-play and auto-play flags into the core.
        applyAutoPlayStrategy(this.materialId);
        this.controller.setClickListener(this.clickListener);
    }

    /**
     * True only when the ad exists, a countdown listener is set and the countdown mode is 1 or 2;
     * mode 0 or a null listener gives false, and then no countdown values are sent.
     */
    private boolean hasPlayableVideo() {
        if (this.controller.getAd() != null) {
            if (this.progressListener != null) {
                int countdownMode = this.controller.getAd().getCountdownMode();
                return countdownMode == 1 || countdownMode == 2;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the cached view while it is still reachable; otherwise builds a new EcMallWebView,
     * passing 6 for template type 9 and 1 for any other type, and caches it weakly.
     */
    private View getOrCreateWebView() {
        if (this.webViewRef != null) {
            View cachedView = this.webViewRef.get();
            if (cachedView != null) {
                return cachedView;
            }
        }
        EcMallWebView webView = new EcMallWebView(this.controller.getContext(), this.controller.getAd(), this.templateType == 9 ? 6 : 1);
        webView.setMaterialMeta(AdReporter.buildMaterialMeta(this.adInfo));
        this.webViewRef = new WeakReference<>(webView);
        return webView;
    }

    /**
     * Static accessor that the anonymous listeners use to read the weak video view reference.
     */
    public static WeakReference getVideoViewRef(NativeVideoAdController x0) {
        return x0.videoViewRef;
    }

    /**
     * Static accessor that the anonymous tracker and listeners use to reach the core.
     */
    public static NativeAdCore getController(NativeVideoAdController x0) {
        return x0.controller;
    }

    /**
     * Checks three cases in order. Style 166 with FeedConfig enabled gives the pair {delay,
     * limit}, read as width and height. Fit mode 1 with fit type 1 and a secondary video gives
     * that video's size. Otherwise the primary video's size is used, or null when there is none or
     * the ad is missing.
     */
    private int[] getVideoSize() {
        if (this.controller.getAd() != null) {
            if (this.controller.getAd().getAdStyle() == 166 && FeedConfig.isEnabled(this.controller.getAd())) {
                int limit = FeedConfig.getLimit(this.controller.getAd());
                return new int[]{FeedConfig.getDelay(this.controller.getAd()), limit};
            } else if (this.controller.getAd().getVideoFitMode() == 1 && this.controller.getAd().getVideoFitType() == 1 && VideoPlayInfo.getSecondaryVideo(this.controller.getAd()) != null) {
                return VideoPlayInfo.getSecondaryVideo(this.controller.getAd()).getSize();
            } else {
                if (VideoPlayInfo.getOrCreatePrimaryVideo(this.controller.getAd()) != null) {
                    return VideoPlayInfo.getOrCreatePrimaryVideo(this.controller.getAd()).getSize();
                }
                return null;
            }
        }
        return null;
    }

    @Override
    public void onVideoComplete() {
        if (this.videoCallback != null) {
            this.videoCallback.onVideoComplete(this);
        }
        if (hasPlayableVideo() && !this.countdownFinished) {
            this.progressListener.onCountdown(0);
            this.countdownFinished = true;
        }
    }

    @Override
    public void onVideoLoad() {
        if (this.videoCallback != null) {
            this.videoCallback.onVideoLoad(this);
        }
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> extMap = this.controller.getMediaExtraInfo();
        if (this.controller.getAd() == null) {
            return extMap;
        }
        if (this.controller.getAd().getAdStyle() != 166) {
            return extMap;
        }
        if (AdMetricsHelper.canReport(this.controller.getAd())) {
            int minCount = FeedConfig.getMinCount(this.controller.getAd());
            int maxCount = FeedConfig.getMaxCount(this.controller.getAd());
            if (extMap == null) {
                extMap = new HashMap<>();
            }
            extMap.put(StringDecodeKt.decodeString(new byte[]{}, 47), Integer.valueOf(minCount));
            extMap.put(StringDecodeKt.decodeString(new byte[]{}, 145), Integer.valueOf(maxCount));
        }
        return extMap;
    }

    public int getMaterialId() {
        return this.materialId;
    }

    @Override
    public VideoPlayTracker getPlayTracker() {
        if (!AdModel2.supportsPlayTracking(this.controller.getAd())) {
            return null;
        }
        if (this.durationTracker == null) {
            this.durationTracker = new VideoPlayTracker() {
                // 0 means playback has not started. A report method that runs before onPlayStart
                // sets it to the current time, so its elapsed time comes out as 0.
                private long startTime = 0;

                @Override
                public String getVideoUrl() {
                    if (NativeVideoAdController.getController(NativeVideoAdController.this).getAd() != null && NativeVideoAdController.getController(NativeVideoAdController.this).getAd().getPreloadFlag() == 1 && VideoPlayInfo.getOrCreatePrimaryVideo(NativeVideoAdController.getController(NativeVideoAdController.this).getAd()) != null) {
                        if (!NativeVideoAdController.isAutoPlayed(NativeVideoAdController.this)) {
                            NativeVideoAdController.setAutoPlayed(NativeVideoAdController.this, true);
                        }
                        return VideoPlayInfo.getVideoUrl(NativeVideoAdController.getController(NativeVideoAdController.this).getAd());
                    }
                    return null;
                }

                @Override
                public void onPlayStart() {
                    // Start of the elapsed-time base for the pause, break, resume, complete and
                    // skip reports.
                    this.startTime = SystemClock.elapsedRealtime();
                    VideoEventModel.Params param = new VideoEventModel.Params();
                    param.setAutoPlay(true);
                    param.setFeed(true);
                    VideoEventReporter.reportPlayStart(NativeVideoAdController.this, param);
                }

                @Override
                public void onPlayPause(long playTime) {
                    long j = this.startTime;
                    if (j == 0) {
                        this.startTime = SystemClock.elapsedRealtime();
                    }
                    // Play duration is the elapsed time minus the playback position, floored at 0.
                    // Started 10,000 ms ago at position 7,000 gives 3,000; position 12,000 gives
                    // -2,000, which becomes 0.
                    long diffTime = SystemClock.elapsedRealtime() - this.startTime;
                    long duration = diffTime - playTime;
                    if (duration < 0) {
                        duration = 0;
                    }
                    VideoEventModel.Params param = new VideoEventModel.Params();
                    param.setCurrentPosition(playTime);
                    // getVideoDuration gives seconds, so it is multiplied by 1000 to get
                    // milliseconds.
                    param.setTotalDuration((long) NativeVideoAdController.this.getVideoDuration() * 1000L);
                    param.setPlayDuration(duration);
                    param.setFeed(true);
                    VideoEventReporter.reportPlayPause(NativeVideoAdController.this, param);
                }

                @Override
                public void onPlayComplete() {
                    long j = this.startTime;
                    if (j == 0) {
                        this.startTime = SystemClock.elapsedRealtime();
                    }
                    // Completion treats the whole video as played, so position and total are
                    // equal. For a 15 s video started 16,000 ms ago, position is 15,000 and play
                    // duration is 1,000.
                    long totalPlayDuration = (long) NativeVideoAdController.this.getVideoDuration() * 1000L;
                    long playCurrentPosition = totalPlayDuration;
                    long diffTime = SystemClock.elapsedRealtime() - this.startTime;
                    long duration = diffTime - playCurrentPosition;
                    if (duration < 0) {
                        duration = 0;
                    }
                    VideoEventModel.Params param = new VideoEventModel.Params();
                    param.setCurrentPosition(playCurrentPosition);
                    param.setTotalDuration(totalPlayDuration);
                    param.setPlayDuration(duration);
                    param.setProgressPercent(0);
                    param.setFeed(true);
                    VideoEventReporter.reportPlayComplete(NativeVideoAdController.this, param);
                }

                @Override
                public void onPlayBreak(long playTime) {
                    long j = this.startTime;
                    if (j == 0) {
                        this.startTime = SystemClock.elapsedRealtime();
                    }
                    // Same duration rule as the pause report. It also sends status code 0 and
                    // progress percent 0, with null and -1 as the extra arguments to
                    // reportPlayBreak.
                    long totalPlayDuration = (long) NativeVideoAdController.this.getVideoDuration() * 1000L;
                    long diffTime = SystemClock.elapsedRealtime() - this.startTime;
                    long duration = diffTime - playTime;
                    if (duration < 0) {
                        duration = 0;
                    }
                    VideoEventModel.Params param = new VideoEventModel.Params();
                    param.setCurrentPosition(playTime);
                    param.setTotalDuration(totalPlayDuration);
                    param.setPlayDuration(duration);
                    param.setStatusCode(0);
                    param.setProgressPercent(0);
                    param.setFeed(true);
                    VideoEventReporter.reportPlayBreak(NativeVideoAdController.this, param, null, -1);
                }

                @Override
                public void onPlayRequested() {
                    // Always sends the request event. Playback tracking starts only when a primary
                    // video exists, using a request built with type 4, the ad and its slot's ad
                    // type (0 when the slot is null), and priority -1.
                    AdEventReporter.reportComplex(NativeVideoAdController.getController(NativeVideoAdController.this).getAd(), AdRouteUtils.getAdTypeName(NativeVideoAdController.getController(NativeVideoAdController.this).getAd()), NativeStringDecoder.decodeString(new byte[]{}, 67), 0L, 0, null);
                    if (VideoPlayInfo.getOrCreatePrimaryVideo(NativeVideoAdController.getController(NativeVideoAdController.this).getAd()) != null) {
                        VideoPlayback videoRequest = VideoPlayInfo.buildVideoRequest(4, NativeVideoAdController.getController(NativeVideoAdController.this).getAd());
                        videoRequest.putExtra(StringDecodeKt.decodeString(new byte[]{}, 157), NativeVideoAdController.getController(NativeVideoAdController.this).getAd());
                        AdSlot2 adSlot2 = NativeVideoAdController.getController(NativeVideoAdController.this).getAd().getAdSlot();
                        videoRequest.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 145), Integer.valueOf(adSlot2 != null ? adSlot2.getAdType() : 0));
                        videoRequest.setPriority(-1);
                        VideoEventReporter.startPlayTracking(NativeVideoAdController.getController(NativeVideoAdController.this).getAd(), NativeVideoAdController.this, videoRequest, true);
                    }
                }

                @Override
                public void onPlaySkip(long skipTime, int skipType, int playPosition) {
                    long nowTime = SystemClock.elapsedRealtime();
                    // With no start recorded, startTime becomes nowTime, so diffTime is 0 and the
                    // skip is reported as happening at the start of playback.
                    if (this.startTime == 0) {
                        this.startTime = nowTime;
                    }
                    long diffTime = nowTime - this.startTime;
                    long totalPlayDuration = (long) NativeVideoAdController.this.getVideoDuration() * 1000L;
                    long duration = diffTime - skipTime;
                    long duration2 = duration < 0 ? 0L : duration;
                    // Marks a skip that lands in the same millisecond as the recorded start, or
                    // before any start, as a skip at the start of playback.
                    boolean isStartPlay = diffTime == 0;
                    VideoEventModel.Params param = new VideoEventModel.Params();
                    param.setPlayDuration(duration2);
                    param.setTotalDuration(totalPlayDuration);
                    param.setCurrentPosition(skipTime);
                    param.setSkipReason(skipType);
                    param.setSkipPosition(playPosition);
                    param.setFeed(true);
                    VideoEventReporter.reportSkip(NativeVideoAdController.this, param, NativeStringDecoder.decodeString(new byte[]{}, 191), isStartPlay ? 1 : 0, false);
                }

                @Override
                public void onRepeatPlay(int count, int playPosition) {
                    // Sends the repeat count and play position with the ad's extra value and a
                    // fixed 1; the URL and file hash are added only when a primary video exists.
                    HashMap<String, Object> duplicatedReportsMap = new HashMap<>();
                    duplicatedReportsMap.put(StringDecodeKt.decodeString(new byte[]{}, 47), NativeVideoAdController.getController(NativeVideoAdController.this).getAd().getExtraValue());
                    duplicatedReportsMap.put(StringDecodeKt.decodeString(new byte[]{}, 203), Integer.valueOf(count));
                    duplicatedReportsMap.put(StringDecodeKt.decodeString(new byte[]{}, 103), Integer.valueOf(playPosition));
                    duplicatedReportsMap.put(StringDecodeKt.decodeString(new byte[]{}, 18), 1);
                    VideoInfo primaryVideo = VideoPlayInfo.getOrCreatePrimaryVideo(NativeVideoAdController.getController(NativeVideoAdController.this).getAd());
                    if (primaryVideo != null) {
                        duplicatedReportsMap.put(StringDecodeKt.decodeString(new byte[]{}, 45), primaryVideo.getVideoUrl());
                        duplicatedReportsMap.put(StringDecodeKt.decodeString(new byte[]{}, 30), primaryVideo.getFileHash());
                    }
                    AdEventReporter.reportMap(NativeVideoAdController.getController(NativeVideoAdController.this).getAd(), AdRouteUtils.getAdTypeName(NativeVideoAdController.getController(NativeVideoAdController.this).getAd()), NativeStringDecoder.decodeString(new byte[]{}, 107), duplicatedReportsMap);
                }

                @Override
                public void onPlayResume(long playTime) {
                    long j = this.startTime;
                    if (j == 0) {
                        this.startTime = SystemClock.elapsedRealtime();
                    }
                    // Same elapsed-minus-position rule as the pause report, floored at 0, sent
                    // with -1 as the extra argument.
                    long diffTime = SystemClock.elapsedRealtime() - this.startTime;
                    long duration = diffTime - playTime;
                    if (duration < 0) {
                        duration = 0;
                    }
                    VideoEventModel.Params param = new VideoEventModel.Params();
                    param.setCurrentPosition(playTime);
                    param.setTotalDuration((long) NativeVideoAdController.this.getVideoDuration() * 1000L);
                    param.setPlayDuration(duration);
                    param.setFeed(true);
                    VideoEventReporter.reportPlayResume(NativeVideoAdController.this, param, -1);
                }
            };
        }
        return this.durationTracker;
    }

    @Override
    public double getVideoDuration() {
        // Reports 0 when PlaybackRules hides the duration, which also makes every millisecond
        // total in the tracker's reports 0.
        if (PlaybackRules.hidesDuration(this.controller.getAd())) {
            return 0.0d;
        }
        return VideoPlayInfo.getVideoDuration(this.controller.getAd());
    }

    public int getTemplateType() {
        return this.templateType;
    }

    @Override
    public boolean isEnabled() {
        return this.autoPlayed;
    }

    @Override
    public int getVideoWidth() {
        if (this.controller != null) {
            AdModel2 adInfo = this.controller.getAd();
            int innerInteractionType = this.controller.getInteractionType();
            if (UpieAdHelper.isUpieImageAd(adInfo) && (innerInteractionType == 5 || innerInteractionType == 15)) {
                return ((AdExtraItem) adInfo.getExtraItems().get(0)).getWidth();
            }
        }
        try {
            if (this.videoSize == null) {
                this.videoSize = getVideoSize();
            }
            if (this.videoSize != null && this.videoSize.length >= 2) {
                return this.videoSize[0];
            }
            return 1280;
        } catch (Throwable e) {
            Logger.logError(StringDecodeKt.decodeString(new byte[]{}, 145), NativeStringDecoder.decodeString(new byte[]{}, 84), e);
            return 1280;
        }
    }

    public boolean isVideoAdType() {
        return AdModel2.isVideoAd(this.controller.getAd());
    }

    @Override
    public void onVideoStart() {
        if (this.videoCallback != null) {
            this.videoCallback.onVideoStart(this);
        }
    }

    @Override
    public int getVideoHeight() {
        if (this.controller != null) {
            AdModel2 adInfo = this.controller.getAd();
            int innerInteractionType = this.controller.getInteractionType();
            if (UpieAdHelper.isUpieImageAd(adInfo) && (innerInteractionType == 5 || innerInteractionType == 15)) {
                return ((AdExtraItem) adInfo.getExtraItems().get(0)).getHeight();
            }
        }
        try {
            if (this.videoSize == null) {
                this.videoSize = getVideoSize();
            }
            if (this.videoSize != null && this.videoSize.length >= 2) {
                return this.videoSize[1];
            }
            return 720;
        } catch (Throwable e) {
            Logger.logError(StringDecodeKt.decodeString(new byte[]{}, 14), NativeStringDecoder.decodeString(new byte[]{}, 112), e);
            return 720;
        }
    }

    @Override
    public void onVideoPause() {
        if (this.videoCallback != null) {
            this.videoCallback.onVideoPause(this);
        }
    }

    @Override
    public void onVideoResume() {
        if (this.videoCallback != null) {
            this.videoCallback.onVideoResume(this);
        }
    }

    @Override
    public PlaybackState getConfig() {
        return this.playbackState;
    }

    @Override
    public View createView(Context context) {
        return initVideoView(context);
    }

    /**
     * Null when no video view was built or it has been collected.
     */
    public NativeVideoTsView getVideoView() {
        if (this.videoViewRef != null) {
            return this.videoViewRef.get();
        }
        return null;
    }

    public static boolean isAutoPlayed(NativeVideoAdController x0) {
        return x0.autoPlayed;
    }

    @Override
    public void destroy() {
        NativeVideoTsView videoView;
        if (this.videoViewRef != null && (videoView = this.videoViewRef.get()) != null) {
            videoView.release();
        }
        LazeLayout lazeLayout = this.drawLayout;
        if (lazeLayout != null) {
            lazeLayout.release();
        }
        super.destroy();
    }

    // Counts down the seconds left of a 15 s or 30 s window and reports each change once.
    private void updateCountdown(long itemProgress, long totalProgress) {
        // Returns early when no countdown is active or it has already finished, so once 0 has been
        // sent, later progress updates do nothing.
        if (!hasPlayableVideo()) {
            return;
        }
        if (this.countdownFinished) {
            return;
        }
        AdModel2 adInfo = this.controller.getAd();
        long progressTime = 0L;
        int countdownMode = adInfo.getCountdownMode();
        if (countdownMode == 1) {
            progressTime = 15000L;
        } else if (countdownMode == 2) {
            progressTime = 30000L;
        }
        // The window is 15,000 ms in mode 1 and 30,000 ms in mode 2. Mode 1 at position 4,300 with
        // a total of 20,000 gives (15,000 - 4,300) / 1000 = 10, truncated from 10.7. With a total
        // of 10,000 the total is used instead: (10,000 - 4,300) / 1000 = 5.
        int time = totalProgress <= progressTime ? (int) ((totalProgress - itemProgress) / 1000) : (int) ((progressTime - itemProgress) / 1000);
        if (time < 0) {
            time = 0;
        }
        // Progress arrives many times a second, so only a change in the whole-second value is
        // sent.
        if (time == this.remainingSeconds) {
            return;
        }
        this.remainingSeconds = time;
        // Reaching 0 ends the countdown for good; later values, including one from
        // onVideoComplete, are not sent.
        if (this.remainingSeconds == 0) {
            this.countdownFinished = true;
        }
        this.progressListener.onCountdown(this.remainingSeconds);
    }

    public static boolean setAutoPlayed(NativeVideoAdController x0, boolean x1) {
        x0.autoPlayed = x1;
        return x1;
    }

    /**
     * Each call replaces the weak reference, hands it to the core and tells the core a view
     * exists; draw mode builds the draw variant, and initVideoView always asks for the normal one.
     */
    public NativeVideoTsView createVideoView(boolean isDrawMode) {
        NativeVideoTsView videoView;
        if (isDrawMode) {
            videoView = new NativeDrawVideoTsView(this.controller.getContext(), this.controller.getAd());
        } else {
            videoView = new NativeVideoTsView(this.controller.getContext(), this.controller.getAd(), false, false, AdRouteUtils.getNetworkTypeName(this.templateType), false, false);
        }
        this.videoViewRef = new WeakReference<>(videoView);
        this.controller.setVideoViewRef(this.videoViewRef);
        this.controller.onVideoViewCreated();
        return videoView;
    }

    @Override
    public View getAdView() {
        AdModel2 adInfo = this.controller.getAd();
        NativeVideoTsView videoView = null;
        if (adInfo == null || this.controller.getContext() == null) {
            return null;
        }
        if (LiveRuleChecker.isEnabled(this.controller.getAd())) {
            return getOrCreateWebView();
        }
        Context context = this.controller.getContext();
        if (isVideoAdType()) {
            // With lazy loading on, the video view is created later through the LazeLayout.
            if (ThreadUtils.isMainThread() && SdkContext.get().getLazyLoadConfig().enabled) {
                // Reuses a video view that is still reachable rather than building a second
                // layout.
                if (this.videoViewRef != null && (videoView = this.videoViewRef.get()) != null) {
                    return videoView;
                }
                this.drawLayout = new LazeLayout<>(context, this, this);
            } else {
                // Any Throwable while building is swallowed and the method returns null, so
                // callers must handle a missing view.
                try {
                    videoView = initVideoView(context);
                } catch (Throwable th) {
                    videoView = null;
                }
                if (videoView != null) {
                    playVideo(videoView);
                }
                return videoView;
            }
        } else {
            AdModel2 adInfo2 = this.controller.getAd();
            if (context != null && adInfo2 != null && UpieAdHelper.isUpieImageAd(this.controller.getAd())) {
                View upieImageView = new UpieImageView(context, UpieAdHelper.getUpieConfig(adInfo2), null);
                return upieImageView;
            }
        }
        // Reached after the lazy branch or for a non-video ad that is not an Upie image ad.
        CrashLogger.getInstance().setInfo(this.controller.getAd()).setLevel(this.templateType).setCount(this.materialId);
        return this.drawLayout;
    }

    @Override
    public MediationNativeManager getMediationManager() {
        return new MediationNativeManagerDefault();
    }

    public NativeVideoTsView initVideoView(Context context) {
        // Builds the normal view, wires clicks, status and load callbacks to this object, sets
        // auto-play and mute, then registers with the load manager when the core's helper has one.
        NativeVideoTsView nativeVideoTsView = createVideoView(false);
        nativeVideoTsView.setVideoAdClickListenerTTNativeAd(this);
        nativeVideoTsView.setAdCreativeClickListener(new NativeVideoTsView.CreativeClickListener() {
            @Override
            public void onCreativeClick(View view, int source) {
                if (NativeVideoAdController.getController(NativeVideoAdController.this).getAdHelper() != null) {
                    NativeVideoAdController.getController(NativeVideoAdController.this).getAdHelper().onCreativeClick(view, source);
                }
            }
        });
        // Resets the runtime's last video time to -1 each time a video view is built.
        GlobalConfig.getRuntime().setLastVideoTime(-1L);
        nativeVideoTsView.setControllerStatusCallBack(new NativeVideoTsView.ControllerStatusCallback() {
            @Override
            public void onStatusChanged(boolean isPlayComplete, long playCurrentPosition, long duration, long totalPlayDuration, boolean isFromDetail, boolean fullScreen) {
                // Copies the six status values into playbackState so getConfig returns current
                // values; nothing is copied while playbackState is null.
                if (NativeVideoAdController.this.playbackState != null) {
                    NativeVideoAdController.this.playbackState.ready = isPlayComplete;
                    NativeVideoAdController.this.playbackState.startTime = playCurrentPosition;
                    NativeVideoAdController.this.playbackState.interval = duration;
                    NativeVideoAdController.this.playbackState.endTime = totalPlayDuration;
                    NativeVideoAdController.this.playbackState.visible = isFromDetail;
                    NativeVideoAdController.this.playbackState.foreground = fullScreen;
                }
            }
        });
        nativeVideoTsView.setVideoAdLoadListener(this);
        nativeVideoTsView.setVideoAdInteractionListener(this);
        // Template type 5 prefers the slot's own auto-play flag when the core says the slot sets
        // one; every other type uses the core's flag.
        if (5 == this.templateType) {
            if (this.controller.hasSlotAutoPlay()) {
                nativeVideoTsView.setIsAutoPlay(this.adSlot.isAutoPlay());
            } else {
                nativeVideoTsView.setIsAutoPlay(this.controller.isAutoPlay());
            }
        } else {
            nativeVideoTsView.setIsAutoPlay(this.controller.isAutoPlay());
        }
        // Mute follows the SDK setting for this ad's material id.
        nativeVideoTsView.setIsQuiet(SdkContext.get().isMuted(this.materialId));
        AdLoadManager adLoadManager = this.controller.getAdHelper().getLoadManager();
        if (adLoadManager != null) {
            adLoadManager.register(this);
        }
        return nativeVideoTsView;
    }

    public void playVideo(NativeVideoTsView videoView) {
        if (videoView != null) {
            // Starts from position 0; a null view is ignored.
            videoView.startPlay(0L, true, false);
        }
    }

    // Applies the configured auto-play strategy, depending on the current network type.
    private void applyAutoPlayStrategy(int materialId) {
        int autoPlayStrategy = SdkContext.get().getAutoPlayStrategy(materialId);
        // Strategy 3 turns both flags off. Strategy 1 on Wi-Fi turns manual play off and auto-play
        // on; off Wi-Fi it falls through the later branches to the final check and returns
        // unchanged. Strategy 2 does the same as 1 on 4G, Wi-Fi or 5G and changes nothing
        // otherwise. Strategy 4 turns manual play on and leaves auto-play as it is.
        if (3 == autoPlayStrategy) {
            this.controller.setManualPlay(false);
            this.controller.setAutoPlay(false);
            return;
        } else if (1 == autoPlayStrategy && NetworkUtils.isWifi(this.controller.getContext())) {
            this.controller.setManualPlay(false);
        } else if (2 == autoPlayStrategy) {
            if (!NetworkUtils.is4g(this.controller.getContext()) && !NetworkUtils.isWifi(this.controller.getContext()) && !NetworkUtils.is5g(this.controller.getContext())) {
                return;
            }
            this.controller.setManualPlay(false);
        } else if (4 == autoPlayStrategy) {
            this.controller.setManualPlay(true);
            return;
        } else {
            // Strategy 5 turns on auto-play only on Wi-Fi or 5G and leaves manual play as it is;
            // any value outside 1 to 5 changes nothing.
            if (5 != autoPlayStrategy) {
                return;
            }
            if (!NetworkUtils.isWifi(this.controller.getContext()) && !NetworkUtils.is5g(this.controller.getContext())) {
                return;
            }
        }
        this.controller.setAutoPlay(true);
    }

    @Override
    public void setVideoAdListener(VideoAdListener callback) {
        // Replaces the previous listener; null stops all forwarding of video events.
        this.videoCallback = callback;
    }

    @Override
    public void setCountdownListener(CountdownListener callback) {
        // A null listener also stops the countdown, because hasPlayableVideo needs a listener.
        this.progressListener = callback;
    }

    @Override
    public void onVideoError(int code, int extra) {
        if (this.videoCallback != null) {
            this.videoCallback.onVideoError(code, extra);
        }
    }

    @Override
    public void onProgressUpdate(long currentPlayPosition, long totalPlayDuration) {
        if (this.videoCallback != null) {
            this.videoCallback.onProgressUpdate(currentPlayPosition, totalPlayDuration);
        }
        updateCountdown(currentPlayPosition, totalPlayDuration);
    }

    @Override
    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> creativeViewList, List<View> clickViewList, List<View> deepLinkViewList, AdClickListener clickListener, MediationViewBinder sDeepLinkCvr) {
        try {
            registerViews(container, null, creativeViewList, clickViewList, deepLinkViewList, null, clickListener);
            // Without a binder only the view registration is done.
            if (sDeepLinkCvr == null) {
                return;
            }
            View dynamicView = container.findViewById(sDeepLinkCvr.getLogoViewId());
            if (dynamicView != null && getLogoBitmap() != null) {
                dynamicView.setVisibility(0);
                if (dynamicView instanceof ViewGroup) {
                    ((ViewGroup) dynamicView).removeAllViews();
                    ImageView dynamicImage = new ImageView(container.getContext());
                    dynamicImage.setImageBitmap(getLogoBitmap());
                    dynamicImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    ViewGroup.LayoutParams lp = dynamicView.getLayoutParams();
                    lp.width = ScreenUtils2.dipToPx(container.getContext(), 38.0f);
                    lp.height = ScreenUtils2.dipToPx(container.getContext(), 38.0f);
                    dynamicView.setLayoutParams(lp);
                    ((ViewGroup) dynamicView).addView(dynamicImage, -1, -1);
                } else if (dynamicView instanceof ImageView) {
                    ((ImageView) dynamicView).setImageBitmap(getLogoBitmap());
                }
            }
            FrameLayout videoContainer = (FrameLayout) container.findViewById(sDeepLinkCvr.getMediaViewId());
            if (videoContainer != null) {
                View view = getAdView();
                if (view == null) {
                    return;
                }
                // The ad view may still be attached elsewhere, and Android throws when a view that
                // has a parent is added to another one.
                ScreenUtils2.removeFromParent(view);
                videoContainer.removeAllViews();
                // Clears the container first so only the ad view fills it.
                videoContainer.addView(view, -1, -1);
            }
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
    }

    @Override
    public void setInteractionListener(InteractionListener interactionListener) {
        // Forwarded to the core, which holds the listener.
        if (this.controller != null) {
            this.controller.setInteractionListener(interactionListener);
        }
    }
}
