/*
 * Copies the fields of an AdTrackLog to and from an org.json object. parseJson reads each field
 * with the opt getters, and toJson writes only the fields that hold a non-default value. Both
 * public methods cast the JsonModel argument to AdTrackLog and pass it to a private static helper,
 * so any other model type throws ClassCastException. Every JSON key is produced at call time by
 * one of two string decoder functions rather than held as a literal. The parser keeps no state
 * between calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdTrackLogParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillTrackLogFromJson((AdTrackLog) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildTrackLogJson((AdTrackLog) jsonModel, jsonObject);
    }

    /**
     * A null object leaves the model untouched. Otherwise every listed field is overwritten, so a
     * key that is absent from the JSON resets its field to 0 or an empty string rather than
     * keeping the earlier value.
     */
    private static void fillTrackLogFromJson(AdTrackLog adTrackLog, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The check below maps the text "null", which optString can return for a JSON null, to an
        // empty string. A real string value "null" is cleared the same way, so the field never
        // carries that text.
        adTrackLog.templateId = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 39));
        if (JSONObject.NULL.toString().equals(adTrackLog.templateId)) {
            adTrackLog.templateId = "";
        }
        adTrackLog.sceneId = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(adTrackLog.sceneId)) {
            adTrackLog.sceneId = "";
        }
        // optInt yields 0 when the key is missing or its value cannot be read as a number. That is
        // the same 0 that buildTrackLogJson treats as unset, so an omitted field parses back to
        // the value it had when written.
        adTrackLog.preLandingPageSwitch = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 112));
        adTrackLog.preLandingPageShowType = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 147));
        adTrackLog.adLiveSwitch = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 96));
        adTrackLog.adTkLiveSwitch = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 227));
        adTrackLog.adLiveComponentReady = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 20));
        adTrackLog.serverCheckSwitch = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 146));
        adTrackLog.rewardAdvanceSwitch = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 156));
        adTrackLog.rewardSkipShowTime = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 115));
        adTrackLog.isPlugin = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 185));
        adTrackLog.apiSdkVersion = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(adTrackLog.apiSdkVersion)) {
            adTrackLog.apiSdkVersion = "";
        }
        adTrackLog.rewardDetailStatusBarHeight = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 149));
        adTrackLog.rewardDetailCallPositionY = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 202));
        adTrackLog.screenOrientation = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 173));
    }

    /**
     * Fills the caller's object, or a new one when null is passed, and returns it. A field is
     * written only when it is a non-null, non-empty string or a non-zero int. For example, a model
     * with only screenOrientation = 1 produces a single entry. Keys already present in a passed
     * object are never removed.
     */
    private static JSONObject buildTrackLogJson(AdTrackLog adTrackLog, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = adTrackLog.templateId;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 91), adTrackLog.templateId);
        }
        String str2 = adTrackLog.sceneId;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 230), adTrackLog.sceneId);
        }
        if (adTrackLog.preLandingPageSwitch != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 161), adTrackLog.preLandingPageSwitch);
        }
        if (adTrackLog.preLandingPageShowType != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 9), adTrackLog.preLandingPageShowType);
        }
        if (adTrackLog.adLiveSwitch != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 146), adTrackLog.adLiveSwitch);
        }
        if (adTrackLog.adTkLiveSwitch != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 231), adTrackLog.adTkLiveSwitch);
        }
        if (adTrackLog.adLiveComponentReady != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 108), adTrackLog.adLiveComponentReady);
        }
        if (adTrackLog.serverCheckSwitch != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 47), adTrackLog.serverCheckSwitch);
        }
        if (adTrackLog.rewardAdvanceSwitch != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 250), adTrackLog.rewardAdvanceSwitch);
        }
        if (adTrackLog.rewardSkipShowTime != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 77), adTrackLog.rewardSkipShowTime);
        }
        if (adTrackLog.isPlugin != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 102), adTrackLog.isPlugin);
        }
        String str3 = adTrackLog.apiSdkVersion;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 212), adTrackLog.apiSdkVersion);
        }
        if (adTrackLog.rewardDetailStatusBarHeight != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 158), adTrackLog.rewardDetailStatusBarHeight);
        }
        if (adTrackLog.rewardDetailCallPositionY != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 194), adTrackLog.rewardDetailCallPositionY);
        }
        if (adTrackLog.screenOrientation != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 146), adTrackLog.screenOrientation);
        }
        // The same instance that was filled is returned, so a passed-in object is changed in
        // place.
        return jSONObject;
    }
}
