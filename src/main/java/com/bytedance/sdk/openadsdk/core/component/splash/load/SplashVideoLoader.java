/*
 * Gets a splash video ready by checking its model, trying an immediate play through the player,
 * and otherwise starting a preload. loadVideo fails with status 2 when the video model, its URL or
 * a cache key is missing. It then builds a playback request with the ad attached and succeeds at
 * once if the player for the ad's type accepts it. If not, a network rule can reject connections
 * other than Wi-Fi, render type 3 succeeds without preloading, and all other cases go to
 * prepareVideo, whose preload listener reports the result. All failures reuse one SplashResult.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.load;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.callback.PreloadListener;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;
import com.bykv.vk.openvk.component.video.preload.VideoPreloader;
import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.component.splash.base.loader.SplashLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResult;
import com.bytedance.sdk.openadsdk.core.component.splash.loading.control.SplashVideoCallback;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.log.LogManager;
import com.bytedance.sdk.openadsdk.core.video.playback.VideoPlayController;
import com.bytedance.sdk.openadsdk.playback.MediaCacheManager;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/**
 * Splash 视频预热加载器。
 * <p>
 * 仅负责视频缓存的预热或等待，不直接执行图片加载。
 */
public class SplashVideoLoader implements SplashLoader {

    /**
     * Shared by every call; ready is set true at the start of each load, and status and message
     * are overwritten on failure.
     */
    private SplashResult result;

    public SplashVideoLoader() {
        this.result = new SplashResult();
    }

    @Override
    public void load(SplashCallback splashResult, SplashVideoCallback<SplashAdInfo, SplashResult> adListener) {
        loadVideo(splashResult, adListener);
    }

    private void loadVideo(SplashCallback splashCallback, SplashVideoCallback<SplashAdInfo, SplashResult> adListener) {
        if (splashCallback == null || adListener == null) {
            return;
        }
        // The status starts as the splash type and is replaced by 2 only on failure.
        result.setStatusCode(splashCallback.getSplashType());
        result.setAdModel(splashCallback.getAdModel());
        int type = splashCallback.getAdType();
        VideoModel videoModel = splashCallback.getVideoModel();
        result.setReady(true);
        if (videoModel == null) {
            result.setStatusCode(2);
            result.setErrorMessage(StringDecodeKt.decodeString(new byte[]{}, 222));
            adListener.onFailure(result);
            return;
        }
        String url = videoModel.getUrl();
        if (TextUtils.isEmpty(url)) {
            result.setStatusCode(2);
            result.setErrorMessage(StringDecodeKt.decodeString(new byte[]{}, 172));
            adListener.onFailure(result);
            return;
        }
        // The file hash is preferred and the URL hash is the fallback; the load fails only when
        // neither yields a value.
        String k = videoModel.getFileHash();
        if (TextUtils.isEmpty(k)) {
            k = HashUtils.hash(url);
        }
        if (TextUtils.isEmpty(k)) {
            result.setStatusCode(2);
            result.setErrorMessage(NativeStringDecoder.decodeString(new byte[]{}, 129));
            adListener.onFailure(result);
            return;
        }
        LogManager.error(NativeStringDecoder.decodeString(new byte[]{}, 164),
                NativeStringDecoder.decodeString(new byte[]{}, 62));
        AdModel2 ad = splashCallback.getAdModel();
        // A null model ends the load with no callback to the listener.
        if (ad == null) {
            return;
        }
        boolean isSecond = splashCallback.isSecondary();
        // Preload mode and a nonzero preload size are set on the model before any playback request
        // is built; 300 × 1024 gives the 307200 bytes used as the default.
        videoModel.setPreloadMode(1);
        // default to 300 KB when no preload size is set
        if (videoModel.getPreloadSize() == 0) {
            videoModel.setPreloadSize(307200);
        }
        VideoPlayback videoInfo;
        // Secondary splashes build the request with 2, others with 3; the ad model is then
        // attached as an extra.
        if (isSecond) {
            videoInfo = VideoPlayInfo.buildVideoRequest(2, ad);
        } else {
            videoInfo = VideoPlayInfo.buildVideoRequest(3, ad);
        }
        videoInfo.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 120), ad);
        long start = SystemClock.elapsedRealtime();
        // When the player accepts the request, success is reported first. Then the cache status is
        // set to 1 and the play is reported with the time since start, so 5000 ms to 5040 ms gives
        // 40.
        if (MediaCacheManager.getPlayer(ad.getPlayerType()).tryPlay(videoInfo)) {
            SplashAdInfo info = new SplashAdInfo(splashCallback.getAdModel(), splashCallback.getSplashType());
            info.setVideoAd(true);
            info.setPlayable(true);
            info.setSourceUrl(splashCallback.getSourceUrl());
            info.setScene(splashCallback.getScene());
            adListener.onSuccess(info);
            videoInfo.setCacheStatus(1);
            VideoPlayController.reportPlayComplete(videoInfo, ad,
                    SystemClock.elapsedRealtime() - start);
            return;
        }
        // The ad type is looked up as a string, so type 5 becomes "5". When that type is enabled,
        // any connection other than Wi-Fi fails with status 2.
        boolean isNetEnable = AppContext.getSettings().isTypeEnabled(String.valueOf(type));
        if (isNetEnable) {
            boolean isWifi = AppStateUtils.isWifi(AppContext.getContext());
            if (!isWifi) {
                result.setStatusCode(2);
                result.setErrorMessage(StringDecodeKt.decodeString(new byte[]{}, 252));
                adListener.onFailure(result);
                return;
            }
        }
        // Render type 3 succeeds without preloading; the source URL set first is then replaced by
        // the ad's video URL.
        if (splashCallback.getAdModel() != null && splashCallback.getAdModel().getRenderType() == 3) {
            SplashAdInfo info = new SplashAdInfo(splashCallback.getAdModel(), splashCallback.getSplashType());
            info.setVideoAd(true);
            info.setPlayable(false);
            info.setSourceUrl(splashCallback.getSourceUrl());
            info.setScene(splashCallback.getScene());
            info.setSourceUrl(VideoPlayInfo.getVideoUrl(splashCallback.getAdModel()));
            adListener.onSuccess(info);
            return;
        }
        VideoPreloader.getInstance();
        prepareVideo(videoInfo, splashCallback, splashCallback.getAdModel(), adListener);
    }

    /**
     * Returns silently, with no callback, if any argument is null or no primary video can be
     * obtained for the ad.
     */
    private void prepareVideo(final VideoPlayback videoInfo, final SplashCallback splashCallback,
                              final AdModel2 ad, final SplashVideoCallback<SplashAdInfo, SplashResult> callback) {
        if (ad == null || callback == null || splashCallback == null) {
            return;
        }
        if (videoInfo == null) {
            return;
        }
        if (VideoPlayInfo.getOrCreatePrimaryVideo(ad) == null) {
            return;
        }
        VideoPlayController.play(videoInfo, new PreloadListener() {
            @Override
            public void onPreloadSuccess(VideoPlayback videoInfo, int percent) {
                // Preload success yields a video info marked not playable and with no cache
                // response.
                if (callback != null) {
                    SplashAdInfo info = new SplashAdInfo(splashCallback.getAdModel(), splashCallback.getSplashType());
                    info.setVideoAd(true);
                    info.setPlayable(false);
                    info.setCacheResponse((CacheResponse) null);
                    info.setSourceUrl(splashCallback.getSourceUrl());
                    info.setScene(splashCallback.getScene());
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onPreloadFailed(VideoPlayback videoInfo, int code, String message) {
                // Any preload failure maps to status 2 with a fixed message.
                if (callback != null) {
                    result.setStatusCode(2);
                    result.setErrorMessage(StringDecodeKt.decodeString(new byte[]{}, 168));
                    callback.onFailure(result);
                }
            }
        });
    }
}
