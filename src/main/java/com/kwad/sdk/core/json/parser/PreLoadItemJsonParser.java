/*
 * Converts the two long time fields, preload id and material type of a
 * SplashPreloadManager.PreLoadItem to and from a JSONObject. Both interface methods cast the model
 * and delegate to static helpers. Parsing defaults missing keys to 0 or an empty string, and
 * writing leaves out those same default values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class PreLoadItemJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parsePreLoadItem((SplashPreloadManager.PreLoadItem) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toPreLoadItemJson((SplashPreloadManager.PreLoadItem) jsonModel, jsonObject);
    }

    /**
     * A null object returns at once and leaves the item as it was.
     */
    private static void parsePreLoadItem(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong yields 0 for an absent or non-numeric value; for example, a string "abc" reads
        // as 0.
        preLoadItem.cacheTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 158));
        preLoadItem.expiredTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 186));
        preLoadItem.preloadId = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 205));
        // Maps a JSON null, which optString renders as "null", to an empty string.
        if (JSONObject.NULL.toString().equals(preLoadItem.preloadId)) {
            preLoadItem.preloadId = "";
        }
        preLoadItem.materialType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 69));
    }

    private static JSONObject toPreLoadItemJson(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (preLoadItem.cacheTime != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 219), preLoadItem.cacheTime);
        }
        if (preLoadItem.expiredTime != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 174), preLoadItem.expiredTime);
        }
        // Skips a null or empty id, so an id parsed from JSON null produces no entry.
        if (preLoadItem.preloadId != null && !preLoadItem.preloadId.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 135), preLoadItem.preloadId);
        }
        // A materialType of 0 writes nothing; the object, whether new or passed in, is returned
        // below.
        if (preLoadItem.materialType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 115), preLoadItem.materialType);
        }
        return json;
    }
}
