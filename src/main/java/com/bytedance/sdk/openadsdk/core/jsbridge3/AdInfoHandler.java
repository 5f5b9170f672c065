/*
 * Answers a bridge call with ad information. register binds a new handler under a fixed key, and
 * each invoke ignores its parameters and returns buildInfo. buildInfo hands the request to the
 * session or, when none was given, returns a two-field error object.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AdInfoHandler extends SyncHandler<JSONObject, JSONObject> {
    /**
     * Held by a strong reference, so the session stays reachable for as long as this handler does.
     */
    private AdSession adInfoSource;

    public AdInfoHandler(AdSession adInfoSource) {
        this.adInfoSource = adInfoSource;
    }

    @Override
    public JSONObject invoke(JSONObject param, RequestContext requestContext) throws Exception {
        return buildInfo();
    }

    /**
     * With no session, the result holds -1 under one decoded key and a decoded message under
     * another; a JSONException while filling it is rethrown unchecked.
     */
    public JSONObject buildInfo() {
        JSONObject result = new JSONObject();
        if (adInfoSource == null) {
            try {
                result.put(NativeStringDecoder.decodeString(new byte[]{}, 187), -1);
                result.put(NativeStringDecoder.decodeString(new byte[]{}, 233), NativeStringDecoder.decodeString(new byte[]{}, 136));
                return result;
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        } else {
            return adInfoSource.getAdInfo();
        }
    }

    /**
     * 注册获取广告信息的JSB处理器
     *
     * @param requestTask  请求任务
     * @param adInfoSource 获取广告信息的来源
     */
    public static void register(RequestTask requestTask, final AdSession adInfoSource) {
        requestTask.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 118), new AdInfoHandler(adInfoSource));
    }
}
