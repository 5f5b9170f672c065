/*
 * Maps an AdInfo.H5Config between its fields and a JSONObject: three int flags, a tip string and
 * two booleans. parseFrom and toJson cast the generic model and delegate to static helpers, and
 * each key comes from a run-time string decoder. Writing omits ints equal to 0, empty or null
 * text, and a false aggregateMiddlePageShowPathSwitch, while deeplinkOptimizeSwitch is always
 * written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class H5ConfigParser
implements JsonParser2 {
    @Override
    public final void parseFrom(JsonModel model, JSONObject json) {
        H5ConfigParser.readFrom((AdInfo.H5Config) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return H5ConfigParser.writeTo((AdInfo.H5Config) model, json);
    }

    private static void readFrom(AdInfo.H5Config h5Config, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric value, which is the same value the zero
        // checks in writeTo leave out.
        h5Config.apiMisTouch = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 242));
        h5Config.apiAdTag = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 190));
        h5Config.apiBreathLamp = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 46));
        h5Config.tagTip = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 98));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(h5Config.tagTip)) {
            h5Config.tagTip = "";
        }
        // optBoolean gives false when the key is missing, and false is also the value writeTo
        // omits for this switch.
        h5Config.aggregateMiddlePageShowPathSwitch = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 193));
        // The default for deeplinkOptimizeSwitch comes from decoded text; new Boolean gives true
        // only when that text equals true ignoring case, and false otherwise.
        h5Config.deeplinkOptimizeSwitch = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 156), new Boolean(NativeStringDecoder.decodeString(new byte[]{}, 31)).booleanValue());
    }

    private static JSONObject writeTo(AdInfo.H5Config h5Config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (h5Config.apiMisTouch != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 107), h5Config.apiMisTouch);
        }
        if (h5Config.apiAdTag != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 152), h5Config.apiAdTag);
        }
        if (h5Config.apiBreathLamp != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 69), h5Config.apiBreathLamp);
        }
        if (h5Config.tagTip != null && !h5Config.tagTip.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 162), h5Config.tagTip);
        }
        if (h5Config.aggregateMiddlePageShowPathSwitch) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 0), h5Config.aggregateMiddlePageShowPathSwitch);
        }
        // There is no guard here, so a false deeplinkOptimizeSwitch is still written.
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 149), h5Config.deeplinkOptimizeSwitch);
        return json;
    }
}
