/*
 * Holds two checks on live ad data. containsNoBlockedValue scans a JSON array string and rejects
 * it when any element's field equals one of three values. isEnabled reads a boolean from the
 * model's UgenInfo config and returns true only when that flag is false or absent.
 */
package com.bytedance.sdk.openadsdk.core.live.rules;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.ugeno.info.UgenInfo;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveRuleChecker {

    /**
     * Returns false only on a match. Empty input, unparsable input, and an array with no match all
     * return true.
     */
    public static boolean containsNoBlockedValue(String nativeAd) {
        if (!TextUtils.isEmpty(nativeAd)) {
            try {
                JSONArray jsonArray = new JSONArray(nativeAd);
                int count = jsonArray.length();

                for (int i = 0; i < count; i++) {
                    // getJSONObject throws for an element that is not an object, which ends the
                    // scan and leaves the result true.
                    JSONObject element = jsonArray.getJSONObject(i);
                    if (element != null) {
                        // Passing null as the default keeps a missing field from being turned into
                        // an empty string.
                        String value = element.optString(StringDecodeKt.decodeString(new byte[]{}, 243), null);
                        if (TextUtils.equals(value, NativeStringDecoder.decode(new byte[]{}, 26))
                                || TextUtils.equals(value, StringDecodeKt.decodeString(new byte[]{}, 197))
                                || TextUtils.equals(value, StringDecodeKt.decodeString(new byte[]{}, 82))) {
                            return false;
                        }
                    }
                }
            } catch (Throwable ignore) {
            }
        }
        return true;
    }

    public static boolean isEnabled(AdModel2 model) {
        // The model must not be null. A missing UgenInfo or config JSON gives false.
        UgenInfo ugenInfo = model.getUgenInfo();
        if(ugenInfo != null) {
            JSONObject jsonObject = ugenInfo.getConfigJson();
            if(jsonObject != null && !jsonObject.optBoolean(NativeStringDecoder.decode(new byte[]{}, 164), false)) {
                return true;
            }
        }
        return false;
    }

}
