/*
 * Reads and writes a ReflectBean, which holds text fields, a boolean flag, an argument list and a
 * nested child bean, through a JSONObject. The JsonModel overrides cast to ReflectBean and
 * delegate to the static overloads. The argument list and the child are not copied field by field
 * here. They are handed to their own parseJson when reading and to JsonHelper.putModel when
 * writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.reflect.ReflectBean;
import com.kwad.sdk.utils.JsonHelper;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ReportInfoParser implements JsonParser2 {
    private static void readFields(ReflectBean bean, JSONObject json) {
        if (json == null) {
            return;
        }
        bean.hostName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 158));
        // optString yields the text "null" for JSON null values; store an empty string instead
        if (JSONObject.NULL.toString().equals(bean.hostName)) {
            bean.hostName = "";
        }
        bean.hostType = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(bean.hostType)) {
            bean.hostType = "";
        }
        // optBoolean gives false for a missing key, which matches the write side leaving false
        // out.
        bean.optional = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 133));
        bean.label = json.optString(StringDecodeKt.decodeString(new byte[]{}, 8));
        if (JSONObject.NULL.toString().equals(bean.label)) {
            bean.label = "";
        }
        // args and child are replaced with new objects on every read, even when their keys are
        // missing, so any earlier instances are dropped. optJSONObject returns null here when the
        // key is absent or does not hold an object.
        bean.args = new ReflectBean.ArgList();
        bean.args.parseJson(json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 24)));
        bean.child = new ReflectBean();
        bean.child.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 255)));
    }

    private static JSONObject writeFields(ReflectBean bean, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (bean.hostName != null && !bean.hostName.equals("")) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 124), bean.hostName);
        }
        if (bean.hostType != null && !bean.hostType.equals("")) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 214), bean.hostType);
        }
        // Only true is written; false is left out and reads back as false.
        if (bean.optional) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 5), bean.optional);
        }
        if (bean.label != null && !bean.label.equals("")) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 235), bean.label);
        }
        // args and child go to putModel without the null and empty checks used for the other
        // fields.
        JsonHelper.putModel(json, NativeStringDecoder.decodeString(new byte[]{}, 221), bean.args);
        JsonHelper.putModel(json, NativeStringDecoder.decodeString(new byte[]{}, 147), bean.child);
        return json;
    }

    @Override
    public final void readFields(JsonModel jsonModel, JSONObject json) {
        readFields((ReflectBean) jsonModel, json);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject json) {
        return writeFields((ReflectBean) jsonModel, json);
    }
}
