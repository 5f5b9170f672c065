/*
 * Starts ad video playback and files report events about it. Callers enter through play or
 * preload. The two-argument play answers missing or non-preloaded videos with -100, moves the call
 * to the main thread when it runs on a worker thread, and then reaches tryPluginPlay.
 * tryPluginPlay consults a plugin only for ad types 7 or 8 with the settings switch on, and
 * reportPluginResult records the outcome codes in the playback's extra info. Playback itself
 * starts in playWithFallback, which uses one of two lazily created shared players and passes
 * player events and start failures to the four report methods, each of which wraps its payload in
 * a ReportEnvelope.
 */
package com.bytedance.sdk.openadsdk.core.video.playback;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;
import com.bykv.vk.openvk.component.video.player.impl.core.OpenvkVideoPlayer;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.video.preload.VideoPreloader;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.ad.AdReportCollector;
import com.bytedance.sdk.openadsdk.core.ad.PitayaSupport;
import com.bytedance.sdk.openadsdk.core.ad.PluginCallbackHandler;
import com.bytedance.sdk.openadsdk.core.ad.PluginCaller;
import com.bytedance.sdk.openadsdk.core.ad.PluginRequest;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.plugin.PluginResponse;
import com.bytedance.sdk.openadsdk.report.model.NamedDuration;
import com.bytedance.sdk.openadsdk.report.model.PageStats;
import com.bytedance.sdk.openadsdk.report.model.ProgressPayload;
import com.bytedance.sdk.openadsdk.report.model.ReportEnvelope;
import com.bytedance.sdk.openadsdk.report.model.ReportPayload;
import com.bytedance.sdk.openadsdk.report.model.VideoPlayPayload;
import com.bytedance.sdk.openadsdk.report.stats.VideoEventReporter;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * All members are static; apart from the two shared player fields, the class keeps no state
 * between calls.
 */
public class VideoPlayController {

    /**
     * Player for every playback whose player type is not 1. getPlayer creates it on first use and
     * then reuses it; volatile lets the double-checked lock there publish the fully built instance
     * to other threads.
     */
    private static volatile VideoPlayer openvkPlayer;
    /**
     * Player used when getPlayerType() returns 1, created and reused the same way as the field
     * above.
     */
    private static volatile VideoPlayer componentPlayer;

    /** 满足条件时先经插件处理，否则直接走普通播放 */
    private static void tryPluginPlay(
            final VideoPlayback videoPlayback,
            final VideoPlayer.PlayerCallback playerCallback,
            final AdModel2 adInfo
    ) {
        try {
            // Wall-clock start of the plugin attempt. Every reportPluginResult call subtracts it
            // to record latency, e.g. a start at 1000 and a report at 1250 records 250.
            final long startMs = System.currentTimeMillis();
            final int adType;
            // Without ad info the type is 0, which isPlayingStatus rejects, so such playbacks go
            // straight to reportPluginSkipped.
            if (adInfo != null) {
                adType = AdRouteUtils.getAdType(adInfo);
            } else {
                adType = 0;
            }
            final boolean tls2Enabled = PitayaSupport.isSettingTwoEnabled();
            // 只有特定广告类型且开关打开时才走 Plugin
            if (isPlayingStatus(adType)
                    && tls2Enabled) {
                // 宿主未提供对应服务时，上报后直接走普通播放
                final Object host = SdkContext.getService(10003);
                // A missing host service reuses the skip path with tls2Enabled true, so it is
                // recorded with code -6.
                if (host == null) {
                    reportPluginSkipped(videoPlayback, playerCallback, adInfo, startMs, tls2Enabled);
                    return;
                }

                // 插件组件不存在或不可用时，上报后走普通播放
                final PluginCaller pluginCaller = AutoService.getService(PluginCaller.class);
                // Code -8 marks an absent or not-ready plugin; playback then continues through the
                // normal player.
                if (pluginCaller == null || !pluginCaller.isReady()) {
                    reportPluginResult(
                            videoPlayback,
                            -1000,
                            -8,
                            NativeStringDecoder.decodeString(new byte[]{}, 91),
                            null,
                            System.currentTimeMillis() - startMs
                    );
                    playWithFallback(videoPlayback, playerCallback, adInfo);
                    return;
                }

                // 以 AdReportCollector 收集的信息作为插件调用的上下文
                final JSONObject ctx = new AdReportCollector().collectAdInfo(videoPlayback);

                // On this path playback starts only from the handler, so it depends on the plugin
                // calling handleEventRequest. If call itself throws, the outer catch logs the
                // message and nothing is played.
                pluginCaller.call(StringDecodeKt.decodeString(
                        new byte[]{}, 194), ctx, new PluginCallbackHandler() {
                    @Override
                    public PluginValueSet handleEventRequest(int type, PluginRequest pluginRequest) {
                        EventReporter.getInstance();
                        // The event name is reported together with the same context object that
                        // was given to the plugin. A null request sends a null name and then
                        // becomes the -2 case in loadPluginPlayer.
                        EventReporter.getInstance().reportWithJson(
                            pluginRequest == null ? null : pluginRequest.getEventName(), ctx
                        );
                        // 插件返回结果统一交给同一个处理入口，由其上报并继续播放
                        PluginValueSet ret = handlePluginResult(type, pluginRequest, videoPlayback, playerCallback, startMs, adInfo);
                        return ret;
                    }
                });
            } else {
                reportPluginSkipped(videoPlayback, playerCallback, adInfo, startMs, tls2Enabled);
            }
        } catch (Exception e) {
            // Exceptions are only logged here; the player callback is not notified from this
            // catch.
            LogUtils.e(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 15)).append(e.getMessage()).toString());
        }
    }

    /**
     * 普通播放：设置超时、按需上报后交给播放器执行，并在回调中补充上报
     */
    private static void playWithFallback(
            final VideoPlayback videoPlayback,
            final VideoPlayer.PlayerCallback callback,
            final AdModel2 adInfo
    ) {
        // All three network timeouts are set to 6000 before any player sees the playback.
        videoPlayback.setConnectTimeout(6000);
        videoPlayback.setReadTimeout(6000);
        videoPlayback.setWriteTimeout(6000);
        if (adInfo != null) {
            // When canReport returns true the method returns here, so no player starts and the
            // callback is not invoked for this call.
            if (com.bytedance.sdk.openadsdk.core.video.metrics.AdMetricsHelper.canReport(adInfo)) return;
            // Status code 400 sends only the start report and also returns without starting a
            // player.
            if (videoPlayback.getStatusCode() == 400) {
                sendStartReport(videoPlayback, adInfo);
                return;
            }
            // In every other case the amount preloaded is reported before playback begins.
            reportPlayProgress(videoPlayback, adInfo);
        }

        // elapsedRealtime is monotonic, so wall-clock changes do not affect the durations below,
        // e.g. a start at 10000 and completion at 13500 reports 3500.
        final long startMs = SystemClock.elapsedRealtime();
        // Wraps the caller's callback so that each player event is forwarded first and then
        // reported when ad info is present.
        VideoPlayer.PlayerCallback playCallback = new VideoPlayer.PlayerCallback() {

            @Override
            public void onComplete(VideoPlayback videoPlayback2, int state) {
                if (callback != null) {
                    callback.onComplete(videoPlayback2, state);
                }
                if (adInfo != null) {
                    long playDurationMs = SystemClock.elapsedRealtime() - startMs;
                    reportPlayComplete(videoPlayback, adInfo, playDurationMs);
                }
                LogUtils.d(NativeStringDecoder.decodeString(new byte[]{}, 160), new Object[]{});
            }

            @Override
            public void onStart(VideoPlayback videoPlayback2, int state) {
                if (callback != null) {
                    callback.onComplete(videoPlayback2, state);
                }
                if (adInfo != null) {
                    reportStart(videoPlayback, adInfo);
                }
                LogUtils.d(NativeStringDecoder.decodeString(new byte[]{}, 25), new Object[]{});
            }

            @Override
            public void onError(VideoPlayback videoPlayback2, int status, String errMsg) {
                if (callback != null) {
                    callback.onError(videoPlayback2, status, errMsg);
                }
                if (adInfo != null) {
                    long playDurationMs = SystemClock.elapsedRealtime() - startMs;
                    // Player errors go through reportError, which reaches the same reportPlayError
                    // used for a failed start below.
                    reportError(videoPlayback, adInfo, playDurationMs, status, errMsg);
                }
                LogUtils.d(StringDecodeKt.decodeString(new byte[]{}, 67), new Object[]{});
            }
        };
        try {
            videoPlayback.getPlayerType();
            // getPlayer may build the shared player on first use. An exception from construction
            // or from start lands in the catch below.
            VideoPlayer player = getPlayer(videoPlayback);
            player.start(SdkContext.getContext(), videoPlayback, playCallback);
        } catch (Exception e) {
            if (callback != null) {
                LogUtils.d(StringDecodeKt.decodeString(new byte[]{}, 51), new Object[]{});
                // A failed start reaches the caller with status -1 and the exception message, and
                // the same status is then reported.
                callback.onError(videoPlayback, -1, e.getMessage());
            }
            if (adInfo != null) {
                long playDurationMs = SystemClock.elapsedRealtime() - startMs;
                reportPlayError(videoPlayback, adInfo, playDurationMs, -1, e.getMessage());
            }
            LogUtils.e(e);
        }
    }

    /**
     * Picks one of the two shared players by player type. Double-checked locking on the class
     * means at most one instance of each is built, even when threads race here.
     */
    private static VideoPlayer getPlayer(VideoPlayback videoPlayback) {
        VideoPlayer player;
        if (videoPlayback.getPlayerType() == 1) {
            if (componentPlayer == null) {
                synchronized (VideoPlayController.class) {
                    if (componentPlayer == null) {
                        componentPlayer = new VideoPreloader();
                    }
                }
            }
            player = componentPlayer;
        } else {
            if (openvkPlayer == null) {
                synchronized (VideoPlayController.class) {
                    if (openvkPlayer == null) {
                        openvkPlayer = new OpenvkVideoPlayer();
                    }
                }
            }
            player = openvkPlayer;
        }
        return player;
    }

    /**
     * Public entry used by the plugin handler; it delegates unchanged to loadPluginPlayer and so
     * always returns null.
     */
    public static PluginValueSet handlePluginResult(int type, PluginRequest response, VideoPlayback videoPlayback, VideoPlayer.PlayerCallback callback, long startMs, AdModel2 adInfo) {
        return loadPluginPlayer(type, response, videoPlayback, callback, startMs, adInfo);
    }

    /** 对外播放入口——满足条件时先走插件，否则走普通播放器。 */
    public static void play(
            VideoPlayback videoPlayback,
            VideoPlayer.PlayerCallback playerCallback,
            AdModel2 adInfo
    ) {
        // Skips the null check, preload check and thread switch of the two-argument overload; the
        // caller passes the ad info directly.
        tryPluginPlay(videoPlayback, playerCallback, adInfo);
    }

    /**
     * These thin public wrappers let the player callbacks in playWithFallback and outside callers
     * share the private report methods.
     */
    public static void reportStart(
            VideoPlayback videoPlayback,
            AdModel2 adInfo
    ) {
        sendStartReport(videoPlayback, adInfo);
    }

    public static void reportError(VideoPlayback videoPlayback, AdModel2 adInfo, long playDurationMs, int status, String errMsg) {
        reportPlayError(videoPlayback, adInfo, playDurationMs, status, errMsg);
    }

    /**
     * 对外播放入口：没有可播放的数据时直接回调失败；
     * 在工作线程时切到主线程再执行播放
     */
    public static void play(VideoPlayback videoPlayback, VideoPlayer.PlayerCallback playerCallback) {
        // A null playback still gets a -100 completion callback; since the ad info is null,
        // nothing is reported.
        if (videoPlayback == null) {
            notifyPluginUnavailable(null, playerCallback, null);
            return;
        }

        videoPlayback.getPreloadSize();

        videoPlayback.isPreloadAll();

        // Ad info comes from the playback's tag, so it is null when the tag is absent or holds
        // another type.
        final AdModel2 adInfo = getAdInfo(videoPlayback);
        // A preload size of 0 or less without preload-all counts as no playable data, e.g. size 0
        // with isPreloadAll false.
        if (videoPlayback.getPreloadSize() <= 0 && !videoPlayback.isPreloadAll()) {
            notifyPluginUnavailable(videoPlayback, playerCallback, adInfo);
            return;
        }

        // A call made on a worker thread is posted again to the main thread through the
        // three-argument play, so from a worker thread tryPluginPlay runs on the main thread.
        if (ThreadUtils.isWorkerThread()) {
            ThreadUtils.runOnMainThread(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{}, 84)) {

                @Override
                public void run() {
                    // The ad info found above is passed on, not looked up again.
                    play(videoPlayback, playerCallback, adInfo);
                }
            });
            return;
        }

        tryPluginPlay(videoPlayback, playerCallback, adInfo);
    }

    /** 未走插件时上报原因，再走普通播放。 */
    private static void reportPluginSkipped(VideoPlayback videoPlayback, VideoPlayer.PlayerCallback callback,
                                            AdModel2 adInfo, long startMs, boolean tls2Enabled) {
        // The code is -6 when the switch is on, meaning the ad type or host check failed, and -9
        // when it is off, e.g. ad type 7 with the switch off records -9.
        reportPluginResult(
                videoPlayback,
                -1000,
                tls2Enabled ? -6 : -9,
                StringDecodeKt.decodeString(new byte[]{}, 53),
                null,
                System.currentTimeMillis() - startMs
        );
        playWithFallback(videoPlayback, callback, adInfo);
    }

    /** 无可播放数据时以 -100 回调，并对特定广告类型上报。 */
    private static void notifyPluginUnavailable(VideoPlayback videoPlayback, VideoPlayer.PlayerCallback playerCallback,
                                                AdModel2 adInfo) {
        // A completion with -100 signals that there is no playable data; no player is started on
        // this path.
        if (playerCallback != null) {
            playerCallback.onComplete(videoPlayback, -100);
        }
        // A report is sent only for ad types 7, 8, 3 or 4, with a play duration of 0.
        if (adInfo != null && (isPlayingStatus(AdRouteUtils.getAdType(adInfo))
                || isRetryableStatus(AdRouteUtils.getAdType(adInfo)))) {
            reportPlayComplete(videoPlayback, adInfo, 0L);
        }
    }

    /**
     * Checks the plugin reply in three stages, recording -2, -3 or -4 for a missing request,
     * response or value set. Each failed check, and the normal path, ends by calling
     * playWithFallback, so the plugin adds report data before normal playback.
     */
    private static PluginValueSet loadPluginPlayer(int type, PluginRequest response, VideoPlayback videoPlayback, VideoPlayer.PlayerCallback callback, long startMs, AdModel2 adInfo) {
        try {
            if (response == null) {
                // 插件回调请求为空
                reportPluginResult(
                        videoPlayback,
                        -1000,
                        -2,
                        StringDecodeKt.decodeString(new byte[]{}, 212),
                        null,
                        System.currentTimeMillis() - startMs
                );
                playWithFallback(videoPlayback, callback, adInfo);
                return null;
            }

            PluginResponse pluginResult = response.getResponse();
            if (pluginResult == null) {
                // 插件没有返回结果
                reportPluginResult(
                        videoPlayback,
                        -1000,
                        -3,
                        StringDecodeKt.decodeString(new byte[]{}, 5),
                        null,
                        System.currentTimeMillis() - startMs
                );
                playWithFallback(videoPlayback, callback, adInfo);
                return null;
            }

            PluginValueSet data = pluginResult.getValueSet();
            if (data == null) {
                // 插件返回空的 PluginValueSet
                reportPluginResult(
                        videoPlayback,
                        -1000,
                        -4,
                        StringDecodeKt.decodeString(new byte[]{}, 209),
                        null,
                        System.currentTimeMillis() - startMs
                );
                playWithFallback(videoPlayback, callback, adInfo);
                return null;
            }

            // Slots 2, 3 and 4 of the value set are read as JSON objects, and any of them may be
            // null.
            JSONObject info = data.objectValue(2, JSONObject.class);
            data.stringValue(5);
            JSONObject reqExtra = data.objectValue(3, JSONObject.class);
            JSONObject requestInfo = data.objectValue(4, JSONObject.class);

            int da;
            int status;
            String requestId;
            // A success flag without info counts as failure, e.g. success true with slot 2 null
            // records -1000 and -5 with a null request id.
            if (pluginResult.isSuccess() && info != null) {
                da = info.optInt(StringDecodeKt.decodeString(new byte[]{}, 238), -1);
                // Fields missing from the info default to -1 and 200.
                status = info.optInt(StringDecodeKt.decodeString(new byte[]{}, 133), 200);
                requestId = StringDecodeKt.decodeString(new byte[]{}, 65);
                // Only the success path caches the info on the playback.
                AdReportCollector.cacheInfo(videoPlayback, info, da, status);
            } else {
                // Failure codes. If the plugin failed and also sent request info in slot 4, that
                // object's JSON text is reported instead of the null request id.
                da = -1000;
                status = -5;
                requestId = null;
            }

            // 失败时优先上报插件返回的信息
            reportPluginResult(
                    videoPlayback,
                    da,
                    status,
                    !pluginResult.isSuccess() && requestInfo != null
                            ? requestInfo.toString() : requestId,
                    reqExtra,
                    System.currentTimeMillis() - startMs
            );
            playWithFallback(videoPlayback, callback, adInfo);
        } catch (Exception e) {
            e.getMessage();
        }
        // Returns null in every case, so the plugin gets no value set back.
        return null;
    }

    /**
     * 把插件处理结果写入播放对象的附加信息
     */
    private static void reportPluginResult(VideoPlayback videoPlayback, int da, int status, String requestId, JSONObject reqExtra, long latencyMs) {
        // The results are written into the playback's own extra-info object, so anything reading
        // that object later sees them. A failed put is caught and ignored, and playback continues.
        JSONObject extraInfo = videoPlayback.getExtraInfo();
        try {
            extraInfo.put(StringDecodeKt.decodeString(new byte[]{}, 131), da);
            extraInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 175), status);
            extraInfo.put(StringDecodeKt.decodeString(new byte[]{}, 234), requestId);
            extraInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 161), DeviceInfo.getDeviceId());
            extraInfo.put(StringDecodeKt.decodeString(new byte[]{}, 253), reqExtra);
            extraInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 197), latencyMs);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Start event: a NamedDuration payload pairing the URL with the preload size, wrapped together
     * with the ad type name and the built play info.
     */
    private static void sendStartReport(final VideoPlayback videoPlayback, final AdModel2 adInfo) {
        if (!isReportable(videoPlayback)) {
            return;
        }
        final String adType = AdRouteUtils.getAdTypeName(adInfo);
        final JSONObject content = VideoEventReporter.buildPlayInfo(videoPlayback, null, -1, videoPlayback.getPlayerType(), adInfo, -1L);
        ReportPayload videoEntity = new NamedDuration(videoPlayback.getUrl(), videoPlayback.getPreloadSize());
        videoEntity.setVideoInfo(videoPlayback);
        ReportEnvelope<NamedDuration> event = new ReportEnvelope<>(adInfo, adType, content, videoEntity);
        VideoEventReporter.reportNamedDuration(event);
    }

    public static AdModel2 getAdInfo(VideoPlayback videoPlayback) {
        if (videoPlayback == null) {
            return null;
        }
        // Reads the tag under a fixed key; a value that is not an AdModel2 counts as no ad info.
        Object adObj = videoPlayback.getTag(NativeStringDecoder.decodeString(new byte[]{}, 167));
        return adObj instanceof AdModel2 ? (AdModel2) adObj : null;
    }

    /**
     * Completion payload: the URL as session id, the preload size as start time, the measured
     * duration, and max progress 1 only when the cache state is 1, otherwise 0.
     */
    public static void reportPlayComplete(final VideoPlayback videoPlayback, final AdModel2 adInfo, final long playDurationMs) {
        if (!isReportable(videoPlayback)) {
            return;
        }
        final String adType = AdRouteUtils.getAdTypeName(adInfo);
        final JSONObject content = VideoEventReporter.buildPlayInfo(videoPlayback, null, -1, videoPlayback.getPlayerType(), adInfo, -1L);
        VideoPlayPayload videoEntity = new VideoPlayPayload();
        videoEntity.setSessionId(videoPlayback.getUrl());
        videoEntity.setStartTime(videoPlayback.getPreloadSize());
        videoEntity.setPlayDuration(playDurationMs);
        videoEntity.setVideoInfo(videoPlayback);
        if (videoPlayback.getCacheState() == 1) {
            videoEntity.setMaxProgress(1L);
        } else {
            videoEntity.setMaxProgress(0L);
        }
        ReportEnvelope<VideoPlayPayload> event = new ReportEnvelope<>(adInfo, adType, content, videoEntity);
        VideoEventReporter.reportVideoPlayPayload(event);
    }

    private static void reportPlayProgress(final VideoPlayback videoPlayback, final AdModel2 adInfo) {
        if (!isReportable(videoPlayback)) {
            return;
        }
        // When the whole file is preloaded, the file size is reported instead of the preload size,
        // e.g. preload-all with file size 5000000 reports 5000000.
        final long preloadSize = videoPlayback.isPreloadAll() ? videoPlayback.getFileSize() : videoPlayback.getPreloadSize();
        final String adType = AdRouteUtils.getAdTypeName(adInfo);
        final JSONObject content = VideoEventReporter.buildPlayInfo(videoPlayback, null, -1, videoPlayback.getPlayerType(), adInfo, -1L);
        ReportPayload videoEntity = new ProgressPayload(videoPlayback.getUrl(), preloadSize);
        videoEntity.setVideoInfo(videoPlayback);
        ReportEnvelope<ProgressPayload> event = new ReportEnvelope<>(adInfo, adType, content, videoEntity);
        VideoEventReporter.reportProgressPayload(event);
    }

    /**
     * Error payload: the URL, preload size, duration, the status as flag and the message as tag; a
     * null or empty message becomes an empty string, and the URL field is always empty.
     */
    private static void reportPlayError(final VideoPlayback videoPlayback, final AdModel2 adInfo, final long playDurationMs, final int status, final String errMsg) {
        if (!isReportable(videoPlayback)) {
            return;
        }
        final String adType = AdRouteUtils.getAdTypeName(adInfo);
        final JSONObject content = VideoEventReporter.buildPlayInfo(videoPlayback, null, -1, videoPlayback.getPlayerType(), adInfo, -1L);
        PageStats videoEntity = new PageStats();
        videoEntity.setName(videoPlayback.getUrl());
        videoEntity.setTime(videoPlayback.getPreloadSize());
        videoEntity.setDuration(playDurationMs);
        videoEntity.setFlag(status);
        videoEntity.setTag(TextUtils.isEmpty(errMsg) ? "" : errMsg);
        videoEntity.setUrl("");
        videoEntity.setVideoInfo(videoPlayback);
        ReportEnvelope<PageStats> event = new ReportEnvelope<>(adInfo, adType, content, videoEntity);
        VideoEventReporter.reportPageStats(event);
    }

    private static boolean isReportable(VideoPlayback videoPlayback) {
        return true;
    }

    /**
     * Ad types 7 and 8 are the only ones that can take the plugin path; notifyPluginUnavailable
     * also reports them.
     */
    private static boolean isPlayingStatus(int status) {
        return status == 8 || status == 7;
    }

    /**
     * notifyPluginUnavailable reports ad types 3 and 4, but they never take the plugin path.
     */
    private static boolean isRetryableStatus(int status) {
        return status == 3 || status == 4;
    }

    /** A video's preload (AdPreloader and RewardAdLoader's name): the play entry that SplashVideoLoader preloads through. */
    public static void preload(VideoPlayback videoPlayback, VideoPlayer.PlayerCallback playerCallback) {
        // Preloading runs the whole two-argument play path, including the -100 checks and the
        // thread switch.
        play(videoPlayback, playerCallback);
    }
}
