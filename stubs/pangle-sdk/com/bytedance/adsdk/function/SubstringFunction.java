/* Stands for a function of the Pangle SDK's template expression language (com.bytedance.adsdk.function) that FunctionFactory names; written from that caller and the functions beside it. */
package com.bytedance.adsdk.function;

import org.json.JSONArray;
import org.json.JSONObject;

/** Arguments: text, start, optional end (clamped to the text). */
public class SubstringFunction implements JsonFunction {
    @Override
    public Object evaluate(JSONObject obj, Object[] args) {
        if (args == null || args.length < 2 || args[0] == null) {
            return null;
        }
        String s = String.valueOf(args[0]);
        int start = Math.max(0, Math.min(s.length(), (int) Double.parseDouble(String.valueOf(args[1]))));
        int end = args.length > 2 ? (int) Double.parseDouble(String.valueOf(args[2])) : s.length();
        end = Math.max(start, Math.min(s.length(), end));
        return s.substring(start, end);
    }
}
