/*
 * Base controller that links a player engine, the render surface of a native ad video view, and
 * playback event reporting. Surface callbacks record whether a surface exists and pass the holder
 * or texture to the engine. Work handed to runWhenReady either runs at once or waits in
 * pendingRunnables, which is flushed on the shared handler once the controller is not suspended.
 * The report methods fill a ReportInfo.Builder with position, duration and total play time,
 * forward it to VideoEventReporter, and set bits in statusFlags that later error reports read
 * back. computeVideoDuration sets durationMs, which then offsets every reported position through
 * computeProgress.
 */
package com.bytedance.sdk.openadsdk.core.video.controller;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.component.video.api.PlayerEngine;
import com.bykv.vk.openvk.component.video.api.control.PlayerCallback;
import com.bykv.vk.openvk.component.video.api.control.SurfaceHost;
import com.bykv.vk.openvk.component.video.api.event.PlayEvent;
import com.bykv.vk.openvk.component.video.api.model.VideoMeta;
import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;
import com.bykv.vk.openvk.component.video.api.renderview.RenderView;
import com.bykv.vk.openvk.component.video.api.renderview.SSRenderTextureView;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadHandle;
import com.bytedance.sdk.openadsdk.core.config.AdDisplayConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.multipro.state.MultiProcessState;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoCallback;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.playback.MediaCacheManager;
import com.bytedance.sdk.openadsdk.playback.PlaybackChecker;
import com.bytedance.sdk.openadsdk.report.model.ReportInfo;
import com.bytedance.sdk.openadsdk.report.stats.StatusFlags;
import com.bytedance.sdk.openadsdk.report.stats.VideoEventReporter;
import com.bytedance.sdk.openadsdk.state.AdStateChecker;
import com.bytedance.sdk.openadsdk.upie.video.lottie.UpieVideoView;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides player callbacks, it serves as a main-thread message target and as a MultiProcessState
 * source, so the same fields feed playback, reporting and cross-process snapshots.
 */
public abstract class BaseVideoController implements PlayerCallback, ThreadHandle.MessageCallback, MultiProcessState.StateSource, NativeVideoCallback {

    /**
     * Written only by computeVideoDuration, in milliseconds; while it is zero, hasDuration is
     * false and positions are reported unchanged.
     */
    private long durationMs;
    /**
     * Bound to the main looper with this controller as its message callback; postRender queues
     * work here.
     */
    public final ThreadHandle mainHandler = new ThreadHandle(Looper.getMainLooper(), this);
    public long currentPosition = 0;
    /**
     * High-water mark of currentPosition, kept by setCurrentPosition, so a backward seek never
     * lowers it.
     */
    public long maxPosition = 0;
    /**
     * Set and cleared only by the surface callbacks; runWhenReady and tryStartPlay combine it with
     * the view's readiness.
     */
    public boolean surfaceAvailable = false;
    public boolean soundOn = true;
    public long bufferedPosition = 0;
    /**
     * When true, computeProgress may return the previous cachedPosition instead of a new value for
     * long source-2 videos.
     */
    public boolean useCachedPosition = false;
    /**
     * Last value computed by computeProgress; it also feeds the next call's comparison.
     */
    private long cachedPosition;
    public AdModel2 adModel;
    /**
     * Held weakly so the controller does not keep the Context alive; reportCommonEvent sends
     * nothing while this reference is null.
     */
    public WeakReference<Context> contextRef;
    public boolean finished = false;
    public NativeVideoController nativeVideoController;
    public boolean muted = false;
    /**
     * Volatile so a change made by setSuspended on one thread is seen by runPendingIfReady on
     * another; while true, queued tasks are held back.
     */
    public volatile boolean suspended = false;
    public boolean stopped = false;
    public boolean hidden = false;
    public SurfaceHolder surfaceHolder;
    public SurfaceTexture surfaceTexture;
    public VideoPlayback playerModel;
    public PlayerEngine mediaPlayer;
    public long playPosition;
    /**
     * Created lazily by addPendingTask, so it stays null until the first task has to wait.
     */
    public List<Runnable> pendingRunnables;
    /**
     * Bit record of reports already sent: sendPlayStart adds 1, reportRender 2, reportComplete 4,
     * reportShow 8, and the first error report 256.
     */
    public StatusFlags statusFlags = new StatusFlags();
    public ProgressListener progressListener;
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.log(
                    StringDecodeKt.decodeString(new byte[]{}, 208),
                    StringDecodeKt.decodeString(new byte[]{}, 156),
                    surfaceAvailable
            );
            // Re-posts the engine refresh to the main thread rather than calling it directly on
            // whatever thread runs this runnable.
            postRender();
        }
    };

    @Override
    public void handleMsg(Message msg) {
    }

    /**
     * With no duration offset the raw position goes out as is; otherwise computeProgress shifts it
     * by durationMs.
     */
    private long calculatePosition(long videoDuration) {
        long realPosition = getCurrentPosition();
        if (hasDuration()) {
            return computeProgress(realPosition, videoDuration);
        }
        return realPosition;
    }

    private void runPendingTasks() {
        // Iterates over a copy so that a task which queues another one does not break the loop
        // with a concurrent modification.
        for (Runnable runnable : new ArrayList<>(pendingRunnables)) {
            runnable.run();
        }
        pendingRunnables.clear();
    }

    /**
     * Decides whether the engine must be given the SurfaceTexture or the SurfaceHolder; with no
     * native controller the holder path is used.
     */
    private boolean isTextureRender() {
        if (nativeVideoController != null) {
            RenderView renderView = nativeVideoController.getRenderView();
            return renderView instanceof SSRenderTextureView || renderView instanceof UpieVideoView;
        }
        return false;
    }

    /**
     * Static bridge so the anonymous runnable in runPendingIfReady can reach the private flush.
     */
    public static void flushPending(BaseVideoController controller) {
        controller.runPendingTasks();
    }

    /**
     * Builds a mute event carrying the new state and sends it through reportRender, which also
     * sets render bit 2.
     */
    public void reportMute(boolean isMuted) {
        ReportInfo.Builder reportInfo = new ReportInfo.Builder();
        reportInfo.setMuteEvent(true);
        reportInfo.setMuted(isMuted);
        VideoPlayback videoPlayer = VideoEventReporter.getVideoPlayer(nativeVideoController);
        if (videoPlayer != null) {
            videoPlayer.addExtra(NativeStringDecoder.decodeString(new byte[]{}, 47), getExtraInfo());
        }
        reportRender(nativeVideoController, reportInfo);
    }

    public long getDuration() {
        return durationMs;
    }

    /**
     * Uses the same readiness test as runWhenReady. Suspension is cleared first because
     * runPendingIfReady returns early while suspended. A failed test is logged through sendLog.
     */
    public boolean tryStartPlay() {
        if (nativeVideoController.isViewReady() && surfaceAvailable
                || PlaybackChecker.canPlayDirectly(adModel)
                || AdStateChecker.allowsPlay(adModel)) {
            setSuspended(false);
            runPendingIfReady();
            return true;
        }
        sendLog(StringDecodeKt.decodeString(new byte[]{}, 204));
        return false;
    }

    public void setSuspended(boolean suspend) {
        this.suspended = suspend;
    }

    public void refreshSurface() {
        if (mediaPlayer == null) {
            return;
        }
        // Each branch hands a surface to the engine only when it differs from the one already set,
        // which avoids redundant resets of the same surface.
        if (isTextureRender()) {
            if (surfaceTexture != null && surfaceTexture != mediaPlayer.getSurfaceTexture()) {
                mediaPlayer.setSurfaceTexture(surfaceTexture);
            }
        } else if (surfaceHolder != null && surfaceHolder != mediaPlayer.getSurfaceHolder()) {
            mediaPlayer.setSurfaceHolder(surfaceHolder);
        }
    }

    public boolean hasDuration() {
        return durationMs > 0;
    }

    @Override
    public long getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public long getVideoDuration() {
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getDuration();
    }

    public NativeVideoController getNativeVideoController() {
        return nativeVideoController;
    }

    public void postRender() {
        // Posted at the front of the main queue, so the refresh runs ahead of messages already
        // waiting there.
        mainHandler.postAtFrontOfQueue(new Runnable() {

            @Override
            public void run() {
                if (mediaPlayer != null) {
                    LogUtils.log(
                            NativeStringDecoder.decodeString(new byte[]{}, 115),
                            NativeStringDecoder.decodeString(new byte[]{}, 96),
                            surfaceAvailable
                    );
                    mediaPlayer.refresh();
                }
            }
        });
    }

    public void runPendingIfReady() {
        LogUtils.log(
                NativeStringDecoder.decodeString(new byte[]{}, 85),
                NativeStringDecoder.decodeString(new byte[]{}, 229)
        );
        // Nothing is posted when no task ever waited or the queue is already drained.
        if (pendingRunnables == null || pendingRunnables.isEmpty()) {
            return;
        }
        if (suspended) {
            return;
        }
        LogUtils.log(
                NativeStringDecoder.decodeString(new byte[]{}, 187),
                StringDecodeKt.decodeString(new byte[]{}, 41)
        );
        // Flushing is posted to the shared handler, so tasks run later and not on the stack of the
        // surface callback or tryStartPlay that called in.
        HandlerHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                flushPending(BaseVideoController.this);
            }
        });
    }

    @Override
    public PlayerEngine getMediaPlayer() {
        return mediaPlayer;
    }

    // Non-zero only for eligible ads whose video is already cached far enough.
    public long computeVideoDuration(VideoPlayback player) {
        // Every early exit returns 0 and leaves durationMs unchanged. Only the final path stores a
        // value.
        if (player == null) {
            return 0;
        }
        VideoMeta videoMeta = player.getVideoMeta();
        if (videoMeta == null) {
            return 0;
        }
        int i = adModel.getPlayScene();
        if (this.adModel != null) {
            int adType = AdRouteUtils.getAdType(this.adModel);
            // The play scene must be 6, 8 or 9, and the ad type must be 7 or 8; any other type
            // returns 0.
            if (!isValidState(i)) {
                return 0;
            }
            if (adType == 7 || adType == 8) {
                if (AdDisplayConfig.isEligible(this.adModel)) {
                    return 0;
                }
            } else {
                return 0;
            }
        }
        double videoDuration = videoMeta.getDuration();
        // A negative duration, or one that covers the whole video, gives no offset. For example,
        // 3.0 against a total of 15 passes, while 15 against 15 returns 0.
        if (videoDuration < 0 || videoDuration >= videoMeta.getTotalDuration()) {
            return 0;
        }
        long cachedSize = MediaCacheManager.getPlayer(player.getCacheType()).getCachedSize(player);
        int minCachedSize = videoMeta.getMinCachedSize();
        // A minimum of 0 always fails this test, so the cache must report a positive threshold and
        // at least that many cached units.
        boolean cache = minCachedSize > 0 && cachedSize >= minCachedSize;
        if (!cache) {
            return 0;
        }
        // Multiplied by 1000 for the millisecond field: 2.5 yields 2500, and the cast drops any
        // fraction of a millisecond.
        long duration = (long) (videoDuration * 1000);
        durationMs = duration;
        return duration;
    }

    /**
     * Goes through reportShow, so show bit 8 is set even when no player is found for the extras.
     */
    public void reportPlayProgress() {
        ReportInfo.Builder reportInfo = new ReportInfo.Builder();
        long videoDuration = getVideoDuration();
        reportInfo.setCurrentPosition(calculatePosition(videoDuration));
        reportInfo.setDuration(videoDuration);
        reportInfo.setTotalPlayTime(getTotalPlayTime());
        VideoPlayback videoPlayer = VideoEventReporter.getVideoPlayer(nativeVideoController);
        if (videoPlayer != null) {
            videoPlayer.addExtra(NativeStringDecoder.decodeString(new byte[]{}, 9), getExtraInfo());
        }
        reportShow(getNativeVideoController(), reportInfo);
    }

    /**
     * Returns 3 when either the ad is eligible or a duration offset is known; otherwise 0.
     */
    public int getPlayState() {
        int state = 0;
        if (AdDisplayConfig.isEligible(adModel)) {
            state = 3;
        }
        if (hasDuration()) {
            state = 3;
        }
        return state;
    }

    @Override
    public long getTotalPlayTime() {
        if (getMediaPlayer() == null) {
            return 0;
        }
        return getMediaPlayer().getTotalPlayTime();
    }

    public boolean hasContext() {
        return contextRef != null && contextRef.get() != null;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

    @Override
    public MultiProcessState getMultiProcessState() {
        // A fresh snapshot on each call: the current position becomes endTime, and the stopped,
        // muted and visible states are copied into the other fields.
        MultiProcessState multiProcessState = new MultiProcessState();
        multiProcessState.endTime = currentPosition;
        multiProcessState.ready = isStopped();
        multiProcessState.foreground = isMuted();
        multiProcessState.visible = isVisible();
        return multiProcessState;
    }

    @Override
    public void setCurrentPosition(long seekPoint) {
        currentPosition = seekPoint;
        // For example, setting 5000 and then 3000 leaves currentPosition 3000 and maxPosition
        // 5000.
        maxPosition = maxPosition > seekPoint ? maxPosition : seekPoint;
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    @Override
    public boolean isStopped() {
        return stopped;
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public SurfaceHost getSurfaceHost() {
        return getNativeVideoController();
    }

    /**
     * Adds the buffered position to the usual fields; unlike the show, render and complete
     * reports, it sets no statusFlags bit.
     */
    public void reportBuffering() {
        ReportInfo.Builder reportInfo = new ReportInfo.Builder();
        long videoDuration = getVideoDuration();
        reportInfo.setCurrentPosition(calculatePosition(videoDuration));
        reportInfo.setDuration(videoDuration);
        reportInfo.setTotalPlayTime(getTotalPlayTime());
        reportInfo.setBufferedPosition(getBufferedPosition());
        VideoPlayback videoPlayer = VideoEventReporter.getVideoPlayer(nativeVideoController);
        if (videoPlayer != null) {
            videoPlayer.addExtra(NativeStringDecoder.decodeString(new byte[]{}, 56), getExtraInfo());
        }

        VideoEventReporter.reportBuffering(nativeVideoController, reportInfo);
    }

    public void sendPlayStart() {
        if (playerModel == null) {
            return;
        }
        // Bit 1 is set before tracking starts; reportErrorInfo later uses it to choose between its
        // two error codes.
        statusFlags.add(1);
        playerModel.addExtra(NativeStringDecoder.decodeString(new byte[]{}, 79), getExtraInfo());
        VideoEventReporter.startPlayTracking(adModel, nativeVideoController, playerModel, true);
    }

    public void setPlayerMode(int mode) {
        if (mediaPlayer != null) {
            mediaPlayer.setPlayMode(mode);
        }
    }

    public void runWhenReady(Runnable runnable) {
        // A null runnable, or no ad model yet, is dropped silently and never queued.
        if (runnable == null || adModel == null) {
            return;
        }
        // Ready means the view is ready and a surface exists, or either checker allows playback
        // for this ad. Otherwise the task waits for a later surface callback or tryStartPlay.
        boolean canPlay = (nativeVideoController.isViewReady() && surfaceAvailable)
                || PlaybackChecker.canPlayDirectly(adModel)
                || AdStateChecker.allowsPlay(adModel);
        if (canPlay) {
            runnable.run();
        } else {
            addPendingTask(runnable);
        }
    }

    public void addPendingTask(Runnable runnable) {
        if (pendingRunnables == null) {
            pendingRunnables = new ArrayList<>();
        }
        pendingRunnables.add(runnable);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHost host, SurfaceHolder holder) {
        surfaceAvailable = false;
        // Clears the stored holder so refreshSurface cannot hand a dead surface back to the
        // engine; queued tasks are not flushed here.
        surfaceHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.setSurfaceAvailable(false);
        }
    }

    @Override
    public void onSurfaceCreated(SurfaceHost host, SurfaceHolder holder) {
        surfaceAvailable = true;
        surfaceHolder = holder;
        // Without an engine the holder is only stored, and queued tasks are not flushed on this
        // path.
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.setSurfaceHolder(surfaceHolder);
        }
        LogUtils.log(
                StringDecodeKt.decodeString(new byte[]{}, 132),
                StringDecodeKt.decodeString(new byte[]{}, 197)
        );
        // The surface is up, so tasks held back in runWhenReady can be flushed now.
        runPendingIfReady();
    }

    @Override
    public void onSurfaceTextureDestroyed(SurfaceHost host, SurfaceTexture surface) {
        surfaceAvailable = false;
        LogUtils.log(
                StringDecodeKt.decodeString(new byte[]{}, 201),
                NativeStringDecoder.decodeString(new byte[]{}, 23)
        );
        if (mediaPlayer != null) {
            mediaPlayer.setSurfaceAvailable(false);
        }
        // The queue is still flushed after this, because runPendingIfReady checks only the queue
        // and the suspended flag, not surfaceAvailable.
        surfaceTexture = null;
        runPendingIfReady();
    }

    @Override
    public boolean isVideoComplete() {
        return false;
    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
    }

    @Override
    public void setStopped(boolean isStop) {
        stopped = isStop;
    }

    @Override
    public boolean isUserPaused() {
        return false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceHost host, SurfaceTexture surface) {
        surfaceAvailable = true;
        // The texture is stored before the engine check, so refreshSurface can hand it over to an
        // engine that is set later.
        surfaceTexture = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurfaceTexture(surface);
            mediaPlayer.setSurfaceAvailable(surfaceAvailable);
        }
        LogUtils.log(
                StringDecodeKt.decodeString(new byte[]{}, 27),
                NativeStringDecoder.decodeString(new byte[]{}, 145)
        );
        runPendingIfReady();
    }

    public void reportErrorInfo(int extra) {
        // When statusFlags.matches(1) holds, error code -900001 is sent, with the extra scaled by
        // ten while sound is off; for example, 3 becomes 30.
        if (statusFlags.matches(1)) {
            if (!soundOn) {
                extra *= 10;
            }
            reportCommonEvent(-900001, extra, NativeStringDecoder.decodeString(new byte[]{}, 160), null);
        }
        JSONArray array = new JSONArray();
        // Without bit 1, up to six entries (flags 4, 2, 8, 32, 64, 128) are collected;
        // buildInfoJson returns null for each when no listed bit is set, which leaves the array
        // empty.
        if (!statusFlags.contains(1)) {
            String adTypeName = AdRouteUtils.getAdTypeName(adModel);
            JSONObject info = buildInfoJson(4, adTypeName);
            if (info != null) {
                array.put(info);
            }
            info = buildInfoJson(2, adTypeName);
            if (info != null) {
                array.put(info);
            }
            info = buildInfoJson(8, adTypeName);
            if (info != null) {
                array.put(info);
            }
            info = buildInfoJson(32, adTypeName);
            if (info != null) {
                array.put(info);
            }
            info = buildInfoJson(64, adTypeName);
            if (info != null) {
                array.put(info);
            }
            info = buildInfoJson(128, adTypeName);
            if (info != null) {
                array.put(info);
            }
            reportCommonEvent(-900002, -701, NativeStringDecoder.decodeString(new byte[]{}, 56), array);
        }
    }
    @Override
    public boolean isPlayError() {
        return false;
    }

    @Override
    public void setMuted(boolean mute) {
        muted = mute;
        if (mediaPlayer != null) {
            mediaPlayer.setMute(mute);
        }
    }

    /**
     * Sets show bit 8, which buildInfoJson ranks second when it picks an error message.
     */
    public void reportShow(PlayEvent playEvent, ReportInfo.Builder builder) {
        statusFlags.add(8);
        VideoEventReporter.reportShow(getNativeVideoController(), builder);
    }

    @Override
    public void setSoundOn(boolean isSoundOn) {
        soundOn = isSoundOn;
        if (nativeVideoController != null) {
            nativeVideoController.setSoundOn(isSoundOn);
        }
    }

    public boolean isValidState(int i) {
        return i == 6 || i == 8 || i == 9;
    }

    public long computeProgress(long realPosition, long videoDuration) {
        long duration = getDuration();

        // When not replaying, a position at or before the offset returns 0. For example, with
        // durationMs 2000, positions 0 to 2000 all give 0.
        if (!isReplay()) {
            if (realPosition == duration) {
                return 0;
            }
            if (realPosition - duration < 0 || realPosition == 0) {
                return 0;
            }
        }
        if (adModel == null) {
            return realPosition;
        }
        // For video source 2, videos longer than a minute are counted against a one-minute window.
        if (adModel.getVideoSource() == 2 && videoDuration > 60 * 1000) {
            if (useCachedPosition && realPosition - cachedPosition >= (videoDuration - 60 * 1000)) {
                return cachedPosition;
            }
            videoDuration = 60 * 1000;
        }
        long diff = realPosition - duration;
        // A positive diff returns it directly: position 5000 with offset 2000 gives 3000.
        // Otherwise (reachable only on replay) it wraps: position 1500, offset 2000, duration
        // 10000 gives 9500.
        return cachedPosition = videoDuration * (diff > 0 ? 0 : 1) + diff;
    }

    /**
     * Wraps the given text in a one-field JSON object and sends it as an error detail; a JSON
     * failure leaves the object empty but it is still sent.
     */
    public void sendLog(String extra) {
        JSONObject errorObj = new JSONObject();
        try {
            errorObj.putOpt(StringDecodeKt.decodeString(new byte[]{}, 26), extra);
        } catch (JSONException ignored) {
        }
        EventReporter.getInstance().reportErrorDetail(NativeStringDecoder.decodeString(new byte[]{}, 228), errorObj, null);
    }

    /**
     * Caller extras go only into the builder, while getExtraInfo goes to the player. The report
     * ends in reportComplete, so bit 4 is set.
     */
    public void reportWithExtras(Map<String, Object> extra) {
        ReportInfo.Builder builder = new ReportInfo.Builder();
        long videoDuration = getVideoDuration();
        builder.setCurrentPosition(calculatePosition(videoDuration));
        builder.setDuration(videoDuration);
        builder.setTotalPlayTime(getTotalPlayTime());
        VideoPlayback videoPlayer = VideoEventReporter.getVideoPlayer(nativeVideoController);
        if (videoPlayer != null) {
            videoPlayer.addExtra(StringDecodeKt.decodeString(new byte[]{}, 195), getExtraInfo());
        }
        if (extra != null) {
            builder.setExtras(extra);
        }
        reportComplete(nativeVideoController, builder);
    }

    public void reportCommonEvent(int reportType, int extraValue, String msg, JSONArray errorInfo) {
        // Without a context reference, no error is sent and bit 256 stays clear, so a later call
        // can still report.
        if (contextRef == null) {
            return;
        }
        ReportInfo.Builder builder = new ReportInfo.Builder();
        builder.setTotalPlayTime(getTotalPlayTime());
        long videoDuration = getVideoDuration();
        builder.setDuration(videoDuration);
        builder.setCurrentPosition(calculatePosition(videoDuration));
        builder.setErrorCode(reportType);
        builder.setErrorExtra(extraValue);
        builder.setErrorInfo(errorInfo);
        // Bit 256 makes error reporting one-shot: once it is set, later calls from either branch
        // of reportErrorInfo send nothing. The render argument is 1 when no render was reported
        // yet.
        if (!statusFlags.contains(256)) {
            statusFlags.add(256);
            int render = !statusFlags.contains(2) ? 1 : 0;
            VideoEventReporter.reportError(getNativeVideoController(), builder, msg, render, statusFlags.contains(128));
        }
    }

    /**
     * Render bit 2 set here decides the render argument that reportComplete and reportCommonEvent
     * pass along.
     */
    public void reportRender(PlayEvent playEvent, ReportInfo.Builder builder) {
        statusFlags.add(2);
        VideoEventReporter.reportRender(playEvent, builder);
    }

    private JSONObject buildInfoJson(int flag, String adTypeName) {
        try {
            String errorMsg = null;
            // The message comes from the highest-priority bit present, in the order 128, 8, 4, 2,
            // 64, 32, so all entries built in one reportErrorInfo share it. Only
            // statusFlags.get(flag) differs per entry.
            if (statusFlags.contains(128)) {
                errorMsg = NativeStringDecoder.decodeString(new byte[]{}, 99);
            } else if (statusFlags.contains(8)) {
                errorMsg = NativeStringDecoder.decodeString(new byte[]{}, 175);
            } else if (statusFlags.contains(4)) {
                errorMsg = StringDecodeKt.decodeString(new byte[]{}, 55);
            } else if (statusFlags.contains(2)) {
                errorMsg = NativeStringDecoder.decodeString(new byte[]{}, 222);
            } else if (statusFlags.contains(64)) {
                errorMsg = StringDecodeKt.decodeString(new byte[]{}, 234);
            } else if (statusFlags.contains(32)) {
                errorMsg = NativeStringDecoder.decodeString(new byte[]{}, 11);
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                JSONObject object = new JSONObject();
                object.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 159), adTypeName);
                object.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 153), errorMsg);
                object.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 61), statusFlags.get(flag));
                return object;
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    public void reportComplete(PlayEvent playEvent, ReportInfo.Builder reportInfo) {
        statusFlags.add(4);
        // Passes 1 when this completion comes before any render report, and 0 otherwise.
        int render = !statusFlags.contains(2) ? 1 : 0;
        VideoEventReporter.reportComplete(nativeVideoController, reportInfo, render);
    }

    /**
     * Returns null in this class, so player extras carry no data unless a subclass overrides this
     * method.
     */
    public Map<String, Object> getExtraInfo() {
        return null;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * Always true at this level; subclasses may override it.
     */
    public boolean isPlayable() {
        return true;
    }

    /**
     * Callback stored by setProgressListener, with parameters that match the currentPosition and
     * maxPosition fields.
     */
    public interface ProgressListener {
        void onProgress(long currentPosition, long maxPosition);
    }
}
