/*
 * Copies an aggregate-ad record between a JSONObject and an AdInfo.AdAggregateInfo. fromJson and
 * toJson cast the generic model and pass it to parseFields or writeFields, which read or write one
 * int and two string fields under keys returned by the decodeString helpers. Parsing fills the
 * object in place. Writing leaves out any field still at 0 or empty, so such a field comes back as
 * 0 or "" after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdAggregateParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel obj, JSONObject json) {
        parseFields((AdInfo.AdAggregateInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((AdInfo.AdAggregateInfo) obj, json);
    }

    /**
     * With a null json this returns at once, and the object keeps whatever values it already had.
     */
    private static void parseFields(AdInfo.AdAggregateInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is missing or not numeric, which is the same value
        // writeFields treats as absent.
        obj.aggregateAdType = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 51));
        obj.upperTab = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 76));
        // For a JSON null, optString gives the text "null"; it is mapped back to "" so callers
        // only ever see empty for that case.
        if (JSONObject.NULL.toString().equals(obj.upperTab)) {
            obj.upperTab = "";
        }
        obj.hotTagUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 200));
        if (JSONObject.NULL.toString().equals(obj.hotTagUrl)) {
            obj.hotTagUrl = "";
        }
    }

    /**
     * obj must be non-null. The caller's json is filled and returned, or a new one when it is
     * null.
     */
    private static JSONObject writeFields(AdInfo.AdAggregateInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (obj.aggregateAdType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 199), obj.aggregateAdType);
        }
        if (!(obj.upperTab == null || obj.upperTab.equals(""))) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 149), obj.upperTab);
        }
        if (!(obj.hotTagUrl == null || obj.hotTagUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 125), obj.hotTagUrl);
        }
        return json;
    }
}
