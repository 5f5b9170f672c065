/*
 * Stands for the Kuaishou ad SDK's reward-video screen state (com.kwad.components.ad.reward.RewardAdInfo), an
 * SDK internal not in this tree, shared by the reward presenters and StatusManager: the load answer the ad
 * came in, and whether a "none" status may overwrite the current one; the screen's root layout, orientation
 * (1 portrait), the app's interaction listener, whether the end card is up, whether the ad's task was started
 * and the reward verified; and the ad's deep task kind (its base info's task type as the stand-in reads it:
 * 1 install the app, 2 launch it); and the screen's parts that take the scene's aggregated ads.
 */
package com.kwad.components.ad.reward;

import android.content.Context;

import com.kwad.components.ad.cache.PlayableCache;
import com.kwad.components.core.action.download.ApkDownloadHelper;
import com.kwad.components.core.loader.SceneAdLoader;
import com.kwad.components.core.page.launch.AdEventCenter;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.listener.RewardPlayListener;
import com.kwad.components.ad.reward.media.RewardVideoPlayer;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl;
import com.kwad.components.ad.reward.task.manager.RewardTaskManager;
import com.kwad.components.ad.reward.task.taskgroup.ApkRewardTaskGroup;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.functions.ValueConsumer;
import com.kwad.sdk.mvp.BaseCallerContext;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardAdInfo extends BaseCallerContext {
    public Context mContext;
    public AdResultData mAdResultData;
    /** Set while a play-again or extra task keeps the reached reward: "none" updates are ignored. */
    public boolean mIgnoreNoneStatus;
    /** The page's anti-fraud check: 2 passed, 3 fraud (0: not checked), and its code. */
    public int fraudStatus;
    public int fraudCode;
    /** Whether the screen counts down the seconds left to the reward. */
    public boolean showRewardCountdown;
    /** The screen's playable (mini-game) page; null when the ad has none. */
    public PlayableController playableController;
    public AdBaseFrameLayout mRootContainer;
    public int mScreenOrientation;
    public KsRewardVideoAd.RewardAdInteractionListener rewardAdListener;
    public boolean endCardShown;
    public ApkDownloadHelper mApkDownloadHelper;
    public JSONObject mReportExtData;
    public boolean taskStarted;
    /** The monitor scene the screen's page stages are reported under. */
    public int monitorScene;
    /** What opened the playable page (null: nothing) and whether it is up. */
    private PlayableSource playableSource;
    private boolean playableShowing;
    /** The screen's video: the stand-in screen plays none. */
    public final VideoPlayModule videoPlayModule = new VideoPlayModule();

    public static final class VideoPlayModule {
        public boolean hasVideoPlayer() {
            return false;
        }

        public VideoPlayer getVideoPlayer() {
            return null;
        }

        /** Milliseconds of the ad video played: none, as nothing plays. */
        public long getPlayDuration() {
            return 0;
        }
    }

    public interface VideoPlayer {
        void resume();

        void pause();
    }

    public void setPlayableSource(PlayableSource playableSource) {
        this.playableSource = playableSource;
    }

    public void setPlayableShowing(boolean playableShowing) {
        this.playableShowing = playableShowing;
    }

    /** Whether a template card of the screen is up. */
    public boolean cardShowing;
    public boolean rewardVerified;

    private static final int TASK_INSTALL = 1;
    private static final int TASK_LAUNCH = 2;

    private static int taskType(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
        return adInfo.adBaseInfo == null ? 0 : adInfo.adBaseInfo.taskType;
    }

    public static boolean isInstallTask(AdTemplate adTemplate) {
        return taskType(adTemplate) == TASK_INSTALL;
    }

    public static boolean isLaunchTask(AdTemplate adTemplate) {
        return taskType(adTemplate) == TASK_LAUNCH;
    }

    public static boolean hasDeepTask(AdTemplate adTemplate) {
        return isInstallTask(adTemplate) || isLaunchTask(adTemplate);
    }

    private final List<SceneAdLoader.LoadCallback> loadCallbacks = new CopyOnWriteArrayList<>();

    public List<SceneAdLoader.LoadCallback> getLoadCallbacks() {
        return loadCallbacks;
    }

    /** A page's action handed on to the screen by the caller of the given id: the stand-in screen takes it and does nothing. */
    public void onActionTriggered(String callerId) {
    }

    public boolean isRewardVerified() {
        return rewardVerified;
    }

    public boolean ignoresNoneStatus() {
        return mIgnoreNoneStatus;
    }

    /** A click on the reward screen: opens the ad's landing page (see AdEventCenter). */
    public void handleAdClick(int clickType, Context context, int itemClickType, int sceneType) {
        AdEventCenter.launch(new AdEventCenter.AdRewardBuilder(context).setAdTemplate(mAdTemplate).setSceneType(sceneType));
    }

    public void handleAdClick(int clickType, Context context, int itemClickType, int sceneType, long playedMs,
            boolean autoClick, AdLogBuilder adLogBuilder) {
        handleAdClick(clickType, context, itemClickType, sceneType);
    }

    /** The play's state as the reward flow reads it: started, milliseconds played, the reward reached or met. */
    public boolean playStarted;
    public long playDuration;
    public long playedDuration;
    public boolean isRewardReady;
    public boolean rewardCompleted;
    public int rewardReason;
    /** Set once the video was skipped to its end (or is to be). */
    public boolean skipPending;
    public boolean playbackSkipped;
    public boolean dialogShowing;
    /** The close button: hidden by the ad, and its delay after the play end (ms). */
    public boolean closeButtonHidden;
    public long closeButtonDelay;
    /** The screen's player: none, as the stand-in screen plays no video. */
    public RewardVideoPlayer videoPlayer;
    public final List<RewardPlayListener> listeners = new CopyOnWriteArrayList<>();
    public final VideoController videoController = new VideoController();
    /** Closes the screen; the stand-in ad sets it to dismiss its page. */
    public Runnable pageCloser;

    /** The play's outcome told to the app's listener (the reward once only). */
    public final class VideoController {
        public void onVideoSkipToEnd(long playedMs) {
            if (rewardAdListener != null) {
                rewardAdListener.onVideoSkipToEnd(playedMs);
            }
        }

        public void onRewardVerify() {
            if (rewardVerified) {
                return;
            }
            rewardVerified = true;
            if (rewardAdListener != null) {
                rewardAdListener.onRewardVerify();
            }
            RewardVerifyManager.getInstance().notifyRewardVerify();
        }

        /** The page goes: the stand-in ad tells the app when its page is dismissed. */
        public void onPageDismiss(boolean rewarded) {
        }
    }

    public static void notifyListeners(List<?> listeners, ValueConsumer consumer) {
        for (Object listener : listeners) {
            consumer.accept(listener);
        }
    }

    public boolean isEndCardShown() {
        return endCardShown;
    }

    public void setRewardReason(int rewardReason) {
        this.rewardReason = rewardReason;
    }

    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }

    public void prepareSkip() {
        skipPending = true;
    }

    /** The play is over: nothing plays on the stand-in screen, so nothing to stop. */
    public void onPlayFinished() {
    }

    public void release() {
        videoPlayer = null;
    }

    public void closePage() {
        if (pageCloser != null) {
            pageCloser.run();
        }
    }

    public PlayableSource getPlayableSource() {
        return playableSource;
    }

    /** Whether the ad is kept from the market jump: none is here. */
    public static boolean isBlocked(AdInfo adInfo) {
        return false;
    }

    /**
     * The reward screen's confirm dialog: no SDK dialog is drawn here, so it counts as shown and closed by the
     * user at once (not from a page).
     */
    public static void showDialog(RewardAdInfo rewardAdInfo, RewardDialog.Config config, RewardDialog.Callback callback) {
        callback.onDialogShow();
        callback.onDialogClose(false);
    }

    public void handleClick(int clickType, Context context, int itemClickType, int sceneType) {
        handleAdClick(clickType, context, itemClickType, sceneType);
    }

    /** The screen's action bar: the stand-in screen shows the native one only, never a page's (JS) bar. */
    public final RewardActionBarControl actionBarControl = new RewardActionBarControl();
    private final List<PlayEndPageListener> playEndPageListeners = new CopyOnWriteArrayList<>();

    public boolean hasJsActionBar() {
        return false;
    }

    public void addPlayEndPageListener(PlayEndPageListener listener) {
        if (listener != null && !playEndPageListeners.contains(listener)) {
            playEndPageListeners.add(listener);
        }
    }

    public void removePlayEndPageListener(PlayEndPageListener listener) {
        playEndPageListeners.remove(listener);
    }

    /** The task manager of the screen's app card, while the card is up. */
    public RewardTaskManager taskManager;

    /** Whether the screen shows the app card: for an ad that downloads an app and sets no reward video task. */
    public static boolean isCardEnabled(AdTemplate adTemplate) {
        return AdInfoUtils.isDownloadAd(AdTemplateUtils.getAdInfo(adTemplate)) && !isApkInfoEnabled(adTemplate);
    }

    /**
     * Whether the screen shows the app-use card (install the app, then use it): a download ad whose reward video task
     * (its matrix info's) has a type.
     */
    public static boolean isApkInfoEnabled(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
        return AdInfoUtils.isDownloadAd(adInfo) && adInfo.adMatrixInfo != null && adInfo.adMatrixInfo.adDataV2 != null
                && adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo != null && AdInfoUtils.getRewardTaskType(adInfo) != 0;
    }

    /** Whether the app-use card's countdown stops once the reward is met: as the card is enabled. */
    public static boolean isApkInfoCardRewardEnabled(AdTemplate adTemplate) {
        return isApkInfoEnabled(adTemplate);
    }

    /** The app task group of the app-use card, while the card is up. */
    public ApkRewardTaskGroup taskGroup;

    /** The screen's reward: told when a task of the screen meets it (the play's reward, once). */
    public final RewardVerifyListener rewardVerifyListener = () -> videoController.onRewardVerify();

    public void reportRewardEvent(int clickType, Context context, int itemClickType, int sceneType) {
        handleAdClick(clickType, context, itemClickType, sceneType);
    }

    /** An action on one of the screen's parts (a card's click): the screen's click (handleAdClick). */
    public void reportRewardAction(int clickType, Context context, int itemClickType, int sceneType) {
        handleAdClick(clickType, context, itemClickType, sceneType);
    }

    /** The play-end page's state: whether the play end or the end card was taken by a part, and the tail frame skipped. */
    public boolean mPlayEndHandled;
    public boolean mEndCardHandled;
    public boolean mTailFrameSkipped;
    public int mPlayEndScene;
    /** The preloaded playable page of the play end and what opened the playable page: none here. */
    public PlayableCache mPlayableCache;
    public PlayableSource mPlayableSource;
    /** The app's listener, as the play-end parts name it (the same as rewardAdListener). */
    public KsRewardVideoAd.RewardAdInteractionListener mAdInteractionListener;

    /** Whether the playable page was played to its end: no playable page plays here. */
    public boolean isPlayableFinished() {
        return false;
    }

    /** Whether the tail frame is refreshed once the reward is met: for each ad. */
    public static boolean shouldRefreshOnRewardVerify(AdTemplate adTemplate) {
        return true;
    }

    /** The video reached its end: the play-end parts are told, in their order of priority. */
    public void notifyPlayEnd() {
        List<PlayEndPageListener> ordered = new java.util.ArrayList<>(playEndPageListeners);
        ordered.sort((a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        for (PlayEndPageListener listener : ordered) {
            listener.onPlayEnd();
        }
    }

    /** The screen's play part as a template dialog tells it: a dialog is up (nothing plays here to pause). */
    public final DialogPlayModule mPlayModule = new DialogPlayModule();

    public final class DialogPlayModule {
        public void handleDialogShow() {
            dialogShowing = true;
        }
    }
}
