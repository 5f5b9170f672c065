/*
 * Copies the fields of a PatchAdInfo model to and from a JSONObject. fromJson reads each field
 * with the org.json opt getters, so a missing key gives an empty string, zero or a boolean default
 * instead of an exception. toJson writes fields back, leaving out strings that are null or empty
 * and numbers that are zero, but it always writes the two close flags. Each key comes from a
 * StringDecoder or StringDecodeKt call made where it is used, and the two methods make separate
 * calls for each field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.codec.text.decode.StringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class PatchAdInfoConverter implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if any other JsonModel is passed in, so callers must
        // pair this converter only with a PatchAdInfo.
        AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo = (AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonModel;
        // With a null object nothing is assigned, and the model keeps whatever values it already
        // held.
        if (jsonObject != null) {
            patchAdInfo.weakStyleIcon = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 72));
            // optString gives the text "null" for a JSON null, and a stored string "null" reads
            // the same way. Both become "" here, so the null-or-empty check in toJson treats them
            // as unset. The same step follows every string field below.
            if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleIcon)) {
                patchAdInfo.weakStyleIcon = "";
            }
            patchAdInfo.weakStyleTitle = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 145));
            if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleTitle)) {
                patchAdInfo.weakStyleTitle = "";
            }
            patchAdInfo.weakStyleDownloadingTitle = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 85));
            if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleDownloadingTitle)) {
                patchAdInfo.weakStyleDownloadingTitle = "";
            }
            patchAdInfo.weakStyleAdMark = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 124));
            if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleAdMark)) {
                patchAdInfo.weakStyleAdMark = "";
            }
            // optLong returns 0 for a missing or unparseable value, and toJson then treats that 0
            // as unset and omits it.
            patchAdInfo.weakStyleAppearTime = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 46));
            // The fallback comes from new Boolean(String), which is true only when the decoded
            // text equals "true" ignoring case and false otherwise. It applies only when the key
            // is missing or its value cannot be read as a boolean.
            patchAdInfo.weakStyleEnableClose = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 102), new Boolean(StringDecodeKt.decodeString(new byte[]{}, 161)).booleanValue());
            // optInt gives 0 when the key is absent, which is the same value toJson uses to mean
            // "do not write".
            patchAdInfo.typePortrait = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 180));
            patchAdInfo.strongStyleCardUrl = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 232));
            if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleCardUrl)) {
                patchAdInfo.strongStyleCardUrl = "";
            }
            patchAdInfo.strongStyleAppearTime = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 224));
            patchAdInfo.strongStyleTitle = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 202));
            if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleTitle)) {
                patchAdInfo.strongStyleTitle = "";
            }
            patchAdInfo.strongStyleSubTitle = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 95));
            if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleSubTitle)) {
                patchAdInfo.strongStyleSubTitle = "";
            }
            patchAdInfo.strongStyleAdMark = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 203));
            if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleAdMark)) {
                patchAdInfo.strongStyleAdMark = "";
            }
            // This flag gets its default from its own decoded text, using the same rule as the
            // weak-style close flag.
            patchAdInfo.strongStyleEnableClose = jsonObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 12), new Boolean(StringDecodeKt.decodeString(new byte[]{}, 122)).booleanValue());
            patchAdInfo.weakStyleShowTime = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 137));
            patchAdInfo.strongStyleShowTime = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 170));
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo = (AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonModel;
        // A null target gets a fresh JSONObject, so the result is never null. Otherwise keys are
        // added to the caller's object in place, and existing entries under other keys stay as
        // they were.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String weakStyleIcon = patchAdInfo.weakStyleIcon;
        // Null or empty strings are skipped, so an unset text field leaves no key at all. A field
        // that fromJson turned from "null" into "" is left out in the same way.
        if (!(weakStyleIcon == null || weakStyleIcon.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 0), patchAdInfo.weakStyleIcon);
        }
        String weakStyleTitle = patchAdInfo.weakStyleTitle;
        if (!(weakStyleTitle == null || weakStyleTitle.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 18), patchAdInfo.weakStyleTitle);
        }
        String weakStyleDownloadingTitle = patchAdInfo.weakStyleDownloadingTitle;
        if (!(weakStyleDownloadingTitle == null || weakStyleDownloadingTitle.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 166), patchAdInfo.weakStyleDownloadingTitle);
        }
        String weakStyleAdMark = patchAdInfo.weakStyleAdMark;
        if (!(weakStyleAdMark == null || weakStyleAdMark.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 125), patchAdInfo.weakStyleAdMark);
        }
        // A time of zero counts as unset. For example, weakStyleAppearTime 0 writes nothing, while
        // 1500 writes 1500.
        if (patchAdInfo.weakStyleAppearTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 101), patchAdInfo.weakStyleAppearTime);
        }
        // Unlike the other fields, this flag is written with no check, so false is emitted too,
        // and a reader's default never applies to it.
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 255), patchAdInfo.weakStyleEnableClose);
        // typePortrait follows the zero-means-absent rule, so a value of 0 can never appear in the
        // output.
        if (patchAdInfo.typePortrait != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 108), patchAdInfo.typePortrait);
        }
        String strongStyleCardUrl = patchAdInfo.strongStyleCardUrl;
        if (!(strongStyleCardUrl == null || strongStyleCardUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 72), patchAdInfo.strongStyleCardUrl);
        }
        if (patchAdInfo.strongStyleAppearTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 243), patchAdInfo.strongStyleAppearTime);
        }
        String strongStyleTitle = patchAdInfo.strongStyleTitle;
        if (!(strongStyleTitle == null || strongStyleTitle.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 89), patchAdInfo.strongStyleTitle);
        }
        String strongStyleSubTitle = patchAdInfo.strongStyleSubTitle;
        if (!(strongStyleSubTitle == null || strongStyleSubTitle.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 64), patchAdInfo.strongStyleSubTitle);
        }
        String strongStyleAdMark = patchAdInfo.strongStyleAdMark;
        if (!(strongStyleAdMark == null || strongStyleAdMark.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 28), patchAdInfo.strongStyleAdMark);
        }
        // This second close flag is also written with no condition, so it is present whatever its
        // value.
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 194), patchAdInfo.strongStyleEnableClose);
        if (patchAdInfo.weakStyleShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 86), patchAdInfo.weakStyleShowTime);
        }
        if (patchAdInfo.strongStyleShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 110), patchAdInfo.strongStyleShowTime);
        }
        // Returns either the caller's object, now filled, or the one created above.
        return jsonObject;
    }
}
