/* Stands for a function of the Pangle SDK's template expression language (com.bytedance.adsdk.function) that FunctionFactory names; written from that caller and the functions beside it. */
package com.bytedance.adsdk.function;

import org.json.JSONArray;
import org.json.JSONObject;

/** Arguments: a JSON array (or its text) and a separator; the items joined by it. */
public class JoinFunction implements JsonFunction {
    @Override
    public Object evaluate(JSONObject obj, Object[] args) {
        if (args == null || args.length < 2 || args[0] == null) {
            return null;
        }
        try {
            JSONArray arr = args[0] instanceof JSONArray ? (JSONArray) args[0] : new JSONArray(String.valueOf(args[0]));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < arr.length(); i++) {
                if (i > 0) {
                    sb.append(args[1]);
                }
                sb.append(arr.opt(i));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
