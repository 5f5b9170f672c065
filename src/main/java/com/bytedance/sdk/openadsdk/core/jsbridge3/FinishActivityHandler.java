/*
 * Lets a JS call close the screen that hosts it. The handler is registered under one decoded name
 * with a fixed action string. When that string matches the expected value, invoke finishes the
 * given context as an Activity and reports whether it did.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import app.codec.strings.StringDecodeKt;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public class FinishActivityHandler extends SyncHandler<JSONObject, JSONObject> {

    /**
     * Must be an Activity when non-null, since invoke casts it to one before calling finish.
     */
    private Context context;
    private String action;

    public FinishActivityHandler(String action, Context context) {
        this.action = action;
        this.context = context;
    }

    public static void register(RequestTask requestTask, Context context) {
        requestTask.bindCallback(
            NativeStringDecoder.decodeString(new byte[]{}, 55),
            new FinishActivityHandler(StringDecodeKt.decodeString(new byte[]{}, 212),
                context));
    }

    @Nullable
    @Override
    public JSONObject invoke(JSONObject jsonObject, RequestContext requestContext) throws Exception {
        JSONObject ret = new JSONObject();
        // When the action does not match, nothing is closed and an empty object is returned.
        if (action.equals(StringDecodeKt.decodeString(new byte[]{}, 171))) {
            // 关闭当前的Activity
            if (context != null) {
                ((Activity) context).finish();
                // Success is reported after finish has been requested; a null context is reported
                // as false under a different decoded key.
                ret.put(NativeStringDecoder.decodeString(new byte[]{}, 14), true);
            } else {
                ret.put(NativeStringDecoder.decodeString(new byte[]{}, 43), false);
            }
        }
        return ret;
    }

}
