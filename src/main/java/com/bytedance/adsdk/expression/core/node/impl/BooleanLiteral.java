/*
 * Represents a fixed boolean-or-null constant in an expression tree. The constructor maps its
 * source word to true, false or null. Evaluation ignores the variables and returns that value, and
 * the type reported is always BOOLEAN.
 */
package com.bytedance.adsdk.expression.core.node.impl;

import com.bytedance.adsdk.expression.core.node.Node2;
import com.bytedance.adsdk.expression.core.type.ValueType;
import com.bytedance.adsdk.expression.core.type.ValueTypes;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONObject;

public class BooleanLiteral implements Node2 {
    private final Object value;

    @Override
    public String toExpression() {
        // A null value has no toString, so a decoded constant text is returned in its place.
        return this.value != null ? this.value.toString() : NativeStringDecoder.decode(new byte[0], 212);
    }

    /**
     * Matching is case-insensitive and goes in order: the first decoded word gives true, the
     * second false and the third null. Any other text, including an empty one, throws
     * IllegalArgumentException, so a value is only set through one of these three words.
     */
    public BooleanLiteral(String value) {
        if (value.equalsIgnoreCase(NativeStringDecoder.decode(new byte[0], 71))) {
            this.value = true;
        } else if (value.equalsIgnoreCase(StringDecodeKt.decodeString(new byte[0], 70))) {
            this.value = false;
        } else if (value.equalsIgnoreCase(NativeStringDecoder.decode(new byte[0], 45))) {
            this.value = null;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(StringDecodeKt.decodeString(new byte[0], 225)).append(this.value);
        return CommonUtils.appendDecodedOnly(new byte[0], 71, builder);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> variables) {
        return this.value;
    }

    @Override
    public ValueType type() {
        // BOOLEAN is reported even when the value is null.
        return ValueTypes.BOOLEAN;
    }
}
