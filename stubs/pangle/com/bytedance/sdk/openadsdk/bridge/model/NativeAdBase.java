// Stand-in for the Pangle SDK's own missing internals: the base of its loaded native ads (written from
// its subclass core.component.preload.NativeVideoAdController and AdPreloader, which hands such ads to a
// load listener as its items; a video view controller, which VideoEventReporter tracks plays by). It keeps the ad's core (its delegate); the ad API's calls answer none:
// no view, no extras, no logo, no video, and registering views or listeners keeps nothing.
package com.bytedance.sdk.openadsdk.bridge.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.component.video.api.controller.VideoController;

import com.bytedance.sdk.openadsdk.core.tracking.NativeAdCore;
import com.bytedance.sdk.openadsdk.feed.video.listener.ad.CountdownListener;
import com.bytedance.sdk.openadsdk.feed.video.listener.ad.VideoAdListener;
import com.bytedance.sdk.openadsdk.feed.video.listener.tracker.VideoPlayTracker;
import com.bytedance.sdk.openadsdk.interact.view.listener.click.AdClickListener;
import com.bytedance.sdk.openadsdk.interact.view.listener.click.InteractionListener;
import com.bytedance.sdk.openadsdk.mediation.ad.api.nativead.view.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.api.nativead.view.MediationNativeManager;
import com.bytedance.sdk.openadsdk.model.ad.entity.AdLoadItem;

import java.util.List;
import java.util.Map;

public class NativeAdBase extends AdLoadItem implements VideoController {
    private final NativeAdCore delegate;

    public NativeAdBase(NativeAdCore delegate) {
        super(delegate == null ? null : delegate.getAd());
        this.delegate = delegate;
    }

    public NativeAdCore getDelegate() {
        return delegate;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return null;
    }

    public VideoPlayTracker getPlayTracker() {
        return null;
    }

    public double getVideoDuration() {
        return 0d;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public View getAdView() {
        return null;
    }

    public Bitmap getLogoBitmap() {
        return null;
    }

    public MediationNativeManager getMediationManager() {
        return null;
    }

    public void setVideoAdListener(VideoAdListener listener) {
    }

    public void setCountdownListener(CountdownListener listener) {
    }

    public void setInteractionListener(InteractionListener listener) {
    }

    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> creativeViews,
                                           List<View> clickViews, List<View> deepLinkViews,
                                           AdClickListener clickListener, MediationViewBinder viewBinder) {
    }

    public void registerViews(ViewGroup container, List<View> imageViews, List<View> creativeViews,
                              List<View> clickViews, List<View> deepLinkViews, View dislikeView,
                              AdClickListener clickListener) {
    }

    public void destroy() {
    }
}
