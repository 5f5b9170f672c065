/*
 * One link in a parser chain that reads a single-quoted string literal. Text not starting with a
 * quote passes on to the next parser. It scans forward to the next quote, with no escape handling,
 * and pushes the text between the quotes as a StringLiteral. The returned offset is just past the
 * closing quote.
 */
package com.bytedance.adsdk.expression.core.parser.impl;

import com.bytedance.adsdk.expression.core.node.Node2;
import com.bytedance.adsdk.expression.core.node.impl.StringLiteral;
import com.bytedance.adsdk.expression.core.parser.ParserChain;
import com.bytedance.adsdk.error.MissingKeyException;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Deque;

public class QuoteParser extends ParserBase {
    @Override
    public int parse(String expression, int offset, Deque<Node2> nodes, ParserChain chain) {
        if ('\'' != charAt(offset, expression)) {
            return chain.parse(expression, offset, nodes);
        }
        int startOffset = offset + 1;
        int length = expression.length();
        int endOffset = startOffset;
        // The scan stops at the first quote or at the end of the expression, so a quote can never
        // appear inside a literal.
        while (true) {
            if (endOffset >= length) {
                break;
            } else if (charAt(endOffset, expression) == '\'') {
                break;
            } else {
                endOffset++;
            }
        }
        if (charAt(endOffset, expression) != '\'') {
            // A missing closing quote raises MissingKeyException, carrying the rest of the
            // expression from the opening quote.
            throw new MissingKeyException(NativeStringDecoder.decode(new byte[0], 213), expression.substring(startOffset - 1));
        }
        String substring = expression.substring(startOffset, endOffset);
        nodes.push(new StringLiteral(substring));
        // For "'ab'+1" at offset 0, the closing quote is at index 3, "ab" is pushed and parsing
        // resumes at 4.
        return endOffset + 1;
    }
}
