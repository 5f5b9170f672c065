/* Stands for a part of the Pangle SDK's template expression language (com.bytedance.adsdk.function.expression) that its carried ExpressionParser chains; written from that caller. */
package com.bytedance.adsdk.function.expression.lexer.parsers;

import com.bytedance.adsdk.expression.core.node.Node2;
import com.bytedance.adsdk.expression.core.node.impl.BooleanLiteral;
import com.bytedance.adsdk.expression.core.node.impl.FunctionCall;
import com.bytedance.adsdk.expression.core.node.impl.JsonPathValue;
import com.bytedance.adsdk.expression.core.parser.ParserChain;
import com.bytedance.adsdk.expression.core.parser.impl.ParserBase;
import com.bytedance.adsdk.expression.core.util.CharClassifier;

import java.util.Deque;

/**
 * Reads a name: a function call when '(' follows, the words true/false/null, or else a path into the data
 * (names joined by dots, each with an optional [index]).
 */
public class IdentifierParser extends ParserBase {
    @Override
    public int parse(String expression, int offset, Deque<Node2> nodes, ParserChain chain) {
        if (!CharClassifier.isIdentifierStart(charAt(offset, expression))) {
            return chain.parse(expression, offset, nodes);
        }
        int end = offset;
        while (true) {
            char c = charAt(end, expression);
            if (CharClassifier.isIdentifierPart(c)) {
                end++;
            } else if (c == '.' && CharClassifier.isIdentifierStart(charAt(end + 1, expression))) {
                end++;
            } else if (c == '[') {
                int close = expression.indexOf(']', end);
                if (close < 0) {
                    break;
                }
                end = close + 1;
            } else {
                break;
            }
        }
        String name = expression.substring(offset, end);
        int next = end;
        while (Character.isWhitespace(charAt(next, expression))) {
            next++;
        }
        if (charAt(next, expression) == '(') {
            nodes.push(new FunctionCall(name));
        } else if (name.equals("true") || name.equals("false") || name.equals("null")) {
            nodes.push(new BooleanLiteral(name));
        } else {
            nodes.push(new JsonPathValue(name));
        }
        return end;
    }
}
