/*
 * Moves ten advertiser fields between a JSONObject and an AdvertiserInfo model. parseJson calls
 * fillAdvertiserInfo, which reads a numeric id, seven text fields, a follow flag and a fan count.
 * Every text field read as JSON null is changed to empty text. toJson calls buildAdvertiserJson,
 * which writes into a given or new JSONObject and skips any field that is zero, false, null or
 * empty. As a result, the output holds only values that differ from what the opt getters return
 * for an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdvertiserInfoParser implements JsonParser2 {

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        // The cast requires an AdvertiserInfo; passing another model type throws
        // ClassCastException.
        return AdvertiserInfoParser.buildAdvertiserJson((AdInfo.AdvertiserInfo) model, jsonObject);
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        AdvertiserInfoParser.fillAdvertiserInfo((AdInfo.AdvertiserInfo) model, jsonObject);
    }

    private static void fillAdvertiserInfo(
            AdInfo.AdvertiserInfo advertiserInfo, JSONObject jsonObject) {
        // A null source leaves the model untouched, so values from an earlier parse survive.
        if (jsonObject == null) {
            return;
        }
        // The id is read as a long; a missing key or non-numeric value gives 0.
        advertiserInfo.userId =
                jsonObject.optLong(
                        NativeStringDecoder.decodeString(new byte[]{}, 233));
        advertiserInfo.userName =
                jsonObject.optString(
                        StringDecodeKt.decodeString(new byte[]{}, 132));
        // Android's optString returns "null" for a JSON null value. Comparing with
        // JSONObject.NULL.toString() catches that case and stores "" instead, so later code sees
        // empty text rather than the word null. The same guard follows each of the other text
        // fields.
        if (JSONObject
                .NULL
                .toString()
                .equals(advertiserInfo.userName)) {
            advertiserInfo.userName = "";
        }
        advertiserInfo.rawUserName =
                jsonObject.optString(
                        NativeStringDecoder.decodeString(new byte[]{}, 136));
        if (JSONObject
                .NULL
                .toString()
                .equals(advertiserInfo.rawUserName)) {
            advertiserInfo.rawUserName = "";
        }
        advertiserInfo.userGender =
                jsonObject.optString(
                        StringDecodeKt.decodeString(new byte[]{}, 86));
        if (JSONObject
                .NULL
                .toString()
                .equals(advertiserInfo.userGender)) {
            advertiserInfo.userGender = "";
        }
        advertiserInfo.portraitUrl =
                jsonObject.optString(
                        StringDecodeKt.decodeString(new byte[]{}, 177));
        if (JSONObject
                .NULL
                .toString()
                .equals(advertiserInfo.portraitUrl)) {
            advertiserInfo.portraitUrl = "";
        }
        advertiserInfo.adAuthorText =
                jsonObject.optString(
                        StringDecodeKt.decodeString(new byte[]{}, 117));
        if (JSONObject
                .NULL
                .toString()
                .equals(advertiserInfo.adAuthorText)) {
            advertiserInfo.adAuthorText = "";
        }
        advertiserInfo.authorIconGuide =
                jsonObject.optString(
                        NativeStringDecoder.decodeString(new byte[]{}, 22));
        if (JSONObject
                .NULL
                .toString()
                .equals(advertiserInfo.authorIconGuide)) {
            advertiserInfo.authorIconGuide = "";
        }
        // optBoolean gives false when the key is missing or the value is neither a boolean nor the
        // text "true" or "false" in any case.
        advertiserInfo.followed =
                jsonObject.optBoolean(
                        NativeStringDecoder.decodeString(new byte[]{}, 169));
        // The fan count is an int; a JSON number beyond int range is narrowed by the library, and
        // a fraction such as 12.7 becomes 12.
        advertiserInfo.fansCount =
                jsonObject.optInt(
                        NativeStringDecoder.decodeString(new byte[]{}, 168));
        // brief is the last field read and gets the same null-to-empty treatment as the other text
        // fields.
        advertiserInfo.brief =
                jsonObject.optString(
                        NativeStringDecoder.decodeString(new byte[]{}, 128));
        if (JSONObject
                .NULL
                .toString()
                .equals(advertiserInfo.brief)) {
            advertiserInfo.brief = "";
        }
    }

    private static JSONObject buildAdvertiserJson(
            AdInfo.AdvertiserInfo advertiserInfo, JSONObject jsonObject) {
        // A null target is replaced by a new object; the returned object is always the one that
        // was written to.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // An id of 0 means unset and produces no key; an id of 42 is written as a number.
        int n = advertiserInfo.userId != 0L ? 1 : 0;
        if (n != 0) {
            JsonUtils.putValue(
                    jsonObject,
                    StringDecodeKt.decodeString(new byte[]{}, 75),
                    advertiserInfo.userId);
        }
        // Text fields are written only when they are both non-null and non-empty; this also covers
        // fields that were never parsed.
        if (advertiserInfo.userName != null) {
            if (!advertiserInfo.userName.equals("")) {
                JsonUtils.putValue(
                        jsonObject,
                        StringDecodeKt.decodeString(new byte[]{}, 119),
                        advertiserInfo.userName);
            }
        }
        if (advertiserInfo.rawUserName != null) {
            if (!advertiserInfo.rawUserName.equals("")) {
                JsonUtils.putValue(
                        jsonObject,
                        StringDecodeKt.decodeString(new byte[]{}, 67),
                        advertiserInfo.rawUserName);
            }
        }
        if (advertiserInfo.userGender != null) {
            if (!advertiserInfo.userGender.equals("")) {
                JsonUtils.putValue(
                        jsonObject,
                        NativeStringDecoder.decodeString(new byte[]{}, 29),
                        advertiserInfo.userGender);
            }
        }
        if (advertiserInfo.portraitUrl != null) {
            if (!advertiserInfo.portraitUrl.equals("")) {
                JsonUtils.putValue(
                        jsonObject,
                        StringDecodeKt.decodeString(new byte[]{}, 41),
                        advertiserInfo.portraitUrl);
            }
        }
        if (advertiserInfo.adAuthorText != null) {
            if (!advertiserInfo.adAuthorText.equals("")) {
                JsonUtils.putValue(
                        jsonObject,
                        StringDecodeKt.decodeString(new byte[]{}, 29),
                        advertiserInfo.adAuthorText);
            }
        }
        if (advertiserInfo.authorIconGuide != null) {
            if (!advertiserInfo.authorIconGuide.equals("")) {
                JsonUtils.putValue(
                        jsonObject,
                        NativeStringDecoder.decodeString(new byte[]{}, 82),
                        advertiserInfo.authorIconGuide);
            }
        }
        // Only a true follow flag is written, so false and absent look the same to a reader using
        // optBoolean.
        n = advertiserInfo.followed ? 1 : 0;
        if (n != 0) {
            JsonUtils.putValue(
                    jsonObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 177),
                    advertiserInfo.followed);
        }
        // A fan count of 0 is left out, so zero fans and an unknown count produce the same output.
        n = advertiserInfo.fansCount != 0 ? 1 : 0;
        if (n != 0) {
            JsonUtils.putValue(
                    jsonObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 146),
                    advertiserInfo.fansCount);
        }
        // brief is the last optional field; when it is empty the object returns with no key for
        // it.
        if (advertiserInfo.brief != null) {
            if (!advertiserInfo.brief.equals("")) {
                JsonUtils.putValue(
                        jsonObject,
                        StringDecodeKt.decodeString(new byte[]{}, 209),
                        advertiserInfo.brief);
            }
        }
        // The caller gets back either its own object with these keys added or the new object made
        // above.
        return jsonObject;
    }
}
