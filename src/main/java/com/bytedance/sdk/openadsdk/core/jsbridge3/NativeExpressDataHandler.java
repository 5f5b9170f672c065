/*
 * Serves a fixed JSON object to the page and lets each request narrow the reply. invoke passes the
 * stored data and the request parameters to AdJsonHelper.filterJsonFields and returns whatever
 * that produces.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.openadsdk.core.nativeexpress.json.AdJsonHelper;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class NativeExpressDataHandler extends SyncHandler<JSONObject, JSONObject> {

    /**
     * The same reference is kept from registration and used on every call, so later changes to
     * that object are seen by later calls.
     */
    private JSONObject data;

    public NativeExpressDataHandler(JSONObject data) {
        this.data = data;
    }

    @Override
    public JSONObject invoke(JSONObject param, RequestContext requestContext) throws Exception {
        return AdJsonHelper.filterJsonFields(data, param);
    }

    public static void register(RequestTask requestTask, JSONObject data) {
        requestTask.bindCallback(StringDecodeKt.decodeString(new byte[]{}, 168), new NativeExpressDataHandler(data));
    }
}
