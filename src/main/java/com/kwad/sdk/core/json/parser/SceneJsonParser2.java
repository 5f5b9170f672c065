/*
 * Converts a SceneImpl to and from a JSONObject. parseJson reads scalar fields with the opt
 * getters, which fall back to 0 or an empty string when a key is missing. It also builds fresh
 * URLPackage, AdLabelImpl, SplashExtraDataImpl and NativeAdExtraDataImpl objects, and each of
 * these parses its own nested object. toJson does the reverse: it writes the nested models
 * unconditionally and writes each scalar only when it differs from its default, so default values
 * are left out of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class SceneJsonParser2 implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        // The cast throws ClassCastException if the model passed in is not a SceneImpl.
        SceneImpl scene = (SceneImpl) jsonmodel;
        // A null source leaves every field of the scene as it was, including the nested models.
        if (jsonobject == null) {
            return;
        } else {
            // Each nested model is replaced by a new instance before parsing, so values from an
            // earlier parse are not carried over; optJSONObject hands parseJson null when the key
            // is missing or not an object.
            scene.urlPackage = new URLPackage();
            scene.urlPackage.parseJson(jsonobject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 208)));
            scene.posId = jsonobject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 235));
            scene.entryScene = jsonobject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 107));
            // Numeric fields become 0 when their key is absent or not convertible, which matches
            // the zero checks that make toJson skip them.
            scene.adNum = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 61));
            scene.action = jsonobject.optInt(StringDecodeKt.decodeString(new byte[]{}, 66));
            scene.width = jsonobject.optInt(StringDecodeKt.decodeString(new byte[]{}, 135));
            scene.height = jsonobject.optInt(StringDecodeKt.decodeString(new byte[]{}, 192));
            scene.adStyle = jsonobject.optInt(StringDecodeKt.decodeString(new byte[]{}, 249));
            scene.screenOrientation = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 236));
            scene.mKsAdLabel = new AdLabelImpl();
            scene.mKsAdLabel.parseJson(jsonobject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 180)));
            scene.splashExtraData = new SplashExtraDataImpl();
            scene.splashExtraData.parseJson(jsonobject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 148)));
            scene.nativeAdExtraData = new NativeAdExtraDataImpl();
            scene.nativeAdExtraData.parseJson(jsonobject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 162)));
            scene.promoteId = jsonobject.optString(StringDecodeKt.decodeString(new byte[]{}, 197));
            // A JSON null arrives from optString as the text "null"; it is mapped to an empty
            // string, which toJson then omits.
            if (JSONObject.NULL.toString().equals(scene.promoteId)) {
                scene.promoteId = "";
            }
            scene.comment = jsonobject.optString(StringDecodeKt.decodeString(new byte[]{}, 199));
            if (JSONObject.NULL.toString().equals(scene.comment)) {
                scene.comment = "";
            }
            scene.userCommRateBuying = jsonobject.optLong(StringDecodeKt.decodeString(new byte[]{}, 116));
            scene.userCommRateSharing = jsonobject.optLong(StringDecodeKt.decodeString(new byte[]{}, 116));
            scene.backUrl = jsonobject.optString(StringDecodeKt.decodeString(new byte[]{}, 159));
            if (JSONObject.NULL.toString().equals(scene.backUrl)) {
                scene.backUrl = "";
            }
            scene.bidResponse = jsonobject.optString(StringDecodeKt.decodeString(new byte[]{}, 19));
            if (JSONObject.NULL.toString().equals(scene.bidResponse)) {
                scene.bidResponse = "";
            }
            scene.bidResponseV2 = jsonobject.optString(StringDecodeKt.decodeString(new byte[]{}, 187));
            if (JSONObject.NULL.toString().equals(scene.bidResponseV2)) {
                scene.bidResponseV2 = "";
            }
            return;
        }
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        SceneImpl scene = (SceneImpl) obj;
        // With no target object a new one is created; otherwise fields are added to the caller's
        // object, which is also the one returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Nested models go to putJsonModel without a null or default check, unlike the scalar
        // fields below.
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 143), scene.urlPackage);
        // Zero is the value parseJson gives a missing key, so skipping it keeps the output small
        // while a round trip still restores 0.
        if (scene.posId != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 249), scene.posId);
        }
        if (scene.entryScene != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 116), scene.entryScene);
        }
        if (scene.adNum != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 106), scene.adNum);
        }
        if (scene.action != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 23), scene.action);
        }
        if (scene.width != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 225), scene.width);
        }
        if (scene.height != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 127), scene.height);
        }
        if (scene.adStyle != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 166), scene.adStyle);
        }
        if (scene.screenOrientation != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 57), scene.screenOrientation);
        }
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 23), scene.mKsAdLabel);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 100), scene.splashExtraData);
        JsonUtils.putJsonModel(json, StringDecodeKt.decodeString(new byte[]{}, 69), scene.nativeAdExtraData);
        // Strings are written only when non-null and non-empty, so the empty strings parseJson
        // produces for missing or JSON-null keys are left out.
        if (scene.promoteId != null && !scene.promoteId.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 26), scene.promoteId);
        }
        if (scene.comment != null && !scene.comment.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 64), scene.comment);
        }
        // Long fields are compared against 0L, so after a round trip a rate of 0 cannot be told
        // apart from an absent one.
        if (scene.userCommRateBuying != 0L) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 163), scene.userCommRateBuying);
        }
        if (scene.userCommRateSharing != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 68), scene.userCommRateSharing);
        }
        if (scene.backUrl != null && !scene.backUrl.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 169), scene.backUrl);
        }
        // bidResponse and bidResponseV2 are checked separately, so either one can be written
        // without the other.
        if (scene.bidResponse != null && !scene.bidResponse.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 171), scene.bidResponse);
        }
        if (scene.bidResponseV2 != null && !scene.bidResponseV2.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 84), scene.bidResponseV2);
        }
        return json;
    }

}
