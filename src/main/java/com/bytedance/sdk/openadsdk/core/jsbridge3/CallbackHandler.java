/*
 * Relays the outcome reported by a bridge call to a ResultListener. register binds one handler
 * under a decoded method name, and invoke passes the JSON params to notifyResult. invoke always
 * answers with a new empty JSONObject. A status code of 200 triggers onSuccess; any other code
 * goes to onFailure together with a string field from the same params.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.openadsdk.core.ugeno.ResultListener;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class CallbackHandler extends SyncHandler<JSONObject, JSONObject> {
    /**
     * May be null, in which case notifyResult returns without reporting anything.
     */
    private ResultListener listener;

    public CallbackHandler(ResultListener listener) {
        this.listener = listener;
    }

    public JSONObject emptyResult() {
        return new JSONObject();
    }

    public static void register(RequestTask task, ResultListener listener) {
        task.bindCallback(NativeStringDecoder.decode(new byte[]{}, 195), new CallbackHandler(listener));
    }

    @Override
    public JSONObject invoke(JSONObject params, RequestContext context) throws Exception {
        notifyResult(params);
        return emptyResult();
    }

    private void notifyResult(JSONObject params) {
        if (params == null || listener == null) {
            return;
        }
        // optInt returns 0 when the key is absent or not numeric, so a missing status is reported
        // as a failure with code 0.
        int result = params.optInt(StringDecodeKt.decode(new byte[]{}, 150));
        if (result == 200) {
            listener.onSuccess();
        } else {
            String data = params.optString(StringDecodeKt.decode(new byte[]{}, 78));
            listener.onFailure(result, data);
        }
    }
}
