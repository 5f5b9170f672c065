// Stand-in for the Pangle SDK's own missing internals: a splash ad whose material is loaded, as the
// splash material loaders fill it in (written from SplashDirectLoader).
package com.bytedance.sdk.openadsdk.core.component.splash.base.model;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.image.load.ImageResult;

import java.util.Map;

public class SplashAdInfo {
    private final ImageResult image;
    private final AdModel2 adModel;
    private final int splashType;
    private boolean videoAd;
    private String sourceUrl;
    private int scene;
    private int requestScene;
    private Map<String, String> headers;
    private long size;
    private String extraParams;
    private long duration;
    private boolean fromCache;
    private boolean loaded = true;

    public SplashAdInfo(AdModel2 adModel, int splashType) {
        this(null, adModel, splashType);
    }

    public SplashAdInfo(ImageResult image, AdModel2 adModel, int splashType) {
        this.image = image;
        this.adModel = adModel;
        this.splashType = splashType;
    }

    public void setVideoAd(boolean videoAd) { this.videoAd = videoAd; }
    public void setSourceUrl(String sourceUrl) { this.sourceUrl = sourceUrl; }
    public void setScene(int scene) { this.scene = scene; }
    public void setRequestScene(int requestScene) { this.requestScene = requestScene; }
    /** The image response's headers. */
    public void setImage(Map<String, String> headers) { this.headers = headers; }
    public void setSize(long size) { this.size = size; }
    public void setExtraParams(String extraParams) { this.extraParams = extraParams; }
    public void setDuration(long duration) { this.duration = duration; }
    public void setFromCache(boolean fromCache) { this.fromCache = fromCache; }
    public void setLoaded(boolean loaded) { this.loaded = loaded; }
    // the splash video loader's (SplashVideoLoader): whether the video can play at once, its cache answer
    private boolean playable;
    private com.bytedance.sdk.component.network.CacheResponse cacheResponse;
    public void setPlayable(boolean playable) { this.playable = playable; }
    public void setCacheResponse(com.bytedance.sdk.component.network.CacheResponse cacheResponse) { this.cacheResponse = cacheResponse; }
}
