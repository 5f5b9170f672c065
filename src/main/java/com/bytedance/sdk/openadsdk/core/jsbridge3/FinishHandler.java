/*
 * Closes the ad session when the bridge calls the name this handler is bound under, and always
 * replies with an empty JSON object.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.openadsdk.core.AdSession;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class FinishHandler extends SyncHandler<JSONObject, JSONObject> {

    private AdSession adSession;

    public FinishHandler(AdSession adSession) {
        this.adSession = adSession;
    }

    public static void register(RequestTask task, AdSession adRef) {
        task.bindCallback(StringDecodeKt.decodeString(new byte[]{}, 163), new FinishHandler(adRef));
    }

    @Nullable
    @Override
    public JSONObject invoke(JSONObject params, RequestContext ctx) throws Exception {
        JSONObject jsonObject = new JSONObject();
        // Null params return before the close, so the session stays open; a null session is
        // skipped, so nothing is closed.
        if (params == null) {
            return jsonObject;
        }
        if (adSession != null) {
            adSession.close();
        }
        return jsonObject;
    }
}
