/*
 * Decides whether an ad click can be taken over by opening a link, and if so fetches that link and
 * launches it. tryOpen reads the ad's tracking info and branches on its weight. It may call
 * checkAdType, which can start a plugin-based request, or requestWithTimeout, which asks
 * SdkContext for open info. Both request paths first show a loading toast through the shared toast
 * field, which is cancelled when a response, error or launch follows. A successful default
 * response reaches launchDeepLink, which starts an activity and reports events, while every
 * failure sets the tracking priority to 0 and calls ClickCallback.onFailure. The chained setters
 * should be called before tryOpen, because the request and launch paths read appName, interactive
 * and adType.
 */
package com.bytedance.sdk.openadsdk.core.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.component.utils.ComponentUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.core.AdLoaderFactory;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.TrackingInfo;
import com.bytedance.sdk.openadsdk.core.device2.AdCountUtil;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter2;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import java.util.HashMap;

import org.json.JSONObject;

public class AdClickHandler {
    private final Context context;
    private final AdModel2 adInfo;
    /**
     * Filled from adInfo on the first tryOpen and reused afterwards; checkAdType does not use this
     * cache and reads adInfo.getTrackingInfo() again.
     */
    private TrackingInfo adData;
    private String appName;
    private int adType;
    private boolean interactive;

    /**
     * Written only inside showLoadingToast's UI runnable. The request methods hand this.toast to
     * OpenListener when they are called, so if that runnable has not run yet the listener holds
     * the earlier toast or null.
     */
    private Toast toast;
    /**
     * Process-wide flag changed only through the two static accessors; no method in this class
     * reads it.
     */
    private static volatile boolean enabled = false;

    public AdClickHandler(AdModel2 adInfo, Context context) {
        this.adInfo = adInfo;
        this.context = context;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        AdClickHandler.enabled = enabled;
    }

    public AdClickHandler setAppName(String appName) {
        this.appName = appName;

        return this;
    }

    public AdClickHandler setInteractive(boolean interactive) {
        this.interactive = interactive;

        return this;
    }

    public AdClickHandler setAdType(int adType) {
        this.adType = adType;

        return this;
    }

    /**
     * Returns true when the click is handled here, with or without a request. For example, weight
     * 1, interactive and an empty title gives true with no request; weight 1 and not interactive
     * falls through to false; any weight other than 1 or 2 also gives false.
     */
    public boolean tryOpen(ClickCallback callback) {
        if (adData == null) {
            adData = adInfo != null ? adInfo.getTrackingInfo() : null;
        }
        // Local copy so the checks below work on one stable reference even if the field is
        // replaced.
        TrackingInfo adData = this.adData;
        if (adData == null) {
            return false;
        }

        int priority = adData.getWeight();
        switch (priority) {
            case 1:
                if (interactive) {
                    if (TextUtils.isEmpty(adData.getTitle())) {
                        return true;
                    } else {
                        return checkAdType(callback) == 2;
                    }
                }
                break;
            case 2:
                // With weight 2, a plugin result of 1 falls back to the timed request only when
                // the name is non-empty. For example, level 2 gives 1, then a name "x" sends a
                // type 2 request with a 2000 ms timeout and returns true.
                int result = checkAdType(callback);
                if (result == 0) {
                    return false;
                } else if (result == 2) {
                    return true;
                }

                if (TextUtils.isEmpty(adData.getName())) {
                    return false;
                }

                requestWithTimeout(callback, adData, 2000);

                return true;
        }

        return false;
    }

    /**
     * Result codes: 0 means the click cannot be opened (no model, no tracking info, or empty
     * description). 1 means the plugin path does not apply (level is not 1 or the plugin is
     * unsupported). 2 means a plugin request was sent. Level and support are checked before the
     * description, so an unsupported plugin yields 1 even when the description is empty.
     */
    private int checkAdType(ClickCallback callback) {
        if (adInfo == null) {
            return 0;
        }

        TrackingInfo adData = adInfo.getTrackingInfo();
        if (adData == null) {
            return 0;
        }

        if (adData.getLevel() != 1) {
            return 1;
        }

        if (!PluginLoader.getInstance().isSupported()) {
            return 1;
        }

        if (TextUtils.isEmpty(adData.getDescription())) {
            return 0;
        }

        requestWithDialog(callback, adData);

        return 2;
    }


    /**
     * Sends request type 1 with a 2000 ms timeout. The overridden onSuccess passes url and extra
     * to the plugin instead of launching a link, and an empty url falls back to the inherited
     * onError with code 605.
     */
    private void requestWithDialog(final ClickCallback callback, TrackingInfo adData) {
        showLoadingToast();

        SdkContext.getInstance().requestOpenInfo(
                adData, adInfo.getRequestKey(), adInfo.getRequestExtra(),
                new OpenListener(callback, adData, this.toast) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        String url = object.optString(StringDecodeKt.decodeString(new byte[]{}, 169));
                        String extra = object.optString(NativeStringDecoder.decodeString(new byte[]{}, 148));
                        if (TextUtils.isEmpty(url)) {
                            onError(605, StringDecodeKt.decodeString(new byte[]{}, 159));
                            return;
                        }
                        // Reads the outer field rather than the toast captured by the listener, so
                        // the toast created by showLoadingToast is cancelled even if it was set
                        // after the request began.
                        if (AdClickHandler.this.toast != null) {
                            AdClickHandler.this.toast.cancel();
                        }
                        PluginLoader.getInstance().invokePlugin(adInfo, url, extra, callback, appName, interactive);
                    }
                }, 1, 2000
        );
    }

    /**
     * Sends request type 2 with the caller's timeout; the plain OpenListener launches the returned
     * deep link.
     */
    private void requestWithTimeout(ClickCallback callback, TrackingInfo adData, long duration) {
        showLoadingToast();

        SdkContext.getInstance().requestOpenInfo(
                adData, adInfo.getRequestKey(), adInfo.getRequestExtra(),
                new OpenListener(callback, adData, this.toast), 2, duration
        );
    }

    /**
     * Cancels any earlier toast before creating a new one, so at most one loading toast from this
     * handler stays visible; any throwable is logged so the UI thread keeps running.
     */
    private void showLoadingToast() {
        ThreadUtils.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (toast != null) {
                                toast.cancel();
                            }

                            toast = ToastUtils.makeToast(
                                    context, NativeStringDecoder.decodeString(new byte[]{}, 82),
                                    1, 17, 0, 0);
                            toast.show();
                        } catch (Throwable t) {
                            LogUtils.logMessage(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 166))
                                    .append(t.getMessage())
                                    .toString());
                        }
                    }
                }
        );
    }

    /**
     * Cancels the loading toast, then starts an activity for the parsed URI with
     * FLAG_ACTIVITY_NEW_TASK, which lets a non-activity context start it.
     */
    private void launchDeepLink(String url, final TrackingInfo adData, final ClickCallback callback) {
        if (toast != null) {
            toast.cancel();
        }

        final Uri uri = Uri.parse(url);
        Intent intent = new Intent(NativeStringDecoder.decodeString(new byte[]{}, 199));
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The reported name is appName when AdCountUtil.useAppName(adInfo) is true; otherwise it
        // is the type name derived from adType.
        final String name = AdCountUtil.useAppName(adInfo) ? appName : AdRouteUtils.getTypeName(adType);
        ComponentUtils.startActivity(
                context, intent, new ComponentUtils.ResultCallback() {
                    @Override
                    public void onSuccess() {
                        // On a successful start the priority is set to 1, three report calls
                        // follow, and only then is the caller's callback invoked.
                        adData.setPriority(1);

                        AdEventReporter.reportError(
                                adInfo, name,
                                StringDecodeKt.decodeString(new byte[]{}, 164), null
                        );

                        HashMap<String, Object> params = new HashMap<>();
                        params.put(
                                StringDecodeKt.decodeString(new byte[]{}, 52),
                                StringDecodeKt.decodeString(new byte[]{}, 127)
                        );

                        AdEventReporter.reportCommonParams(
                                adInfo, name,
                                StringDecodeKt.decodeString(new byte[]{}, 121),
                                params
                        );

                        AdEventReporter2.getInstance().reportAsync(
                                adInfo, name, false
                        );

                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failed start resets the priority to 0, the same value
                        // OpenListener.onError sets.
                        adData.setPriority(0);

                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                },
                TextUtils.equals(
                        NativeStringDecoder.decodeString(new byte[]{}, 242),
                        StringDecodeKt.decodeString(new byte[]{}, 147)
                )
        );
    }

    /**
     * Inner class that receives the open-info response; it keeps the callback, tracking info and
     * toast it was built with.
     */
    public class OpenListener implements AdLoaderFactory.Callback<JSONObject> {
        private final ClickCallback callback;
        private final TrackingInfo adData;
        private final Toast toast;

        public OpenListener(ClickCallback callback, TrackingInfo adData, Toast toast) {
            this.callback = callback;
            this.adData = adData;
            this.toast = toast;
        }

        @Override
        public void onSuccess(JSONObject object) {
            // A non-empty deep link is launched; an empty one goes to onError with code 605.
            final String deepLink = object.optString(StringDecodeKt.decodeString(new byte[]{}, 165));
            if (!TextUtils.isEmpty(deepLink)) {
                launchDeepLink(deepLink, adData, callback);
            } else {
                onError(605, NativeStringDecoder.decodeString(new byte[]{}, 48));
            }
        }

        /**
         * Logs the code and message, resets the priority to 0, cancels the captured toast if there
         * is one, and reports failure to a non-null callback.
         */
        @Override
        public void onError(int code, String message) {
            LogUtils.logWithTag(NativeStringDecoder.decodeString(new byte[]{}, 24),
                    new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 83))
                            .append(code)
                            .append(StringDecodeKt.decodeString(new byte[]{}, 247))
                            .append(message)
                            .toString());
            adData.setPriority(0);
            if (toast != null) {
                toast.cancel();
            }

            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    /**
     * onSuccess runs only after the activity start succeeds; onFailure runs on request errors, an
     * empty link or a failed start. A null callback is allowed.
     */
    public interface ClickCallback {
        void onSuccess();
        void onFailure();
    }
}
