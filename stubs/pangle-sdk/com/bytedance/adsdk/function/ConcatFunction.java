/* Stands for a function of the Pangle SDK's template expression language (com.bytedance.adsdk.function) that FunctionFactory names; written from that caller and the functions beside it. */
package com.bytedance.adsdk.function;

import org.json.JSONArray;
import org.json.JSONObject;

/** Joins all arguments as text. */
public class ConcatFunction implements JsonFunction {
    @Override
    public Object evaluate(JSONObject obj, Object[] args) {
        StringBuilder sb = new StringBuilder();
        if (args != null) {
            for (Object a : args) {
                sb.append(a == null ? "" : String.valueOf(a));
            }
        }
        return sb.toString();
    }
}
