/*
 * One link in a parser chain that reads a numeric literal at the given offset. If the text there
 * does not start a number, the call passes on to the next parser in the chain. Otherwise it
 * consumes an optional leading minus, the digits and at most one decimal point. It pushes a
 * NumberNode onto the node stack and returns the offset just past the literal.
 */
package com.bytedance.adsdk.expression.core.parser.impl;

import com.bytedance.adsdk.expression.core.node.Node2;
import com.bytedance.adsdk.expression.core.node.impl.NumberNode;
import com.bytedance.adsdk.expression.core.parser.ParserChain;
import com.bytedance.adsdk.expression.core.type.Operator;
import com.bytedance.adsdk.expression.core.util.CharClassifier;

import java.util.Deque;

import app.codec.strings.StringDecodeKt;

public class NumberParser extends ParserBase {
    /**
     * A minus is checked against the node on top of the stack. An empty stack, or a top node whose
     * type passes Operator.isOperandType, makes it a sign; otherwise the minus is left for the
     * operator parser.
     */
    private boolean isNumberStart(String expression, int offset, Deque<Node2> nodes) {
        if ('-' != charAt(offset, expression)) {
            return CharClassifier.isDigit(charAt(offset, expression));
        }
        // A minus is a sign only at the start or right after an operator
        if (nodes.peek() == null || Operator.isOperandType(nodes.peek().type())) {
            if (CharClassifier.isDigit(charAt(offset + 1, expression))) {
                return true;
            }
            // A minus in sign position that is not followed by a digit is rejected. The message
            // includes the expression up to that point.
            throw new IllegalArgumentException(StringDecodeKt.decodeString(new byte[0], 173) + expression.substring(0, offset));
        }
        return false;
    }

    @Override
    public int parse(String expression, int offset, Deque<Node2> nodes, ParserChain chain) {
        if (!isNumberStart(expression, offset, nodes)) {
            return chain.parse(expression, offset, nodes);
        }
        int startOffset = offset;
        int endOffset = offset;
        if (charAt(offset, expression) == '-') {
            endOffset++;
        }
        boolean hasDecimalPoint = false;
        while (true) {
            char currentChar = charAt(endOffset, expression);
            // The loop ends at the first character that is neither a digit nor the first decimal
            // point. For "-12.5+3" at offset 0, the loop starts at offset 1, consumes "12.5" and
            // stops at "+" with endOffset 5.
            if (!CharClassifier.isDigit(currentChar) && (hasDecimalPoint || currentChar != '.')) {
                break;
            }
            endOffset++;
            if (currentChar == '.') {
                hasDecimalPoint = true;
            }
        }
        // Reaching a second decimal point, as in "1.2.3", throws instead of splitting the text
        // into two numbers.
        if (charAt(endOffset, expression) == '.') {
            throw new IllegalArgumentException(StringDecodeKt.decodeString(new byte[0], 185) + expression.substring(startOffset, endOffset));
        }
        // The pushed text keeps the sign, so "-12.5" becomes a single node and the next parse
        // starts at offset 5.
        nodes.push(new NumberNode(expression.substring(startOffset, endOffset)));
        return endOffset;
    }
}
