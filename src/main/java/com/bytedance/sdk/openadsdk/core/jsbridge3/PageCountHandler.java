/*
 * Answers a bridge call with the page count the ad session reports. The session is read through a
 * weak reference so the handler does not keep it alive.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class PageCountHandler extends SyncHandler<JSONObject, JSONObject> {

    private WeakReference<AdSession> adRef;

    public PageCountHandler(AdSession adSession) {
        this.adRef = new WeakReference<>(adSession);
    }

    public static void register(RequestTask task, AdSession adRef) {
        task.bindCallback(StringDecodeKt.decodeString(new byte[]{}, 115), new PageCountHandler(adRef));
    }

    @Override
    public JSONObject invoke(JSONObject params, RequestContext ctx)
            throws Exception {
        JSONObject jsonObject = new JSONObject();
        // If the session is gone, the reply is an empty object with no count field.
        if (adRef != null && adRef.get() != null) {
            int size = 0;
            AdSession adSession = adRef.get();
            // Checked again because the referent can be cleared between the two get calls; size
            // then stays 0.
            if (adSession != null) {
                size = adSession.getPageCount();
            }
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 79), size);
        }
        return jsonObject;
    }
}
