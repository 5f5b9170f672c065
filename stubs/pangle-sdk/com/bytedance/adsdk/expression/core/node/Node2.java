/* Stands for a part of the Pangle SDK's template expression language (com.bytedance.adsdk.expression / adsdk.function) that its carried parsers, nodes and operators call; written from those callers. */
package com.bytedance.adsdk.expression.core.node;

import com.bytedance.adsdk.expression.core.type.ValueType;

import java.util.Map;

import org.json.JSONObject;

/** A node of a parsed expression: evaluated against named JSON sources. */
public interface Node2 {
    String toExpression();

    Object evaluate(Map<String, JSONObject> variables);

    ValueType type();
}
