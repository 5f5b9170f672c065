/*
 * Evaluates a three-part conditional node. A parser fills it through the three setters: condition,
 * true branch and false branch. Evaluation runs the condition first and then only the chosen
 * branch, so the other branch is never evaluated. The result type is ANY because the two branches
 * may yield different kinds of value.
 */
package com.bytedance.adsdk.expression.core.node.impl;

import com.bytedance.adsdk.expression.core.node.ConditionalNode;
import com.bytedance.adsdk.expression.core.node.Node2;
import com.bytedance.adsdk.expression.core.type.ValueType;
import com.bytedance.adsdk.expression.core.type.ValueTypes;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class ConditionalExpression implements ConditionalNode {
    /**
     * All three parts start as null and must be set before evaluate or toExpression is called, or
     * those calls fail with NullPointerException.
     */
    private Node2 condition;
    private Node2 falseBranch;
    private Node2 trueBranch;

    @Override
    public void setFalseBranch(Node2 falseBranch) {
        this.falseBranch = falseBranch;
    }

    @Override
    public void setTrueBranch(Node2 trueBranch) {
        this.trueBranch = trueBranch;
    }

    @Override
    public String toString() {
        return toExpression();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> variables) {
        Object value = this.condition.evaluate(variables);
        // A null condition short-circuits to null and evaluates neither branch.
        if (value == null) {
            return null;
        }
        // The condition's result must be a Boolean; any other non-null result fails the cast with
        // ClassCastException.
        return ((Boolean) value).booleanValue() ? this.trueBranch.evaluate(variables) : this.falseBranch.evaluate(variables);
    }

    @Override
    public String toExpression() {
        // The three sub-expressions are joined by two decoded separators, in the order condition,
        // true branch, false branch.
        return this.condition.toExpression() + NativeStringDecoder.decode(new byte[]{61}, 129) + this.trueBranch.toExpression() + StringDecodeKt.decodeString(new byte[0], 124) + this.falseBranch.toExpression();
    }

    @Override
    public ValueType type() {
        return ValueTypes.ANY;
    }

    @Override
    public void setCondition(Node2 condition) {
        this.condition = condition;
    }
}
