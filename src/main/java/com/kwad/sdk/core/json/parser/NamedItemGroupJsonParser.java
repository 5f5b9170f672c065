/*
 * Maps a named group of value specs, ReflectBean.ArgList, to and from JSON. Parsing reads a name,
 * an array flag and a JSON array, parses each element with a new ReflectBean.ValueSpec, and
 * appends it to a freshly created entries list. toJson writes the name when non-empty, the flag
 * only when true, and the entries list unconditionally.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.reflect.ReflectBean;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedItemGroupJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseNamedItemGroup((ReflectBean.ArgList) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildNamedItemGroup((ReflectBean.ArgList) jsonModel, jSONObject);
    }

    private static void parseNamedItemGroup(ReflectBean.ArgList argList, JSONObject jSONObject) {
        // A null source leaves the name, the flag and the existing entries list as they are.
        if (jSONObject == null) {
            return;
        }
        argList.name = jSONObject.optString(StringDecodeKt.decodeString(new byte[0], 10));
        if (JSONObject.NULL.toString().equals(argList.name)) {
            argList.name = "";
        }
        argList.isArray = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 238));
        // entries is replaced with a new list before reading, so earlier entries are dropped even
        // when the array key is absent, which leaves an empty list.
        argList.entries = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[0], 144));
        // optJSONArray yields null when the key is absent or holds a non-array value, and this
        // guard then keeps the list empty.
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                ResponseModel valueSpec = new ReflectBean.ValueSpec();
                // A non-object element makes optJSONObject return null, and the resulting
                // ValueSpec is still appended.
                valueSpec.parseJson(optJSONArray.optJSONObject(i));
                ((List) argList.entries).add(valueSpec);
            }
        }
    }

    private static JSONObject buildNamedItemGroup(ReflectBean.ArgList argList, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = argList.name;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 31), argList.name);
        }
        // false is the default and is omitted; only true is written.
        if (argList.isArray) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 135), argList.isArray);
        }
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 47), argList.entries);
        return jSONObject;
    }
}
