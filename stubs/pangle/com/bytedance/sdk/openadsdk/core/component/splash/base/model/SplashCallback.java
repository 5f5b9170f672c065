// Stand-in for the Pangle SDK's own missing internals: what a splash material loader is asked to
// load for one loaded splash ad (written from SplashDirectLoader: the ad, the splash's type, the
// slot's ad type, the source link and scene, the size wanted; the image request is the ad's first
// image, none without images).
package com.bytedance.sdk.openadsdk.core.component.splash.base.model;

import com.bytedance.sdk.openadsdk.core.config.AdExtraItem;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.network.ImageRequest;

import java.util.List;

public class SplashCallback {
    private final AdModel2 adModel;
    private final int splashType;
    private final int adType;
    private final String sourceUrl;
    private final int scene;
    private final int width;
    private final int height;

    public SplashCallback(AdModel2 adModel, int splashType, int adType, String sourceUrl, int scene, int width, int height) {
        this.adModel = adModel;
        this.splashType = splashType;
        this.adType = adType;
        this.sourceUrl = sourceUrl;
        this.scene = scene;
        this.width = width;
        this.height = height;
    }

    public AdModel2 getAdModel() { return adModel; }
    public int getSplashType() { return splashType; }
    public int getAdType() { return adType; }
    public String getSourceUrl() { return sourceUrl; }
    public int getScene() { return scene; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }

    /** The ad's video (SplashVideoLoader), as the ad's video info gives it; none without one. */
    public com.bykv.vk.openvk.component.video.api.model.VideoModel getVideoModel() {
        return adModel == null ? null : com.bytedance.sdk.openadsdk.core.config.VideoPlayInfo.getVideoModel(adModel);
    }

    /** Whether this is a second splash load (preloaded for a later show): the load asks for the one to show. */
    public boolean isSecondary() {
        return false;
    }

    public ImageRequest getImageRequest() {
        List<AdExtraItem> images = adModel == null ? null : adModel.getImages();
        if (images == null || images.isEmpty() || !images.get(0).isValid()) {
            return null;
        }
        return new ImageRequest(images.get(0).getUrl(), images.get(0).getCacheKey());
    }
}
