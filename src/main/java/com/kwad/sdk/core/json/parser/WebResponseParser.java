/*
 * Serialises a cached web resource entry (status, content encoding, MIME type, URL and a nested
 * header model) to and from a JSONObject. fromJson and toJson cast the model to ResourceEntry and
 * delegate to parseFields and writeFields. Both use keys returned by the decodeString helpers, and
 * the headers are handed to WebResourceHeaders for their own parsing and to JsonUtils.putModel for
 * writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.cache.model.ResourceEntry;
import com.kwad.sdk.core.webview.cache.model.WebResourceHeaders;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class WebResponseParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel obj, JSONObject json) {
        parseFields((ResourceEntry) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((ResourceEntry) obj, json);
    }

    /**
     * A null json leaves the entry untouched, headers included.
     */
    private static void parseFields(ResourceEntry obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // status is 0 when the key is missing or not numeric.
        obj.status = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 120));
        obj.contentEncoding = json.optString(StringDecodeKt.decodeString(new byte[]{}, 158));
        if (JSONObject.NULL.toString().equals(obj.contentEncoding)) {
            obj.contentEncoding = "";
        }
        obj.mimeType = json.optString(StringDecodeKt.decodeString(new byte[]{}, 76));
        if (JSONObject.NULL.toString().equals(obj.mimeType)) {
            obj.mimeType = "";
        }
        obj.url = json.optString(StringDecodeKt.decodeString(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(obj.url)) {
            obj.url = "";
        }
        // headers is replaced with a new WebResourceHeaders on every non-null parse, even when the
        // nested object is absent. In that case optJSONObject returns null and that null is what
        // parseJson receives.
        WebResourceHeaders webResourceHeaders = new WebResourceHeaders();
        obj.headers = webResourceHeaders;
        webResourceHeaders.parseJson(json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 165)));
    }

    private static JSONObject writeFields(ResourceEntry obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Scalar fields are skipped when 0, null or "", so they parse back as 0 or "".
        if (obj.status != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 188), obj.status);
        }
        if (!(obj.contentEncoding == null || obj.contentEncoding.equals(""))) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 44), obj.contentEncoding);
        }
        if (!(obj.mimeType == null || obj.mimeType.equals(""))) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 146), obj.mimeType);
        }
        if (!(obj.url == null || obj.url.equals(""))) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 209), obj.url);
        }
        // Unlike the fields above, headers are passed to putModel without any check, even when
        // obj.headers is null.
        JsonUtils.putModel(json, NativeStringDecoder.decodeString(new byte[]{}, 100), obj.headers);
        return json;
    }
}
