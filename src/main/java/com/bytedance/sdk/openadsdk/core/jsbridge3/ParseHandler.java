/*
 * Resolves a URL taken from the request JSON. register binds one instance, and invoke delegates to
 * the static parse, which returns InfoResolver.resolve(url) when the url field is non-empty. A
 * null request or an empty url yields an object filled by putResult with code 1 and a message. Any
 * Throwable thrown while reading or resolving is swallowed, and the caller then gets an empty
 * object.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import android.text.TextUtils;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.openadsdk.core.resolve.info.InfoResolver;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class ParseHandler extends SyncHandler<JSONObject, JSONObject> {

    public static void register(RequestTask task) {
        task.bindCallback(NativeStringDecoder.decode(new byte[]{}, 86), new ParseHandler());
    }

    @Override
    public JSONObject invoke(JSONObject params, RequestContext context) throws Exception {
        return parse(params);
    }

    public static JSONObject parse(JSONObject requestJson) {
        JSONObject res = new JSONObject();
        // The null-request and empty-url failures both write result 1 with the two trailing fields
        // also set to 1; only the message differs.
        if (requestJson == null) {
            putResult(res, 1, StringDecodeKt.decode(new byte[]{}, 24), 1, 1);
            return res;
        }
        try {
            String url = requestJson.optString(StringDecodeKt.decode(new byte[]{}, 237));
            if (TextUtils.isEmpty(url)) {
                putResult(res, 1, StringDecodeKt.decode(new byte[]{}, 144), 1, 1);
                return res;
            }

            // The resolver's object is returned as is, replacing res.
            return InfoResolver.resolve(url);
        } catch (Throwable ignored) {
        }
        return res;
    }

    /**
     * Writes four fields in order. A JSONException from put is swallowed, leaving only the fields
     * already written.
     */
    private static void putResult(JSONObject object, int result, String msg, int dieselu, int site) {
        if (object == null) {
            return;
        }
        try {
            object.put(StringDecodeKt.decode(new byte[]{}, 121), result);
            object.put(StringDecodeKt.decode(new byte[]{}, 154), msg);
            object.put(StringDecodeKt.decode(new byte[]{}, 156), dieselu);
            object.put(NativeStringDecoder.decode(new byte[]{}, 165), site);
        } catch (Exception e) {

        }
    }
}
