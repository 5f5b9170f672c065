/*
 * Holds a constant string in an expression tree. Evaluation returns the raw text. toExpression
 * puts it between a decoded prefix and suffix, and the type is always STRING.
 */
package com.bytedance.adsdk.expression.core.node.impl;

import com.bytedance.adsdk.expression.core.node.Node2;
import com.bytedance.adsdk.expression.core.type.ValueType;
import com.bytedance.adsdk.expression.core.type.ValueTypes;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import java.util.Map;

import org.json.JSONObject;

public class StringLiteral implements Node2 {
    private final String value;

    public StringLiteral(String str) {
        this.value = str;
    }

    @Override
    public String toExpression() {
        // The value is appended unchanged between the decoded prefix and suffix; nothing in the
        // value is escaped.
        StringBuilder builder = new StringBuilder(StringDecodeKt.decodeString(new byte[0], 137)).append(this.value);
        return CommonUtils.appendDecodedOnly(new byte[0], 146, builder);
    }

    @Override
    public String toString() {
        return toExpression();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> variables) {
        // Returns the bare value, without the prefix and suffix that toExpression adds.
        return this.value;
    }

    @Override
    public ValueType type() {
        return ValueTypes.STRING;
    }
}
