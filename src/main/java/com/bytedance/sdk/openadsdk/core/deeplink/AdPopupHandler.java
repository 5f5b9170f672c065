/*
 * Runs a popup ad flow driven by the ad's cache info. showAd shows the info's remark as a toast,
 * sends the cache request, and calls the FinishListener after 500 ms whatever the request's
 * outcome. A failed or empty response reports cancel code 4 and retries the request once, guarded
 * by pending. A parsed body holding the expected key goes to handleAction, which reports codes 1
 * to 3 and notifies the ActionListener.
 */
package com.bytedance.sdk.openadsdk.core.deeplink;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.core.AdLoaderFactory;
import com.bytedance.sdk.openadsdk.core.MainHandlerHolder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.CacheInfo;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdPopupHandler {
    private final Context context;
    private final AdModel2 adInfo;
    // Allows a single retry after a failed request
    private final AtomicBoolean pending = new AtomicBoolean(true);
    private ActionListener listener;
    private String adTag;

    public AdPopupHandler(AdModel2 adInfo, Context context) {
        this.adInfo = adInfo;
        this.context = context;
    }

    /**
     * False when adInfo or its cache info is null; otherwise the result is whatever isEffective
     * returns for the given flag.
     */
    public static boolean canShow(AdModel2 adInfo, boolean enabled) {
        CacheInfo cacheInfo = adInfo != null ? adInfo.getCacheInfo() : null;
        return cacheInfo != null && cacheInfo.isEffective(enabled);
    }

    public AdPopupHandler setAdTag(String adTag) {
        this.adTag = adTag;

        return this;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Always returns 1. With null cache info the toast and request are skipped, but the finish
     * callback still fires 500 ms later.
     */
    public int showAd(final FinishListener listener) {
        final CacheInfo cacheInfo = adInfo != null ? adInfo.getCacheInfo() : null;

        showToast(cacheInfo);

        requestAd(cacheInfo);

        MainHandlerHolder.getHandler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onFinished();
                        }
                    }
                },
                500
        );

        return 1;
    }

    /**
     * Skipped when there is no remark; uses the application context on the UI thread and logs any
     * throwable.
     */
    private void showToast(final CacheInfo cacheInfo) {
        if (cacheInfo == null || TextUtils.isEmpty(cacheInfo.getRemark())) {
            return;
        }

        final String remark = cacheInfo.getRemark();

        ThreadUtils.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ToastUtils.showToast(
                                    context.getApplicationContext(),
                                    remark, 0,
                                    17, 0, 0
                            );
                        } catch (Throwable t) {
                            LogUtils.logThrowable(t);
                        }
                    }
                }
        );
    }

    /**
     * An exception while building or sending the request is only logged, so that path reports no
     * cancel and makes no retry.
     */
    private void requestAd(final CacheInfo cacheInfo) {
        if (cacheInfo == null) {
            return;
        }

        try {
            JSONObject params = cacheInfo.toCacheJson();

            SdkContext.getInstance()
                    .sendCacheRequest(params, new AdLoaderFactory.Callback<CacheResponse>() {
                        @Override
                        public void onError(int code, String message) {
                            cancelRequest(AdPopupHandler.this);
                            handleRequest(AdPopupHandler.this, cacheInfo);
                        }

                        @Override
                        public void onSuccess(CacheResponse response) {
                            // A null response, an unsuccessful status or an empty body is handled
                            // exactly like onError: report cancel, then try the single retry.
                            if (response == null || !response.isSuccess() || TextUtils.isEmpty(response.getBody())) {
                                cancelRequest(AdPopupHandler.this);
                                handleRequest(AdPopupHandler.this, cacheInfo);

                                return;
                            }

                            try {
                                JSONObject object = new JSONObject(response.getBody());
                                handleResponse(AdPopupHandler.this, object);
                            } catch (Throwable t) { }
                        }
                    });
        } catch (Throwable t) {
            LogUtils.logThrowable(t);
        }
    }

    private void requestOnce(CacheInfo cacheInfo) {
        // getAndSet makes only the first failure trigger a retry, even when failures arrive
        // concurrently. A failed retry still reports a cancel but requests nothing more.
        if (pending.getAndSet(false)) {
            requestAd(cacheInfo);
        }
    }

    /**
     * Reports 1 or 2 when the flag is set and the name matches one of two values, and 3 when the
     * flag is unset; other names with the flag set report nothing. The listener then gets onCancel
     * for a third name with the flag set, and onAction with the name and flag otherwise.
     */
    private void handleAction(JSONObject action) {
        boolean isAction = action.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 165));
        String name = action.optString(NativeStringDecoder.decodeString(new byte[]{}, 68));

        if (isAction && NativeStringDecoder.decodeString(new byte[]{}, 157)
                .equals(name)) {
            AdEventReporter.reportInteger(adInfo, adTag, 1);
        } else if (isAction && NativeStringDecoder.decodeString(new byte[]{}, 115).equals(name)) {
            AdEventReporter.reportInteger(adInfo, adTag, 2);
        } else if (!isAction) {
            AdEventReporter.reportInteger(adInfo, adTag, 3);
        }

        if (listener != null) {
            if (isAction && NativeStringDecoder.decodeString(new byte[]{}, 30).equals(name)) {
                listener.onCancel();
            } else {
                listener.onAction(name, isAction);
            }
        }
    }

    /**
     * Reports code 4 and notifies the listener with a fixed action name and status false.
     */
    private void onCancelled() {
        AdEventReporter.reportInteger(adInfo, adTag, 4);
        if (listener != null) {
            listener.onAction(NativeStringDecoder.decodeString(new byte[]{}, 122), false);
        }
    }

    private static void cancelRequest(AdPopupHandler handler) {
        handler.onCancelled();
    }

    private static void handleRequest(AdPopupHandler handler, CacheInfo cacheInfo) {
        handler.requestOnce(cacheInfo);
    }

    private static void handleResponse(AdPopupHandler handler, JSONObject action) {
        handler.parseResponse(action);
    }

    /**
     * Objects without the expected key are ignored with no event. A throwable while handling one
     * counts as a cancel but does not trigger a retry.
     */
    private void parseResponse(JSONObject action) {
        try {
            if (action.has(NativeStringDecoder.decodeString(new byte[]{}, 133))) {
                handleAction(action);
            }
        } catch (Throwable t) {
            cancelRequest(AdPopupHandler.this);
        }
    }

    /**
     * Called on the main handler 500 ms after showAd, whether or not a response has arrived.
     */
    public interface FinishListener {
        void onFinished();
    }

    /**
     * onCancel is used for one specific action name; every other outcome, including failures, goes
     * through onAction.
     */
    public interface ActionListener {
        void onAction(String action, boolean status);
        void onCancel();
    }
}
