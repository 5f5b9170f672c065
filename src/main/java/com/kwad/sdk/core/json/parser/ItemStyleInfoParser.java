/*
 * Transfers six display-style fields of an ItemStyleInfo between a JSONObject and the model.
 * parseJson goes through fillItemStyleInfo, which reads a type, a text, a width and height, and a
 * start and end time. Text that came in as JSON null is stored as empty. toJson goes through
 * buildItemStyleJson, which adds only non-zero numbers and non-empty text to a supplied or new
 * JSONObject and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.report.event.ItemStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ItemStyleInfoParser implements JsonParser2 {

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        // The model must be an ItemStyleInfo, or the cast throws ClassCastException.
        return ItemStyleInfoParser.buildItemStyleJson((ItemStyleInfo) model, jsonObject);
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        ItemStyleInfoParser.fillItemStyleInfo((ItemStyleInfo) model, jsonObject);
    }

    private static void fillItemStyleInfo(
            ItemStyleInfo itemStyleInfo, JSONObject jsonObject) {
        // A null source leaves all six fields as they were.
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric style type reads as 0, which the build step then treats as
        // unset.
        itemStyleInfo.styleType =
                jsonObject.optInt(
                        StringDecodeKt.decodeString(new byte[]{}, 143));
        itemStyleInfo.styleText =
                jsonObject.optString(
                        StringDecodeKt.decodeString(new byte[]{}, 14));
        // For a key holding JSON null, optString returns "null"; this resets it to "", so the text
        // is never the literal word null.
        if (JSONObject
                .NULL
                .toString()
                .equals(itemStyleInfo.styleText)) {
            itemStyleInfo.styleText = "";
        }
        // Width and height are plain ints, read as 0 when absent; nothing here checks them against
        // each other or for negatives.
        itemStyleInfo.styleWidth =
                jsonObject.optInt(
                        NativeStringDecoder.decodeString(new byte[]{}, 28));
        itemStyleInfo.styleHeight =
                jsonObject.optInt(
                        StringDecodeKt.decodeString(new byte[]{}, 107));
        // Start and end times are longs read independently; no check that the end comes after the
        // start.
        itemStyleInfo.styleStartTime =
                jsonObject.optLong(
                        StringDecodeKt.decodeString(new byte[]{}, 42));
        itemStyleInfo.styleEndTime =
                jsonObject.optLong(
                        NativeStringDecoder.decodeString(new byte[]{}, 11));
    }

    private static JSONObject buildItemStyleJson(
            ItemStyleInfo itemStyleInfo, JSONObject jsonObject) {
        // A null target is replaced with a new JSONObject, and the returned object is the one that
        // was filled.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero means unset, so a style type of 0 adds no key and a type of 2 is written.
        int n = itemStyleInfo.styleType != 0 ? 1 : 0;
        if (n != 0) {
            JsonUtils.putValue(
                    jsonObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 1),
                    itemStyleInfo.styleType);
        }
        // Only non-null, non-empty text is written.
        if (itemStyleInfo.styleText != null) {
            if (!itemStyleInfo.styleText.equals("")) {
                JsonUtils.putValue(
                        jsonObject,
                        NativeStringDecoder.decodeString(new byte[]{}, 0),
                        itemStyleInfo.styleText);
            }
        }
        // Width and height are each checked separately, so a style of width 300 and height 0
        // writes only the width.
        n = itemStyleInfo.styleWidth != 0 ? 1 : 0;
        if (n != 0) {
            JsonUtils.putValue(
                    jsonObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 249),
                    itemStyleInfo.styleWidth);
        }
        if (itemStyleInfo.styleHeight != 0) {
            JsonUtils.putValue(
                    jsonObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 63),
                    itemStyleInfo.styleHeight);
        }
        // A time of 0 is skipped, so a style with no end time produces only a start-time key.
        if (itemStyleInfo.styleStartTime != 0L) {
            JsonUtils.putValue(
                    jsonObject,
                    StringDecodeKt.decodeString(new byte[]{}, 144),
                    itemStyleInfo.styleStartTime);
        }
        if (itemStyleInfo.styleEndTime != 0L) {
            JsonUtils.putValue(
                    jsonObject,
                    StringDecodeKt.decodeString(new byte[]{}, 151),
                    itemStyleInfo.styleEndTime);
        }
        // The result holds only fields that carried a non-default value, plus whatever the
        // caller's object already had.
        return jsonObject;
    }
}
