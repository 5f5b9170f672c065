/* Stands for a part of the Pangle SDK's template expression language (com.bytedance.adsdk.expression / adsdk.function) that its carried parsers, nodes and operators call; written from those callers. */
package com.bytedance.adsdk.expression.core.parser;

import com.bytedance.adsdk.expression.core.node.Node2;

import java.util.Deque;

/** The rest of the lexer chain: reads one token at offset onto the deque and returns the offset after it. */
public interface ParserChain {
    int parse(String expression, int offset, Deque<Node2> nodes);
}
