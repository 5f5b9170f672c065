/*
 * Copies a web card's seven settings between a JSONObject and an AdWebCardInfo model, in both
 * directions. parseJson hands the JSON to fillWebCardInfo, which overwrites the model's fields.
 * toJson hands the model to buildWebCardJson, which writes into the caller's JSONObject or a new
 * one and leaves out each field that holds zero or empty text. Each key is produced at the moment
 * of use by one of two string decoders, not held as a constant.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdWebCardInfoParser implements JsonParser2 {

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        // The cast requires an AdWebCardInfo; any other JsonModel throws ClassCastException before
        // anything is written.
        return AdWebCardInfoParser.buildWebCardJson(
                (AdStyleInfo.PlayEndInfo.AdWebCardInfo) model, jsonObject);
    }

    @Override
    public final void parseJson(JsonModel model, final JSONObject jsonObject) {
        // The model is filled in place and nothing is returned, so the caller must already own an
        // AdWebCardInfo instance.
        AdWebCardInfoParser.fillWebCardInfo(
                (AdStyleInfo.PlayEndInfo.AdWebCardInfo) model, jsonObject);
    }

    private static void fillWebCardInfo(
            AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo,
            JSONObject jsonObject) {
        // A null source returns at once and leaves every field of the model as it was, rather than
        // resetting them to defaults.
        if (jsonObject == null) {
            return;
        }
        // optLong gives 0 when the key is absent or its value can't be read as a number, so a
        // missing landscape type ends up as 0.
        adWebCardInfo.typeLandscape =
                jsonObject.optLong(
                        NativeStringDecoder.decodeString(new byte[]{}, 135));
        adWebCardInfo.typePortrait =
                jsonObject.optLong(
                        StringDecodeKt.decodeString(new byte[]{}, 243));
        adWebCardInfo.cardUrl =
                jsonObject.optString(
                        NativeStringDecoder.decodeString(new byte[]{}, 202));
        // On Android's org.json, optString on a key holding JSON null returns the text "null".
        // This check turns it into "", so an explicit null and a missing key both leave cardUrl
        // empty. A real string "null" is cleared the same way.
        if (JSONObject
                .NULL
                .toString()
                .equals(adWebCardInfo.cardUrl)) {
            adWebCardInfo.cardUrl = "";
        }
        adWebCardInfo.cardData =
                jsonObject.optString(
                        StringDecodeKt.decodeString(new byte[]{}, 252));
        if (JSONObject
                .NULL
                .toString()
                .equals(adWebCardInfo.cardData)) {
            adWebCardInfo.cardData = "";
        }
        // optInt truncates a fractional number, so a value of 2.9 becomes a play count of 2, and
        // an absent key gives 0.
        adWebCardInfo.cardShowPlayCount =
                jsonObject.optInt(
                        StringDecodeKt.decodeString(new byte[]{}, 126));
        adWebCardInfo.cardShowTime =
                jsonObject.optLong(
                        StringDecodeKt.decodeString(new byte[]{}, 206));
        // This is the last field read; only the fields set above change, and anything else on the
        // model keeps its value.
        adWebCardInfo.cardDelayTime =
                jsonObject.optLong(
                        NativeStringDecoder.decodeString(new byte[]{}, 217));
    }

    private static JSONObject buildWebCardJson(
            AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo,
            JSONObject jsonObject) {
        // With no target a fresh object is created and returned; otherwise keys are added to the
        // caller's object, and that same object is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero counts as unset and is left out, so a landscape type of 0 adds no key while a value
        // of 3 is written.
        int n = adWebCardInfo.typeLandscape != 0L ? 1 : 0;
        if (n != 0) {
            JsonUtils.putValue(
                    jsonObject,
                    StringDecodeKt.decodeString(new byte[]{}, 215),
                    adWebCardInfo.typeLandscape);
        }
        if (adWebCardInfo.typePortrait != 0L) {
            JsonUtils.putValue(
                    jsonObject,
                    StringDecodeKt.decodeString(new byte[]{}, 86),
                    adWebCardInfo.typePortrait);
        }
        // Null and empty text are both skipped; only non-empty card text reaches the output.
        if (adWebCardInfo.cardUrl != null) {
            if (!adWebCardInfo.cardUrl.equals("")) {
                JsonUtils.putValue(
                        jsonObject,
                        StringDecodeKt.decodeString(new byte[]{}, 75),
                        adWebCardInfo.cardUrl);
            }
        }
        if (adWebCardInfo.cardData != null) {
            if (!adWebCardInfo.cardData.equals("")) {
                JsonUtils.putValue(
                        jsonObject,
                        StringDecodeKt.decodeString(new byte[]{}, 18),
                        adWebCardInfo.cardData);
            }
        }
        // The same zero-means-unset rule applies to the play count and to both timing values
        // below.
        n = adWebCardInfo.cardShowPlayCount != 0 ? 1 : 0;
        if (n != 0) {
            JsonUtils.putValue(
                    jsonObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 104),
                    adWebCardInfo.cardShowPlayCount);
        }
        if (adWebCardInfo.cardShowTime != 0L) {
            JsonUtils.putValue(
                    jsonObject,
                    StringDecodeKt.decodeString(new byte[]{}, 106),
                    adWebCardInfo.cardShowTime);
        }
        if (adWebCardInfo.cardDelayTime != 0L) {
            JsonUtils.putValue(
                    jsonObject,
                    StringDecodeKt.decodeString(new byte[]{}, 143),
                    adWebCardInfo.cardDelayTime);
        }
        // Keys already in a caller-supplied object stay unless one of the keys written above
        // replaces them.
        return jsonObject;
    }
}
