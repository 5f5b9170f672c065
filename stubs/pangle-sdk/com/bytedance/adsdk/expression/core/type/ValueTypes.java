/* Stands for a part of the Pangle SDK's template expression language (com.bytedance.adsdk.expression / adsdk.function) that its carried parsers, nodes and operators call; written from those callers. */
package com.bytedance.adsdk.expression.core.type;

/** The kinds of expression nodes. */
public final class ValueTypes {
    public static final ValueType ANY = new ValueType("any");
    public static final ValueType BOOLEAN = new ValueType("boolean");
    public static final ValueType NUMBER = new ValueType("number");
    public static final ValueType STRING = new ValueType("string");
    public static final ValueType OBJECT = new ValueType("object");
    public static final ValueType FUNCTION = new ValueType("function");
    public static final ValueType OPERATOR = new ValueType("operator");
    public static final ValueType LEFT_PAREN = new ValueType("(");
    public static final ValueType RIGHT_PAREN = new ValueType(")");
    public static final ValueType COMMA = new ValueType(",");
    public static final ValueType DOT = new ValueType(".");
    public static final ValueType LEFT_BRACKET = new ValueType("[");
    public static final ValueType RIGHT_BRACKET = new ValueType("]");

    private ValueTypes() {
    }
}
