/*
 * Reads and writes an SDKInitMsg's timing, status, error and counter fields against a JSONObject
 * for the JsonParser2 interface, with each public method casting the model and delegating to a
 * private static helper. Parsing reads two longs, six ints and one string. An absent key becomes 0
 * or the empty string, except initStatus, which has its own fallback. Building leaves out zero or
 * empty values but always writes initStatus.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class SdkInitMsgJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseSdkInitMsg((SDKInitMsg) jsonModel,jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildSdkInitMsg((SDKInitMsg) jsonModel,jsonObject);
    }

    /**
     * Fills the given model in place; a null object leaves every field untouched.
     */
    private static void parseSdkInitMsg(SDKInitMsg mSdkInitMsg, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong gives 0 for a missing or non-numeric key, and a value such as 1500 or "1500" is
        // stored as 1500L.
        mSdkInitMsg.launchIntervalTime = jsonObject.optLong(NativeStringDecoder.decode(new byte[]{}, 112));
        mSdkInitMsg.totalDurationTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 8));
        // The fallback comes from parsing the decoded string with new Integer. That argument is
        // evaluated before optInt runs, so if the decoded text isn't a whole number,
        // NumberFormatException is thrown here even when the key is present.
        mSdkInitMsg.initStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 230), new Integer(StringDecoder.decode(new byte[]{}, 101)).intValue());
        mSdkInitMsg.errorReason = jsonObject.optString(NativeStringDecoder.decode(new byte[]{}, 81));
        // a JSON null comes back as the text "null"; keep it as empty
        if (JSONObject.NULL.toString().equals(mSdkInitMsg.errorReason)) {
            mSdkInitMsg.errorReason = "";
        }
        // Each counter reads as 0 when absent, and buildSdkInitMsg treats 0 as unset and leaves it
        // out.
        mSdkInitMsg.initCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 88));
        mSdkInitMsg.initProcess = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 206));
        mSdkInitMsg.initThread = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 1));
        mSdkInitMsg.intDynamicSDK = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 32));
        mSdkInitMsg.intBuildNumber = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 14));
    }

    /**
     * Writes into the caller's object and returns that same instance, or creates a new JSONObject
     * when given null.
     */
    private static JSONObject buildSdkInitMsg(SDKInitMsg mSdkInitMsg, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (mSdkInitMsg.launchIntervalTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 139), mSdkInitMsg.launchIntervalTime);
        }
        if (mSdkInitMsg.totalDurationTime != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 174), mSdkInitMsg.totalDurationTime);
        }
        // Unlike the other numeric fields, initStatus is written unconditionally, so a status of 0
        // still appears in the output.
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 194), mSdkInitMsg.initStatus);
        // A null or empty errorReason writes no entry, mirroring how an absent or JSON-null key
        // parses to the empty string.
        if (!(mSdkInitMsg.errorReason == null || mSdkInitMsg.errorReason.equals(""))) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 90), mSdkInitMsg.errorReason);
        }
        if (mSdkInitMsg.initCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 202), mSdkInitMsg.initCount);
        }
        if (mSdkInitMsg.initProcess != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 202), mSdkInitMsg.initProcess);
        }
        if (mSdkInitMsg.initThread != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 27), mSdkInitMsg.initThread);
        }
        if (mSdkInitMsg.intDynamicSDK != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 175), mSdkInitMsg.intDynamicSDK);
        }
        if (mSdkInitMsg.intBuildNumber != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 186), mSdkInitMsg.intBuildNumber);
        }
        return jsonObject;
    }
}
