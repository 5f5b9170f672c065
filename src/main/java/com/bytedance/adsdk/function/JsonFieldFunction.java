package com.bytedance.adsdk.function;

import android.text.TextUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * Arguments: item key, group key, default value.
 * Looks up the item within the group under a fixed root object;
 * the default value is returned when anything is missing or empty.
 */
public class JsonFieldFunction implements JsonFunction {
    @Override
    public Object evaluate(JSONObject obj, Object[] mArgs) {
        if (mArgs != null && mArgs.length == 3) {
            String defaultValue = String.valueOf(mArgs[2]);
            String groupName = String.valueOf(mArgs[1]);
            String itemName = String.valueOf(mArgs[0]);
            if (TextUtils.isEmpty(itemName)) return defaultValue;
            if (obj == null) return defaultValue;
            JSONObject groupJson = obj.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 86));
            if (groupJson == null) {
                return defaultValue;
            }
            JSONObject itemJson = groupJson.optJSONObject(groupName);
            if (itemJson == null) {
                return defaultValue;
            }
            String val = itemJson.optString(itemName);
            if (TextUtils.isEmpty(val)) {
                return defaultValue;
            }
            return val;
        }
        return null;
    }

}
