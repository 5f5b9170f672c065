/* Stands for a function of the Pangle SDK's template expression language (com.bytedance.adsdk.function) that FunctionFactory names; written from that caller and the functions beside it. */
package com.bytedance.adsdk.function;

import org.json.JSONArray;
import org.json.JSONObject;

/** The argument as a number (an Integer when whole, else a Double), or null. */
public class ToNumberFunction implements JsonFunction {
    @Override
    public Object evaluate(JSONObject obj, Object[] args) {
        if (args == null || args.length < 1 || args[0] == null) {
            return null;
        }
        try {
            double d = Double.parseDouble(String.valueOf(args[0]).trim());
            return d == Math.rint(d) && Math.abs(d) <= Integer.MAX_VALUE ? (Object) (int) d : (Object) d;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
