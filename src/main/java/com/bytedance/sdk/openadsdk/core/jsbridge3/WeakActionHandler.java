/*
 * Forwards a bridge call to AdSession.onBridgeAction through a WeakReference, so the handler does
 * not keep the session alive. Once the session has been collected, the call does nothing. invoke
 * ignores its params and always returns a new empty JSONObject.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.openadsdk.core.AdSession;

import java.lang.ref.WeakReference;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class WeakActionHandler extends SyncHandler<JSONObject, JSONObject> {

    private WeakReference<AdSession> adRef;

    public WeakActionHandler(AdSession adSession) {
        this.adRef = new WeakReference<>(adSession);
    }

    public static void register(RequestTask task, AdSession adSession) {
        task.bindCallback(StringDecodeKt.decode(new byte[]{}, 230), new WeakActionHandler(adSession));
    }

    @Override
    public JSONObject invoke(JSONObject params, RequestContext context) throws Exception {
        JSONObject ret = new JSONObject();

        // The referent can be cleared between the two get() calls, which is why the local value is
        // checked for null again.
        if (adRef != null && adRef.get() != null) {
            AdSession adSession = adRef.get();
            if (adSession != null) {
                adSession.onBridgeAction();

            }
        }
        return ret;
    }
}
