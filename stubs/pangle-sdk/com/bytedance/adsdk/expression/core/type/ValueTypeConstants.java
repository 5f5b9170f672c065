/* Stands for a part of the Pangle SDK's template expression language (com.bytedance.adsdk.expression / adsdk.function) that its carried parsers, nodes and operators call; written from those callers. */
package com.bytedance.adsdk.expression.core.type;

/** The node kinds under the name that FunctionCall imports. */
public final class ValueTypeConstants {
    public static final ValueType FUNCTION = ValueTypes.FUNCTION;

    private ValueTypeConstants() {
    }
}
