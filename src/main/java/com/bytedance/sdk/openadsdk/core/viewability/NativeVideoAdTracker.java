/*
 * Handles a click on a feed video ad. handleClick posts the click listener callback through
 * ThreadUtils, then builds a parameter map describing the ad, clicked view, click source and video
 * state. That map configures a WebPageLauncher and is sent, with the event params, to
 * AdReportSender.dispatch. Video eligibility combines the ad's cached play state, network-based
 * auto-play settings, the controller's ready and completed state, and whether the clicked view
 * tree holds a video view. videoController and skipFlag are set inside handleClick before
 * eligibility is checked, so that order matters.
 */
package com.bytedance.sdk.openadsdk.core.viewability;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.openadsdk.core.ServiceLocator;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.frequency.load.AdLoadManager;
import com.bytedance.sdk.openadsdk.core.viewcheck.AdPluginHost;
import com.bytedance.sdk.openadsdk.core.webpage.launch.WebPageLauncher;
import com.bytedance.sdk.openadsdk.core.landing.web.report.AdReportSender;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController2;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

/**
 * 信息流视频广告的点击处理
 */
public class NativeVideoAdTracker extends BaseViewability {
    /**
     * Looked up from ServiceLocator on each click. While it is null, isVideoReady and isVideoEnded
     * both report false.
     */
    private NativeVideoController2 videoController;
    /**
     * Set from a Boolean found in the cached params. When true, shouldPlayVideo returns false.
     */
    private boolean skipFlag;

    /**
     * Zero means not yet resolved. shouldPlayVideo fills it once from AdRouteUtils.getAdType and
     * keeps it for later clicks.
     */
    private int playState;

    /**
     * True only when video should play, the clicked view's tree contains a video view, and the
     * click was not outside the video.
     */
    private boolean isEligibleForVideo() {
        if (!shouldPlayVideo()) {
            return false;
        }
        if (!containsVideoView(adView)) {
            return false;
        }
        return !clickInfo.isOutsideVideo();
    }

    private boolean isPlayableAdType() {
        return adModel != null && adModel.getDisplayType() == 1 && AdModel.hasVideo(adModel);
    }

    // 视图树中是否包含视频相关的控件
    private boolean containsVideoView(View view) {
        if (view == null) {
            return false;
        }
        if (view instanceof NativeVideoTsView) {
            return true;
        }
        int id = view.getId();
        if (id == 2114387961 || id == 2114387670 || id == 2114387957 || id == 2114387770 || id == 2114387692) {
            return true;
        }
        if (id == 2114387632) {
            return true;
        }
        if (view instanceof ViewGroup) {
            // Depth-first over the children, stopping at the first match. A ViewGroup with no
            // matching descendant returns false.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsVideoView(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    private boolean shouldPlayVideo() {
        if (adModel == null) {
            return false;
        }
        if (getSkipFlag()) {
            return false;
        }
        if (!AdModel.hasVideo(adModel)) {
            return false;
        }

        if (playState == 0) {
            playState = AdRouteUtils.getAdType(adModel);
        }

        isVideoReady();
        isAutoPlayAllowed();
        isVideoEnded();

        // For example: state 5, a playable ad, auto-play allowed on Wi-Fi, and a controller that
        // is neither ready nor completed gives false.
        if (playState == 5 && isPlayableAdType() && isAutoPlayAllowed() && !isVideoReady() && !isVideoEnded()) {
            return false;
        }

        // Only resolved states 1, 2 and 5 permit playback.
        return playState == 1 || playState == 2 || playState == 5;
    }

    private boolean getSkipFlag() {
        return skipFlag;
    }

    public static View getAdView(NativeVideoAdTracker tracker) {
        return tracker.adView;
    }

    public boolean isVideoReady() {
        if (videoController == null) {
            return false;
        }
        return videoController.isReady();
    }

    public boolean isAutoPlayAllowed() {
        if (adModel == null) {
            return true;
        }

        // A null ad allows auto-play. Otherwise mode 1 needs Wi-Fi, 2 accepts 4G, Wi-Fi or 5G, 3
        // never allows it, 5 accepts Wi-Fi or 5G, and any other mode allows it.
        int videoAutoPlay = SdkContext.get().getAutoPlayMode(AdRouteUtils.getExtraVersion(adModel));

        switch (videoAutoPlay) {
            case 1:
                return AppStateUtils.isWifi(context);
            case 2:
                return AppStateUtils.is4G(context) || AppStateUtils.isWifi(context) || AppStateUtils.is5G(context);
            case 3:
                return false;
            case 5:
                return AppStateUtils.isWifi(context) || AppStateUtils.is5G(context);
            default:
                return true;
        }
    }

    public boolean isVideoEnded() {
        if (videoController == null) {
            return false;
        }
        return videoController.isCompleted();
    }

    /**
     * Always returns 0. The report path runs only when the config tag, or the fallback used when
     * it is empty, is non-empty.
     */
    @Override
    public int handleClick(Map<String, Object> map, AdPluginHost adPluginHost) {
        containsVideoView(adModel.getRootView());
        onClickStart();

        // Captured before posting. A null listener means no click callback is made.
        final BaseViewability.AdActionListener listener = clickInfo.getClickListener();
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClick(NativeVideoAdTracker.getAdView(NativeVideoAdTracker.this), clickInfo.getClickData());
                }
            }
        });

        Map<String, Object> eventParams = clickInfo.getEventParams();
        String tag = clickConfig.getTag();
        if (TextUtils.isEmpty(tag)) {
            tag = NativeStringDecoder.decodeString(new byte[]{}, 169);
        }
        if (!TextUtils.isEmpty(tag)) {
            eventParams.put(NativeStringDecoder.decodeString(new byte[]{}, 87), 1);
            eventParams.put(StringDecodeKt.decodeString(new byte[]{}, 72), tag);

            AdRouteUtils.registerJsHandlers();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 69), adModel);
            hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 52), adPluginHost);
            hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 133), clickConfig.getSource());
            hashMap.put(StringDecodeKt.decodeString(new byte[]{}, 198), context);
            hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 164), clickInfo.getAdSlotType());
            hashMap.put(StringDecodeKt.decodeString(new byte[]{}, 53), clickInfo.getExtraData());
            hashMap.put(StringDecodeKt.decodeString(new byte[]{}, 12), adView);

            // z becomes true when a TextView's text contains either of the two decoded strings, or
            // when the view is a Button. It is then OR-ed with clickConfig.isCreativeClick.
            boolean z = false;
            if (adView instanceof TextView) {
                CharSequence text = ((TextView) adView).getText();
                if (text != null) {
                    if (text.toString().contains(StringDecodeKt.decodeString(new byte[]{}, 181))
                            || text.toString().contains(NativeStringDecoder.decodeString(new byte[]{}, 100))) {
                        z = true;
                    }
                }
                if (adView instanceof Button)
                    z |= true;
            }

            hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 4), z || clickConfig.isCreativeClick());
            hashMap.put(StringDecodeKt.decodeString(new byte[]{}, 24), map);
            // The load manager and its target and extra params are added only when one exists.
            AdLoadManager adLoadManager = clickInfo.getLoadManager();
            if (adLoadManager != null) {
                hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 70), adLoadManager);
                hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 12), adLoadManager.getTarget());
                hashMap.putAll(adLoadManager.getExtraParams());
            }

            // The cache key joins the ad's hash code and unique key as a string, so a hash of 42
            // and a key of "ab" give "42ab".
            Map<String, Object> cachedParams = com.bytedance.sdk.component.cache.shared.AdParamCache.getInstance().getParams(adModel.hashCode() + adModel.getUniqueKey());

            // Must be assigned before isEligibleForVideo below, because readiness and completion
            // are read from this controller.
            videoController = ServiceLocator.getService(adModel.getServiceKey(), NativeVideoController2.class);

            // An absent or non-Boolean value leaves skipFlag as it was after the previous click.
            Object remove = cachedParams.remove(StringDecodeKt.decodeString(new byte[]{}, 205));
            if (remove instanceof Boolean) {
                this.skipFlag = (Boolean) remove;
            }

            hashMap.put(StringDecodeKt.decodeString(new byte[]{}, 86), isEligibleForVideo());
            // Runs after the eligibility entry, so cached params replace same-named entries put
            // earlier, and entries put after this line replace cached ones.
            hashMap.putAll(cachedParams);
            hashMap.put(StringDecodeKt.decodeString(new byte[]{}, 153), false);
            hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 70), clickInfo.isOutsideVideo());
            hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 176), clickInfo.getClickExtras());

            WebPageLauncher launcher = new WebPageLauncher(adModel, context, clickInfo.getAdSlotType(), clickInfo.getExtraData());
            // The launcher handles the click itself only when the click is not eligible for video
            // and landing is enabled.
            launcher.setClickHandled(!isEligibleForVideo() && clickInfo.isLandingEnabled());
            launcher.setScrollable(clickInfo.isScrollable());
            hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 121), false);
            launcher.setParams(hashMap);

            // Put after setParams, and computed from the activity class the launcher resolves.
            hashMap.put(StringDecodeKt.decodeString(new byte[]{},
                    55),
                    AdRouteUtils.getActivityType(launcher.resolveActivityClass()));
            hashMap.put(StringDecodeKt.decodeString(new byte[]{},
                    87), clickConfig.isCreativeClick());
            HashMap<String, Object> extraMap = new HashMap<>();
            // onClickEnd runs only after the report has been dispatched.
            AdReportSender.dispatch(adModel, eventParams, tag, hashMap, clickInfo.getAdSlotType(), extraMap);
            onClickEnd();
        }

        return 0;
    }
}
