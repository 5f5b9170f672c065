/* Stands for a function of the Pangle SDK's template expression language (com.bytedance.adsdk.function) that FunctionFactory names; written from that caller and the functions beside it. */
package com.bytedance.adsdk.function;

import org.json.JSONArray;
import org.json.JSONObject;

/** The length of a JSON array or of a text. */
public class LengthFunction implements JsonFunction {
    @Override
    public Object evaluate(JSONObject obj, Object[] args) {
        if (args == null || args.length < 1 || args[0] == null) {
            return 0;
        }
        if (args[0] instanceof JSONArray) {
            return ((JSONArray) args[0]).length();
        }
        return String.valueOf(args[0]).length();
    }
}
