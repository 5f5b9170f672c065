/*
 * One link in a parser chain that reads an operator symbol. Text that does not start with an
 * operator character passes on to the next parser. A two-character symbol is tried before a
 * one-character one, and the matching Operator is pushed as an OperatorNode. The returned offset
 * is just past the symbol.
 */
package com.bytedance.adsdk.expression.core.parser.impl;

import com.bytedance.adsdk.expression.core.node.Node2;
import com.bytedance.adsdk.expression.core.node.impl.OperatorNode;
import com.bytedance.adsdk.expression.core.parser.ParserChain;
import com.bytedance.adsdk.expression.core.type.Operator;
import com.bytedance.adsdk.expression.core.util.CharClassifier;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Deque;

import app.codec.strings.StringDecodeKt;

public class OperatorParser extends ParserBase {
    @Override
    public int parse(String expression, int offset, Deque<Node2> nodes, ParserChain chain) {
        if (!CharClassifier.isOperatorChar(charAt(offset, expression))) {
            return chain.parse(expression, offset, nodes);
        }
        int endOffset = offset + 1;
        // Two-character operators take precedence over single-character ones
        String operator = new String(new char[]{charAt(offset, expression), charAt(endOffset, expression)});
        // For a two-character symbol, both characters are consumed and the parse continues at
        // offset + 2.
        if (Operator.fromSymbol(operator) != null) {
            Operator fromSymbol = Operator.fromSymbol(operator);
            nodes.push(new OperatorNode(fromSymbol));
            return offset + 2;
        }
        String oneChar = String.valueOf(charAt(offset, expression));
        // Otherwise only the first character is matched, and the parse continues one character on.
        if (Operator.fromSymbol(oneChar) != null) {
            nodes.push(new OperatorNode(Operator.fromSymbol(oneChar)));
            return endOffset;
        }
        // An operator character that forms no known symbol either way throws. The message names
        // the character and the expression read so far.
        throw new IllegalArgumentException(NativeStringDecoder.decode(new byte[0], 55) + oneChar + StringDecodeKt.decodeString(new byte[0], 227) + expression.substring(0, offset));
    }
}
