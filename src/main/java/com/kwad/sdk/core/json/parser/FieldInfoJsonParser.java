/*
 * Converts a ReflectBean.ValueSpec to and from JSON: several text fields, a list of raw strings
 * and a list of child specs. Parsing always replaces both lists with new ones and recurses through
 * each child's own parseJson, so nested arrays build a tree of any depth. Writing leaves out empty
 * text fields but always writes both lists, handing them to JsonUtils.putValue as they stand.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.reflect.ReflectBean;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FieldInfoJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((ReflectBean.ValueSpec) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((ReflectBean.ValueSpec) model, json);
    }

    private static void parseFields(ReflectBean.ValueSpec spec, JSONObject json) {
        if (json == null) {
            return;
        }
        spec.typeName = json.optString(StringDecodeKt.decodeString(new byte[0], 115));
        // optString returns the text "null" when the key maps to JSONObject.NULL, and the same
        // holds for a real "null" string; either case becomes an empty string so the literal never
        // survives in the model.
        if (JSONObject.NULL.toString().equals(spec.typeName)) {
            spec.typeName = "";
        }
        spec.rawValue = json.optString(NativeStringDecoder.decodeString(new byte[0], 109));
        if (JSONObject.NULL.toString().equals(spec.rawValue)) {
            spec.rawValue = "";
        }
        spec.elementType = json.optString(NativeStringDecoder.decodeString(new byte[0], 4));
        if (JSONObject.NULL.toString().equals(spec.elementType)) {
            spec.elementType = "";
        }
        // A new list is assigned even when the key is missing, so after parsing rawValues is never
        // null and earlier entries are dropped.
        spec.rawValues = new ArrayList<>();
        JSONArray rawValuesArray = json.optJSONArray(NativeStringDecoder.decodeString(new byte[0], 164));
        if (rawValuesArray != null) {
            for (int index = 0; index < rawValuesArray.length(); index++) {
                // Each element is cast to String, so a number or a JSON null in the array raises
                // ClassCastException and aborts the rest of the parse.
                spec.rawValues.add((String) rawValuesArray.opt(index));
            }
        }
        spec.fieldName = json.optString(StringDecodeKt.decodeString(new byte[0], 190));
        if (JSONObject.NULL.toString().equals(spec.fieldName)) {
            spec.fieldName = "";
        }
        spec.className = json.optString(NativeStringDecoder.decodeString(new byte[0], 167));
        if (JSONObject.NULL.toString().equals(spec.className)) {
            spec.className = "";
        }
        spec.children = new ArrayList<>();
        JSONArray childrenArray = json.optJSONArray(NativeStringDecoder.decodeString(new byte[0], 152));
        if (childrenArray != null) {
            for (int index = 0; index < childrenArray.length(); index++) {
                ReflectBean.ValueSpec child = new ReflectBean.ValueSpec();
                // An entry that is not an object gives null here, but the child is appended
                // whatever parseJson does with it, so list positions match array positions.
                child.parseJson(childrenArray.optJSONObject(index));
                spec.children.add(child);
            }
        }
    }


    private static JSONObject toJsonFields(ReflectBean.ValueSpec spec, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A text field is written only when non-null and non-empty, so an empty string read from
        // JSON is omitted on the way back out.
        if (spec.typeName != null && !spec.typeName.equals(""))
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 76), spec.typeName);

        if (spec.rawValue != null && !spec.rawValue.equals(""))
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 72), spec.rawValue);

        if (spec.elementType != null && !spec.elementType.equals(""))
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 212), spec.elementType);

        // The list is written without a guard, so how null or nested ValueSpec models are encoded
        // is decided by JsonUtils.putValue.
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 89), spec.rawValues);

        if (spec.fieldName != null && !spec.fieldName.equals(""))
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 148), spec.fieldName);

        if (spec.className != null && !spec.className.equals(""))
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 169), spec.className);

        JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 176), spec.children);

        return json;
    }

}
