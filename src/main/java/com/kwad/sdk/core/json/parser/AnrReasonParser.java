/*
 * Copies the three text fields of an AnrReason between a JSONObject and the model, in both
 * directions. The public readFields and writeFields take the generic JsonModel, cast it to
 * AnrReason and hand off to the private static overloads, which do the work. Reading turns missing
 * keys into empty strings. Writing leaves out null and empty fields, so to a reader an empty field
 * and an absent key look the same.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonHelper;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AnrReasonParser implements JsonParser2 {
    /**
     * A null object leaves the model untouched, so its fields keep whatever values they held
     * before.
     */
    private static void readFields(AnrReason anrReason, JSONObject json) {
        if (json == null) {
            return;
        }
        anrReason.mTag = json.optString(StringDecodeKt.decodeString(new byte[]{}, 112));
        // optString yields the text "null" for JSON null values; store an empty string instead
        if (JSONObject.NULL.toString().equals(anrReason.mTag)) {
            anrReason.mTag = "";
        }
        anrReason.mShortMsg = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 208));
        if (JSONObject.NULL.toString().equals(anrReason.mShortMsg)) {
            anrReason.mShortMsg = "";
        }
        anrReason.mLongMsg = json.optString(StringDecodeKt.decodeString(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(anrReason.mLongMsg)) {
            anrReason.mLongMsg = "";
        }
    }

    /**
     * Adds into the caller's object when one is given and returns that same object; only a null
     * argument makes a fresh one.
     */
    private static JSONObject writeFields(AnrReason anrReason, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (anrReason.mTag != null && !anrReason.mTag.equals("")) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 15), anrReason.mTag);
        }
        if (anrReason.mShortMsg != null && !anrReason.mShortMsg.equals("")) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 172), anrReason.mShortMsg);
        }
        if (anrReason.mLongMsg != null && !anrReason.mLongMsg.equals("")) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 146), anrReason.mLongMsg);
        }
        return json;
    }

    @Override
    public final void readFields(JsonModel jsonModel, JSONObject json) {
        readFields((AnrReason) jsonModel, json);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject json) {
        return writeFields((AnrReason) jsonModel, json);
    }
}
