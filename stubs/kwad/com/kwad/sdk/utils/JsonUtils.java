/*
 * Stands for the Kuaishou ad SDK's JSON helpers (com.kwad.sdk.utils.JsonUtils), an SDK internal not in
 * this tree: put a value, a model or a list into a JSONObject, and read a model from JSON text.
 */
package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelCreator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;

public class JsonUtils {
    /** A model becomes its JSON, a collection or array a JSONArray, a map a JSONObject. */
    public static Object toJsonValue(Object value) {
        if (value instanceof JsonModel) {
            return ((JsonModel) value).toJson();
        }
        if (value instanceof Collection) {
            return toJsonArray((Collection<?>) value);
        }
        if (value instanceof Map) {
            JSONObject obj = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                putValue(obj, String.valueOf(e.getKey()), e.getValue());
            }
            return obj;
        }
        if (value != null && value.getClass().isArray() && !(value instanceof byte[])) {
            JSONArray array = new JSONArray();
            int n = java.lang.reflect.Array.getLength(value);
            for (int i = 0; i < n; i++) {
                array.put(toJsonValue(java.lang.reflect.Array.get(value, i)));
            }
            return array;
        }
        return value;
    }

    public static void putValue(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            if (value instanceof Double && (((Double) value).isNaN() || ((Double) value).isInfinite())) {
                return;
            }
            if (value instanceof Float && (((Float) value).isNaN() || ((Float) value).isInfinite())) {
                return;
            }
            json.put(key, toJsonValue(value));
        } catch (JSONException ignored) {
        }
    }

    public static void putJsonModel(JSONObject json, String key, JsonModel model) {
        if (model != null) {
            putValue(json, key, model.toJson());
        }
    }

    public static void putModel(JSONObject json, String key, JsonModel model) {
        putJsonModel(json, key, model);
    }

    public static void putObject(JSONObject json, String key, Object value) {
        if (value != null) {
            putValue(json, key, value);
        }
    }

    public static void putOpt(JSONObject json, String key, Object value) {
        putObject(json, key, value);
    }

    public static void putList(JSONObject json, String key, Collection<?> list) {
        if (list != null) {
            putValue(json, key, list);
        }
    }

    public static void appendObject(JSONArray array, Object value) {
        if (array != null && value != null) {
            array.put(toJsonValue(value));
        }
    }

    public static JSONArray toJsonArray(Collection<?> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (Object o : list) {
                array.put(toJsonValue(o));
            }
        }
        return array;
    }

    public static <T extends JsonModel> T parse(String text, JsonModelCreator<T> creator) {
        if (text == null || text.isEmpty() || creator == null) {
            return null;
        }
        try {
            T model = creator.create();
            model.parseJson(new JSONObject(text));
            return model;
        } catch (JSONException e) {
            return null;
        }
    }

    public static <T extends JsonModel> T parseJson(String text, JsonModelCreator<T> creator) {
        return parse(text, creator);
    }
}
