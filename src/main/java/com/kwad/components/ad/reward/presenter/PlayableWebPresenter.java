/*
 * Connects the reward ad's playable controller to the page. onBind initialises it, starts loading
 * it, reports load stages, cost and errors to RewardMonitor, and registers a state listener with
 * RewardPlayableManager. On a show request, a ready playable is shown and the video paused;
 * otherwise a click dialog or, for download ads, the download landing page is used instead.
 * Closing hides it and resumes the video, notifySource and pausePlayable let callers re-show or
 * hide it, and onUnbind releases the controller and removes the listener.
 */
package com.kwad.components.ad.reward.presenter;

import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.components.ad.reward.listener.ClickDialogPresenterProxy;
import com.kwad.components.ad.reward.listener.PlayableStateListener;
import com.kwad.components.ad.reward.listener.PlayableStateListenerAdapter;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.core.page.DownloadLandPageActivity;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.jshandler.JsTaskHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.mvp.CallerContext;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class PlayableWebPresenter extends RewardBasePresenter {
    private PlayableController playable;
    /**
     * Source of the latest show request, recorded even when the playable was not ready;
     * notifySource reuses it when passed null.
     */
    private PlayableSource lastSource;

    /**
     * Registered only after onBind finds a non-null controller, which is why onPlayableClose can
     * call playable directly.
     */
    private final PlayableStateListener playableListener = new PlayableStateListenerAdapter() {
        @Override
        public void onPlayableClose() {
            // Hides the playable, clears the source recorded on rewardAdInfo, and resumes the
            // video that onPlayableShow paused.
            playable.hidePlayable();
            final RewardAdInfo adInfo = rewardAdInfo;
            if (adInfo != null) {
                adInfo.setPlayableSource((PlayableSource) null);
                if (adInfo.videoPlayModule.hasVideoPlayer()) {
                    adInfo.videoPlayModule.getVideoPlayer().resume();
                }
            }
        }

        @Override
        public void onPlayableShow(final PlayableSource source,
                      @Nullable final ClickDialogPresenterProxy clickDialogPresenterProxy) {
            lastSource = source;
            // Only a controller that reports ready is shown; this path records source and showing
            // state on rewardAdInfo, pauses the video and tells the manager.
            if (playable != null && playable.isReady()) {
                playable.showPlayable(source);
                final RewardAdInfo adInfo = rewardAdInfo;
                if (adInfo != null) {
                    adInfo.setPlayableSource(source);
                    adInfo.setPlayableShowing(true);
                    if (adInfo.videoPlayModule.hasVideoPlayer()) {
                        adInfo.videoPlayModule.getVideoPlayer().pause();
                    }
                }

                com.kwad.components.ad.reward.RewardPlayableManager.getInstance().notifyPlayableShown(source);
            } else {
                // When not ready, the playable is hidden; a supplied dialog proxy is shown, and
                // without one only download ads open the landing page.
                if (playable != null) {
                    playable.hidePlayable();
                }
                if (clickDialogPresenterProxy != null) {
                    clickDialogPresenterProxy.showDialog();
                    Logger.d(NativeStringDecoder.decode(new byte[]{}, 32),
                            StringDecodeKt.decode(new byte[]{}, 222));
                } else {
                    if (AdInfoUtils.isDownloadAd(AdTemplateUtils.getAdInfo(((CallerContext) rewardAdInfo).mAdTemplate))) {
                        DownloadLandPageActivity.launch(getActivity(), ((CallerContext) rewardAdInfo).mAdTemplate, true);
                    }
                }
            }
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        final RewardAdInfo adInfo = rewardAdInfo;
        // The controller belongs to rewardAdInfo; if it is absent, nothing is initialised, loaded
        // or registered, and notifySource and pausePlayable become no-ops.
        playable = adInfo.playableController;
        if (playable == null) {
            return;
        }

        playable.init(
                adInfo.mAdTemplate,
                adInfo.mRootContainer,
                adInfo.mApkDownloadHelper
        );

        // Two stage reports are sent before loading starts; the second one carries the playable
        // URL.
        RewardMonitor.reportStage(
                rewardAdInfo.monitorScene,
                NativeStringDecoder.decode(new byte[]{}, 171)
        );

        final AdInfo info = AdTemplateUtils.getAdInfo(((CallerContext) rewardAdInfo).mAdTemplate);

        RewardMonitor.reportStageWithUrl(
                rewardAdInfo.mAdTemplate,
                rewardAdInfo.monitorScene,
                NativeStringDecoder.decode(new byte[]{}, 20),
                AdInfoUtils.getPlayableUrl(info)
        );

        playable.startLoad();

        // Only failed JS results are reported; a load time of -1 means no load start was recorded,
        // so nothing is sent; otherwise elapsed ms go out with code 3, e.g. loadTime 1000 and now
        // 3500 give 2500.
        playable.setJsResultCallback(new JsTaskHandler.JsResultCallback() {
            @Override
            public void onJsResult(JsTaskHandler.JsTaskResult result) {
                if (result.isSuccess()) {
                    return;
                }

                AdInfo adInfo = AdTemplateUtils.getAdInfo(((CallerContext) rewardAdInfo).mAdTemplate);
                final long loadTime = rewardAdInfo.playableController.getLoadTime();

                if (loadTime == -1) {
                    return;
                }

                RewardMonitor.reportStageError(
                        rewardAdInfo.mAdTemplate,
                        rewardAdInfo.monitorScene,
                        StringDecodeKt.decode(new byte[]{}, 208),
                        AdInfoUtils.getPlayableUrl(adInfo),
                        System.currentTimeMillis() - loadTime, 3
                );
            }
        });

        playable.setPageListener(new KsAdWebView.PageListener() {
            @Override
            public void onPageStart() {
            }

            @Override
            public void onPageFinished() {
                AdInfo adInfo = AdTemplateUtils.getAdInfo(((CallerContext) rewardAdInfo).mAdTemplate);
                final long loadTime = rewardAdInfo.playableController.getLoadTime();

                if (loadTime == -1) {
                    return;
                }

                RewardMonitor.reportStageCost(
                        rewardAdInfo.monitorScene,
                        NativeStringDecoder.decode(new byte[]{}, 250),
                        AdInfoUtils.getPlayableUrl(adInfo),
                        System.currentTimeMillis() - loadTime
                );
            }

            @Override
            public void onReceivedHttpError(int i, String s, String s1) {

                AdInfo adInfo = AdTemplateUtils.getAdInfo(((CallerContext) rewardAdInfo).mAdTemplate);
                final long loadTime = rewardAdInfo.playableController.getLoadTime();

                RewardMonitor.reportStageError(
                        rewardAdInfo.mAdTemplate,
                        rewardAdInfo.monitorScene,
                        StringDecodeKt.decode(new byte[]{}, 195),
                        AdInfoUtils.getPlayableUrl(adInfo),
                        System.currentTimeMillis() - loadTime, 2
                );
            }
        });
        com.kwad.components.ad.reward.RewardPlayableManager.getInstance().addPlayableStateListener(playableListener);
    }

    /**
     * A non-null source is shown directly, while null falls back to lastSource, which is itself
     * null before any show request; unlike the listener, this updates no rewardAdInfo state and
     * leaves the video playing.
     */
    public final void notifySource(@Nullable PlayableSource source) {
        if (playable != null) {
            if (source != null) {
                playable.showPlayable(source);
            } else {
                playable.showPlayable(lastSource);
            }
        }
    }

    /**
     * Only hides the playable without releasing it, so it can be shown again.
     */
    public final void pausePlayable() {
        if (playable != null) {
            playable.hidePlayable();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        KsAdWebView webView = (KsAdWebView) findViewById(R.id.ksad_playable_webview);
        // INVISIBLE keeps the web view in the layout while it stays hidden until a playable is
        // shown.
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();

        if (playable == null) {
            return;
        }

        // Releases and hides the controller, then stops listening to the manager.
        playable.release();
        playable.hidePlayable();
        com.kwad.components.ad.reward.RewardPlayableManager.getInstance().removePlayableStateListener(playableListener);
    }
}
