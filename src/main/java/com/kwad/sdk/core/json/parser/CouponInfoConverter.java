/*
 * Converts a CouponInfo to and from JSON for JsonParser2, where parseJson and toJson cast the
 * JsonModel and hand off to readFields and writeFields. All nine fields are strings. Reading takes
 * each one with optString and turns the text "null" into "". Writing adds only the fields that are
 * non-null and non-empty. Both directions work through the fields in the same order, and every key
 * comes from a decodeString call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class CouponInfoConverter
implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any model that is not a CouponInfo.
        readFields((CouponInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((CouponInfo)jsonModel, jsonObject);
    }

    /**
     * A null source returns without touching the model. Otherwise each field is overwritten: a
     * missing key gives "" from optString, and a JSON null is turned into "" below, so after this
     * call none of these fields is null.
     */
    private static void readFields(CouponInfo couponInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        couponInfo.displayName = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 69));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(couponInfo.displayName)) {
            // A real string value of "null" is cleared as well, because at this point it can't be
            // told apart from a JSON null.
            couponInfo.displayName = "";
        }
        couponInfo.displayTitle = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 254));
        if (JSONObject.NULL.toString().equals(couponInfo.displayTitle)) {
            couponInfo.displayTitle = "";
        }
        couponInfo.displayValue = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 47));
        if (JSONObject.NULL.toString().equals(couponInfo.displayValue)) {
            couponInfo.displayValue = "";
        }
        couponInfo.displayBase = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 208));
        if (JSONObject.NULL.toString().equals(couponInfo.displayBase)) {
            couponInfo.displayBase = "";
        }
        couponInfo.displayType = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(couponInfo.displayType)) {
            couponInfo.displayType = "";
        }
        couponInfo.displayActionWords = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 109));
        if (JSONObject.NULL.toString().equals(couponInfo.displayActionWords)) {
            couponInfo.displayActionWords = "";
        }
        couponInfo.displayDiscount = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 209));
        if (JSONObject.NULL.toString().equals(couponInfo.displayDiscount)) {
            couponInfo.displayDiscount = "";
        }
        // The fetch times are kept as text. optString turns a numeric JSON value into its string
        // form, so 1500 becomes "1500".
        couponInfo.startFetchTime = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 109));
        if (JSONObject.NULL.toString().equals(couponInfo.startFetchTime)) {
            couponInfo.startFetchTime = "";
        }
        couponInfo.endFetchTime = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 117));
        if (JSONObject.NULL.toString().equals(couponInfo.endFetchTime)) {
            couponInfo.endFetchTime = "";
        }
    }

    /**
     * A null target gets a fresh JSONObject. A non-null target is filled in place and returned.
     */
    private static JSONObject writeFields(CouponInfo couponInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each field is written only when it is non-null and non-empty, so the "" that readFields
        // stores for a missing or null value never reaches the output.
        if (couponInfo.displayName != null && !couponInfo.displayName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 202), couponInfo.displayName);
        }
        if (couponInfo.displayTitle != null && !couponInfo.displayTitle.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 114), couponInfo.displayTitle);
        }
        if (couponInfo.displayValue != null && !couponInfo.displayValue.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 48), couponInfo.displayValue);
        }
        if (couponInfo.displayBase != null && !couponInfo.displayBase.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 70), couponInfo.displayBase);
        }
        if (couponInfo.displayType != null && !couponInfo.displayType.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 165), couponInfo.displayType);
        }
        if (couponInfo.displayActionWords != null && !couponInfo.displayActionWords.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 168), couponInfo.displayActionWords);
        }
        if (couponInfo.displayDiscount != null && !couponInfo.displayDiscount.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 6), couponInfo.displayDiscount);
        }
        // The times are written back as strings, in the same form in which readFields stored them.
        if (couponInfo.startFetchTime != null && !couponInfo.startFetchTime.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 232), couponInfo.startFetchTime);
        }
        if (couponInfo.endFetchTime != null && !couponInfo.endFetchTime.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 24), couponInfo.endFetchTime);
        }
        return jsonObject;
    }
}
