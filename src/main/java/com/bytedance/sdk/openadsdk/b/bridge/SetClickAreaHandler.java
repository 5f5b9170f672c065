/*
 * Handles a bridge call synchronously by reading a rectangle and a padding value from the message
 * and passing them to the session's setClickArea. invoke returns a new empty JSONObject on every
 * path, so callers learn nothing about whether the area was applied. register binds one shared
 * instance under a decoded name.
 */
package com.bytedance.sdk.openadsdk.b.bridge;

import app.codec.strings.StringDecodeKt;
import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 从消息中读取区域坐标并设置会话的点击区域，返回一个空的 JSON 对象。
 */
public class SetClickAreaHandler extends SyncHandler<JSONObject, JSONObject> {
    private WeakReference<AdSession> adRef;

    public SetClickAreaHandler(AdSession ad) {
        this.adRef = new WeakReference<>(ad);
    }

    @Override
    public JSONObject invoke(JSONObject model, RequestContext context) throws Exception {
        JSONObject result = new JSONObject();
        // The session is checked here and again below because the weak reference can be cleared
        // between the two get calls; only the second result is used.
        if (adRef == null || adRef.get() == null) {
            return result;
        }

        if (model == null) {
            return result;
        }

        AdSession ad = adRef.get();
        if (ad == null) {
            return result;
        }

        // The rectangle sits in a nested object. If that key is missing or not an object, the call
        // returns without touching the session.
        JSONObject area = model.optJSONObject(NativeStringDecoder.decodeString(new byte[]{},31));
        if (area == null) {
            return result;
        }

        // optDouble yields NaN for a missing or non-numeric key, and the cast keeps it as
        // Float.NaN, so a partial rectangle reaches setClickArea with NaN fields instead of being
        // rejected.
        float left = (float) area.optDouble(NativeStringDecoder.decodeString(new byte[]{},30));
        float top = (float) area.optDouble(NativeStringDecoder.decodeString(new byte[]{},201));
        float width = (float) area.optDouble(NativeStringDecoder.decodeString(new byte[]{},16));
        float height = (float) area.optDouble(StringDecodeKt.decodeString(new byte[]{},105));
        // Padding is read from the top-level message, not the nested area, and becomes 0 when
        // absent.
        int padding = model.optInt(StringDecodeKt.decodeString(new byte[]{},57));
        ad.setClickArea(left, top, width, height, padding);
        return result;
    }

    public static void register(RequestTask task, AdSession ad) {
        task.bindCallback(StringDecodeKt.decodeString(new byte[]{},250), new SetClickAreaHandler(ad));
    }
}
