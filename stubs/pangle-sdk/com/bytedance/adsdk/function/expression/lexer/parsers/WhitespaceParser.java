/* Stands for a part of the Pangle SDK's template expression language (com.bytedance.adsdk.function.expression) that its carried ExpressionParser chains; written from that caller. */
package com.bytedance.adsdk.function.expression.lexer.parsers;

import com.bytedance.adsdk.expression.core.node.Node2;
import com.bytedance.adsdk.expression.core.parser.ParserChain;
import com.bytedance.adsdk.expression.core.parser.impl.ParserBase;

import java.util.Deque;

/** Skips blanks. */
public class WhitespaceParser extends ParserBase {
    @Override
    public int parse(String expression, int offset, Deque<Node2> nodes, ParserChain chain) {
        char c = charAt(offset, expression);
        if (c == 0 || !Character.isWhitespace(c)) {
            return chain.parse(expression, offset, nodes);
        }
        int end = offset;
        while (end < expression.length() && Character.isWhitespace(expression.charAt(end))) {
            end++;
        }
        return end;
    }
}
