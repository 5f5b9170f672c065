/*
 * Maps a PatchEcInfo model to and from a JSONObject. fromJson fills nine string fields and one int
 * using org.json opt getters, and it turns any value that reads as "null" into "". toJson writes a
 * string only when it is non-empty and the int only when it is non-zero. Each key comes from a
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

public final class PatchEcInfoConverter implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast fails with ClassCastException for any model other than PatchEcInfo.
        AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo = (AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel;
        // A null JSON object leaves every field with the value it already had.
        if (jsonObject != null) {
            patchEcInfo.strongStyleItemId = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 127));
            // A JSON null reaches optString as the text "null" and is stored as "", the same as a
            // missing key. The same step follows each string field below.
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemId)) {
                patchEcInfo.strongStyleItemId = "";
            }
            patchEcInfo.strongStylePicUrl = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 189));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePicUrl)) {
                patchEcInfo.strongStylePicUrl = "";
            }
            patchEcInfo.strongStyleItemUrl = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 54));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemUrl)) {
                patchEcInfo.strongStyleItemUrl = "";
            }
            // Price and commission values are kept as text and not parsed. optString gives a
            // numeric JSON value in its string form, so 12.5 becomes "12.5".
            patchEcInfo.strongStyleItemPrice = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 169));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemPrice)) {
                patchEcInfo.strongStyleItemPrice = "";
            }
            patchEcInfo.strongStylePriceAfterComm = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 18));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePriceAfterComm)) {
                patchEcInfo.strongStylePriceAfterComm = "";
            }
            patchEcInfo.strongStyleUserCommAmountBuying = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 188));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountBuying)) {
                patchEcInfo.strongStyleUserCommAmountBuying = "";
            }
            patchEcInfo.strongStyleUserCommAmountSharing = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 65));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountSharing)) {
                patchEcInfo.strongStyleUserCommAmountSharing = "";
            }
            patchEcInfo.nebulaKwaiLink = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 237));
            if (JSONObject.NULL.toString().equals(patchEcInfo.nebulaKwaiLink)) {
                patchEcInfo.nebulaKwaiLink = "";
            }
            patchEcInfo.linkCode = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 247));
            if (JSONObject.NULL.toString().equals(patchEcInfo.linkCode)) {
                patchEcInfo.linkCode = "";
            }
            // optInt gives 0 for a missing key. It also coerces numbers and numeric strings, so
            // "3" becomes 3 and 2.9 truncates to 2.
            patchEcInfo.platformTypeCode = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 101));
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo = (AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel;
        // With no target object, a new one is created and returned. Otherwise the caller's object
        // is filled in place.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String strongStyleItemId = patchEcInfo.strongStyleItemId;
        // Null or empty strings are not written, so an unset field produces no key rather than an
        // empty value.
        if (!(strongStyleItemId == null || strongStyleItemId.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 144), patchEcInfo.strongStyleItemId);
        }
        String strongStylePicUrl = patchEcInfo.strongStylePicUrl;
        if (!(strongStylePicUrl == null || strongStylePicUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 153), patchEcInfo.strongStylePicUrl);
        }
        String strongStyleItemUrl = patchEcInfo.strongStyleItemUrl;
        if (!(strongStyleItemUrl == null || strongStyleItemUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 37), patchEcInfo.strongStyleItemUrl);
        }
        String strongStyleItemPrice = patchEcInfo.strongStyleItemPrice;
        if (!(strongStyleItemPrice == null || strongStyleItemPrice.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 179), patchEcInfo.strongStyleItemPrice);
        }
        String strongStylePriceAfterComm = patchEcInfo.strongStylePriceAfterComm;
        if (!(strongStylePriceAfterComm == null || strongStylePriceAfterComm.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 136), patchEcInfo.strongStylePriceAfterComm);
        }
        String strongStyleUserCommAmountBuying = patchEcInfo.strongStyleUserCommAmountBuying;
        if (!(strongStyleUserCommAmountBuying == null || strongStyleUserCommAmountBuying.equals(""))) {
            // The commission amounts are written back as the same text fromJson stored, with no
            // numeric formatting.
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 26), patchEcInfo.strongStyleUserCommAmountBuying);
        }
        String strongStyleUserCommAmountSharing = patchEcInfo.strongStyleUserCommAmountSharing;
        if (!(strongStyleUserCommAmountSharing == null || strongStyleUserCommAmountSharing.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 40), patchEcInfo.strongStyleUserCommAmountSharing);
        }
        String nebulaKwaiLink = patchEcInfo.nebulaKwaiLink;
        if (!(nebulaKwaiLink == null || nebulaKwaiLink.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 186), patchEcInfo.nebulaKwaiLink);
        }
        String linkCode = patchEcInfo.linkCode;
        if (!(linkCode == null || linkCode.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 38), patchEcInfo.linkCode);
        }
        // A platformTypeCode of 0 is omitted, so it cannot be told apart from an unset code.
        // Reading an absent key through optInt gives 0 again.
        if (patchEcInfo.platformTypeCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 8), patchEcInfo.platformTypeCode);
        }
        // Returns the filled object, which is the caller's own object when one was passed in.
        return jsonObject;
    }
}
