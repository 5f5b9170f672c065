/* Stands for a part of the Pangle SDK's template expression language (com.bytedance.adsdk.function.expression) that its carried ExpressionParser chains; written from that caller. */
package com.bytedance.adsdk.function.expression.lexer.parsers;

import com.bytedance.adsdk.expression.core.node.Node2;
import com.bytedance.adsdk.expression.core.node.impl.TokenNode;
import com.bytedance.adsdk.expression.core.parser.ParserChain;
import com.bytedance.adsdk.expression.core.parser.impl.ParserBase;
import com.bytedance.adsdk.expression.core.type.ValueTypes;

import java.util.Deque;

/** Reads [ and ]. */
public class BracketParser extends ParserBase {
    @Override
    public int parse(String expression, int offset, Deque<Node2> nodes, ParserChain chain) {
        char c = charAt(offset, expression);
        if (c == '[') {
            nodes.push(new TokenNode(ValueTypes.LEFT_BRACKET));
            return offset + 1;
        }
        if (c == ']') {
            nodes.push(new TokenNode(ValueTypes.RIGHT_BRACKET));
            return offset + 1;
        }
        return chain.parse(expression, offset, nodes);
    }
}
