/*
 * Handles an ad click by trying a deep link first, then a configured fallback link, then the next
 * handler in the chain. handle() calls openAdLink, which looks up the stored url in
 * MaterialRegistry and either opens a web page (type 1) or goes through openUrl. If that does not
 * return true, handle takes the link from getLinkConfig, calls openUrl again, and picks an exit by
 * link type, dialog mode and fallback listener. openUrl appends tracking parameters and builds an
 * Intent, and launchIntent starts it through ComponentUtils.launchWithCallback while reporting
 * events. One JSONObject travels down these calls collecting diagnostic values, and handle reports
 * it through EventReporter at each exit, so setters must run before handle to take effect.
 */
package com.bytedance.sdk.openadsdk.core.clickhandler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.ComponentUtils;
import com.bytedance.sdk.openadsdk.core.EventTracker;
import com.bytedance.sdk.openadsdk.core.AdPageOpener;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.config.AdError2;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.AdValidator;
import com.bytedance.sdk.openadsdk.core.config.MaterialRegistry;
import com.bytedance.sdk.openadsdk.core.config.RewardConfig;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.ClickHandler;
import com.bytedance.sdk.openadsdk.core.device2.EventManager;
import com.bytedance.sdk.openadsdk.core.device2.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.device2.UrlParser;
import com.bytedance.sdk.openadsdk.core.frequency.fallback.AdLoadManager;
import com.bytedance.sdk.openadsdk.core.live.rules.LiveUrlChecker;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter2;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.action.click.params.AdReportSender;
import com.bytedance.sdk.openadsdk.core.click.handler.action.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.video.playback2.VideoPlaybackCallback;
import com.bytedance.sdk.openadsdk.core.webpage.launch.WebPageLauncher;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkHandler implements AdActionHandler {

    /**
     * Captured from GlobalConfig at construction; when it is null, notifyJsBridge returns false
     * and every JS bridge path falls back to direct event reporting.
     */
    private Function<SparseArray<Object>, Object> jsCallFunction;
    /**
     * When true, reportFailureInternal stops after its event reports and skips the final
     * reportError.
     */
    private boolean silent;
    /**
     * Fallback link settings; getLinkConfig substitutes an empty AdError2 when this is null.
     */
    private AdError2 linkConfig;
    private Context context;
    private String logTag;
    private AdModel2 adModel;
    /**
     * Next handler in the chain; handle delegates to it when neither the material link nor the
     * fallback link settles the click.
     */
    private AdActionHandler nextInterceptor;
    /**
     * Adds a scheme report in openUrl, selects which success events launchIntent sends, is passed
     * to reportAsync, and with showsDialog selects the failure error key.
     */
    private boolean trackEnabled = false;
    /**
     * Routes launchIntent and reportFailureInternal through the JS bridge, and changes which exit
     * handle takes after trying the fallback link.
     */
    private boolean showsDialog = false;
    private VideoPlaybackCallback videoController;
    /**
     * Only consulted in handle when the fallback link has type 2 and showsDialog is false; it is
     * disabled with setEnabled(false) before onFallback is called.
     */
    private AdLoadManager fallbackListener;          // 降级监听
    /**
     * Set once the JS bridge declines a failure notice; later failures in dialog mode then skip
     * both the bridge call and its common-params report.
     */
    private boolean alreadyRetried;
    /**
     * Deep link from setUrl; openAdLink and openWebPage use it as the lookup key into
     * MaterialRegistry.
     */
    private String url;
    /**
     * Stores collaborators; because the JS function is read once here, later changes to
     * GlobalConfig do not reach this instance.
     */
    public DeepLinkHandler(AdActionHandler adActionHandler, AdModel2 adModel, String logTag, AdError2 adLinkConfig, Context context) {
        this.nextInterceptor = adActionHandler;
        this.adModel = adModel;
        this.logTag = logTag;
        this.context = context;
        this.linkConfig = adLinkConfig;
        this.jsCallFunction = GlobalConfig.getInstance().getJsFunction();
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setShowsDialog(boolean showsDialog) {
        this.showsDialog = showsDialog;
    }

    /**
     * 追加埋点参数
     * @param url 广告链接
     * @return 原链接 追加埋点参数之后的链接
     */
    private String appendTrackingParams(String url) {
        // Tracking is best effort: an empty url, a missing model, config or reward config, or any
        // exception below returns the input unchanged.
        if (TextUtils.isEmpty(url) || adModel == null) {
            return url;
        }

        if (!AdValidator.hasConfig(adModel)) {
            return url;
        }

        RewardConfig rewardConfig = adModel.getRewardConfig();
        if (rewardConfig == null) {
            return url;
        }
        try {
            String creativeId = rewardConfig.getCreativeId();
            String orderInfo = rewardConfig.getOrderInfo();

            // Existing query parameters are parsed into a map, and Map.put replaces any values
            // already held under the two keys with the creative id and order info before the map
            // is appended back.
            Map<String, String> params = UrlParser.parseParams(url);
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 153), creativeId);
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 115), orderInfo);

            String newUrl = UrlParser.appendParams(url, params);
            // This EventTracker flag is set only when the new link was built without an exception.
            EventTracker.getInstance().putBoolean(NativeStringDecoder.decodeString(new byte[]{}, 179), true);
            return newUrl;
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * Used by openAdLink for material type 1; the title registered for url is passed to
     * WebPageLauncher as its URL, and the launcher's handle result is returned.
     */
    private boolean openWebPage() {
        String slotId = MaterialRegistry.getTitle(adModel, url);
        // The network type code is derived from logTag, and reporting is switched on for this
        // launch.
        WebPageLauncher builder = new WebPageLauncher(adModel, context, logTag, AdRouteUtils.getNetworkTypeCode(logTag));
        builder.setReportEnabled(true);
        builder.setUrl(slotId);
        builder.setVideoController(videoController);
        return builder.handle(new HashMap<>());
    }

    public void setVideoController(VideoPlaybackCallback baseVideoController) {
        this.videoController = baseVideoController;
    }

    public void setTrackEnabled(boolean trackEnabled) {
        this.trackEnabled = trackEnabled;
    }

    public void setFallbackListener(AdLoadManager interactionProvider) {
        this.fallbackListener = interactionProvider;
    }

    public void setUrl(String deepLink) {
        this.url = deepLink;
    }

    /**
     * Never returns null, so handle always gets an object whose getUrl decides whether the
     * fallback link is tried.
     */
    private AdError2 getLinkConfig() {
        return linkConfig != null ? linkConfig : new AdError2();
    }


    public String getUrlScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri build = Uri.parse(url);
        if (build == null) {
            return "";
        }
        if (TextUtils.isEmpty(build.getScheme())) {
            return "";
        }
        return build.getScheme().toLowerCase(Locale.US);
    }


    /**
     * Returns null when url is empty or has no registered title, which handle reads as "nothing
     * attempted", distinct from false, "attempted and failed".
     */
    private Boolean openAdLink(JSONObject paramsLog) {
        try {
            // The url is logged before the early returns so the report carries it even when
            // nothing is opened.
            paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 161), this.url);
        } catch (JSONException e) {
        }

        if (TextUtils.isEmpty(this.url)) {
            // 不存在链接
            return null;
        }

        if (!MaterialRegistry.hasTitle(this.adModel, this.url)) {
            return null;
        }

        int type = MaterialRegistry.getType(this.adModel, this.url);
        Boolean opened = null;
        // Any type other than 1 goes through openUrl with a fresh empty map, so the caller's extra
        // map is not passed on this path.
        if (type != 1) {
            String uri = MaterialRegistry.getTitle(this.adModel, this.url);
            opened = this.openUrl(new HashMap<>(), uri, paramsLog);
        } else {
            opened = this.openWebPage();
        }

        try {
            // Type and result are recorded only after an attempt; a null result from openUrl is
            // logged as is.
            paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 8), type);
            paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 211), opened);
        } catch (JSONException e) {
        }

        return opened;
    }

    /**
     * Returns null when the processed link is empty or when the permission branch refuses the
     * intent; otherwise returns launchIntent's result.
     */
    public Boolean openUrl(Map<String, Object> map, String url, JSONObject protection) {
        String processedUrl = appendTrackingParams(url);
        if (TextUtils.isEmpty(processedUrl)) {
            return null;
        }
        // Resets the shared AdError2 key before each launch attempt.
        AdError2.setGlobalKey(null);
        Uri uri = Uri.parse(processedUrl);
        // The intent's action comes from the decoder and its data is the link after tracking
        // parameters were added.
        Intent intent = new Intent(NativeStringDecoder.decodeString(new byte[]{}, 143));
        intent.setData(uri);
        if (trackEnabled) {
            // Reports the lowercased scheme of the processed link only when tracking is enabled.
            AdEventReporter.reportStringExtra(adModel, logTag, NativeStringDecoder.decodeString(new byte[]{}, 0), getUrlScheme(processedUrl));
        }
        boolean hasStoragePermission = AdRouteUtils.isStoragePermissionGranted(context);
        try {
            protection.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 160), trackEnabled);
            protection.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 152), hasStoragePermission);
        } catch (Exception ignored) {}
        // With the permission granted, the intent is launched only if openIntentIfAllowed agrees,
        // and launchIntent is told fallback is allowed.
        if (hasStoragePermission) {
            boolean allowed = AdRouteUtils.openIntentIfAllowed(context, intent);
            try {
                protection.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 162), allowed);
            } catch (Exception ignored) {}
            if (allowed) {
                return this.launchIntent(map, intent, true, protection);
            }
            // Refused case: failure is reported with doFallback true and status code 1, and null
            // is returned so handle treats the link as not attempted.
            this.reportFailureInternal(map, true, null);
            this.reportStatusInternal(1);
            return null;
        }

        // Without the permission, diagnostics are gathered and any Throwable is swallowed so
        // logging never blocks the launch, which proceeds with fallback not allowed.
        try {
            protection.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 168), LiveUrlChecker.isSupportedScheme(processedUrl));
            String landingUrl = AdRouteUtils.getLandingUrl(this.adModel);
            if (landingUrl != null && landingUrl.length() > 0) {
                protection.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 96), AdRouteUtils.hasPackageFile(landingUrl));
            }
            protection.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 95), landingUrl);
        } catch (Throwable ignored){}
        return this.launchIntent(map, intent, false, protection);
    }

    /**
     * Returns without a dialog when the model, context or intent is missing.
     */
    private void showOpenConfirm(Intent intent) {
        if (adModel == null || context == null || intent == null) {
            return;
        }

        String appName = "";
        if (adModel.getAppInfo() != null) {
            appName = adModel.getAppInfo().getAppName();
        }
        // An empty app name selects a fixed message; otherwise a decoded prefix is joined with the
        // app name.
        String dialogMsgContent = TextUtils.isEmpty(appName) ? NativeStringDecoder.decodeString(new byte[]{}, 148) : StringDecodeKt.decodeString(new byte[]{}, 56).concat(String.valueOf(appName));
        String title = adModel.getDisplayName();
        // Cancel and No do nothing; only the Yes button reports an event and starts the intent.
        ClickHandler.showConfirmDialog(
                context,
                title,
                appName,
                dialogMsgContent,
                StringDecodeKt.decodeString(new byte[]{}, 249),
                NativeStringDecoder.decodeString(new byte[]{}, 34),
                new ClickHandler.DialogListener() {


                    @Override
                    public void onDialogCancel() {
                    }

                    @Override
                    public void onDialogBtnNo() {
                    }

                    @Override
                    public void onDialogBtnYes() {
                        // The button event is reported before the launch, so it is sent even when
                        // the launch then fails.
                        HashMap<String, Object> btnExtra = new HashMap<>();
                        btnExtra.put(StringDecodeKt.decodeString(new byte[]{}, 23), StringDecodeKt.decodeString(new byte[]{}, 239));
                        AdEventReporter.reportCommonParams(adModel, logTag, StringDecodeKt.decodeString(new byte[]{}, 67), btnExtra);
                        ComponentUtils.launchWithCallback(DeepLinkHandler.this.context, intent, new ComponentUtils.LaunchCallback() {

                            @Override
                            public void onSuccess() {
                                // On success the async report is sent with its tracking flag fixed
                                // to false, unlike launchIntent, which passes trackEnabled.
                                AdEventReporter2.getInstance().reportAsync(adModel, logTag, false);
                                AdEventReporter.reportError(adModel, logTag, StringDecodeKt.decodeString(new byte[]{}, 228), null);
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                AdEventReporter.reportError(adModel, logTag, StringDecodeKt.decodeString(new byte[]{}, 127), e);
                            }
                        }, TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 25), StringDecodeKt.decodeString(new byte[]{}, 117)));
                    }
                });
    }


    /**
     * Adds launch flags, registers the startIntentOpen watcher, reports the click, then launches
     * with a callback; the returned value is read right after launchWithCallback returns, so it is
     * true only if onSuccess ran before that return.
     */
    private Boolean launchIntent(Map<String, Object> extra, Intent intent, boolean allowFallback, JSONObject paramsLog) {
        AdRouteUtils.addLaunchFlags(intent);
        this.startIntentOpen(intent);
        HashMap<String, Object> json = new HashMap<>();
        json.put(NativeStringDecoder.decodeString(new byte[]{}, 190), StringDecodeKt.decodeString(new byte[]{}, 23));
        Map<String, Object> params = json;
        boolean jsHandled;
        // Without a dialog the click event is reported directly; in dialog mode the JS bridge is
        // asked first and the direct event is sent only if the bridge declines.
        if (!(this.showsDialog)) {
            AdEventReporter.reportCommonParams(this.adModel, logTag, StringDecodeKt.decodeString(new byte[]{}, 40),
                    params);
        } else {
            jsHandled = notifyJsBridge(logTag, 
                    StringDecodeKt.decodeString(new byte[]{}, 11), adModel, extra);
            if (!jsHandled) {
                AdEventReporter.reportCommonParams(adModel, logTag, 
                        NativeStringDecoder.decodeString(new byte[]{}, 197), params);
            }
            try {
                // Records whether the JS bridge handled the click, only in dialog mode.
                paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 126), jsHandled);
            } catch (JSONException e) {
            }
        }

        // An AtomicBoolean lets the anonymous callback write the result that the method returns.
        AtomicBoolean launched = new AtomicBoolean(false);
        ComponentUtils.launchWithCallback(this.context, intent, new ComponentUtils.LaunchCallback() {


            public void onSuccess() {
                launched.set(true);
                // Tracking selects two success events instead of one; both paths then send the
                // async report and status code 0.
                if (trackEnabled) {
                    AdEventReporter.reportError(adModel, logTag, StringDecodeKt.decodeString(new byte[]{}, 127), null);
                    AdEventReporter.reportError(adModel, logTag, NativeStringDecoder.decodeString(new byte[]{}, 230), null);
                } else {
                    AdEventReporter.reportError(adModel, logTag, NativeStringDecoder.decodeString(new byte[]{}, 232), null);
                }

                AdEventReporter2.getInstance().reportAsync(adModel, logTag, trackEnabled);

                DeepLinkHandler.this.reportStatusInternal(0);
            }

            public void onFailure(Throwable throwable) {
                launched.set(false);
                // allowFallback is forwarded as doFallback, and status code 3 marks a failed
                // launch.
                DeepLinkHandler.this.reportFailureInternal(extra, allowFallback, throwable);
                DeepLinkHandler.this.reportStatusInternal(3);
            }
        }, TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 77), NativeStringDecoder.decodeString(new byte[]{}, 170)));

        return launched.get();
    }

    /**
     * Reports only for a model whose interaction type is 1; codes passed in this class are 0 from
     * a successful launch, 1 from a refused intent in openUrl, and 3 from a failed launch.
     */
    private void reportStatusInternal(int errorCode) {
        if (this.adModel == null) {
            return;
        }
        if (this.adModel.getInteractionType() != 1) {
            return;
        }
        AdEventReporter.reportVideo(this.adModel, logTag, 1, 1, errorCode, SdkConstants.isSupported());
    }

    /**
     * Example: showsDialog true, doFallback false, bridge returns false, silent false: two events
     * are reported, the bridge is called, alreadyRetried becomes true, the common-params event is
     * sent, then reportError runs with the dialog-mode key if tracking is on.
     */
    private void reportFailureInternal(Map<String, Object> originalParams, boolean doFallback, Throwable e) {
        if ((this).showsDialog && !doFallback) {
            AdEventReporter.reportEvent(this.adModel, this.logTag, NativeStringDecoder.decodeString(new byte[]{}, 87));
        }
        if ((this).showsDialog) {
            AdEventReporter.reportEvent(this.adModel, this.logTag, StringDecodeKt.decodeString(new byte[]{}, 115));
            if (!alreadyRetried) {
                boolean jsHandled = notifyJsBridge(logTag, 
                        NativeStringDecoder.decodeString(new byte[]{}, 71), adModel, originalParams);
                if (!jsHandled) {
                    alreadyRetried = true;
                    AdEventReporter.reportCommonParams(adModel, logTag, StringDecodeKt.decodeString(new byte[]{}, 77), null);
                }
            }
        } else {
            AdEventReporter.reportCommonParams(adModel, logTag, StringDecodeKt.decodeString(new byte[]{}, 77), null);
        }
        if (silent) {
            return;
        }
        // The default error key is replaced only when both showsDialog and trackEnabled are set.
        String error = StringDecodeKt.decodeString(new byte[]{}, 221);
        if ((this).showsDialog && (this).trackEnabled) {
            error = NativeStringDecoder.decodeString(new byte[]{}, 120);
        }
        AdEventReporter.reportError(this.adModel, this.logTag, error, e);
    }

    /**
     * Sends tag, action, a type code taken from extra and the model as JSON to the JS function in
     * mode 2 with a Boolean result type; returns true only for a non-null true result and false
     * when no function is set.
     */
    private boolean notifyJsBridge(String tag, String action, AdModel2 model, Map<String, Object> extra) {
        Function<SparseArray<Object>, Object> function = this.jsCallFunction;
        if (function == null) {
            return false;
        }
        int m = AdReportSender.getTypeCode(extra);
        ParamsBuilder<Object> put = new ParamsBuilder<>().put(NativeStringDecoder.decodeString(new byte[]{}, 223), tag).put(NativeStringDecoder.decodeString(new byte[]{}, 3), action).put(StringDecodeKt.decodeString(new byte[]{}, 253), Integer.valueOf(m)).put(NativeStringDecoder.decodeString(new byte[]{}, 226), model.toJson().toString());
        RequestBuilder builder = RequestBuilder.builder();
        Object apply = this.jsCallFunction.apply(builder.setMode(2).setResultType(Boolean.class).addParam(0, put).build());
        return apply != null && (Boolean) apply;
    }

    /**
     * Start time is taken before the checks, so the 3-second window below counts from the launch
     * attempt.
     */
    public void startIntentOpen(Intent intent) {
        final long startTime = System.currentTimeMillis();
        AdModel2 adModel = this.adModel;
        if (adModel == null || intent == null || this.context == null) {
            return;
        }
        final AdError2 adLinkConfig = adModel.getDeepLinkInfo();
        // With deep link info code 2, its flag false and the tracker boolean set, the ad page is
        // opened instead and no callback is registered.
        if (adLinkConfig != null && adLinkConfig.getCode() == 2 && !adLinkConfig.isFlag() && EventTracker.getInstance().getBoolean(NativeStringDecoder.decodeString(new byte[]{}, 49), false)) {
            AdPageOpener.open(this.adModel, logTag);
            return;
        }
        // Deep linking must be enabled and an EventManager present before the confirmation
        // callback is registered.
        if (!this.adModel.isDeepLinkEnabled()) {
            return;
        }
        final EventManager eventManager = GlobalConfig.getInstance().getEventManager();
        if (eventManager == null) {
            return;
        }
        eventManager.addCallback(new EventManager.Callback() {

            // A callback at 2500 ms shows the confirmation; one at 3001 ms does not; dispatch runs
            // in both cases.
            @Override
            public void onComplete() {
                // only ask for confirmation if the callback arrives within 3 seconds
                if (System.currentTimeMillis() - startTime <= 3000L) {
                    DeepLinkHandler.this.showOpenConfirm(intent);
                }
                if (eventManager != null) {
                    eventManager.dispatch();
                }
            }
        });
    }

    /**
     * Returns true when the material link opens or the fallback listener takes over; otherwise the
     * value comes from the fallback link, a fixed false, or nextInterceptor, and each exit reports
     * paramsLog under its own event keys.
     */
    @Override
    public boolean handle(Map<String, Object> extra) {
        boolean fallback = false;
        JSONObject paramsLog = new JSONObject();
        try {
            Boolean openResult = openAdLink(paramsLog);
            // Only an explicit true counts; null (not attempted) and false both move on to the
            // fallback link.
            if (openResult != null && openResult == true) {
                try {
                    paramsLog.putOpt(StringDecodeKt.decodeString(new byte[]{}, 43), true);
                } catch (Exception ignore) {
                }
                try {
                    paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 20), true);
                    paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 80), this.adModel.getAdId());
                    paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 138), this.adModel.getCreativeId());
                    paramsLog.putOpt(StringDecodeKt.decodeString(new byte[]{}, 129), this.adModel.getLogExtra());
                } catch (Exception ignore) {
                }
                EventReporter.getInstance().reportMixed(StringDecodeKt.decodeString(new byte[]{}, 177), NativeStringDecoder.decodeString(new byte[]{}, 8), 0, paramsLog);
                return true;
            }

            AdError2 adLink = getLinkConfig();
            if (adLink == null) {
                adLink = this.adModel.getDeepLinkInfo();
            }

            // The fallback link is tried with the caller's extra map, unlike openAdLink, which
            // passes an empty map.
            if (adLink != null && !TextUtils.isEmpty(adLink.getUrl())) {
                String url = adLink.getUrl();
                Boolean success = openUrl(extra, url, paramsLog);
                try {
                    paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 128), success);
                    paramsLog.putOpt(StringDecodeKt.decodeString(new byte[]{}, 92), url);
                } catch (Exception ignore) {
                }
                // Type 2 with a listener and no dialog: a result that is not true disables the
                // listener, hands the click to onFallback and counts as handled.
                if (adLink.getType() == 2 && this.fallbackListener != null && !this.showsDialog) {
                    if (success == null || !success) {
                        this.fallbackListener.setEnabled(false);
                        Map<String, Object> extraParams = AdReportSender.buildParams(extra);
                        this.fallbackListener.onFallback(this.adModel, extraParams);
                        try {
                            paramsLog.putOpt(StringDecodeKt.decodeString(new byte[]{}, 229), true);
                            paramsLog.putOpt(StringDecodeKt.decodeString(new byte[]{}, 130), this.adModel.getAdId());
                            paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 209), this.adModel.getCreativeId());
                            paramsLog.putOpt(StringDecodeKt.decodeString(new byte[]{}, 95), this.adModel.getLogExtra());
                        } catch (Exception ignore) {
                        }
                        EventReporter.getInstance().reportMixed(StringDecodeKt.decodeString(new byte[]{}, 224), NativeStringDecoder.decodeString(new byte[]{}, 194), 0, paramsLog);
                        return true;
                    }
                }

                // Without a dialog, any non-null launch result is returned directly.
                if (success != null && !this.showsDialog) {
                    try {
                        paramsLog.putOpt(StringDecodeKt.decodeString(new byte[]{}, 24), true);
                        paramsLog.putOpt(StringDecodeKt.decodeString(new byte[]{}, 178), this.adModel.getAdId());
                        paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 133), this.adModel.getCreativeId());
                        paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 9), this.adModel.getLogExtra());
                    } catch (Exception ignore) {
                    }
                    EventReporter.getInstance().reportMixed(NativeStringDecoder.decodeString(new byte[]{}, 61), NativeStringDecoder.decodeString(new byte[]{}, 11), 0, paramsLog);
                    return success;
                }

                // Reached either without a dialog and with a null result, or in dialog mode with a
                // true result.
                if (!this.showsDialog || (success != null && success)) {
                    try {
                        paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 65), true);
                        paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 252), this.adModel.getAdId());
                        paramsLog.putOpt(StringDecodeKt.decodeString(new byte[]{}, 239), this.adModel.getCreativeId());
                        paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 59), this.adModel.getLogExtra());
                    } catch (Exception ignore) {
                    }
                    EventReporter.getInstance().reportMixed(StringDecodeKt.decodeString(new byte[]{}, 170), NativeStringDecoder.decodeString(new byte[]{}, 139), 0, paramsLog);
                    return false;
                }
                // Remaining case, dialog mode with a result that is not true: the click is
                // reported and delegated to the next handler, or false is returned when there is
                // none.
                try {
                    paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 94), true);
                    paramsLog.putOpt(StringDecodeKt.decodeString(new byte[]{}, 195), this.adModel.getAdId());
                    paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 255), this.adModel.getCreativeId());
                    paramsLog.putOpt(StringDecodeKt.decodeString(new byte[]{}, 70), this.adModel.getLogExtra());
                } catch (Exception ignore) {
                }
                EventReporter.getInstance().reportMixed(StringDecodeKt.decodeString(new byte[]{}, 21), NativeStringDecoder.decodeString(new byte[]{}, 201), 0, paramsLog);
                if (this.nextInterceptor != null) {
                    fallback = this.nextInterceptor.handle(extra);
                }

                return fallback;
            }

            // No fallback link is configured, so this is marked and the next handler, if any,
            // decides the result.
            try {
                paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 83), true);
            } catch (Exception ignore) {
            }

            if (this.nextInterceptor != null) {
                fallback = this.nextInterceptor.handle(extra);
            }

            try {
                paramsLog.putOpt(StringDecodeKt.decodeString(new byte[]{}, 170), true);
                paramsLog.putOpt(StringDecodeKt.decodeString(new byte[]{}, 3), this.adModel.getAdId());
                paramsLog.putOpt(StringDecodeKt.decodeString(new byte[]{}, 29), this.adModel.getCreativeId());
                paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 213), this.adModel.getLogExtra());
            } catch (Exception ignore) {
            }
            EventReporter.getInstance().reportMixed(NativeStringDecoder.decodeString(new byte[]{}, 33), StringDecodeKt.decodeString(new byte[]{}, 204), 0, paramsLog);

            return fallback;
        } catch (Throwable e) {
            try {
                paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 161), true);
                paramsLog.putOpt(StringDecodeKt.decodeString(new byte[]{}, 116), this.adModel.getAdId());
                paramsLog.putOpt(StringDecodeKt.decodeString(new byte[]{}, 46), this.adModel.getCreativeId());
                paramsLog.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 231), this.adModel.getLogExtra());
            } catch (Exception ignore) {
            }
            EventReporter.getInstance().reportMixed(StringDecodeKt.decodeString(new byte[]{}, 158), NativeStringDecoder.decodeString(new byte[]{}, 47), 0, paramsLog);
            throw e;
        }
    }
}
