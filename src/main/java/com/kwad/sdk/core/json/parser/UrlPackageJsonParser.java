/*
 * Maps a UrlPackageInfo's url and packageName to and from a JSONObject for the JsonParser2
 * interface. The public overrides cast and delegate to private static methods. Reads turn missing
 * values, a JSON null or the text "null" into empty strings, and writes skip empty or null fields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.UrlPackageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public final class UrlPackageJsonParser implements JsonParser2 {
    /**
     * Throws ClassCastException for any JsonModel that is not a UrlPackageInfo.
     */
    @Override
    public final void parseFromJson(JsonModel object, JSONObject json) {
        parseFromJson((UrlPackageInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toJson((UrlPackageInfo) object, json);
    }

    private static void parseFromJson(UrlPackageInfo urlPackageInfo, JSONObject json) {
        JSONObject source = json;
        // A null json leaves both fields as they were, while a JSONObject without these keys sets
        // both to empty strings.
        if (source == null) {
            return;
        }
        urlPackageInfo.url = source.optString(NativeStringDecoder.decodeString(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(urlPackageInfo.url)) {
            urlPackageInfo.url = "";
        }
        urlPackageInfo.packageName = source.optString(NativeStringDecoder.decodeString(new byte[]{},
                220));
        if (JSONObject.NULL.toString().equals(urlPackageInfo.packageName)) {
            urlPackageInfo.packageName = "";
        }
    }

    private static JSONObject toJson(UrlPackageInfo urlPackageInfo, JSONObject json) {
        UrlPackageInfo info = urlPackageInfo;
        JSONObject result = json;
        // With no json given, a new object is created, filled and returned.
        if (result == null) {
            result = new JSONObject();
        }
        // The write keys come from indices 167 and 224, not the 38 and 220 used for reading, so
        // the output carries whatever keys those calls return.
        if (!(info.url == null || info.url.equals(""))) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 167),
                    info.url);
        }
        if (!(info.packageName == null || info.packageName.equals(""))) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 224),
                    info.packageName);
        }
        return result;
    }
}
