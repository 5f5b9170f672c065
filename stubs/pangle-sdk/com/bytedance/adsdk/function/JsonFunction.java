/* Stands for a function of the Pangle SDK's template expression language (com.bytedance.adsdk.function) that FunctionFactory names; written from that caller and the functions beside it. */
package com.bytedance.adsdk.function;

import org.json.JSONObject;

/** A function callable from a template expression: the data object and the evaluated arguments. */
public interface JsonFunction {
    Object evaluate(JSONObject obj, Object[] args);
}
