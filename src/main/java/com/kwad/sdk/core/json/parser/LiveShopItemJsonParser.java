/*
 * Converts a live-shop item, made of four text fields, between TKAdLiveShopItemInfo and JSON.
 * parseJson reads each field with optString and normalises the literal "null" to an empty string.
 * toJson writes a field only when it is non-null and non-empty, so an empty field is left out of
 * the output rather than written as an empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class LiveShopItemJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseLiveShopItem((TKAdLiveShopItemInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildLiveShopItem((TKAdLiveShopItemInfo) jsonModel, jSONObject);
    }

    private static void parseLiveShopItem(TKAdLiveShopItemInfo tKAdLiveShopItemInfo, JSONObject jSONObject) {
        // A null source changes none of the four fields.
        if (jSONObject == null) {
            return;
        }
        // optString returns an empty string for a missing key and the text "null" for a JSON null,
        // which the following check replaces with an empty string; imageUrl, title and price
        // repeat the same two steps.
        tKAdLiveShopItemInfo.itemId = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 22));
        if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.itemId)) {
            tKAdLiveShopItemInfo.itemId = "";
        }
        tKAdLiveShopItemInfo.imageUrl = jSONObject.optString(StringDecodeKt.decodeString(new byte[0], 17));
        if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.imageUrl)) {
            tKAdLiveShopItemInfo.imageUrl = "";
        }
        tKAdLiveShopItemInfo.title = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 29));
        if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.title)) {
            tKAdLiveShopItemInfo.title = "";
        }
        tKAdLiveShopItemInfo.price = jSONObject.optString(StringDecodeKt.decodeString(new byte[0], 45));
        if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.price)) {
            tKAdLiveShopItemInfo.price = "";
        }
    }

    private static JSONObject buildLiveShopItem(TKAdLiveShopItemInfo tKAdLiveShopItemInfo, JSONObject jSONObject) {
        // Passing null as the target makes this method build and return a new object; otherwise
        // keys are added to the caller's object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = tKAdLiveShopItemInfo.itemId;
        // Empty strings count as unset: an item with title "" and price "9.9" writes the price key
        // but no title key.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 60), tKAdLiveShopItemInfo.itemId);
        }
        String str2 = tKAdLiveShopItemInfo.imageUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 139), tKAdLiveShopItemInfo.imageUrl);
        }
        String str3 = tKAdLiveShopItemInfo.title;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 250), tKAdLiveShopItemInfo.title);
        }
        String str4 = tKAdLiveShopItemInfo.price;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 135), tKAdLiveShopItemInfo.price);
        }
        return jSONObject;
    }
}
