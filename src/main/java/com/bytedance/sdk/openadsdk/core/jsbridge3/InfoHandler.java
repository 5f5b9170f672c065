/*
 * Reports status flags and a type/URL pair for an ad to the bridge caller. Info and error objects
 * sent in params take precedence; where params lack them, the ad held since construction supplies
 * its own. Two of the flags also read the live ad manager singleton's live type and play mode, so
 * the answer depends on that shared state at call time. Any failure is logged, and the partly
 * built object is still returned.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.config.AdError2;
import com.bytedance.sdk.openadsdk.core.config.AdInfo3;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.bytedance.sdk.openadsdk.core.live.rules.LiveUrlChecker;

import app.codec.strings.decode.impl.StringDecoderKt;

import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public class InfoHandler extends SyncHandler<JSONObject, JSONObject> {

    private AdModel2 adInfo;

    public InfoHandler(AdModel2 adInfo) {
        this.adInfo = adInfo;
    }

    public static void register(RequestTask requestTask, AdModel2 adInfo) {
        requestTask.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 127), new InfoHandler(adInfo));
    }

    @Override
    public JSONObject invoke(@NonNull JSONObject params, @NonNull RequestContext rc) throws Exception {
        JSONObject result = new JSONObject();
        try {
            AdInfo3 adInfo3 = null;
            AdError2 adError2 = null;

            if (null != params) {
                // AdInfo3.fromJson receives null when the key is absent. A null result falls back
                // to the held ad's info further down.
                adInfo3 = AdInfo3.fromJson(params.optJSONObject(StringDecoderKt.decodeString(new byte[]{}, 137)));
                JSONObject errorObj = params.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 65));
                if (null != errorObj) {
                    adError2 = new AdError2(errorObj);
                }
            }

            // 如果js没有传回错误让则使用ad自身的
            if (adError2 == null && null != adInfo) {
                adError2 = adInfo.getAdError();
            }

            // Info from params wins; the held ad's info is used only when params gave none.
            if (adInfo3 == null) {
                adInfo3 = adInfo.getAdInfo();
            }

            // This is false when no info was found, and otherwise the info's enabled state.
            result.put(NativeStringDecoder.decodeString(new byte[]{}, 124), adInfo3 != null && adInfo3.isEnabled());
            // The check runs on the error chosen above, which can still be null when neither
            // params nor the ad supply one.
            result.put(StringDecoderKt.decodeString(new byte[]{}, 111), LiveUrlChecker.hasLiveScheme(adError2));
            result.put(NativeStringDecoder.decodeString(new byte[]{}, 235), LiveAdManager.getInstance().getLiveType() == 2);
            boolean disturb = adInfo3 != null && adInfo3.isVisible();
            // This is true only when the info is visible and the manager's play mode is 2; a null
            // info gives false.
            disturb = disturb && (LiveAdManager.getInstance().getPlayMode() == 2);
            result.put(NativeStringDecoder.decodeString(new byte[]{}, 65), disturb);
            // The object is filled only when info exists, so a missing info still yields an empty
            // object under its key rather than no key at all.
            JSONObject obj = new JSONObject();
            if (adInfo3 != null) {
                obj.put(StringDecoderKt.decodeString(new byte[]{}, 205), adInfo3.getType());
                obj.put(NativeStringDecoder.decodeString(new byte[]{}, 56), adInfo3.getUrl());
            }
            result.put(StringDecoderKt.decodeString(new byte[]{}, 66), obj);
        } catch (Throwable e) {
            // Throwable is caught so nothing reaches the caller; keys put before the failure stay
            // in the returned result.
            LogUtils.logError(StringDecoderKt.decodeString(new byte[]{}, 242), NativeStringDecoder.decodeString(new byte[]{}, 70) + e.getMessage());
        }
        return result;
    }


}
