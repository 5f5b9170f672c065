// Stand-in for the Pangle SDK's own missing internals: the core of a loaded native ad that its ad object
// delegates to (written from its caller core.component.preload.NativeVideoAdController): it keeps the
// context, ad, template type and slot and the play settings it is given (auto play as the slot or the
// caller sets it, manual play off); no extras, no interaction type, no click handling.
package com.bytedance.sdk.openadsdk.core.tracking;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.frequency.fallback.AdLoadManager;
import com.bytedance.sdk.openadsdk.interact.view.listener.click.AdClickListener;
import com.bytedance.sdk.openadsdk.interact.view.listener.click.InteractionListener;

import java.lang.ref.WeakReference;
import java.util.Map;

public class NativeAdCore {
    private final Context context;
    private final AdModel2 ad;
    private final int templateType;
    private final AdSlot2 adSlot;
    private final AdHelper adHelper = new AdHelper();
    private boolean autoPlay;
    private boolean manualPlay;

    public NativeAdCore(Context context, AdModel2 ad, int templateType, AdSlot2 adSlot, boolean express) {
        this.context = context;
        this.ad = ad;
        this.templateType = templateType;
        this.adSlot = adSlot;
    }

    public Context getContext() {
        return context;
    }

    public AdModel2 getAd() {
        return ad;
    }

    public AdHelper getAdHelper() {
        return adHelper;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return null;
    }

    public int getInteractionType() {
        return 0;
    }

    public void setClickListener(AdClickListener listener) {
    }

    public void setInteractionListener(InteractionListener listener) {
    }

    public void setVideoViewRef(WeakReference<? extends View> videoViewRef) {
    }

    public void onVideoViewCreated() {
    }

    /** Whether the slot says how to auto play: no. */
    public boolean hasSlotAutoPlay() {
        return false;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setManualPlay(boolean manualPlay) {
        this.manualPlay = manualPlay;
    }

    /** The ad's click and load helper: binds nothing, handles no click, no load manager. */
    public static class AdHelper {
        public void bindVideoAd(Object videoAd) {
        }

        public void onCreativeClick(View view, int source) {
        }

        public AdLoadManager getLoadManager() {
            return null;
        }
    }
}
