/* Stands for a part of the Pangle SDK's template expression language (com.bytedance.adsdk.expression / adsdk.function) that its carried parsers, nodes and operators call; written from those callers. */
package com.bytedance.adsdk.expression.core.type;

/** The kind of a node of an expression: a value kind, an operator or a punctuation token. */
public final class ValueType {
    private final String name;

    ValueType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
