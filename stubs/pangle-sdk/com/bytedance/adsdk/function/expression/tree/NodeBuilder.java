/* Stands for a part of the Pangle SDK's template expression language (com.bytedance.adsdk.function.expression) that its carried ExpressionParser calls; written from that caller. */
package com.bytedance.adsdk.function.expression.tree;

import com.bytedance.adsdk.expression.core.node.Node2;
import com.bytedance.adsdk.expression.core.node.impl.ConditionalExpression;
import com.bytedance.adsdk.expression.core.node.impl.FunctionCall;
import com.bytedance.adsdk.expression.core.node.impl.OperatorNode;
import com.bytedance.adsdk.expression.core.type.Operator;
import com.bytedance.adsdk.expression.core.type.ValueType;
import com.bytedance.adsdk.expression.core.type.ValueTypes;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the tree of an expression from its tokens in reading order: "c ? a : b" binds loosest, then
 * ||, &&, == !=, comparisons, + -, * / %, then the prefix '!', parentheses and function calls.
 */
public final class NodeBuilder {
    private final List<Node2> tokens;
    private final String source;
    private int pos;

    private NodeBuilder(List<Node2> tokens, String source) {
        this.tokens = tokens;
        this.source = source;
    }

    public static Node2 build(List<Node2> tokens, String source, int end) {
        NodeBuilder b = new NodeBuilder(tokens, source);
        Node2 root = b.ternary();
        if (b.pos != tokens.size()) {
            throw b.error();
        }
        return root;
    }

    private IllegalArgumentException error() {
        return new IllegalArgumentException("bad expression at token " + pos + ": " + source);
    }

    private Node2 peek() {
        return pos < tokens.size() ? tokens.get(pos) : null;
    }

    private boolean isType(ValueType type) {
        Node2 n = peek();
        return n != null && n.type() == type && !(n instanceof OperatorNode);
    }

    private Operator peekOperator() {
        Node2 n = peek();
        return n instanceof OperatorNode ? ((OperatorNode) n).getOperator() : null;
    }

    private Node2 ternary() {
        Node2 condition = binary(2);
        if (peekOperator() != Operator.QUESTION) {
            return condition;
        }
        pos++;
        Node2 yes = ternary();
        if (peekOperator() != Operator.COLON) {
            throw error();
        }
        pos++;
        Node2 no = ternary();
        ConditionalExpression c = new ConditionalExpression();
        c.setCondition(condition);
        c.setTrueBranch(yes);
        c.setFalseBranch(no);
        return c;
    }

    private Node2 binary(int level) {
        if (level > 7) {
            return unary();
        }
        Node2 left = binary(level + 1);
        while (true) {
            Operator op = peekOperator();
            if (op == null || op.priority() != level) {
                return left;
            }
            OperatorNode node = (OperatorNode) tokens.get(pos++);
            node.setOperands(left, binary(level + 1));
            left = node;
        }
    }

    private Node2 unary() {
        if (peekOperator() == Operator.NOT) {
            OperatorNode node = (OperatorNode) tokens.get(pos++);
            node.setOperands(null, unary());
            return node;
        }
        return primary();
    }

    private Node2 primary() {
        Node2 n = peek();
        if (n == null || n instanceof OperatorNode) {
            throw error();
        }
        pos++;
        if (n.type() == ValueTypes.LEFT_PAREN) {
            Node2 inner = ternary();
            expect(ValueTypes.RIGHT_PAREN);
            return inner;
        }
        if (n instanceof FunctionCall) {
            expect(ValueTypes.LEFT_PAREN);
            List<Node2> args = new ArrayList<>();
            if (!isType(ValueTypes.RIGHT_PAREN)) {
                args.add(ternary());
                while (isType(ValueTypes.COMMA)) {
                    pos++;
                    args.add(ternary());
                }
            }
            expect(ValueTypes.RIGHT_PAREN);
            ((FunctionCall) n).setArgs(args.toArray(new Node2[0]));
            return n;
        }
        if (n.type() == ValueTypes.RIGHT_PAREN || n.type() == ValueTypes.COMMA || n.type() == ValueTypes.DOT
                || n.type() == ValueTypes.LEFT_BRACKET || n.type() == ValueTypes.RIGHT_BRACKET) {
            pos--;
            throw error();
        }
        return n;
    }

    private void expect(ValueType type) {
        if (!isType(type)) {
            throw error();
        }
        pos++;
    }
}
