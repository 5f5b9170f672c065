/*
 * Converts a merchant live reservation card between JSON and its model. The card holds a title, an
 * avatar URL, a reservation count, a start time as text, two display flags, a list of booked
 * users' URLs and a nested play-end card. Scalar fields follow the opt-getter defaults and are
 * written only when they differ from them. The list and the nested card are rebuilt on every read
 * and passed to JsonUtils on every write, with no default check.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantLiveReservationParser implements JsonParser2 {
    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((AdMatrixInfo.MerchantLiveReservationInfo) obj, json);
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        readFields((AdMatrixInfo.MerchantLiveReservationInfo) obj, json);
    }

    private static void readFields(AdMatrixInfo.MerchantLiveReservationInfo instance, JSONObject json) {
        if (json == null) {
            return;
        }
        instance.title = json.optString(NativeStringDecoder.decode(new byte[]{}, 241));
        if (JSONObject.NULL.toString().equals(instance.title)) {
            instance.title = "";
        }
        // As with the title, a JSON null read as "null" is cleared to "".
        instance.userHeadUrl = json.optString(StringDecodeKt.decode(new byte[]{}, 168));
        if (JSONObject.NULL.toString().equals(instance.userHeadUrl)) {
            instance.userHeadUrl = "";
        }
        instance.bookUserCount = json.optInt(NativeStringDecoder.decode(new byte[]{}, 8));
        // The start time is kept as text and is not parsed into a time value.
        instance.liveStartTime = json.optString(NativeStringDecoder.decode(new byte[]{}, 131));
        if (JSONObject.NULL.toString().equals(instance.liveStartTime)) {
            instance.liveStartTime = "";
        }
        instance.displayWeakCard = json.optBoolean(StringDecodeKt.decode(new byte[]{}, 24));
        // A fresh list replaces the old one, so a missing or non-array key leaves an empty list
        // rather than stale entries.
        instance.bookUserUrlList = new ArrayList<>();
        JSONArray bookUserUrlListArray = json.optJSONArray(NativeStringDecoder.decode(new byte[]{}, 160));
        if (bookUserUrlListArray != null) {
            // Elements are copied in array order, and the cast requires each one to be a string.
            // For example, ["a","b"] gives a two-item list.
            for (int i = 0; i < bookUserUrlListArray.length(); i++) {
                instance.bookUserUrlList.add((String) bookUserUrlListArray.opt(i));
            }
        }
        instance.displayBookCount = json.optBoolean(StringDecodeKt.decode(new byte[]{}, 65));
        // The nested card is always a new object. It is parsed from optJSONObject, which yields
        // null when the key is missing or does not hold an object.
        instance.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        instance.playEndCard.parseJson(json.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 30)));
    }

    private static JSONObject writeFields(AdMatrixInfo.MerchantLiveReservationInfo instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (instance.title != null && !instance.title.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 144), instance.title);
        }
        if (instance.userHeadUrl != null && !instance.userHeadUrl.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 240), instance.userHeadUrl);
        }
        if (instance.bookUserCount != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 157), instance.bookUserCount);
        }
        if (instance.liveStartTime != null && !instance.liveStartTime.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 192), instance.liveStartTime);
        }
        if (instance.displayWeakCard) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 31), instance.displayWeakCard);
        }
        // Unlike the scalars, the list is handed over without an empty check, so how an empty list
        // is written rests with putList.
        JsonUtils.putList(json, NativeStringDecoder.decode(new byte[]{}, 180), instance.bookUserUrlList);
        if (instance.displayBookCount) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 70), instance.displayBookCount);
        }
        // The nested card is likewise passed on unconditionally, whether or not any of its fields
        // were filled.
        JsonUtils.putModel(json, StringDecodeKt.decode(new byte[]{}, 8), instance.playEndCard);
        return json;
    }
}
