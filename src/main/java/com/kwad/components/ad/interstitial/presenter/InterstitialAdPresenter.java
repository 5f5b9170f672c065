/*
 * Runs one interstitial ad: it holds the ad data, page, container, video player and listener lists
 * that the ad's views share, and turns clicks, closes and show/dismiss events into logs and
 * listener callbacks. A click goes through handleAdClickAction, which decides whether to act and
 * hands a builder to AdEventCenter.handleClick. That call's callback runs handleAdClick, which
 * logs the click, sets adClicked and fans out through notifyAdClicked, and may close the page
 * after a delay. setAdTemplate or setAdResultData must run before any reporting method, since they
 * all read mAdTemplate. loadBlurredIcon separately loads the cover image, blurs it off the main
 * thread and posts the result back to a view.
 */
package com.kwad.components.ad.interstitial.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.kwad.components.ad.interstitial.InterstitialDialog;
import com.kwad.components.ad.interstitial.config.InterstitialConfig;
import com.kwad.components.ad.interstitial.controller.PageController;
import com.kwad.components.ad.interstitial.frequency.FrequencyHelper;
import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.ad.interstitial.view.VideoContainerView;
import com.kwad.components.core.action.download.ApkDownloadHelper;
import com.kwad.components.core.page.launch.AdEventCenter;
import com.kwad.components.core.page.launch.AdEventCenter.AdClickCallback;
import com.kwad.components.core.page.launch.AdEventCenter.AdRewardBuilder;
import com.kwad.components.core.page.AdPageLauncher;
import com.kwad.components.core.video.VideoPlayStateListener;
import com.kwad.components.core.webview.tachikoma.holder.TachikomaViewHolder;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.imageloader.core.assist.FailReason;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;
import com.kwad.sdk.core.imageloader.core.listener.ImageLoadingListener;
import com.kwad.sdk.core.imageloader.utils.BlurUtils;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdResultDataUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.AdVideoView;
import com.kwad.sdk.mvp.MvpContext;
import com.kwad.sdk.utils.DeviceStateUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.TaskRunnable;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.TouchHelper;
import com.kwad.sdk.utils.ViewUtils;
import com.kwad.sdk.widget.KSFrameLayout;
import com.natives.codec.strings.NativeStringDecoder;
import guard.runtime.text.codec.impl.StringDecoder;
import app.util.helpers.CommonUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shared state object passed among the interstitial's views; most fields are public so
 * collaborators read and write them directly.
 */
public final class InterstitialAdPresenter extends MvpContext {
    /**
     * Copy-on-write list, so a listener may add or remove listeners while notifyAdClicked is
     * iterating without breaking the loop.
     */
    public List<EventListener2> eventListeners = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper; the delayed dismiss after a click is posted here, and release
     * removes it if it has not fired yet.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean isRendered;
    /**
     * Once true, later launchDetailPage calls return without launching again.
     */
    public volatile boolean pageLaunched = false;
    public AdResultData mAdResultData;
    /**
     * Set to true by handleAdClick and reportAdLog; nothing in this class sets it back to false.
     */
    public boolean adClicked;
    @NonNull
    public KSFrameLayout containerView;
    public InterstitialDialog interstitialPage;
    public boolean isPaused;
    public int lastPlayPosition = -1;
    public AdVideoView videoPlayer;
    public ApkDownloadHelper mApkDownloadHelper;
    @NonNull
    public KsAdVideoPlayConfig playConfig;

    public TachikomaViewHolder webViewHolder;

    public PageController pageController;

    public VideoContainerView videoContainer;

    /**
     * A plain ArrayList, unlike the other listener lists, so a listener must not add or remove
     * entries while dispatchDismiss is iterating.
     */
    public List<DismissListener> dismissListeners = new ArrayList<>();

    /**
     * addVideoListener keeps each listener in this list at most once.
     */
    public List<VideoPlayStateListener> videoListeners = new CopyOnWriteArrayList<>();

    public boolean videoStateFlag;

    public boolean pageStateFlag;

    public ShowListener showListener;

    public KsInterstitialAd.AdInteractionListener adInteractionListener;

    public ClickListener clickListener;

    // Percentage of the video played so far, or -1 when it cannot be computed
    private static int getPlayPercent(@Nullable AdVideoView videoPlayer) {
        // No player means no position to measure, so -1 is the shared "unknown" value.
        if (videoPlayer == null) {
            return -1;
        }
        long videoDuration = videoPlayer.getDuration();
        long videoPlayDuration = videoPlayer.getCurrentPosition();

        // A zero duration returns -1 instead of dividing. Example: duration 30000 and position
        // 7500 give 7500/30000*100 = 25.
        return videoDuration != 0 ? Math.round((float) (videoPlayDuration) / (float) (videoDuration) * 100) : -1;
    }

    /**
     * Returns -1 without a player; calcPlayPercent treats that same -1 as unknown.
     */
    private static long getCurrentPlayPosition(@Nullable AdVideoView videoPlayer) {
        return videoPlayer == null ? -1 : videoPlayer.getCurrentPosition();
    }

    /**
     * Works out a percentage from the duration stored in the ad template, for when no live player
     * is available.
     */
    private static int calcPlayPercent(long currentPlayPosition, @NonNull AdTemplate adTemplate) {
        // Passes the -1 unknown position straight through instead of producing a percentage.
        if (currentPlayPosition == -1) {
            return -1;
        }
        // The stored duration in milliseconds is divided by 1000. Example: 20000 ms becomes 20.0,
        // and a position of 5 then gives round(5/20.0*100) = 25.
        float videoDuration = AdInfoUtils.getVideoDurationMs(AdTemplateUtils.getAdInfo(adTemplate)) / 1000.0f;
        return videoDuration != 0 ? Math.round(currentPlayPosition / videoDuration * 100) : -1;
    }

    /**
     * notifyAdClicked passes its two values through here and always sets fromPlayEnd to true.
     */
    public interface ClickListener {
        void onAdClicked2(long currentPlayDuration, long videoDuration, boolean fromPlayEnd);
    }

    public interface DismissListener {
        void onDismiss();
    }


    public interface ShowListener {
        void onShow();
    }


    /**
     * Clearing the handler with a null token drops every pending callback, including a delayed
     * dismiss, so the page is not dismissed after release.
     */
    @Override
    public final void release() {
        this.mainHandler.removeCallbacksAndMessages(null);
        this.videoListeners.clear();
        this.dismissListeners.clear();
        if (this.pageController != null) {
            this.pageController.release();
        }
    }

    /**
     * Replaces only the template; mAdResultData keeps whatever it held before.
     */
    public final void setAdTemplate(AdTemplate adTemplate) {
        this.mAdTemplate = adTemplate;
    }

    /**
     * Derives the template from the result data so that the two fields describe the same ad.
     */
    public final void setAdResultData(AdResultData adResultData) {
        this.mAdResultData = adResultData;
        this.mAdTemplate = AdResultDataUtils.getAdTemplate(adResultData);
    }

    /**
     * Null is ignored. Unlike addVideoListener, the same listener can be added twice and will then
     * be called twice.
     */
    public final void addEventListener(EventListener2 listener) {
        if (listener == null) {
            return;
        }

        this.eventListeners.add(listener);
    }

    public final void removeEventListener(EventListener2 listener) {
        if (listener == null) {
            return;
        }

        this.eventListeners.remove(listener);
    }

    /**
     * The context is not read; the result is true only for vertical material when the device is
     * not in special mode.
     */
    public static boolean isAdSupported(Context context, AdInfo adInfo) {
        return AdInfoUtils.isVerticalMaterial(adInfo) && !DeviceStateUtils.isSpecialMode();
    }

    /**
     * The contains check stops the same listener from being registered twice.
     */
    public final void addVideoListener(VideoPlayStateListener listener) {
        if (!this.videoListeners.contains(listener)) {
            this.videoListeners.add(listener);
        }
    }

    public final void removeVideoListener(VideoPlayStateListener listener) {
        this.videoListeners.remove(listener);
    }

    /**
     * Mutable holder for one click's details; the setters return this so they can be chained while
     * the click is being described.
     */
    public static final class ClickInfo {
        private final Context context;
        private int actionType;
        public boolean loggedClick;
        private boolean handled;
        private boolean touchClicked;
        private int position;
        private TouchHelper.TouchCoords touchCoords;
        public double ratio;

        public ClickInfo(Context context) {
            this.context = context;
        }

        /**
         * Static accessor that returns the same value as getPosition.
         */
        public static int positionOf(ClickInfo clickInfo) {
            return clickInfo.position;
        }

        public final int getActionType() {
            return this.actionType;
        }

        public final boolean isHandled() {
            return this.handled;
        }

        public final boolean isTouchClicked() {
            return this.touchClicked;
        }

        public static boolean touchClickedOf(ClickInfo clickInfo) {
            return clickInfo.touchClicked;
        }

        public final ClickInfo setActionType(int actionType) {
            this.actionType = actionType;
            return this;
        }

        public final ClickInfo setHandled(boolean handled) {
            this.handled = handled;
            return this;
        }

        public final ClickInfo setTouchClicked(boolean touchClicked) {
            this.touchClicked = true;
            return this;
        }

        public final ClickInfo setPosition(int position) {
            this.position = position;
            return this;
        }

        public final ClickInfo setLoggedClick(boolean loggedClick) {
            this.loggedClick = true;
            return this;
        }

        public final TouchHelper.TouchCoords getTouchCoords() {
            return this.touchCoords;
        }

        public final ClickInfo setTouchCoords(TouchHelper.TouchCoords touchCoords) {
            this.touchCoords = touchCoords;
            return this;
        }

        public final int getPosition() {
            return this.position;
        }

        public final Context getContext() {
            return this.context;
        }

        public final double getRatio() {
            return this.ratio;
        }

        public final ClickInfo setRatio(double ratio) {
            this.ratio = ratio;
            return this;
        }
    }

    /**
     * Callbacks run in a fixed order: every event listener, then the interaction listener's
     * onAdClicked, then the click listener. The latter two are skipped when null.
     */
    public final void notifyAdClicked(long currentPlayDuration, long videoDuration) {
        for (EventListener2 curListener : this.eventListeners) {
            curListener.onAdEvent(currentPlayDuration, videoDuration);
        }

        if (this.adInteractionListener != null) {
            this.adInteractionListener.onAdClicked();
        }

        if (this.clickListener != null) {
            this.clickListener.onAdClicked2(currentPlayDuration, videoDuration, true);
        }
    }


    public interface EventListener2 {
        void onAdEvent(long currentPlayDuration, long videoDuration);
    }

    /**
     * Only one show listener is held, and nothing happens when it is null.
     */
    public final void dispatchShow() {
        if (this.showListener != null) {
            this.showListener.onShow();
        }

    }

    /**
     * Calls each dismiss listener in the order it was added.
     */
    public final void dispatchDismiss() {
        for (DismissListener curListener : this.dismissListeners) {
            curListener.onDismiss();
        }

    }

    /**
     * Detached means there is no video container, or the container has no parent view. The result
     * is logged before it is returned.
     */
    public final boolean isContainerDetached() {
        boolean detached = this.videoContainer == null || this.videoContainer.getParent() == null;

        CommonUtils.logBoolMessage(new StringBuilder(StringDecoder.decode(new byte[]{}, 94)), detached, StringDecoder.decode(new byte[]{}, 248));
        return detached;
    }

    /**
     * Returns false and logs both values when the template or the context is null. Otherwise it
     * returns the ad's playable flag.
     */
    public final boolean checkTemplateValid(Context context) {
        if (this.mAdTemplate == null || context == null) {
            Logger2.w(NativeStringDecoder.decode(new byte[]{}, 28), new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 233)).append(this.mAdTemplate).append(StringDecoder.decode(new byte[]{}, 248)).append(context).toString());
            return false;
        } else {
            return AdInfoUtils.isPlayableEnabled(AdTemplateUtils.getAdInfo(this.mAdTemplate));
        }
    }


    /**
     * Sends the click log for the current template, then marks the ad as clicked and notifies the
     * listeners.
     */
    public final void handleAdClick(ClickInfo clickInfo) {
        AdLogBuilder logBuilder = (new AdLogBuilder()).setTouchCoords(clickInfo.getTouchCoords());
        // A click that is neither handled nor touch-clicked has its position forced to 153 before
        // that position is logged.
        if (!clickInfo.isHandled() && !ClickInfo.touchClickedOf(clickInfo)) {
            clickInfo.setPosition(153);
        }

        // The index is 2 in special mode and 1 otherwise; the click position is sent as the retry
        // count.
        AdLogBuilder adLogBuilder = new AdLogBuilder().setRetryCount(clickInfo.getPosition()).setTouchCoords(clickInfo.getTouchCoords()).setIndex(DeviceStateUtils.isSpecialMode() ? 2 : 1).setRatio(clickInfo.getRatio());
        AdLog.reportClick(this.mAdTemplate, adLogBuilder, null);

        // Playback position and percentage are read only when a player exists; both helpers return
        // -1 for a null player.
        if (this.videoPlayer != null) {
            long playPosition = getCurrentPlayPosition(this.videoPlayer);
            int playPercent = getPlayPercent(this.videoPlayer);
            logBuilder.setTimestamp(playPosition);
            logBuilder.setCount(playPercent);
        }

        this.adClicked = true;
        // The listeners receive 1 and the click position, not the playback values.
        this.notifyAdClicked(1, ClickInfo.positionOf(clickInfo));
    }


    /**
     * Logs the ad's view state first and then the close. The close type is 14 for a skip and 1
     * otherwise. interstitialPage must be set, since its timer supplies the elapsed time.
     */
    public final void reportPlayEnd(boolean isSkip, int reason, @Nullable AdVideoView videoPlayer) {
        long currentPlayPosition;
        int playPercent;

        InterstitialReporter.getInstance().reportViewState(mAdTemplate, ViewUtils.getViewState(containerView, true));
        if (videoPlayer != null) {
            currentPlayPosition = getCurrentPlayPosition(videoPlayer);
            playPercent = getPlayPercent(videoPlayer);
        } else {
            // Without a player, reason is used as the position. For example, -1 yields -1 for both
            // the position and the percentage.
            currentPlayPosition = reason;
            playPercent = calcPlayPercent(currentPlayPosition, mAdTemplate);
        }

        AdLog.reportClose(mAdTemplate, isSkip ? 14 : 1, currentPlayPosition, playPercent, this.interstitialPage.getTimerHelper().getTime(), null);
    }

    /**
     * Logs the click, then acts on it only when it qualifies, and returns whether it did so the
     * caller can fall back to its own handling.
     */
    public final boolean handleAdClickAction(final ClickInfo clickInfo) {
        InterstitialReporter.getInstance().reportClick(this.mAdTemplate, 1, ClickInfo.positionOf(clickInfo));

        // Action type 1 makes AdEventCenter download directly instead of taking its other click
        // path.
        boolean isDownloadApk = clickInfo.getActionType() == 1;
        // A click qualifies if direct click is enabled in the config, it is a download, it was
        // touch-clicked, or it was already logged.
        boolean isEndCardTest = InterstitialConfig.isDirectClickEnabled() || isDownloadApk || clickInfo.isTouchClicked() || clickInfo.loggedClick;

        if (isEndCardTest) {
            // videoPlayer must be non-null on this path, because its current position is read here
            // without a check.
            AdEventCenter.handleClick((new AdRewardBuilder(clickInfo.getContext())).setAdTemplate(this.mAdTemplate).setApkDownloadHelper(mApkDownloadHelper).setDownloadDirectly(isDownloadApk).setClickType(1).setClickPosition(ClickInfo.positionOf(clickInfo)).setPlayPosition(this.videoPlayer.getCurrentPosition()).setActionType(clickInfo.getActionType()).setClickCallback(new AdClickCallback() {
                @Override
                public final void onAdClicked() {
                    InterstitialAdPresenter.this.handleAdClick(clickInfo);

                    // The page is closed after the click only when a page exists and the frequency
                    // rules ask for it.
                    if (InterstitialAdPresenter.this.interstitialPage != null && FrequencyHelper.shouldDismissAfterClick(InterstitialAdPresenter.this.mAdTemplate)) {
                        // The close is logged as not skipped, with -1 as the reason, before the
                        // delayed dismiss.
                        InterstitialAdPresenter.this.reportPlayEnd(false, -1, InterstitialAdPresenter.this.videoPlayer);
                        // Dismiss and onAdClosed run 500 ms later on the main thread; release
                        // cancels them if it runs first.
                        InterstitialAdPresenter.this.mainHandler.postDelayed(new TaskRunnable() {
                            @Override
                            public final void doTask() {
                                InterstitialAdPresenter.this.interstitialPage.dismiss();
                                InterstitialAdPresenter.this.notifyAdClosed();
                            }
                        }, 500L);
                    }
                }
            }));
        }

        return isEndCardTest;
    }

    /**
     * Does nothing when no interaction listener is set.
     */
    public final void notifyAdClosed() {
        if (this.adInteractionListener != null) {
            this.adInteractionListener.onAdClosed();
        }
    }

    /**
     * Launches the detail page at most once for each presenter, guarded by pageLaunched.
     */
    public final void launchDetailPage(Context context, AdTemplate adTemplate) {
        if (this.pageLaunched) {
            return;
        }
        AdPageLauncher.launch(context, adTemplate);
        this.pageLaunched = true;
    }

    /**
     * Logs a type-6 click, then hands it to AdEventCenter with action type 2 and direct download
     * turned off.
     */
    public final void reportClickLog(final Context context, final int position, int style, int duration) {
        InterstitialReporter.getInstance().reportClick(this.mAdTemplate, 6L, position);
        final InterstitialAdPresenter interstitialPresenter = this;
        AdEventCenter.handleClick((new AdRewardBuilder(context)).setAdTemplate(this.mAdTemplate).setApkDownloadHelper(this.mApkDownloadHelper).setDownloadDirectly(false).setActionType(2).setClickType(6).setClickPosition(position).setClickCallback(new AdClickCallback() {
            @Override
            public final void onAdClicked() {
                // The callback logs through reportAdLog with style 9, passing 6 and the position
                // as the values for notifyAdClicked.
                interstitialPresenter.reportAdLog(9, position, context, 6L, position);
            }
        }));
    }

    /**
     * Builds its own click log with a style, the position as the retry count, and index 2 in
     * special mode or 1 otherwise. It then marks the ad clicked and notifies listeners with the
     * given values.
     */
    private void reportAdLog(int style, int position, Context context, long playPosition, long endPosition) {
        AdLogBuilder adLogBuilder = new AdLogBuilder();
        adLogBuilder.setStyle(style).setRetryCount(position).setIndex(DeviceStateUtils.isSpecialMode() ? 2 : 1);
        AdLog.reportClick(this.mAdTemplate, adLogBuilder.getParams(), null);

        this.adClicked = true;
        this.notifyAdClicked(playPosition, endPosition);
    }

    /**
     * Sets a blurred, rounded copy of the ad cover as the view's background. It does nothing when
     * the view is null or the cover URL is empty.
     */
    public final void loadBlurredIcon(final Context context, AdInfo adInfo, AdTemplate adTemplate, @Nullable final View imageView) {
        if (imageView == null) {
            return;
        }
        String url = AdInfoUtils.buildCoverParams(adInfo).getUrl();
        if (StringUtils.isNullString(url)) {
            return;
        }
        KSImageLoader.loadImage(url, adTemplate, KSImageLoader.IMGOPTION_NORMAL, new ImageLoadingListener() {
            @Override
            public boolean onDecode(String url, InputStream inputStream, DecodedResult decodedResult) {
                // Returning false leaves decoding to the image loader.
                return false;
            }

            @Override
            public void onLoadingStarted(String url, View view) {
            }

            // Load failures and cancellations are ignored, so the view keeps its current
            // background.
            @Override
            public void onLoadingFailed(String url, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingCancelled(String url, View view) {
            }

            @Override
            public void onLoadingComplete(String url, View view, final DecodedResult decodedResult) {
                // The blur runs on a background task so that it does not block the thread that
                // delivered the image.
                ThreadUtils.execute(new TaskRunnable() {
                    @Override
                    public void doTask() {
                        Bitmap bitmap = decodedResult.mBitmap;
                        Logger2.d(NativeStringDecoder.decode(new byte[]{}, 110), NativeStringDecoder.decode(new byte[]{}, 80));
                        // Blurs the bitmap with a radius of 50 before the corners are rounded.
                        bitmap = BlurUtils.stackBlur(bitmap, 50, false);
                        Logger2.d(NativeStringDecoder.decode(new byte[]{}, 85), StringDecoder.decode(new byte[]{}, 75));
                        // The corner radius comes from a dimension resource, so it scales with
                        // screen density.
                        final float cornerRadius = context.getResources().getDimension(R.dimen.ksad_interstitial_icon_radius);
                        final RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                        roundedDrawable.setCornerRadius(cornerRadius);
                        // Setting the background is posted to the view so that the view is updated
                        // on its own thread, not on the background task.
                        imageView.post(new TaskRunnable() {
                            @Override
                            public void doTask() {
                                imageView.setBackground(roundedDrawable);
                            }
                        });
                    }
                });
            }
        });
    }
}
