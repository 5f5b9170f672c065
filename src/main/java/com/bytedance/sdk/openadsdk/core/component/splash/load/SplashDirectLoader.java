/*
 * Prepares a non-video splash ad for display, mostly by fetching its image material. loadDirect
 * seeds the shared SplashResult with the splash type and ad model, then reads the splash mode for
 * the ad type from settings. Mode 4 succeeds at once with no image load. Other modes need an
 * ImageRequest, which goes to ImageUtils.loadMaterial with the requested width and height. The
 * load callback turns the material and network response into a SplashAdInfo or fails with status
 * 2, and a separate image event listener can signal onVideoReady for creatives of type 3 or 4.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.load;

import com.bytedance.sdk.component.image.ImageEventListener;
import com.bytedance.sdk.component.net.NetResponse;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.component.splash.base.loader.SplashLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResult;
import com.bytedance.sdk.openadsdk.core.component.splash.loading.control.SplashVideoCallback;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.device2.ImageUtils;
import com.bytedance.sdk.openadsdk.core.device2.ParamResolver;
import com.bytedance.sdk.openadsdk.core.image.load.ImageResult;
import com.bytedance.sdk.openadsdk.core.log.LogManager;
import com.bytedance.sdk.openadsdk.network.ImageRequest;
import com.bytedance.sdk.openadsdk.playback.MediaCacheManager;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class SplashDirectLoader implements SplashLoader {
    /**
     * Reused for every failure of this loader; each path sets status 2 and ready false on the same
     * object.
     */
    private SplashResult result;

    public SplashDirectLoader() {
        this.result = new SplashResult();
    }

    @Override
    public void load(SplashCallback splashResult, SplashVideoCallback<SplashAdInfo, SplashResult> adListener) {
        loadDirect(splashResult, adListener);
    }

    private void loadDirect(SplashCallback splashCallback, SplashVideoCallback<SplashAdInfo, SplashResult> adListener) {
        if (splashCallback == null || adListener == null) {
            return;
        }
        // The status code starts out as the splash type and is replaced with 2 only on a failure
        // path.
        result.setStatusCode(splashCallback.getSplashType());
        result.setAdModel(splashCallback.getAdModel());
        int strategyType = AppContext.getSettings().getSplashMode(splashCallback.getAdType());
        // Mode 4 skips image loading; the info carries the model, source URL and request scene but
        // no image material.
        if (strategyType == 4) {
            SplashAdInfo info = new SplashAdInfo(splashCallback.getAdModel(), splashCallback.getSplashType());
            info.setVideoAd(false);
            info.setSourceUrl(splashCallback.getSourceUrl());
            info.setRequestScene(splashCallback.getScene());
            adListener.onSuccess(info);
            return;
        }
        ImageRequest request = splashCallback.getImageRequest();
        // Without a request nothing can be fetched, so the load fails at once with status 2 and
        // ready false.
        if (request == null) {
            result.setStatusCode(2);
            result.setErrorMessage(NativeStringDecoder.decodeString(new byte[]{}, 144));
            result.setReady(false);
            adListener.onFailure(result);
            return;
        }
        LogManager.error(NativeStringDecoder.decodeString(new byte[]{}, 227),
                new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 13))
                        .append(splashCallback.getAdModel().getLogTag())
                        .toString());
        // Besides the size and callbacks, the call passes the auxiliary media cache path, the
        // value 4, an event listener and true.
        ImageUtils.loadMaterial(request, splashCallback.getWidth(), splashCallback.getHeight(),
                new ImageUtils.LoadCallback() {
                    @Override
                    public void onSuccess(ImageResult imageMaterial, NetResponse image) {
                        SplashAdInfo info = new SplashAdInfo(imageMaterial, splashCallback.getAdModel(),
                                splashCallback.getSplashType());
                        info.setVideoAd(false);
                        info.setSourceUrl(splashCallback.getSourceUrl());
                        info.setScene(splashCallback.getScene());
                        // A null response still succeeds, only without headers, size or extra
                        // parameters.
                        if (image != null) {
                            info.setImage(image.getHeaders());
                            info.setSize(image.getSize());
                            info.setExtraParams(ParamResolver.getParam(image.getHeaders()));
                            // When stats are present, their size replaces the response size set
                            // just above; a response size of 0 and a stats size of 48000 leaves
                            // 48000.
                            if (image.getStats() != null) {
                                info.setSize(image.getStats().getSize());
                                info.setDuration(image.getStats().getDuration());
                                info.setFromCache(image.getStats().isFromCache());
                            }
                        }
                        adListener.onSuccess(info);
                    }

                    @Override
                    public void onError() {
                        result.setStatusCode(2);
                        result.setErrorMessage(StringDecodeKt.decodeString(new byte[]{}, 161));
                        result.setReady(false);
                        adListener.onFailure(result);
                    }
                }, MediaCacheManager.getAuxiliaryPath(), 4, new ImageEventListener() {
                    @Override
                    @ATSMethod(1)
                    public void onEvent(int what, Object extra) {
                        // Only event 3 acts, and only for creative type 3 or 4. The info is marked
                        // as from cache but not loaded, and it goes to onVideoReady rather than
                        // onSuccess.
                        if (what == 3 && canHandle(splashCallback)) {
                            SplashAdInfo info = new SplashAdInfo(splashCallback.getAdModel(),
                                    splashCallback.getSplashType());
                            info.setVideoAd(false);
                            info.setSourceUrl(splashCallback.getSourceUrl());
                            info.setRequestScene(splashCallback.getScene());
                            info.setFromCache(true);
                            info.setLoaded(false);
                            adListener.onVideoReady(info);
                        }
                    }
                }, true);
    }

    /**
     * Returns false for a null callback or model, so image events for such ads are ignored.
     */
    private boolean canHandle(SplashCallback splashCallback) {
        if (splashCallback == null) {
            return false;
        }
        AdModel2 ad = splashCallback.getAdModel();
        if (ad == null) {
            return false;
        }
        int creativeType = ad.getCreativeType();
        return creativeType == 3 || creativeType == 4;
    }
}
