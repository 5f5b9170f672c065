/*
 * Converts an AdSceneGroup, made of a scene id and a list of ApkInfo entries, to and from JSON.
 * Reading sets sceneId with the same rule the sibling converters use, where JSONObject.NULL text
 * becomes "". It then rebuilds the list by calling ApkInfo.parseJson on each array element in
 * order. Writing puts sceneId only when it is non-empty, but passes the whole apkInfoList to
 * JsonUtils.putValue on every call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.apk.AdSceneGroup;
import com.kwad.sdk.apk.ApkInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdSceneConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast fails with ClassCastException unless the model is an AdSceneGroup.
        readFields((AdSceneGroup) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdSceneGroup) jsonModel, jSONObject);
    }

    private static void readFields(AdSceneGroup adSceneGroup, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adSceneGroup.sceneId = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(adSceneGroup.sceneId)) {
            adSceneGroup.sceneId = "";
        }
        // The list is replaced before the array is even looked up. A missing or non-array value
        // therefore leaves an empty list, never the earlier list and never null.
        adSceneGroup.apkInfoList = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 63));
        if (optJSONArray != null) {
            // One ApkInfo is added per element, so the list is as long as the array and in the
            // same order. For an element that is not an object, optJSONObject yields null, and
            // that null is what parseJson receives.
            for (int i = 0; i < optJSONArray.length(); i++) {
                ApkInfo apkInfo = new ApkInfo();
                apkInfo.parseJson(optJSONArray.optJSONObject(i));
                adSceneGroup.apkInfoList.add(apkInfo);
            }
        }
    }

    private static JSONObject writeFields(AdSceneGroup adSceneGroup, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = adSceneGroup.sceneId;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 189), adSceneGroup.sceneId);
        }
        // Unlike sceneId, the list goes through with no null or empty check.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 87), adSceneGroup.apkInfoList);
        return jSONObject;
    }
}
