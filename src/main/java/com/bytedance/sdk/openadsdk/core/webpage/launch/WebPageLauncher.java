/*
 * Opens the landing page for a clicked ad. `handle` asks `resolveActivityClass` for a target
 * activity, then passes it to `launch`. `launch` logs an event, then does one of three things:
 * opens the target URL as an external scheme, hands off to a video page handler, or starts the
 * activity with every non-null entry of the shared `params` map as a string extra.
 * `resolveActivityClass`, `getMultiProcessInfo`, `adjustScrollTarget` and `fillParams` all write
 * into that one `params` map. Call the setters before `handle`, because routing and extras read
 * the flags they set.
 */
package com.bytedance.sdk.openadsdk.core.webpage.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.ComponentUtils;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.multipro.state.MultiProcessState;
import com.bytedance.sdk.openadsdk.core.multipro.state.MultiProcessState.StateSource;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView2;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.ugeno.NativePageChecker;
import com.bytedance.sdk.openadsdk.core.click.handler.action.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.video.playback2.VideoPlaybackCallback;
import com.bytedance.sdk.openadsdk.model.ad.entity.SplashAdItem;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launches a web-page or native-page activity (or opens an external scheme) for
 * a clicked ad. The target activity class is chosen from the ad's page-type
 * metadata and video multi-process state, the extras for the page are
 * collected, and the activity is started with a component callback.
 */
public class WebPageLauncher implements AdActionHandler {
    /**
     * Required by `handle`, which returns false without launching when this is null.
     */
    private AdModel2 adModel;
    private Context context;
    private String url;
    private String sourceTag;
    private int position;
    /**
     * One-shot flag: `resolveActivityClass` reads it and resets it to false, so it affects only
     * the next resolution.
     */
    private boolean clickHandled = false;
    private Object adView;
    private boolean scrollable;
    /**
     * Gates `fillParams`; while false, no ad details are added to the extras.
     */
    private boolean reportEnabled = false;
    /**
     * Shared extras map. `getMultiProcessInfo` and `adjustScrollTarget` put into it without
     * creating it, so it must already be set on the video routing path; `launch` creates an empty
     * one if it is still null.
     */
    private Map<String, Object> params;
    private VideoPlaybackCallback videoController;

    public WebPageLauncher(AdModel2 adModel, Context context, String sourceTag, int position) {
        this.adModel = adModel;
        this.context = context;
        this.sourceTag = sourceTag;
        this.position = position;
    }

    public void setReportEnabled(boolean enabled) {
        this.reportEnabled = enabled;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setVideoController(VideoPlaybackCallback videoController) {
        this.videoController = videoController;
    }

    /**
     * Returns null when the ad has no video page or there is no view. Otherwise it records the
     * view's `StateSource` config in `params`.
     */
    private MultiProcessState getMultiProcessInfo() {
        if (!AdModel2.hasVideoPage(adModel)) {
            return null;
        }
        Object adView = this.adView;
        if (adView == null) {
            return null;
        }
        MultiProcessState result = null;
        if (adView instanceof StateSource) {
            result = ((StateSource) adView).getConfig();
        }
        if (result != null) {
            params.put(StringDecodeKt.decodeString(new byte[]{}, 240), result.toJson().toString());
        }
        // For a `NativeExpressView2` its own state is returned instead of the `StateSource`
        // result, even when that state is null.
        if (this.adView instanceof NativeExpressView2) {
            MultiProcessState state = ((NativeExpressView2) adView).getMultiProcessState();
            if (state != null) {
                params.put(StringDecodeKt.decodeString(new byte[]{}, 57), state.toJson().toString());
            }
            return state;
        }
        return result;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setClickHandled(boolean clickHandled) {
        this.clickHandled = clickHandled;
    }

    /**
     * Returns false for a URI that fails validation or parsing. It returns true once the intent is
     * passed to `startActivity`, without checking whether any activity handled it.
     */
    private boolean openScheme(String url) {
        if (!AppStateUtils.isUriValid(url)) {
            return false;
        }

        Intent intent = new Intent(NativeStringDecoder.decodeString(new byte[]{}, 3));
        try {
            intent.setData(Uri.parse(url));
        } catch (Exception e) {
            return false;
        }
        // FLAG_ACTIVITY_NEW_TASK when not started from an activity
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        ComponentUtils.startActivity(context, intent, null);
        return true;
    }

    /**
     * Checks run in a fixed order: a splash view first, then the video route, then the plain
     * native-or-web fallback. Example: a video ad with a video page, no handled click, a view
     * whose multi-process state is off, not a native page and not web-only goes through
     * `adjustScrollTarget(TTVideoWebPageActivity)`.
     */
    public Class<?> resolveActivityClass() {
        // Copied into a local before the field is reset, so this call still sees the value it was
        // given.
        boolean clickHandled = this.clickHandled;
        this.clickHandled = false;
        if (adView instanceof SplashAdItem) {
            if (NativePageChecker.isNativePage(adModel)) {
                return TTNativePageActivity.class;
            } else {
                return TTWebPageActivity.class;
            }
        }
        // All four conditions must hold; if any fails, the ad falls through to the native-or-web
        // choice below.
        if (AdModel2.hasVideoPage(adModel) &&
            !clickHandled && !isMultiProcessReady(adView) &&
            AdRouteUtils.isVideoAd(adModel)) {
            if (NativePageChecker.isNativePage(adModel)) {
                return TTNativePageActivity.class;
            } else {
                if (adModel != null && adModel.isWebPageOnly()) {
                    return TTWebPageActivity.class;
                } else {
                    return adjustScrollTarget(TTVideoWebPageActivity.class);
                }
            }
        }
        if (NativePageChecker.isNativePage(adModel)) {
            return TTNativePageActivity.class;
        }
        return TTWebPageActivity.class;
    }

    /**
     * Does nothing when reporting is disabled or there is no ad model. An empty `url` falls back
     * to the model's target URL, and that value is also kept in the field for later calls.
     */
    private void fillParams() {
        if (reportEnabled == false) {
            return;
        }
        if (adModel == null) {
            return;
        }
        if(params == null) {
            params = new HashMap<>();
        }
        if (TextUtils.isEmpty(url)) {
            url = adModel.getTargetUrl();
        }
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 252), url);
        params.put(StringDecodeKt.decodeString(new byte[]{}, 234), adModel.getPageTitle());
        params.put(StringDecodeKt.decodeString(new byte[]{}, 196), adModel.getIconUrl());
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 10), SdkConstants.SDK_VERSION);
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 2), adModel.getAdId());
        params.put(StringDecodeKt.decodeString(new byte[]{}, 121), adModel.getLogExtra());
        String extra = null;
        if (adModel.getAppInfo() != null) {
            extra = adModel.getAppInfo().getPackageName();
        }
        params.put(StringDecodeKt.decodeString(new byte[]{}, 121), extra);
        params.put(StringDecodeKt.decodeString(new byte[]{}, 174), sourceTag);
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 31), position);
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 117), true);

        // After the fixed keys, further model data is merged into the same map.
        AdRouteUtils.putAdModelMap(params, adModel);
    }

    /**
     * Returns false for null, for objects that are not a `StateSource`, and when `isEnabled`
     * throws.
     */
    private static boolean isMultiProcessReady(Object object) {
        if (object == null) {
            return false;
        }
        if (!(object instanceof StateSource)) {
            return false;
        }
        try {
            return ((StateSource)object).isEnabled();
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * The event is reported before any branching, so every call logs it even if the page then
     * fails to open. Always returns true except on the scheme path, whose result is passed
     * through.
     */
    public boolean launch(Class clazz) {
        // `putOpt` skips null values, so missing model fields are simply absent from the event
        // payload.
        JSONObject object = new JSONObject();
        try {
            object.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 91), adModel.getLogExtra());
            object.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 52), adModel.getCreativeId());
            object.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 52), adModel.getGroupId());
            object.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 20), true);
            object.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 46), true);
            object.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 207), adModel.getOpenMode());
        } catch (JSONException ignored) {
        }

        EventReporter.getInstance().reportMixed(
                StringDecodeKt.decodeString(new byte[]{}, 214),
                NativeStringDecoder.decodeString(new byte[]{}, 121),
                0,
                object);

        // Open mode 2 bypasses the resolved class, the video handler and all extras.
        if (adModel.getOpenMode() == 2) {
            return openScheme(adModel.getTargetUrl());
        }

        // The video handler gets an empty map rather than `params`. If it reports success, no
        // activity intent is built.
        if (videoController != null) {
            VideoPageHandler handler = new VideoPageHandler(videoController);
            if (handler.openWithParams(new HashMap<String, Object>())) {
                return true;
            }
        }

        Intent intent = new Intent(context, clazz);
        // FLAG_ACTIVITY_NEW_TASK when not started from an activity
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 207), true);
        intent.putExtra(StringDecodeKt.decodeString(new byte[]{}, 90), adModel.getAdSource());

        // Runs after the fixed extras are set; it may replace `url` and create `params`.
        fillParams();

        if (params == null) {
            params = new HashMap<>();
        }
        // Null values are skipped; everything else is stored via `toString()`. For example,
        // position 3 becomes "3" and `true` becomes "true".
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            intent.putExtra(entry.getKey(), value.toString());
        }
        // Both callbacks are empty, so start success or failure never changes the return value.
        ComponentUtils.startActivity(context, intent, new ComponentUtils.StartCallback() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onError(Throwable th) {
            }
        });
        return true;
    }

    /**
     * Only `TTVideoWebPageActivity` can be swapped for the scroll variant; any other class is
     * returned unchanged once the state has been recorded.
     */
    private Class adjustScrollTarget(Class clazz) {
        MultiProcessState state = getMultiProcessInfo();
        if (state != null) {
            params.put(StringDecodeKt.decodeString(new byte[]{}, 185), state.visible);
        }

        if (!TTVideoWebPageActivity.class.equals(clazz)) {
            return clazz;
        }
        // With no multi-process state and scrolling not enabled, there is no progress data to
        // check against a threshold.
        if (state == null && !scrollable) {
            return clazz;
        }
        try {
            // With no state, progress defaults to 100, i.e. the video is treated as fully played.
            int playProgress = 100;

            if (state != null) {
                // Progress is `endTime` as a percentage of `startTime`. Example: `endTime` 30 and
                // `startTime` 60 give (int)(0.5 * 100) = 50.
                playProgress = (int) (state.endTime * 1.0f / state.startTime * 100);
            } else {
                // When scrolling is enabled but there is no state, a finished, ready state is
                // synthesized and stored in `params`.
                state = new MultiProcessState();
                state.endTime = 100;
                state.ready = true;
                state.visible = adModel.isDownloadBlocked();
                params.put(StringDecodeKt.decodeString(new byte[]{}, 196), state.toJson().toString());
            }
            // A threshold of 0 always selects the scroll variant, whatever the progress.
            if (adModel.getScrollThresholdPercent() == 0) {
                return TTVideoScrollWebPageActivity.class;
            }

            // Example: threshold 40, progress 50 and download blocked selects the scroll variant.
            // A negative threshold, or either condition failing, keeps the original class.
            if (adModel.getScrollThresholdPercent() > 0) {
                if (playProgress > adModel.getScrollThresholdPercent()
                        && adModel.isDownloadBlocked()) {
                    return TTVideoScrollWebPageActivity.class;
                }
            }
        } catch (Throwable ignored) {
        }
        return clazz;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The map argument is ignored; routing and extras come only from this object's fields.
     */
    @Override
    public boolean handle(Map<String, Object> map) {
        if (adModel == null) {
            return false;
        }
        return launch(resolveActivityClass());
    }
}
