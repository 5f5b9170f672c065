/* Stands for a part of the Pangle SDK's template expression language (com.bytedance.adsdk.expression / adsdk.function) that its carried parsers, nodes and operators call; written from those callers. */
package com.bytedance.adsdk.expression.core.node.impl;

import com.bytedance.adsdk.expression.core.node.Node2;
import com.bytedance.adsdk.expression.core.type.ValueType;
import com.bytedance.adsdk.expression.core.type.ValueTypes;

import java.util.Map;

import org.json.JSONObject;

/** A number literal: an Integer, a Long, or a Double when it has a decimal point. */
public class NumberNode implements Node2 {
    private final String text;
    private final Number value;

    public NumberNode(String text) {
        this.text = text;
        if (text.indexOf('.') >= 0) {
            value = Double.valueOf(text);
        } else {
            long l = Long.parseLong(text);
            value = (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) ? (Number) Integer.valueOf((int) l) : (Number) Long.valueOf(l);
        }
    }

    @Override
    public String toExpression() {
        return text;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> variables) {
        return value;
    }

    @Override
    public ValueType type() {
        return ValueTypes.NUMBER;
    }
}
