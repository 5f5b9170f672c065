/*
 * Forwards events from the web page to a live-event listener found through the ad's service
 * context, and every reply is an empty object. An event is forwarded only when its code is at
 * least 200; its optional parameter object is copied key by key into a map that is passed along
 * with the code.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.openadsdk.core.ServiceLocator;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.live.event.api.LiveEventListener;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Iterator;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class NativeEventDispatchHandler extends SyncHandler<JSONObject, JSONObject> {

    private AdModel2 adData;

    public NativeEventDispatchHandler(AdModel2 adData) {
        this.adData = adData;
    }

    @Nullable
    @Override
    public JSONObject invoke(JSONObject param, RequestContext requestContext) throws Exception {
        JSONObject data = new JSONObject();
        // With no ad data there is no service context to look in, so nothing is dispatched.
        if (adData == null) {
            return data;
        }

        LiveEventListener liveCallback = ServiceLocator.find(adData.getServiceContext(), LiveEventListener.class);
        if (liveCallback != null) {
            HashMap<String, Object> params = new HashMap<>();
            // A missing code reads as -1 and, like any code under 200, is dropped; for example,
            // 199 is ignored while 200 is dispatched.
            int eventCode = param.optInt(StringDecodeKt.decodeString(new byte[]{}, 236), -1);
            if (eventCode >= 200) {
                JSONObject eventParams = param.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 98));
                if (eventParams != null) {
                    Iterator<String> keys = eventParams.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // opt keeps each value's JSON type, so nested objects and arrays reach the
                        // listener as org.json types rather than plain maps.
                        params.put(key, eventParams.opt(key));
                    }
                }
                liveCallback.onEvent(eventCode, params);
            }
        }
        return data;
    }

    /**
     * 注册Native事件派发的JSB处理器
     *
     * @param requestTask 请求任务
     * @param adData      广告数据
     */
    public static void register(RequestTask requestTask, AdModel2 adData) {
        requestTask.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 40), new NativeEventDispatchHandler(adData));
    }
}
