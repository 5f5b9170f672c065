/*
 * Builds and sends video-play statistics for ads, keyed by the video controller that plays them.
 * startPlayTracking opens a PlaySession in the shared activeSessions map; the session holds a
 * start clock, a random id, a state, the playback and the ad model. The other methods that run on
 * TaskExecutor look that session up, wrap a typed stats object and the JSON from buildPlayInfo and
 * mergeMapIntoJson in a ReportEnvelope, and pass it to sendEventWithParams, which picks the final
 * label and hands the event to AdEventReporter. A report for a controller with no stored session
 * is dropped, so a session must already be stored, and some reports remove it at once or after a
 * delay. The methods at the end, which take native ad or view types, have empty bodies or return
 * null.
 */
package com.bytedance.sdk.openadsdk.report.stats;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.controller.VideoController;
import com.bykv.vk.openvk.component.video.api.model.VideoInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.ad.AdReportCollector;
import com.bytedance.sdk.openadsdk.core.config.AdConfig3;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdResponseWrapper;
import com.bytedance.sdk.openadsdk.core.stats.RequestSupplier;
import com.bytedance.sdk.openadsdk.playback.MediaCacheManager;
import com.bytedance.sdk.openadsdk.playback.PlaybackChecker;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;
import com.bytedance.sdk.openadsdk.report.model.ClickStats;
import com.bytedance.sdk.openadsdk.report.model.CountPayload;
import com.bytedance.sdk.openadsdk.report.model.ExtraStats;
import com.bytedance.sdk.openadsdk.report.model.MixedStatsPayload;
import com.bytedance.sdk.openadsdk.report.model.NamedDuration;
import com.bytedance.sdk.openadsdk.report.model.PageStats;
import com.bytedance.sdk.openadsdk.report.model.PlaySession;
import com.bytedance.sdk.openadsdk.report.model.ProgressPayload;
import com.bytedance.sdk.openadsdk.report.model.ReportEnvelope;
import com.bytedance.sdk.openadsdk.report.model.ScrollStats;
import com.bytedance.sdk.openadsdk.report.model.SizeStats;
import com.bytedance.sdk.openadsdk.report.model.TimestampPayload;
import com.bytedance.sdk.openadsdk.report.model.VideoPlayPayload;
import com.bytedance.sdk.openadsdk.report.model.ViewStats;
import com.bytedance.sdk.openadsdk.report.model.VisibilityPayload;
import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members: every method works on the shared session map or on its arguments, so
 * no instance is ever needed.
 */
public class VideoEventReporter {

    /**
     * Shared by every queued task here; each controller maps to its current PlaySession. Weak keys
     * let an entry vanish once its controller is no longer strongly reachable, and the
     * synchronized wrapper makes each single get, put or remove call atomic, while iterating still
     * needs a lock on the map itself. A second startPlayTracking for the same controller replaces
     * the earlier session.
     */
    private static final Map<VideoController, PlaySession> activeSessions = Collections.synchronizedMap(new WeakHashMap<VideoController, PlaySession>());

    /**
     * Queues a task that sends one progress report built from a SizeStats holding start, time and
     * count. Nothing is sent when either argument is null, when count is zero or less (which is
     * logged first), when the controller has no session or the session lacks its playback or ad
     * model, or when time is zero or less. The session stays in the map afterwards.
     */
    public static void reportPlayProgress(final VideoController playback, final PlaySession.Progress progress) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (playback == null || progress == null) {
                    return;
                }
                if(progress.count() <= 0) {
                    LogUtils.log(NativeStringDecoder.decode(new byte[]{},94), NativeStringDecoder.decode(new byte[]{},154));
                    return;
                }
                // A controller whose tracking never started, or whose session was already removed,
                // gets no report.
                PlaySession session = activeSessions.get(playback);
                if (session == null) {
                    return;
                }
                VideoPlayback videoPlayback = session.getPlayback();
                AdModel2 adModel2 = session.getAdModel();
                if (videoPlayback == null || adModel2 == null) {
                    return;
                }
                long duration = progress.time();
                if (duration <= 0) {
                    return;
                }
                SizeStats statsData = new SizeStats();
                statsData.setStart(progress.startTime());
                statsData.setDuration(duration);
                statsData.setCount(progress.count());
                String eventType = StringDecodeKt.decodeString(new byte[]{},2);
                int state = session.getState();
                // Milliseconds since the session began, on the elapsedRealtime clock; for example,
                // a session started at 10,000 with the task running at 14,500 reports 4,500.
                long playDuration = SystemClock.elapsedRealtime() - session.getStartTime();
                // The mute state is read from the playback when the task runs, not when the report
                // was requested.
                JSONObject JSONObject = buildPlayInfo(videoPlayback, session.getSessionId(), state, videoPlayback.getMuteState(), adModel2, playDuration);
                // Extra fields that the playback stores for this report kind are merged over the
                // play info, so an extra whose key buildPlayInfo already wrote replaces that
                // value.
                mergeMapIntoJson(JSONObject, videoPlayback.getExtra(StringDecodeKt.decodeString(new byte[]{},197)));

                String eventTag=AdRouteUtils.getAdTypeName(adModel2);
                ReportEnvelope deliveryTracking = new ReportEnvelope(adModel2, eventTag, JSONObject, statsData);
                // The envelope takes the progress object's pending flag unchanged.
                deliveryTracking.setPending(progress.isPending());
                sendEvent(deliveryTracking, eventType);
            }
        });
    }

    /**
     * Sends a caller-built page-stats envelope under a fixed label with no params; the label can
     * still gain a prefix in sendEventWithParams.
     */
    public static void reportPageStats(ReportEnvelope<PageStats> deliveryTracking) {
        String eventLabel = NativeStringDecoder.decode(new byte[]{},189);
        sendEventWithoutParams(deliveryTracking, eventLabel);
    }

    /**
     * Sends a caller-built named-duration envelope under a fixed label with no params, through the
     * same label resolution as every other report.
     */
    public static void reportNamedDuration(ReportEnvelope<NamedDuration> deliveryTracking) {
        String metricName = StringDecodeKt.decodeString(new byte[]{},188);
        sendEventWithoutParams(deliveryTracking, metricName);
    }

    /**
     * Absolute path of the cached video file, formed from the playback's cache directory and file
     * name; a null playback throws NullPointerException.
     */
    public static String getVideoPath(VideoPlayback videoPlayback) {
        String path = getAbsoluteVideoPath(videoPlayback);
        return path;
    }

    /**
     * Despite the local name, the value is milliseconds: the video's duration in seconds times
     * 1000, or 0 for a null playback or missing video info.
     */
    public static long getVideoDurationMillis(VideoPlayback videoPlayback) {
        long millis = readDurationSeconds(videoPlayback);
        return millis;
    }

    /**
     * Queues the finishing report: a ScrollStats with start, time, position as count, flag, the
     * player's current position as end, the total duration and the index. Apart from null
     * arguments and a missing session there is no guard on time or duration. Params add the total
     * duration and index, and the session is removed only by a further delayed task, so tasks for
     * this controller that run within that delay still find it.
     */
    public static void reportPlayFinish(final VideoController playback, final PlaySession.Progress progress) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (playback == null || progress == null) {
                    return;
                }
                // Read before the lookup; the same value becomes the envelope's pending flag.
                boolean isPending = progress.isPending();
                PlaySession session = activeSessions.get(playback);
                if (session == null) {
                    return;
                }
                VideoPlayback videoPlayback = session.getPlayback();
                AdModel2 adModel2 = session.getAdModel();
                if (videoPlayback == null || adModel2 == null) {
                    return;
                }
                long totalTime = progress.duration();
                long time = progress.time();
                ScrollStats deliveryTracking = new ScrollStats();
                deliveryTracking.setStart(progress.startTime());
                deliveryTracking.setTime(time);
                deliveryTracking.setCount(progress.position());
                deliveryTracking.setFlag(progress.flag());
                // The player is chosen by the ad model's player type, so the end position comes
                // from whichever player serves this ad.
                VideoPlayer videoPlayer = MediaCacheManager.getPlayer(adModel2.getPlayerType());
                deliveryTracking.setEnd(videoPlayer.getCurrentPosition(videoPlayback));
                deliveryTracking.setDuration(totalTime);
                deliveryTracking.setIndex(progress.index());
                int state = session.getState();
                long playDuration = SystemClock.elapsedRealtime() - session.getStartTime();
                JSONObject JSONObject = buildPlayInfo(videoPlayback, session.getSessionId(), state, videoPlayback.getMuteState(), adModel2, playDuration);
                mergeMapIntoJson(JSONObject, videoPlayback.getExtra(NativeStringDecoder.decode(new byte[]{},248)));

                String eventTag=AdRouteUtils.getAdTypeName(adModel2);
                ReportEnvelope report = new ReportEnvelope(adModel2, eventTag, JSONObject, deliveryTracking);
                report.setPending(isPending);
                // A JSONException while building params is logged and this report is not sent; the
                // delayed removal below still runs.
                try {
                    JSONObject params = new JSONObject();
                    params.put(StringDecodeKt.decodeString(new byte[]{},207), totalTime);
                    params.put(StringDecodeKt.decodeString(new byte[]{},208), progress.index());
                    String eventTagFinish = NativeStringDecoder.decode(new byte[]{},197);
                    sendEventWithParams(report, eventTagFinish, params);
                } catch (JSONException e) {
                    LogUtils.logException(e);
                }
                // Removes whatever entry the controller has when the delay ends, so a fresh
                // session stored for the same controller within that delay is removed as well.
                TaskExecutor.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activeSessions.remove(playback);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Queues the pause report. It first calls reportPlayProgress, which only queues its own task,
     * so that progress report looks the session up again whenever it runs. It then sends a
     * TimestampPayload, updates AdReportCollector's cached shown time with progress.duration(),
     * resolves the label through getEventName, and removes the session at once.
     */
    public static void reportPlayPause(final VideoController playback, final PlaySession.Progress progress) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (playback == null || progress == null) {
                    return;
                }
                reportPlayProgress(playback, progress);
                PlaySession session = activeSessions.get(playback);
                if (session == null) {
                    return;
                }
                VideoPlayback videoPlayback = session.getPlayback();
                AdModel2 adModel2 = session.getAdModel();
                if (videoPlayback == null || adModel2 == null) {
                    return;
                }
                long remainingTime = progress.duration();
                long elapsedTime = progress.time();
                // Only elapsed time gates this report; a duration of zero or less is still sent.
                if (elapsedTime <= 0) {
                    return;
                }
                TimestampPayload deliveryTracking = new TimestampPayload();
                deliveryTracking.setEndTime(progress.startTime());
                deliveryTracking.setStartTime(elapsedTime);
                deliveryTracking.setHitCount(progress.hitCount());
                int state = session.getState();
                long playTime = SystemClock.elapsedRealtime() - session.getStartTime();
                JSONObject JSONObject = buildPlayInfo(videoPlayback, session.getSessionId(), state, videoPlayback.getMuteState(), adModel2, playTime);
                mergeMapIntoJson(JSONObject, videoPlayback.getExtra(NativeStringDecoder.decode(new byte[]{},154)));
                String eventTag=AdRouteUtils.getAdTypeName(adModel2);
                ReportEnvelope report = new ReportEnvelope(adModel2, eventTag, JSONObject, deliveryTracking);
                report.setPending(progress.isPending());
                try {
                    JSONObject params = new JSONObject();
                    params.put(NativeStringDecoder.decode(new byte[]{},48), remainingTime);
                    int index = progress.index();
                    params.put(NativeStringDecoder.decode(new byte[]{},142), index);
                    String eventTagBase = NativeStringDecoder.decode(new byte[]{},242);
                    // Runs only after both params were put, so a JSONException from either put
                    // skips this update as well as the send.
                    AdReportCollector.updateCachedShown(remainingTime, adModel2, videoPlayback);
                    String eventTag1 = getEventName(adModel2, eventTagBase);
                    sendEventWithParams(report, eventTag1, params);
                } catch (JSONException e) {
                    LogUtils.logException(e);
                }
                // Removed immediately, unlike in the finish and detail reports, and also when the
                // params step threw.
                activeSessions.remove(playback);
            }
        });
    }

    /**
     * Sends a caller-built video-play envelope under a fixed label with no params.
     */
    public static void reportVideoPlayPayload(ReportEnvelope<VideoPlayPayload> deliveryTracking) {
        String label = StringDecodeKt.decodeString(new byte[]{},40);
        sendEventWithoutParams(deliveryTracking, label);
    }

    /**
     * Public entry to resolveEventName: the base label comes back unchanged unless the ad is both
     * a download ad and a payment ad and the label is one of three known labels.
     */
    public static String getEventName(AdModel2 adModel2, String eventTagBase) {
        String adEventLabel = resolveEventName(adModel2, eventTagBase);
        return adEventLabel;
    }

    /**
     * Chooses the backup video info when the playback is on its backup source. For example, a
     * duration of 15.5 seconds gives 15500.0, and longValue drops any fraction that remains.
     */
    private static long readDurationSeconds(VideoPlayback videoPlayback) {
        if (videoPlayback == null) {
            return 0;
        }
        VideoInfo cacheData;
        if (videoPlayback.isBackupSource()) {
            cacheData = videoPlayback.getBackupVideoInfo();
        } else {
            cacheData = videoPlayback.getVideoInfo();
        }
        long seconds = 0;
        if (cacheData != null) {
            double x = cacheData.getDurationSeconds() * 1000;
            seconds = Double.valueOf(x).longValue();
        }
        return seconds;
    }

    private static String getAbsoluteVideoPath(VideoPlayback videoPlayback) {
        File file = new File(videoPlayback.getCacheDir(), videoPlayback.getFileName());
        return file.getAbsolutePath();
    }

    /**
     * Returns the base label for a null ad model, for ads that are not download ads, and for
     * download ads that are not payment ads. For payment download ads the label is matched in two
     * steps: its hashCode selects a case and equals confirms it, so a hash collision cannot pick
     * the wrong entry. The resulting index c then selects the replacement; c stays 65535 when
     * nothing matches, which falls through to the base label.
     */
    private static String resolveEventName(AdModel2 adModel2, String eventTagBase) {
        if (adModel2 == null) {
            return eventTagBase;
        } else if (!AdRouteUtils.isDownloadAd(adModel2)) {
            return eventTagBase;
        } else if (AdRouteUtils.isPaymentAd(adModel2)) {
            char c = 65535;
            switch (eventTagBase.hashCode()) {
                case 566194974:
                    if (eventTagBase.equals(StringDecodeKt.decodeString(new byte[]{},2))) {
                        c = 2;
                    }
                    break;
                case -1643892427:
                    if (eventTagBase.equals(StringDecodeKt.decodeString(new byte[]{},150))) {
                        c = 0;
                    }
                    break;
                case -1643912491:
                    if (eventTagBase.equals(StringDecodeKt.decodeString(new byte[]{},204))) {
                        c = 1;
                    }
                    break;
                default:
                    break;
            }
            switch (c) {
                case 0:
                    return NativeStringDecoder.decode(new byte[]{},147);
                case 1:
                    return StringDecodeKt.decodeString(new byte[]{},11);
                case 2:
                    return StringDecodeKt.decodeString(new byte[]{},62);
            }
        }

        return eventTagBase;
    }

    /**
     * Returns the live shared map, not a copy; a caller that iterates it must synchronize on the
     * returned object, as Collections.synchronizedMap requires.
     */
    public static Map getActiveSessions() {
        return activeSessions;
    }

    /**
     * Public wrapper over submitPlayEvent; nothing is read from the playback or progress until
     * EventReporter calls the supplier.
     */
    public static void reportPlayEvent(AdModel2 adModel, VideoPlayback videoPlayback, PlaySession.Progress progress) {
        submitPlayEvent(adModel, videoPlayback, progress);
    }

    /**
     * The request JSON is built inside the supplier's get. So it holds video duration in
     * milliseconds, progress time, cache type, cache key, absolute file path and mute state as
     * they are whenever EventReporter calls it, serialized to one string.
     */
    private static void submitPlayEvent(AdModel2 adModel, VideoPlayback videoPlayback, PlaySession.Progress progress) {
        EventReporter.getInstance().logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                JSONObject JSONObject = new JSONObject();
                JSONObject.put(StringDecodeKt.decodeString(new byte[]{},198), getVideoDurationMillis(videoPlayback));
                JSONObject.put(NativeStringDecoder.decode(new byte[]{},28), progress.time());
                JSONObject.put(NativeStringDecoder.decode(new byte[]{},109), MediaCacheManager.getCacheType());
                JSONObject.put(NativeStringDecoder.decode(new byte[]{},138), videoPlayback.getCacheKey());
                JSONObject.put(NativeStringDecoder.decode(new byte[]{}, 94), getVideoPath(videoPlayback));
                JSONObject.put(NativeStringDecoder.decode(new byte[]{},36), videoPlayback.getMuteState());
                return AdEventBuilder.create()
                        .setType(StringDecodeKt.decodeString(new byte[]{},172))
                        .setType(String.valueOf(AdRouteUtils.getAdType(adModel))).setRequestUrl(JSONObject.toString());
            }
        }, StringDecodeKt.decodeString(new byte[]{},82));
    }

    /**
     * Returns null for a null controller or when the controller has no stored session.
     */
    public synchronized static VideoPlayback getPlayback(VideoController playback) {
        if (playback == null) {
            return null;
        }
        PlaySession session = activeSessions.get(playback);
        if (session == null) {
            return null;
        }
        VideoPlayback videoPlayback = session.getPlayback();
        return videoPlayback;
    }

    /**
     * Sends a caller-built progress envelope under a fixed label with no params.
     */
    public static void reportProgressPayload(ReportEnvelope<ProgressPayload> deliveryTracking) {
        String eventName = NativeStringDecoder.decode(new byte[]{},245);
        sendEventWithoutParams(deliveryTracking, eventName);
    }

    /**
     * Decides the initial session state. For player type 0 it compares the player's current
     * position with a limit: the max play time, replaced by the Wi-Fi play time when Wi-Fi
     * playback is allowed, then by the play threshold when that is positive. For example, a max of
     * 3000, Wi-Fi allowed with 5000 and a threshold of 0 give 5000, so position 4000 returns
     * false; a threshold of 2000 would make it true. Type 1 asks whether the first frame is ready,
     * and other types return false; adModel must not be null.
     */
    public static boolean isPlayThresholdReached(AdModel2 adModel, VideoController playback, VideoPlayback videoPlayback) {
        int playerType = adModel.getPlayerType();
        VideoPlayer videoPlayer = MediaCacheManager.getPlayer(playerType);
        if (playerType == 0) {
            long currentPosition = videoPlayer.getCurrentPosition(videoPlayback);
            boolean allowPlayOnWiFiNetwork = videoPlayback.allowPlayOnWifi();
            int maxPlayTime = videoPlayback.getMaxPlayTime();
            if (allowPlayOnWiFiNetwork) {
                // The Wi-Fi play time is narrowed to int by the cast before use.
                maxPlayTime = (int) videoPlayback.getWifiPlayTime();
            }
            int playThreshold = videoPlayback.getPlayThreshold();
            if (playThreshold > 0) {
                maxPlayTime = playThreshold;
            }
            boolean thresholdReached = currentPosition >= maxPlayTime;
            return thresholdReached;
        } else if (playerType == 1) {
            boolean isFirstFrame = videoPlayer.isFirstFrameReady(videoPlayback);
            return isFirstFrame;
        } else {
            return false;
        }
    }

    /**
     * Queues the task that opens a session with a random UUID, the elapsedRealtime start, state 1
     * when the play threshold is reached and 2 otherwise, the playback and the ad model. The
     * session is stored before the start report is built, so later tasks can find it. Play
     * duration is passed as 0 because the session has only just begun.
     */
    public static void startPlayTracking(final AdModel2 adModel, final VideoController playback, final VideoPlayback videoPlayback, final boolean fromUser) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (adModel == null || playback == null || videoPlayback == null) {
                    return;
                }
                String uuid = UUID.randomUUID().toString();
                VideoPlayer videoPlayer = MediaCacheManager.getPlayer(adModel.getPlayerType());
                boolean thresholdReached = isPlayThresholdReached(adModel, playback, videoPlayback);
                int state = 2;
                if (thresholdReached) {
                    state = 1;
                }
                PlaySession session = new PlaySession(SystemClock.elapsedRealtime(), uuid, state, videoPlayback, adModel);
                activeSessions.put(playback, session);

                long currentPosition = videoPlayer.getCurrentPosition(videoPlayback);
                boolean isCacheReady = false;
                VisibilityPayload deliveryTracking = new VisibilityPayload();
                // The elapsed field is set only for a positive position, so a start at 0 leaves it
                // at whatever VisibilityPayload holds by default.
                if (currentPosition > 0) {
                    deliveryTracking.setElapsed(currentPosition);
                }
                deliveryTracking.setVisible(fromUser);
                // AdReportCollector gets the same state and position before the start report is
                // sent.
                AdReportCollector.updateCachedResult(state, currentPosition, adModel, videoPlayback);
                JSONObject JSONObject = buildPlayInfo(videoPlayback, uuid, state, videoPlayback.getMuteState(), adModel, 0);
                mergeMapIntoJson(JSONObject, videoPlayback.getExtra(NativeStringDecoder.decode(new byte[]{},55)));

                String eventTag=AdRouteUtils.getAdTypeName(adModel);
                ReportEnvelope deliveryTracking1 = new ReportEnvelope(adModel, eventTag, JSONObject, deliveryTracking);
                // A mute state of -1 marks the start report pending; any other value sends it as
                // not pending.
                isCacheReady = videoPlayback.getMuteState() != -1;
                deliveryTracking1.setPending(!isCacheReady);
                String eventLabel = StringDecodeKt.decodeString(new byte[]{},225);
                sendEvent(deliveryTracking1, eventLabel);
            }
        });
    }

    /**
     * Queues the state report: a MixedStatsPayload with retry and success each as 1 or 0, the
     * current position, and milliseconds since session start as end time. When the progress is not
     * pending, reportPlayEvent is also sent. The label goes through getEventName, so a payment
     * download ad may get a different label, and the session is kept.
     */
    public static void reportPlayState(final VideoController playback, final PlaySession.Progress progress) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (playback == null || progress == null) {
                    return;
                }
                PlaySession session = activeSessions.get(playback);
                if (session == null) {
                    return;
                }
                VideoPlayback videoPlayback = session.getPlayback();
                AdModel2 adModel2 = session.getAdModel();
                if (videoPlayback == null || adModel2 == null) {
                    return;
                }
                // Skip tracking if playback is enabled and not allowed in the policy
                if (PlaybackChecker.isPlaybackEnabled(adModel2) && !AdConfig3.isEnabled(adModel2)) {
                    return;
                }
                if (!progress.isPending()) {
                    reportPlayEvent(adModel2, videoPlayback, progress);
                }
                MixedStatsPayload deliveryTracking = new MixedStatsPayload();
                // Booleans are sent as 1 or 0, e.g. a successful first try gives retry 0 and
                // status 1.
                deliveryTracking.setRetryCount(progress.isRetry() ? 1 : 0);
                deliveryTracking.setStatus(progress.isSuccess() ? 1 : 0);
                VideoPlayer videoPlayer = MediaCacheManager.getPlayer(adModel2.getPlayerType());
                deliveryTracking.setCurrentPosition(videoPlayer.getCurrentPosition(videoPlayback));

                long playDuration = SystemClock.elapsedRealtime() - session.getStartTime();
                deliveryTracking.setEndTime(playDuration);

                int state = session.getState();
                JSONObject JSONObject = buildPlayInfo(videoPlayback, session.getSessionId(), state, videoPlayback.getMuteState(), adModel2, playDuration);
                mergeMapIntoJson(JSONObject, videoPlayback.getExtra(NativeStringDecoder.decode(new byte[]{},105)));

                String logEventName = getEventName(adModel2, NativeStringDecoder.decode(new byte[]{},85));
                String eventTag=AdRouteUtils.getAdTypeName(adModel2);
                ReportEnvelope report = new ReportEnvelope(adModel2, eventTag, JSONObject, deliveryTracking);
                report.setPending(progress.isPending());
                sendEvent(report, logEventName);
            }
        });
    }

    /**
     * Sends with an empty params object, through the same path as the private
     * sendEventWithoutParams.
     */
    public static void sendEvent(ReportEnvelope deliveryTracking, String eventName) {
        sendEventWithoutParams(deliveryTracking, eventName);
    }

    /**
     * Public access to sendEventWithParams with caller-supplied params; null params become an
     * empty object.
     */
    public static void sendEventWithExtras(ReportEnvelope deliveryTracking, String eventName, JSONObject params) {
        sendEventWithParams(deliveryTracking, eventName, params);
    }

    /**
     * Returns a fixed decoded fallback when the controller is null, has no session, or its session
     * id is empty; otherwise the session's UUID string.
     */
    public static String getSessionId(VideoController playback) {
        String fallbackId = StringDecodeKt.decodeString(new byte[]{},151);
        if (playback == null) {
            return fallbackId;
        }
        PlaySession session = activeSessions.get(playback);
        if (session == null) {
            return fallbackId;
        }
        String sessionId = session.getSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            return fallbackId;
        }
        return sessionId;
    }

    /**
     * Queues a record report built from ExtraStats. Both time and duration must be above zero;
     * params hold the duration and index, and the session stays in the map.
     */
    public static void reportPlayProgressRecord(final VideoController playback, final PlaySession.Progress progress, final int condition) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (playback == null || progress == null) {
                    return;
                }
                PlaySession session = activeSessions.get(playback);
                if (session == null) {
                    return;
                }
                VideoPlayback videoPlayback = session.getPlayback();
                AdModel2 adModel2 = session.getAdModel();
                if (videoPlayback == null || adModel2 == null) {
                    return;
                }
                long remainingTime = progress.duration();
                long elapsedTime = progress.time();
                if (elapsedTime <= 0 || remainingTime <= 0) {
                    return;
                }
                ExtraStats deliveryTracking = new ExtraStats();
                deliveryTracking.setStart(progress.startTime());
                deliveryTracking.setDuration(elapsedTime);
                deliveryTracking.setCount(condition);
                deliveryTracking.setCount(progress.extraCount());
                long playDuration = SystemClock.elapsedRealtime() - session.getStartTime();
                int state = session.getState();
                JSONObject JSONObject = buildPlayInfo(videoPlayback, session.getSessionId(), state, videoPlayback.getMuteState(), adModel2, playDuration);
                mergeMapIntoJson(JSONObject, videoPlayback.getExtra(StringDecodeKt.decodeString(new byte[]{},201)));
                String eventTag=AdRouteUtils.getAdTypeName(adModel2);
                ReportEnvelope report = new ReportEnvelope(adModel2, eventTag, JSONObject, deliveryTracking);
                report.setPending(progress.isPending());
                try {
                    JSONObject params = new JSONObject();
                    params.put(StringDecodeKt.decodeString(new byte[]{},133), remainingTime);
                    params.put(NativeStringDecoder.decode(new byte[]{},232), progress.index());
                    sendEventWithParams(report, NativeStringDecoder.decode(new byte[]{},49), params);
                } catch (JSONException e) {
                    LogUtils.logException(e);
                }
            }
        });

    }

    /**
     * Queues the detailed report: a ViewStats with start, view count, view time, the caller's f as
     * index, the player's current position as time, the video id, the optional list, the duration
     * as end, progress.index() as type and fromCache as visible. Unlike the other reports, a time
     * of exactly zero is still sent, since only a negative time stops it. Like the finish report,
     * it removes the session only through a delayed task.
     */
    public static void reportPlayDetails(final VideoController playback, final PlaySession.Progress progress, final String videoId, final int f, final boolean fromCache) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (playback == null || progress == null) {
                    return;
                }
                PlaySession session = activeSessions.get(playback);
                if (session == null) {
                    return;
                }
                VideoPlayback videoPlayback = session.getPlayback();
                AdModel2 adModel2 = session.getAdModel();
                if (videoPlayback == null || adModel2 == null) {
                    return;
                }
                long duration = progress.duration();
                long time = progress.time();
                if (time < 0) {
                    return;
                }
                ViewStats deliveryTracking = new ViewStats();
                deliveryTracking.setStart(progress.startTime());
                deliveryTracking.setDuration(time);
                deliveryTracking.setCount(progress.viewCount());
                deliveryTracking.setDuration(progress.viewTime());
                deliveryTracking.setIndex(f);
                VideoPlayer videoPlayer = MediaCacheManager.getPlayer(adModel2.getPlayerType());
                deliveryTracking.setTime(videoPlayer.getCurrentPosition(videoPlayback));
                deliveryTracking.setId(videoId);
                JSONArray list = progress.list();
                // A null list leaves the stats object's list field untouched.
                if (list != null) {
                    deliveryTracking.setList(list);
                }
                deliveryTracking.setEnd(duration);
                deliveryTracking.setType(progress.index());
                deliveryTracking.setVisible(fromCache);
                long elapsedTime = SystemClock.elapsedRealtime() - session.getStartTime();
                int state = session.getState();
                JSONObject JSONObject = buildPlayInfo(videoPlayback, session.getSessionId(), state, videoPlayback.getMuteState(), adModel2, elapsedTime);
                mergeMapIntoJson(JSONObject, videoPlayback.getExtra(NativeStringDecoder.decode(new byte[]{},125)));
                String eventTag=AdRouteUtils.getAdTypeName(adModel2);
                ReportEnvelope report = new ReportEnvelope(adModel2, eventTag, JSONObject, deliveryTracking);
                report.setPending(progress.isPending());
                try {
                    JSONObject params = new JSONObject();
                    params.put(NativeStringDecoder.decode(new byte[]{},28), duration);
                    params.put(StringDecodeKt.decodeString(new byte[]{},208), progress.index());
                    String eventLabel = NativeStringDecoder.decode(new byte[]{},221);
                    sendEventWithParams(report, eventLabel, params);
                } catch (JSONException e) {
                    LogUtils.logException(e);
                }
                TaskExecutor.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activeSessions.remove(playback);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Queues the extras report. The caller's map is merged into the play info in place of the
     * playback's stored extras, and a null or non-Map value adds nothing. A ClickStats carries
     * start time, elapsed time, click count, hit count and the type i. Params hold duration and
     * index, AdReportCollector's cached shown time is updated, the label goes through
     * getEventName, and the session is removed at once, even when building params threw.
     */
    public static void reportPlayExtras(final VideoController playback, final PlaySession.Progress progress, final Map<String, Object> report, final int i) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (playback == null || progress == null) {
                    return;
                }
                PlaySession session = activeSessions.get(playback);
                if (session == null) {
                    return;
                }
                VideoPlayback videoPlayback = session.getPlayback();
                AdModel2 adModel2 = session.getAdModel();
                if (videoPlayback == null || adModel2 == null) {
                    return;
                }
                long duration = progress.duration();
                long startTime = progress.time();
                if (startTime <= 0) {
                    return;
                }
                ClickStats deliveryTracking = new ClickStats();
                deliveryTracking.setTime(progress.startTime());
                deliveryTracking.setStart(startTime);
                deliveryTracking.setCount(progress.clickCount());
                deliveryTracking.setFlag(progress.hitCount());
                deliveryTracking.setType(i);
                int state = session.getState();
                long playDuration = SystemClock.elapsedRealtime() - session.getStartTime();
                JSONObject JSONObject = buildPlayInfo(videoPlayback, session.getSessionId(), state, videoPlayback.getMuteState(), adModel2, playDuration);
                mergeMapIntoJson(JSONObject, report);
                String eventTag=AdRouteUtils.getAdTypeName(adModel2);
                ReportEnvelope deliveryTracking11 = new ReportEnvelope(adModel2, eventTag, JSONObject, deliveryTracking);
                deliveryTracking11.setPending(progress.isPending());
                try {
                    JSONObject params = new JSONObject();
                    params.put(StringDecodeKt.decodeString(new byte[]{},102), duration);
                    int index = progress.index();
                    params.put(NativeStringDecoder.decode(new byte[]{},173), index);
                    String eventTagEnd = StringDecodeKt.decodeString(new byte[]{},240);
                    AdReportCollector.updateCachedShown(duration, adModel2, videoPlayback);
                    String eventTag1 = getEventName(adModel2, eventTagEnd);
                    sendEventWithParams(deliveryTracking11, eventTag1, params);
                } catch (JSONException e) {
                    LogUtils.logException(e);
                }
                activeSessions.remove(playback);
            }
        });
    }

    /**
     * True only when every one of these holds: the envelope exists and is enabled, its ad model
     * has a slot, the slot's required-events JSON is non-empty, and that JSON is an array whose
     * objects between them carry all three known type labels, compared case-insensitively. For
     * example, an array naming only two of the labels returns false. Invalid JSON, or an element
     * that is not an object, throws inside the try and returns false. A true result keeps
     * sendEventWithParams from prefixing the label.
     */
    private static boolean isEventComplete(ReportEnvelope event) {
        if (event == null
                || !event.isEnabled()) {
            return false;
        } else {
            AdModel2 adModel2 = event.getAdModel();
            if (adModel2 == null) {
                return false;
            } else {
                AdSlot2 slot = adModel2.getAdSlot();
                if (slot == null) {
                    return false;
                } else {
                    String requiredEvents = slot.getRequiredEventsJson();
                    if (TextUtils.isEmpty(requiredEvents)) {
                        return false;
                    } else {
                        boolean hasPrimaryEvent = false;
                        boolean hasSecondaryEvent = false;
                        boolean hasTertiaryEvent = false;
                        try {
                            JSONArray Array = new JSONArray(requiredEvents);
                            int length = Array.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject obj = Array.getJSONObject(i);
                                String type = obj.optString(NativeStringDecoder.decode(new byte[]{},144));
                                if (type.equalsIgnoreCase(StringDecodeKt.decodeString(new byte[]{},113))) {
                                    hasPrimaryEvent = true;
                                } else if (type.equalsIgnoreCase(NativeStringDecoder.decode(new byte[]{},108))) {
                                    hasSecondaryEvent = true;
                                } else if (type.equalsIgnoreCase(NativeStringDecoder.decode(new byte[]{},162))) {
                                    hasTertiaryEvent = true;
                                }
                            }
                        } catch (JSONException e) {
                            e.getMessage();
                            return false;
                        }
                        return hasPrimaryEvent && hasSecondaryEvent && hasTertiaryEvent;
                    }
                }
            }
        }
    }

    /**
     * Passes null params, which sendEventWithParams replaces with an empty object.
     */
    private static void sendEventWithoutParams(ReportEnvelope deliveryTracking, String eventLabel) {
        sendEventWithParams(deliveryTracking, eventLabel, null);
    }

    /**
     * A null envelope sends nothing. An enabled envelope with a non-empty type that
     * isEventComplete rejects gets a decoded prefix on its label when its type equals one of three
     * known types. Disabled envelopes, empty types and complete events keep the label as passed.
     * Whatever the branch, the event then goes to AdEventReporter with the ad model, type, label
     * and params.
     */
    private static void sendEventWithParams(ReportEnvelope deliveryTracking, String eventLabel, JSONObject params) {
        if (deliveryTracking == null) {
            return;
        }
        if (params == null) {
            params = new JSONObject();
        }
        if (!deliveryTracking.isEnabled() || TextUtils.isEmpty(deliveryTracking.getType())) {

        } else if (isEventComplete(deliveryTracking)) {

        } else {
            String eventTag = deliveryTracking.getType();
            boolean isMatch = false;
            // hashCode picks the candidate type and equals confirms it, so only an exact match
            // sets isMatch.
            switch (eventTag.hashCode()) {
                case -712491894:
                    isMatch = eventTag.equals(StringDecodeKt.decodeString(new byte[]{},208));
                    break;
                case -891990144:
                    isMatch = eventTag.equals(StringDecodeKt.decodeString(new byte[]{},122));
                    break;
                case 1912999166:
                    isMatch = eventTag.equals(NativeStringDecoder.decode(new byte[]{},63));
                    break;
                default:
                    break;
            }
            if (isMatch) {
                eventLabel = StringDecodeKt.decodeString(new byte[]{},169) + eventLabel;
            }
        }
        com.bytedance.sdk.openadsdk.x.s.s.vf(eventLabel, deliveryTracking.getAdModel());
        // AdEventReporter supplies the params that the callback fills; that parameter shadows the
        // outer params. The envelope's payload JSON, after the envelope's own callback may add
        // fields to it, is stored as a single string rather than a nested object.
        AdEventReporter.sendEventWithJsonAndCallback(deliveryTracking.getAdModel(), deliveryTracking.getType(), eventLabel, params, new JsonCallback() {
            @Override
            public void populate(JSONObject params) throws JSONException {
                JSONObject JSONObject = deliveryTracking.getPayload();
                if (deliveryTracking.getCallback() != null) {
                    deliveryTracking.getCallback().fillJson(JSONObject);
                }
                String result = JSONObject.toString();
                params.put(StringDecodeKt.decodeString(new byte[]{},244), result);
            }
        });
    }

    /**
     * Builds the play-info JSON shared by every session report. Session id is added only when
     * non-empty, and state only when positive, as a string. Video fields need both the playback
     * and its chosen VideoInfo; the backup info is used when playback is on the backup source. A
     * JSONException stops the filling, and the partly built object is returned, never null.
     */
    public static JSONObject buildPlayInfo(VideoPlayback videoPlayback, String sessionId, int state, int muted, AdModel2 adModel2, long playDuration) {
        JSONObject JSONObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(sessionId)) {
                JSONObject.put(StringDecodeKt.decodeString(new byte[]{},214), sessionId);
            }
            if (state > 0) {
                JSONObject.put(StringDecodeKt.decodeString(new byte[]{},149), String.valueOf(state));
            }
            if (PlaybackChecker.isPlaybackEnabled(adModel2)) {
                JSONObject.put(NativeStringDecoder.decode(new byte[]{},224), 1);
            }
            if (videoPlayback != null) {
                VideoInfo cacheData = null;
                if (videoPlayback.isBackupSource()) {
                    cacheData = videoPlayback.getBackupVideoInfo();
                    // The backup marker is written only for a backup source; the primary source
                    // leaves that key absent.
                    JSONObject.put(NativeStringDecoder.decode(new byte[]{},237), NativeStringDecoder.decode(new byte[]{},111));
                } else {
                    cacheData = videoPlayback.getVideoInfo();
                }
                if (cacheData != null) {
                    JSONObject.put(NativeStringDecoder.decode(new byte[]{},132), cacheData.getResolution());
                    JSONObject.put(StringDecodeKt.decodeString(new byte[]{},199), cacheData.getSize());
                    String url = cacheData.getUrl();
                    JSONObject.put(StringDecodeKt.decodeString(new byte[]{},191), url);
                    boolean expired = AdRouteUtils.isExpiredTimestamp(url);
                    JSONObject.put(StringDecodeKt.decodeString(new byte[]{},149), expired);
                    double price = AdRouteUtils.getPriceValue(adModel2);
                    // Example: with the clock at 1,000,000 ms and 2.5 from getPriceValue this is
                    // 997,500.0; Math.floor drops any fraction and the value is stored as a
                    // double.
                    double timestamp = System.currentTimeMillis() - price * 1000d;
                    JSONObject.put(StringDecodeKt.decodeString(new byte[]{},250), Math.floor(timestamp));
                    JSONObject.put(NativeStringDecoder.decode(new byte[]{},166), playDuration);
                    JSONObject.put(NativeStringDecoder.decode(new byte[]{},116), muted);
                    JSONObject.put(NativeStringDecoder.decode(new byte[]{},41), cacheData.getCodec());
                    // Bitrate is added only when positive, so a zero or unknown bitrate leaves the
                    // key out.
                    if (cacheData.getBitrate() > 0) {
                        JSONObject.put(StringDecodeKt.decodeString(new byte[]{},50), cacheData.getBitrate());
                    }
                }
            }
            // The ad model's log extra is added last, even when no playback was given.
            if (adModel2 != null) {
                JSONObject.put(NativeStringDecoder.decode(new byte[]{},120), adModel2.getLogExtra());
            }
        } catch (JSONException e) {

        }

        return JSONObject;
    }

    /**
     * Queues the count report: a CountPayload of start and time, sent only when both time and
     * duration are above zero. Params hold the duration and index, and the session stays in the
     * map.
     */
    public static void reportPlayCount(final VideoController playback, final PlaySession.Progress progress) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (playback == null || progress == null) {
                    return;
                }
                PlaySession session = activeSessions.get(playback);
                if (session == null) {
                    return;
                }
                VideoPlayback videoPlayback = session.getPlayback();
                AdModel2 adModel2 = session.getAdModel();
                if (videoPlayback == null || adModel2 == null) {
                    return;
                }
                long duration = progress.duration();
                long time = progress.time();
                if (time <= 0 || duration <= 0) {
                    return;
                }
                CountPayload deliveryTracking = new CountPayload();
                deliveryTracking.setStart(progress.startTime());
                deliveryTracking.setDuration(time);
                int state = session.getState();
                long playDuration = SystemClock.elapsedRealtime() - session.getStartTime();
                JSONObject JSONObject = buildPlayInfo(videoPlayback, session.getSessionId(), state, videoPlayback.getMuteState(), adModel2, playDuration);
                mergeMapIntoJson(JSONObject, videoPlayback.getExtra(NativeStringDecoder.decode(new byte[]{},18)));
                String eventTag=AdRouteUtils.getAdTypeName(adModel2);
                ReportEnvelope report = new ReportEnvelope(adModel2, eventTag, JSONObject, deliveryTracking);
                report.setPending(progress.isPending());
                try {
                    JSONObject params = new JSONObject();
                    params.put(NativeStringDecoder.decode(new byte[]{},93), duration);
                    params.put(NativeStringDecoder.decode(new byte[]{},146), progress.index());
                    String eventLabel = NativeStringDecoder.decode(new byte[]{},238);
                    sendEventWithParams(report, eventLabel, params);
                } catch (JSONException e) {
                    LogUtils.logException(e);
                }
            }
        });
    }

    /**
     * Copies each entry of a Map argument into the JSON, replacing any value under the same key. A
     * null JSON, or an argument that is null or not a Map, changes nothing. The first entry that
     * put rejects with a JSONException is logged and ends the copy, keeping the entries before it.
     * Because the cast is unchecked, a non-String key throws ClassCastException out of this
     * method.
     */
    public static void mergeMapIntoJson(JSONObject JSONObject, Object arg) {
        if (JSONObject == null) {
            return;
        }
        Map<String, Object> extraMap = null;
        try {
            if (arg instanceof Map) {
                extraMap = (Map) arg;
            }
        } catch (Exception ignored) {
        }
        if (extraMap != null) {
            try {
                for (Map.Entry<String, Object> entry : extraMap.entrySet()) {
                    JSONObject.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
        }
    }

    // The native video ad's play reports with their figures (NativeVideoAdController's calls): no report
    // of that kind is sent here.
    public static void reportPlayStart(com.bytedance.sdk.openadsdk.bridge.model.NativeAdBase ad, com.bytedance.sdk.openadsdk.report.event.VideoEventModel.Params params) {
    }

    /**
     * Overloads the controller-based reportPlayPause by parameter types and returns without any
     * effect.
     */
    public static void reportPlayPause(com.bytedance.sdk.openadsdk.bridge.model.NativeAdBase ad, com.bytedance.sdk.openadsdk.report.event.VideoEventModel.Params params) {
    }

    /**
     * Completion of a native ad play: the parameters are ignored.
     */
    public static void reportPlayComplete(com.bytedance.sdk.openadsdk.bridge.model.NativeAdBase ad, com.bytedance.sdk.openadsdk.report.event.VideoEventModel.Params params) {
    }

    /**
     * The extra map and code are ignored; unlike reportPlayExtras, no session is touched.
     */
    public static void reportPlayBreak(com.bytedance.sdk.openadsdk.bridge.model.NativeAdBase ad, com.bytedance.sdk.openadsdk.report.event.VideoEventModel.Params params, Map<String, Object> extra, int code) {
    }

    /**
     * Label, start flag and fromUser are all ignored.
     */
    public static void reportSkip(com.bytedance.sdk.openadsdk.bridge.model.NativeAdBase ad, com.bytedance.sdk.openadsdk.report.event.VideoEventModel.Params params, String label, int startPlay, boolean fromUser) {
    }

    /**
     * The resume code is ignored and nothing is queued.
     */
    public static void reportPlayResume(com.bytedance.sdk.openadsdk.bridge.model.NativeAdBase ad, com.bytedance.sdk.openadsdk.report.event.VideoEventModel.Params params, int code) {
    }

    // The native video view's reports with their figures (BaseVideoController's calls): no report of that
    // kind is sent here, and no video is known for a view's controller.
    public static VideoPlayback getVideoPlayer(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController controller) {
        // Always null, so every caller must handle a missing playback for any controller.
        return null;
    }

    /**
     * The builder passed in is left as it was.
     */
    public static void reportShow(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController controller, com.bytedance.sdk.openadsdk.report.model.ReportInfo.Builder info) {
    }

    /**
     * Takes a play event instead of a controller, and also sends nothing.
     */
    public static void reportRender(com.bykv.vk.openvk.component.video.api.event.PlayEvent event, com.bytedance.sdk.openadsdk.report.model.ReportInfo.Builder info) {
    }

    /**
     * Buffering figures from the builder are ignored.
     */
    public static void reportBuffering(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController controller, com.bytedance.sdk.openadsdk.report.model.ReportInfo.Builder info) {
    }

    /**
     * The message, render value and flag are ignored.
     */
    public static void reportError(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController controller, com.bytedance.sdk.openadsdk.report.model.ReportInfo.Builder info, String message, int render, boolean flag) {
    }

    /**
     * The render value is ignored and no session is removed.
     */
    public static void reportComplete(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController controller, com.bytedance.sdk.openadsdk.report.model.ReportInfo.Builder info, int render) {
    }
}
