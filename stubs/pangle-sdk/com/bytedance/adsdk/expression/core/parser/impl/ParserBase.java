/* Stands for a part of the Pangle SDK's template expression language (com.bytedance.adsdk.expression / adsdk.function) that its carried parsers, nodes and operators call; written from those callers. */
package com.bytedance.adsdk.expression.core.parser.impl;

import com.bytedance.adsdk.expression.core.node.Node2;
import com.bytedance.adsdk.expression.core.parser.ParserChain;

import java.util.Deque;

/** One lexer: reads its kind of token at offset, or hands on to the rest of the chain. */
public abstract class ParserBase {
    public abstract int parse(String expression, int offset, Deque<Node2> nodes, ParserChain chain);

    /** The character at index, or 0 past the end. */
    protected char charAt(int index, String expression) {
        return index >= 0 && index < expression.length() ? expression.charAt(index) : 0;
    }
}
