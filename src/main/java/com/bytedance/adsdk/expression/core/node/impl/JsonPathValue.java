/*
 * Looks up a value in a JSON document by a path. Evaluation takes one JSONObject from the
 * variables map under a decoded key. The path is split into segments, and resolveAt walks one
 * segment per level of recursion. A segment can name a plain key or select an element of an array
 * by index. A string found partway along the path is parsed as JSON so the walk can go on inside
 * it.
 */
package com.bytedance.adsdk.expression.core.node.impl;

import android.text.TextUtils;

import com.bytedance.adsdk.expression.core.node.Node2;
import com.bytedance.adsdk.expression.core.type.ValueType;
import com.bytedance.adsdk.expression.core.type.ValueTypes;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonPathValue implements Node2 {
    private final String path;

    public JsonPathValue(String path) {
        this.path = path;
    }

    @Override
    public String toExpression() {
        return this.path;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(StringDecodeKt.decodeString(new byte[0], 86));
        sb.append(this.path);
        return CommonUtils.appendDecodedSimple(new byte[]{-35}, 148, sb);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> variables) {
        // A null or empty variables map yields null without touching the path.
        if (variables != null && variables.size() > 0) {
            Object resolvedValue = resolve(this.path, variables.get(NativeStringDecoder.decode(new byte[0], 101)));
            // A JSON null found at the end of the path is returned as Java null.
            return resolvedValue == JSONObject.NULL ? null : resolvedValue;
        }
        return null;
    }

    @Override
    public ValueType type() {
        return ValueTypes.OBJECT;
    }

    /**
     * An empty or null path yields null; otherwise the walk starts at segment 0 of the root.
     */
    public Object resolve(String path, JSONObject root) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return resolveAt(path.split(StringDecodeKt.decodeString(new byte[0], 156)), 0, root);
    }

    private Object resolveAt(String[] keys, int level, JSONObject current) {
        boolean isLastKey;
        // A null root, a null or empty key list, or a level past the end stops the walk with null.
        if (keys == null || keys.length <= 0 || level >= keys.length || current == null) {
            return null;
        }
        String key = keys[level];
        // Two decoded markers bound the index part of a segment.
        int startIndex = key.indexOf(StringDecodeKt.decodeString(new byte[0], 67));
        int endIndex = key.indexOf(NativeStringDecoder.decode(new byte[0], 139));
        Object nextValue;
        // If either marker is missing, or the end marker comes before the start marker, the whole
        // segment is used as a plain key.
        if (startIndex < 0 || endIndex < 0 || startIndex > endIndex) {
            nextValue = current.opt(key);
        } else {
            // Key with an index part selects one element of a JSON array
            String arrayKey = key.substring(0, startIndex);
            try {
                // Text between the markers that is not an integer is logged and ends the walk with
                // null.
                int index = Integer.parseInt(key.substring(startIndex + 1, endIndex));
                Object value = current.opt(arrayKey);
                // A value under the key that is not an array gives null, and so does an index out
                // of range, through JSONArray.opt.
                nextValue = value instanceof JSONArray ? ((JSONArray) value).opt(index) : null;
            } catch (NumberFormatException e) {
                LogUtils.printStackTrace(e);
                return null;
            }
        }
        // For segments {"user","name"}: level 0 gets the object under "user", and level 1 is the
        // last level, so the value under "name" is returned as is.
        isLastKey = level == keys.length - 1;
        if (isLastKey) {
            return nextValue;
        }
        if (nextValue instanceof String) {
            try {
                // A string value is taken as embedded JSON and parsed so the walk can continue
                // into it.
                return resolveAt(keys, level + 1, new JSONObject((String) nextValue));
            } catch (JSONException e2) {
                LogUtils.printStackTrace(e2);
                // If that string is not valid JSON, the string itself is returned and the
                // remaining segments are ignored.
                return nextValue;
            }
        } else if (nextValue instanceof JSONObject) {
            return resolveAt(keys, level + 1, (JSONObject) nextValue);
        } else {
            // Any other intermediate value, such as a number or an array, cannot be walked
            // further, so the result is null.
            return null;
        }
    }
}
