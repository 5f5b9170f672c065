/*
 * Answers a bridge call with the session's bridge info, reached through a WeakReference so the
 * handler does not keep the AdSession alive. invoke ignores its params and delegates to getInfo.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class WeakInfoHandler extends SyncHandler<JSONObject, JSONObject> {

    private WeakReference<AdSession> adRef;

    public WeakInfoHandler(AdSession adSession) {
        this.adRef = new WeakReference<>(adSession);
    }

    public JSONObject getInfo() {

        // This fallback is returned when the reference is null, the session has been collected, or
        // getBridgeInfo throws.
        JSONObject jsonObject = new JSONObject();
        try {
            if (adRef == null) {
                return jsonObject;
            }

            AdSession ad = adRef.get();
            // getBridgeInfo's result is returned directly, so if it returns null the caller gets
            // null rather than the empty fallback.
            return ad == null ? jsonObject : ad.getBridgeInfo();
        } catch (Throwable e) {

        }

        return jsonObject;
    }

    public static void register(RequestTask task, AdSession adSession) {
        task.bindCallback(NativeStringDecoder.decode(new byte[]{}, 118), new WeakInfoHandler(adSession));
    }

    @Override
    public JSONObject invoke(JSONObject params, RequestContext context) throws Exception {
        return getInfo();
    }
}
