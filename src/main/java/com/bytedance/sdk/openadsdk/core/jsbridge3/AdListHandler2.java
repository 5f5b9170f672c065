/*
 * Serves an asynchronous JS call for a list of ads. A new handler is made per call, and the reply
 * comes later through an AdListCallback. The handler first tries the playable manager's cached ads
 * when the request asks for it, and otherwise falls back to the session's network request. Either
 * way, the same callback turns the outcome into JSON, delivers it and then tells the global config
 * that the ad list changed.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import app.codec.strings.StringDecodeKt;

import com.bytedance.sdk.component.dispatch.AsyncTask2;
import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.core.callback.AdListCallback;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdListHandler2 extends AsyncTask2<JSONObject, JSONObject> {

    private WeakReference<AdSession> sdkRef;
    private AdListCallback listener;
    /**
     * The ad whose cached ads and load time the handler uses; it is fixed when the factory creates
     * the handler.
     */
    private AdModel adData;

    public AdListHandler2(AdSession sdk, AdModel adData) {
        sdkRef = new WeakReference<>(sdk);
        this.adData = adData;
    }

    public static void register(RequestTask requestTask, final AdSession adSession, final AdModel adModel) {
        requestTask.bindListener(
            StringDecodeKt.decodeString(new byte[]{}, 105),
            new Factory() {
                @Override
                public AsyncTask2 create() {
                    return new AdListHandler2(adSession, adModel);
                }
            });
    }

    @Override
    public void execute(JSONObject request, RequestContext context) throws Exception {
        final AdSession sdk = sdkRef.get();
        if (sdk == null) {
            finishEmpty();
            return;
        }
        // Captured before any loading starts, so the elapsed value reported on a timeout measures
        // from this call.
        final long requestStartTimestamp = System.currentTimeMillis();
        listener = new AdListCallback() {
            @Override
            public void onResult(boolean result, final List<AdModel> data, boolean timeout) {
                try {
                    JSONObject ret = new JSONObject();
                    if (result) {
                        JSONArray adList = AdSession.toJsonArray(data);
                        // On success the reply carries the ads as a JSON array plus the timeout
                        // flag.
                        ret.put(StringDecodeKt.decodeString(new byte[]{}, 241), adList);
                        ret.put(NativeStringDecoder.decodeString(new byte[]{}, 0), timeout);
                        if (timeout) {
                            // Only on a timeout is the start time minus the playable load time
                            // added; for example, a start of 10000 ms and a load time of 9200 ms
                            // give 800.
                            ret.put(StringDecodeKt.decodeString(new byte[]{99, 65, 74, 108, 68, 109, 77, 112, 87, 74,
                                118, 107, 53, 54, 86, 73, 88, 50, 70, 113, 107, 72, 85, 61, 10}, 216),
                                requestStartTimestamp - PlayableManager.getInstance().getLoadTime(adData));
                        }
                        deliverResult(ret);
                    } else {
                        // A failed load still completes the call, with an empty object.
                        deliverResult(ret);
                    }
                    // Runs after either delivery, so listeners hear of an update even when loading
                    // failed.
                    GlobalConfig.getInstance().notifyAdListUpdated();
                } catch (Throwable e) {
                    LogUtils.e(NativeStringDecoder.decodeString(new byte[]{}, 167), StringDecodeKt.decodeString(new byte[]{}, 183), e);
                }
            }
        };
        // The cache flag is read only from a non-null request and defaults to false.
        boolean playableUseCacheBanner = request != null && request.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 97), false);
        boolean unlocked = playableUseCacheBanner && PlayableManager.getInstance()
            .loadCachedAds(adData, listener);
        // A true result from loadCachedAds means the cache will answer; otherwise, or when the
        // flag is off, the session requests the list.
        if (!unlocked) {
            sdk.requestAdList(request, listener);
        }
    }

    /**
     * Cancellation does nothing here, so a pending load still calls the listener.
     */
    @Override
    public void onCancel() {

    }

}
