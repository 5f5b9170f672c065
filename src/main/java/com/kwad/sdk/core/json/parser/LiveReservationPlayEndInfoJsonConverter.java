/*
 * Converts a LiveReservationPlayEndInfo, nested in AdMatrixInfo.MerchantLiveReservationInfo, to
 * and from JSON through its two button title strings. Unlike the other converters here,
 * writeFields puts both titles without any empty or zero check.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class LiveReservationPlayEndInfoJsonConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Casting fails with ClassCastException for any other JsonModel type.
        readFields((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonModel, jsonObject);
    }

    private static void readFields(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // When the key is missing, optString returns the supplied fallback, which is itself
        // produced by a decoder call and copied with new String; a value present in the JSON takes
        // precedence over it.
        liveReservationPlayEndInfo.detailBtnTitle = jsonObject.optString(NativeStringDecoder.decode(new byte[]{}, 200), new String(NativeStringDecoder.decode(new byte[]{}, 218)));
        liveReservationPlayEndInfo.reservationBtnTitle = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 248), new String(StringDecodeKt.decodeString(new byte[]{}, 150)));
    }

    private static JSONObject writeFields(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Both titles are handed to putValue on every call, with no check for null or empty text.
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 224), liveReservationPlayEndInfo.detailBtnTitle);
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 20), liveReservationPlayEndInfo.reservationBtnTitle);
        return jsonObject;
    }
}
