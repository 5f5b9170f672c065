/*
 * Maps RewardCardData.CardStyleInfo, one int style and nine text fields, between the model and a
 * JSON object. Reading assigns every field, turning a missing key into 0 or "" and a JSON null
 * into "". Writing skips style when it is 0 and skips any text that is null or empty. Both sides
 * therefore treat empty and absent as the same, and toJson builds on the caller's object when one
 * is given.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.RewardCardData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class RewardInfoParser3 implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((RewardCardData.CardStyleInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((RewardCardData.CardStyleInfo) model, json);
    }

    private static void parseFields(RewardCardData.CardStyleInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // style falls back to 0 when its key is missing or not numeric.
        info.style = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 153));
        // optString gives "" for a missing key and the value's text for numbers or booleans, so
        // title is never null after this line.
        info.title = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 153));
        // a JSON null comes back as the text "null"; store it as empty
        if (JSONObject.NULL.toString().equals(info.title)) {
            info.title = "";
        }
        // The same null-to-empty step follows every text field; dropping one would leave the
        // literal text null in that field of the model.
        info.subTitle = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 238));
        if (JSONObject.NULL.toString().equals(info.subTitle)) {
            info.subTitle = "";
        }
        info.content = json.optString(StringDecodeKt.decodeString(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(info.content)) {
            info.content = "";
        }
        info.description = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(info.description)) {
            info.description = "";
        }
        info.buttonText = json.optString(StringDecodeKt.decodeString(new byte[]{}, 181));
        if (JSONObject.NULL.toString().equals(info.buttonText)) {
            info.buttonText = "";
        }
        info.iconText = json.optString(StringDecodeKt.decodeString(new byte[]{}, 154));
        if (JSONObject.NULL.toString().equals(info.iconText)) {
            info.iconText = "";
        }
        info.tipText = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(info.tipText)) {
            info.tipText = "";
        }
        info.labelText = json.optString(StringDecodeKt.decodeString(new byte[]{}, 109));
        if (JSONObject.NULL.toString().equals(info.labelText)) {
            info.labelText = "";
        }
        // Text that really is the word null is also cleared, because here it cannot be told apart
        // from a JSON null.
        info.extraText = json.optString(StringDecodeKt.decodeString(new byte[]{}, 243));
        if (JSONObject.NULL.toString().equals(info.extraText)) {
            info.extraText = "";
        }
    }

    private static JSONObject buildJson(RewardCardData.CardStyleInfo info, JSONObject json) {
        // As in the other writers, a given object is filled in place and returned, and a null one
        // is replaced by a new empty object.
        if (json == null) {
            json = new JSONObject();
        }
        // Example: style 2, title "Go" and every other text empty gives an object with exactly two
        // entries.
        if (info.style != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 116), info.style);
        }
        // The null check comes first, so a field still null because it was never parsed is skipped
        // rather than throwing on equals.
        if (info.title != null && !info.title.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 204), info.title);
        }
        if (info.subTitle != null && !info.subTitle.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 213), info.subTitle);
        }
        if (info.content != null && !info.content.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 213), info.content);
        }
        if (info.description != null && !info.description.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 169), info.description);
        }
        if (info.buttonText != null && !info.buttonText.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 198), info.buttonText);
        }
        if (info.iconText != null && !info.iconText.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 56), info.iconText);
        }
        if (info.tipText != null && !info.tipText.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 177), info.tipText);
        }
        if (info.labelText != null && !info.labelText.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 79), info.labelText);
        }
        if (info.extraText != null && !info.extraText.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 203), info.extraText);
        }
        return json;
    }
}
