/*
 * Turns an expression string into an evaluable node tree. A shared chain of token parsers, built
 * once in the static initializer, is walked from the start of the string; each step pushes nodes
 * onto pending and returns the next position. The collected nodes are reversed and handed to
 * NodeBuilder, which produces the root. evaluate runs that root against a map of named JSON
 * sources. Parsing happens inside the constructor, so any failure reaches callers of parse as a
 * RenderException that carries the source text.
 */
package com.bytedance.adsdk.function.expression;

import com.bytedance.adsdk.function.expression.tree.NodeBuilder;
import com.bytedance.adsdk.expression.core.parser.ParserChain;
import com.bytedance.adsdk.function.expression.lexer.parsers.BracketParser;
import com.bytedance.adsdk.function.expression.lexer.parsers.CommaParser;
import com.bytedance.adsdk.function.expression.lexer.parsers.DotParser;
import com.bytedance.adsdk.function.expression.lexer.parsers.IdentifierParser;
import com.bytedance.adsdk.expression.core.parser.impl.NumberParser;
import com.bytedance.adsdk.expression.core.parser.impl.OperatorParser;
import com.bytedance.adsdk.function.expression.lexer.parsers.ParenParser;
import com.bytedance.adsdk.expression.core.parser.impl.ParserBase;
import com.bytedance.adsdk.expression.core.parser.impl.QuoteParser;
import com.bytedance.adsdk.function.expression.lexer.parsers.WhitespaceParser;
import com.bytedance.adsdk.expression.core.node.Node2;
import com.bytedance.adsdk.error.RenderException;

import app.codec.strings.StringDecodeKt;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONObject;

public class ExpressionParser {
    private final ParserChain lexer;
    private String source;
    private Node2 root;
    /**
     * Filled only during buildTree and dropped afterwards.
     */
    private Deque<Node2> pending = new LinkedList<>();

    private static final ParserChain chain;

    private ExpressionParser(String source, ParserChain chain) {
        this.lexer = chain;
        this.source = source;
        try {
            buildTree();
        } catch (Exception e) {
            throw new RenderException(source, e);
        }
    }

    public static ExpressionParser parse(String source) {
        return new ExpressionParser(source, chain);
    }

    private void buildTree() {
        int length = source.length();
        int i;
        for (i = 0; i < length; ) {
            int next = this.lexer.parse(this.source, i, this.pending);
            // No progress means no parser recognised the text at i; the message carries the
            // consumed prefix. Without this check the loop would never end.
            if (next == i) {
                throw new IllegalArgumentException(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 50)).append(source.substring(0, i)).toString());
            } else {
                i = next;
            }
        }
        // Reverse ordering
        ArrayList<Node2> reversePending = new ArrayList<>();
        Node2 xu = this.pending.pollFirst();
        while (xu != null) {
            // Inserting each polled node at position 0 reverses the order: a deque head-first A,
            // B, C becomes the list [C, B, A].
            reversePending.add(0, xu);
            xu = this.pending.pollFirst();
        }

        // Here i equals the source length, since the loop only exits after consuming everything.
        this.root = NodeBuilder.build(reversePending, this.source, i);
        this.pending = null;
    }

    public <T> T evaluate(JSONObject jsonObject) {
        HashMap<String, JSONObject> sourcesMap = new HashMap<>();
        // Registers the single object under one fixed source name; evaluateMap lets callers supply
        // several named sources instead.
        sourcesMap.put(StringDecodeKt.decodeString(new byte[]{}, 214), jsonObject);
        return evaluateMap(sourcesMap);
    }

    public <T> T evaluateMap(Map<String, JSONObject> sourcesMap) {
        // The cast is unchecked, so a wrong T surfaces as a ClassCastException where the caller
        // uses the result.
        return (T) this.root.evaluate(sourcesMap);
    }

    // Last link of the chain: consumes nothing, so the caller sees no progress.
    private static final class EndParserChain implements ParserChain {
        @Override
        public int parse(String source, int index, Deque<Node2> out) {
            // Returning the index unchanged is what makes buildTree report unparseable input.
            return index;
        }
    }

    // Hands the input to one parser, with the rest of the chain as fallback.
    private static final class ChainLink implements ParserChain {
        private final ParserBase parser;
        private final ParserChain next;

        ChainLink(ParserBase parser, ParserChain next) {
            this.parser = parser;
            this.next = next;
        }

        @Override
        public int parse(String source, int index, Deque<Node2> out) {
            return parser.parse(source, index, out, next);
        }
    }

    static {
        ParserChain head = new EndParserChain();
        ParserBase[] parsers = new ParserBase[]{new WhitespaceParser(), new ParenParser(), new CommaParser(), new QuoteParser(), new BracketParser(), new IdentifierParser(), new NumberParser(), new DotParser(), new OperatorParser()};

        // Linking from the back makes WhitespaceParser the head and OperatorParser the last link
        // before EndParserChain.
        for(int i = parsers.length - 1; i >= 0; --i) {
            ParserBase parser = parsers[i];
            head = new ChainLink(parser, head);
        }
        chain = head;
    }
}
