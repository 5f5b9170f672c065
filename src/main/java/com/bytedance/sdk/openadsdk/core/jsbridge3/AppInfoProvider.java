/*
 * Answers one synchronous JS call with two nested objects taken from the ad session: its app info
 * and its SDK info, each under its own decoded key. Unlike the other handlers, it holds the
 * session strongly.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.codec.strings.StringDecodeKt;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public class AppInfoProvider extends SyncHandler<JSONObject, JSONObject> {

    private AdModel adData;
    /**
     * A plain strong reference; invoke calls it without a null check, so the session passed in
     * must be non-null.
     */
    private AdSession sdkRef;

    public AppInfoProvider(AdModel complianceInfo, AdSession sdk) {
        adData = complianceInfo;
        sdkRef = sdk;
    }

    public static void register(RequestTask requestTask, AdModel adData, AdSession adSession) {
        requestTask.bindCallback(
            StringDecodeKt.decodeString(new byte[]{},
                33), new AppInfoProvider(adData, adSession));
    }

    @Nullable
    @Override
    public JSONObject invoke(@NonNull JSONObject params, @NonNull RequestContext context) throws Exception {
        JSONObject ret = new JSONObject();
        // Both objects are built fresh by the session on each call, so the reply reflects its
        // state at call time.
        JSONObject jsonInfo = sdkRef.getAppInfo();
        ret.put(NativeStringDecoder.decodeString(new byte[]{}, 11),
            jsonInfo);
        JSONObject sdkJson = sdkRef.getSdkInfo();
        ret.put(StringDecodeKt.decodeString(new byte[]{}, 162), sdkJson);
        return ret;
    }

}
