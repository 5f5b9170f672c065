/* Stands for a part of the Pangle SDK's template expression language (com.bytedance.adsdk.expression / adsdk.function) that its carried parsers, nodes and operators call; written from those callers. */
package com.bytedance.adsdk.expression.core.node.impl;

import com.bytedance.adsdk.expression.core.node.Node2;
import com.bytedance.adsdk.expression.core.type.ValueType;

import java.util.Map;

import org.json.JSONObject;

/** A punctuation token of the lexer ( ( ) , . [ ] ): no value of its own; the tree builder consumes it. */
public class TokenNode implements Node2 {
    private final ValueType type;

    public TokenNode(ValueType type) {
        this.type = type;
    }

    @Override
    public String toExpression() {
        return type.toString();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> variables) {
        throw new IllegalStateException("token " + type);
    }

    @Override
    public ValueType type() {
        return type;
    }
}
