/*
 * Stands for the Kuaishou ad SDK's click and landing-page dispatch (AdEventCenter), an SDK internal not in this tree.
 * The SDK's own landing-page screen is not in this tree: the stand-in hands the ad's H5 url to the system
 * (ACTION_VIEW) and tells the page listeners which creative is now shown.
 */
package com.kwad.components.core.page.launch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.components.core.webview.tachikoma.handler.CreativeHandler;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdEventCenter {
    private static final List<CreativeHandler.CreativeListener> CREATIVE_LISTENERS = new CopyOnWriteArrayList<>();

    private AdEventCenter() {
    }

    public static void addCreativeListener(CreativeHandler.CreativeListener listener) {
        if (listener != null && !CREATIVE_LISTENERS.contains(listener)) {
            CREATIVE_LISTENERS.add(listener);
        }
    }

    public static void removeCreativeListener(CreativeHandler.CreativeListener listener) {
        CREATIVE_LISTENERS.remove(listener);
    }

    /** Opens the ad's landing page; false when the ad has none or nothing can show it. */
    public static boolean launch(AdRewardBuilder builder) {
        AdInfo adInfo = builder == null ? null : AdTemplateUtils.getAdInfo(builder.adTemplate);
        if (adInfo == null || builder.context == null) {
            return false;
        }
        for (CreativeHandler.CreativeListener listener : CREATIVE_LISTENERS) {
            listener.onCreativeChanged(AdInfoUtils.getCreativeId(adInfo));
        }
        String url = AdInfoUtils.getH5Url(adInfo);
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** What a click or page asks to open. */
    public static final class AdRewardBuilder {
        final Context context;
        AdTemplate adTemplate;
        int sceneType;
        boolean autoOpen;
        boolean skipCheck;
        boolean showConfirm;

        public AdRewardBuilder(Context context) {
            this.context = context;
        }

        public AdRewardBuilder setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public AdRewardBuilder setSceneType(int sceneType) {
            this.sceneType = sceneType;
            return this;
        }

        public AdRewardBuilder setAutoOpen(boolean autoOpen) {
            this.autoOpen = autoOpen;
            return this;
        }

        public AdRewardBuilder setSkipCheck(boolean skipCheck) {
            this.skipCheck = skipCheck;
            return this;
        }

        public AdRewardBuilder setShowConfirm(boolean showConfirm) {
            this.showConfirm = showConfirm;
            return this;
        }
    }
}
