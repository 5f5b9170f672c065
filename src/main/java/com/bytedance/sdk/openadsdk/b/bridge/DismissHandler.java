/*
 * Handles a bridge call synchronously by telling the weakly held AdSession to dismiss. register
 * binds one instance under a decoded name. invoke returns a new empty JSONObject on every path,
 * whether the session was dismissed or already collected.
 */
package com.bytedance.sdk.openadsdk.b.bridge;

import app.codec.strings.StringDecodeKt;
import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.openadsdk.core.AdSession;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 通知会话关闭，返回一个空的 JSON 对象。
 */
public class DismissHandler extends SyncHandler<JSONObject, JSONObject> {
    private WeakReference<AdSession> adRef;

    public DismissHandler(AdSession ad) {
        this.adRef = new WeakReference<>(ad);
    }

    @Override
    public JSONObject invoke(JSONObject model, RequestContext context) throws Exception {
        JSONObject result = new JSONObject();
        // A null reference and a collected session both return the same empty result, so the
        // caller cannot tell a skipped dismiss from a performed one.
        if (adRef == null) {
            return result;
        }
        AdSession ad = adRef.get();
        if (ad == null) {
            return result;
        }

        ad.dismiss();
        return result;
    }

    /**
     * One shared instance serves every call, unlike the factory-bound handlers.
     */
    public static void register(RequestTask task, AdSession ad) {
        task.bindCallback(StringDecodeKt.decodeString(new byte[]{},1), new DismissHandler(ad));
    }
}
