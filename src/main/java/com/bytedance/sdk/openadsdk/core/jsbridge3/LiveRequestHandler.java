/*
 * Answers a bridge call for a live item's status. It reads an id and an update flag from the
 * params, asks LiveAdManager for that id's status, and delivers a JSON result holding the status
 * code. In state 2 the status is read at once; in any other state a callback is registered and may
 * deliver later. Each status other than 1 goes through reportError before the result is delivered.
 * The session is held weakly, and onCancel drops the reference, which ends later calls early.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import com.bytedance.sdk.component.dispatch.AsyncTask2;
import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.bytedance.sdk.openadsdk.core.live.jsbridge.LiveCallback;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveRequestHandler extends AsyncTask2<JSONObject, JSONObject> {
    /**
     * This status is stored and reported when the callback data has the wrong shape or its code
     * cannot be parsed.
     */
    private static final int CODE_SDK_ERROR = -1;

    /**
     * Weak, so a pending task does not keep the session alive; onCancel sets it to null.
     */
    private WeakReference<AdSession> adRef;

    public LiveRequestHandler(AdSession adRef) {
        this.adRef = new WeakReference<>(adRef);
    }

    /**
     * notifyResult and notifyData both just call deliverResult; the callback uses them to hand its
     * result to this task.
     */
    public static void notifyResult(LiveRequestHandler task, JSONObject value) {
        task.deliverResult(value);
    }

    public static void notifyError(LiveRequestHandler task, int code, String msg) {
        task.reportError(code, msg);
    }

    @Override
    public void onCancel() {
        this.adRef = null;
    }

    public static void notifyData(LiveRequestHandler task, JSONObject data) {
        task.deliverResult(data);
    }

    public static void notifyPayload(LiveRequestHandler task, String liveId, JSONObject
            result) {
        task.requestByName(liveId, result);
    }

    /**
     * Binds a factory rather than one instance, so each bridge call gets a new handler with its
     * own weak session reference.
     */
    public static void register(RequestTask task, AdSession adRef) {
        task.bindFactory(NativeStringDecoder.decodeString(new byte[]{}, 155), new AsyncTask2.Factory() {
            @Override
            public AsyncTask2 create() {
                return new LiveRequestHandler(adRef);
            }
        });
    }

    @Override
    public void execute(JSONObject params, RequestContext ctx) throws Exception {
        GlobalConfig.getInstance().prepare();
        // Null only after onCancel; returning here delivers nothing.
        if (adRef == null) {
            return;
        }
        AdSession adSession = adRef.get();
        // A collected session, or params that are not a JSONObject (null included), end the call
        // through finishEmpty.
        if (adSession == null || !(params instanceof JSONObject)) {
            finishEmpty();
            return;
        }
        String liveId = params.optString(StringDecodeKt.decodeString(new byte[]{}, 237));
        // optString yields an empty string for a missing key, so a missing id also ends here.
        if (liveId.isEmpty()) {
            finishEmpty();
            return;
        }
        // Defaults to false and becomes the force argument of registerCallback.
        boolean isUpdate = params.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 41), false);
        requestLive(liveId, isUpdate);
    }

    private void requestLive(final String liveId, boolean force) throws JSONException {
        final JSONObject result = new JSONObject();
        if (LiveAdManager.getInstance().getState() == 2) {
            requestByName(liveId, result);
            return;
        }
        int status = LiveAdManager.getInstance().registerCallback(new LiveCallback() {
            @Override
            public void onResult(Object data) {
                // Only a Map holding the checked key whose code is a String is inspected; any
                // other shape falls through to the -1 path.
                if (data instanceof Map &&
                        ((Map<?, ?>) data).containsKey(NativeStringDecoder.decodeString(new byte[]{}, 135))) {
                    Object code = ((Map<?, ?>) data).get(StringDecodeKt.decodeString(new byte[]{}, 143));
                    if (code instanceof String) {
                        try {
                            int result_status = Integer.parseInt((String) code);
                            // A code of "1" triggers a fresh status read through requestByName; a
                            // code such as "3" is stored in result and reported as error 3.
                            if (result_status == 1) {
                                notifyPayload(LiveRequestHandler.this, liveId, result);
                                return;
                            } else {
                                try {
                                    result.putOpt(StringDecodeKt.decodeString(new byte[]{}, 47), result_status);
                                } catch (JSONException e) {
                                }
                                notifyError(LiveRequestHandler.this, result_status, StringDecodeKt.decodeString(new byte[]{}, 170));
                                notifyData(LiveRequestHandler.this, result);
                                return;
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                }
                // Reached for a wrong data shape or an unparseable code such as "abc"; the result
                // then carries -1.
                try {
                    result.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 149), CODE_SDK_ERROR);
                } catch (JSONException e) {
                }
                notifyError(LiveRequestHandler.this, CODE_SDK_ERROR, NativeStringDecoder.decodeString(new byte[]{}, 114));
                notifyResult(LiveRequestHandler.this, result);
            }
        }, force);
        // A registration status other than 1 is reported and delivered at once; 1 leaves delivery
        // to the callback.
        result.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 102), status);
        if (status != 1) {
            reportError(status, NativeStringDecoder.decodeString(new byte[]{}, 237));
            deliverResult(result);
        }

    }

    private void requestByName(String liveId, JSONObject result) {
        // Always delivers the result, reporting an error first when the status is not 1.
        int status = LiveAdManager.getInstance().getStatus(liveId);
        try {
            result.putOpt(StringDecodeKt.decodeString(new byte[]{}, 40), status);
        } catch (JSONException e) {
        }
        if (status != 1) {
            reportError(status, StringDecodeKt.decodeString(new byte[]{}, 230));
        }
        deliverResult(result);
    }

    /**
     * Logs the code and event text joined by a separator, then shows a toast through the SDK
     * context.
     */
    private void reportError(int code, String event) {
        LogUtils.log(StringDecodeKt.decodeString(new byte[]{}, 119),
                new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 235))
                        .append(code)
                        .append(NativeStringDecoder.decodeString(new byte[]{}, 160))
                        .append(event)
                        .toString()
        );
        ToastUtils.show(SdkContext.getContext(), StringDecodeKt.decodeString(new byte[]{}, 85), 1);
    }
}
