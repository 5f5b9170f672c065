/*
 * Answers a bridge call with the current state of an ad session. The session is held weakly so the
 * handler does not keep it alive, and once it has been collected the reply is an empty object.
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

public class AdStateHandler extends SyncHandler<JSONObject, JSONObject> {
    private WeakReference<AdSession> adRef;

    public AdStateHandler(AdSession adSession) {
        this.adRef = new WeakReference<>(adSession);
    }
    @Override
    public JSONObject invoke(JSONObject param, RequestContext requestContext) throws Exception {
        JSONObject data = new JSONObject();
        // The reply is an empty object, not an error, when the session has been collected.
        if (adRef == null || adRef.get() == null) {
            return data;
        }
        // get() is read again because the referent can be cleared between the check above and
        // here; the second null test covers that window.
        AdSession adSource = adRef.get();
        if (adSource != null) {
            data.put(StringDecodeKt.decodeString(new byte[]{}, 14), adSource.getState());
        }
        return data;
    }

    /**
     * 注册获取广告状态的JSB处理器
     *
     * @param requestTask 请求任务
     * @param adSession   会话
     */
    public static void register(RequestTask requestTask, AdSession adSession) {
        requestTask.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 233), new AdStateHandler(adSession));
    }
}
