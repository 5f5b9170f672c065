/*
 * Stands for the Kuaishou ad SDK's click and landing-page dispatch (AdEventCenter), an SDK internal not in this tree.
 * It opens an ad's H5 page in the SDK's landing page screen (AdWebViewActivityProxy) and tells the page
 * listeners which creative is now shown. A click that asks for a confirm
 * (an ad whose app or H5 second-confirmation switch is on, clicked in an activity) first shows the SDK's
 * SecondConfirmDialog; its ensure button hands the click back here (handleAdClick).
 */
package com.kwad.components.core.page.launch;

import android.content.Context;
import android.text.TextUtils;

import android.app.Activity;

import com.kwad.components.core.action.download.ApkDownloadHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.components.core.secondconfirm.SecondConfirmDialog;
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
        if (builder.showConfirm && !builder.confirmHandled && builder.context instanceof Activity) {
            if (AdInfoUtils.isAppSecondConfirmationSwitch(adInfo)) {
                builder.confirmTipType = 1;
            } else if (AdInfoUtils.isH5SecondConfirmationSwitch(adInfo)) {
                builder.confirmTipType = 2;
            }
            if (builder.confirmTipType != 0) {
                SecondConfirmDialog.show((Activity) builder.context, builder);
                return true;
            }
        }
        for (CreativeHandler.CreativeListener listener : CREATIVE_LISTENERS) {
            listener.onCreativeChanged(AdInfoUtils.getCreativeId(adInfo));
        }
        String url = AdInfoUtils.getH5Url(adInfo);
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            AdWebViewActivityProxy.launch(builder.context, builder.adTemplate);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** A click on an ad's part: its page opens and its click listener is told. */
    public static boolean handleClick(AdRewardBuilder builder) {
        boolean opened = launch(builder);
        if (builder != null && builder.adClickListener != null) {
            builder.adClickListener.onAdClicked();
        }
        return opened;
    }

    /** Told of a handled click. */
    public interface AdClickListener {
        void onAdClicked();
    }

    /** AdClickListener under the name the native ad's parts use. */
    public interface AdClickCallback extends AdClickListener {
    }

    /** The confirmed click goes on to the landing page. */
    public static boolean handleAdClick(AdRewardBuilder builder) {
        return launch(builder);
    }

    /** What a click or page asks to open. */
    public static final class AdRewardBuilder {
        final Context context;
        AdTemplate adTemplate;
        int sceneType;
        boolean autoOpen;
        boolean skipCheck;
        boolean showConfirm;
        boolean confirmHandled;
        int confirmTipType;
        ApkDownloadHelper apkDownloadHelper;
        boolean autoDownload;
        int clickSource;
        AdClickListener adClickListener;
        long playDuration;
        int itemClickType;
        int actionType;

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

        public AdRewardBuilder setApkDownloadHelper(ApkDownloadHelper apkDownloadHelper) {
            this.apkDownloadHelper = apkDownloadHelper;
            return this;
        }

        public AdRewardBuilder setAutoDownload(boolean autoDownload) {
            this.autoDownload = autoDownload;
            return this;
        }

        public AdRewardBuilder setClickSource(int clickSource) {
            this.clickSource = clickSource;
            return this;
        }

        public AdRewardBuilder setAdClickListener(AdClickListener adClickListener) {
            this.adClickListener = adClickListener;
            return this;
        }

        public AdRewardBuilder setAdClickCallback(AdClickCallback adClickCallback) {
            return setAdClickListener(adClickCallback);
        }

        /** Milliseconds of the ad's video played at the click. */
        public AdRewardBuilder setPlayDuration(long playDuration) {
            this.playDuration = playDuration;
            return this;
        }

        /** Which part of the ad was clicked. */
        public AdRewardBuilder setItemClickType(int itemClickType) {
            this.itemClickType = itemClickType;
            return this;
        }

        /** The interstitial's names: download at once, the click's kind and place, the video position, the action. */
        public AdRewardBuilder setDownloadDirectly(boolean downloadDirectly) {
            return setAutoDownload(downloadDirectly);
        }

        public AdRewardBuilder setClickType(int clickType) {
            return setClickSource(clickType);
        }

        public AdRewardBuilder setClickPosition(int clickPosition) {
            return setItemClickType(clickPosition);
        }

        public AdRewardBuilder setPlayPosition(long playPosition) {
            return setPlayDuration(playPosition);
        }

        public AdRewardBuilder setActionType(int actionType) {
            this.actionType = actionType;
            return this;
        }

        public AdRewardBuilder setClickCallback(AdClickCallback clickCallback) {
            return setAdClickCallback(clickCallback);
        }

        public AdTemplate getAdTemplate() {
            return adTemplate;
        }

        /** 1: the app is to be downloaded, 2: the H5 page is to be opened. */
        public int getConfirmTipType() {
            return confirmTipType;
        }

        public void setConfirmHandled(boolean confirmHandled) {
            this.confirmHandled = confirmHandled;
        }

        public AdRewardBuilder setShowConfirm(boolean showConfirm) {
            this.showConfirm = showConfirm;
            return this;
        }
    }
}
