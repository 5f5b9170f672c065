/*
 * Converts TemplateInfo, including its nested PageConfig, to and from JSON. readJson and writeJson
 * cast the model and delegate to parseFields and toJson. Most fields fall back to 0, false or an
 * empty string when absent, and are written only when they differ from that. templateType,
 * showTitle, creativeId and adStyle instead fall back to values parsed from decoded strings, and
 * they and pageConfig are always written. Always writing them keeps their values, even 0 or false,
 * from being swapped for the fallback on a later read.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.handler.template.PageConfig;
import com.kwad.sdk.core.webview.handler.template.TemplateInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class WebViewInfoParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel m, JSONObject o) {
        parseFields((TemplateInfo) m, o);
    }

    @Override
    public final JSONObject writeJson(JsonModel m, JSONObject o) {
        return toJson((TemplateInfo) m, o);
    }

    private static void parseFields(TemplateInfo target, JSONObject json) {
        // A null input skips every field, including the new PageConfig, so the target keeps its
        // previous values.
        if (json == null) {
            return;
        }

        // optBoolean gives false for a missing key or a value it cannot read as a boolean.
        target.isCached = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 188));
        target.viewMode = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 251));
        target.errorCode = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 160));
        // The fallback is parsed each time this line runs, and new Integer(String) throws
        // NumberFormatException if the decoded text is not an integer. The parsed value is used
        // only when the key is missing or not numeric.
        target.templateType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 245),
                new Integer(StringDecodeKt.decodeString(new byte[]{}, 252)));
        // pageConfig is always replaced by a new PageConfig before parsing, dropping any earlier
        // instance. optJSONObject passes null to parseJson when the key is missing.
        target.pageConfig = new PageConfig();
        target.pageConfig.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 122)));
        // new Boolean(String) yields true only for the text "true", ignoring case, and false for
        // anything else.
        target.showTitle = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 12),
                new Boolean(StringDecodeKt.decodeString(new byte[]{}, 227)));
        // The long fallback is parsed the same way and throws NumberFormatException on non-numeric
        // text.
        target.creativeId = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 253),
                new Long(StringDecodeKt.decodeString(new byte[]{}, 147)));
        target.pageUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 226));
        // A JSON null read by optString becomes the text "null" and is stored as an empty string.
        if (JSONObject.NULL.toString().equals(target.pageUrl)) {
            target.pageUrl = "";
        }
        target.statusCode = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 174));
        target.adStyle = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 71),
                new Integer(StringDecodeKt.decodeString(new byte[]{}, 143)));
        target.hasExtra = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 128));
        target.isPreloaded = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 15));
    }

    private static JSONObject toJson(TemplateInfo source, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Booleans here are written only when true, since optBoolean reads a missing key back as
        // false.
        if (source.isCached) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 172), source.isCached);
        }
        if (source.viewMode != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 191), source.viewMode);
        }
        if (source.errorCode != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 241), source.errorCode);
        }
        // Written even when 0, unlike viewMode and errorCode above, so a 0 is not replaced by the
        // parsed fallback when read back.
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 121), source.templateType);
        // pageConfig is handed to putModel without a null check.
        JsonUtils.putModel(json, StringDecodeKt.decodeString(new byte[]{}, 195), source.pageConfig);
        JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 75), source.showTitle);
        JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 255), source.creativeId);
        if (source.pageUrl != null && !source.pageUrl.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 109), source.pageUrl);
        }
        if (source.statusCode != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 217), source.statusCode);
        }
        // adStyle, like templateType, is written unconditionally to keep its value across a round
        // trip.
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 71), source.adStyle);
        if (source.hasExtra) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 146), source.hasExtra);
        }
        if (source.isPreloaded) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 116), source.isPreloaded);
        }
        return json;
    }
}
