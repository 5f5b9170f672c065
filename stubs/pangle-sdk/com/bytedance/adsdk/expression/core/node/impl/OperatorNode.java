/* Stands for a part of the Pangle SDK's template expression language (com.bytedance.adsdk.expression / adsdk.function) that its carried parsers, nodes and operators call; written from those callers. */
package com.bytedance.adsdk.expression.core.node.impl;

import com.bytedance.adsdk.expression.core.node.Node2;
import com.bytedance.adsdk.expression.core.type.Operator;
import com.bytedance.adsdk.expression.core.type.ValueType;
import com.bytedance.adsdk.expression.core.type.ValueTypes;
import com.bytedance.adsdk.expression.operators.DivideOps;
import com.bytedance.adsdk.expression.operators.EqualOps;
import com.bytedance.adsdk.expression.operators.LessThanOps;
import com.bytedance.adsdk.expression.operators.Modulo;
import com.bytedance.adsdk.expression.operators.MultiplyOps;
import com.bytedance.adsdk.expression.operators.NumberAddition;
import com.bytedance.adsdk.expression.operators.NumberGreaterThan;
import com.bytedance.adsdk.expression.operators.NumberSubtraction;

import java.util.Map;

import org.json.JSONObject;

/** An operator; once the tree builder gives it its operands it applies the operator classes to them. */
public class OperatorNode implements Node2 {
    private final Operator operator;
    private Node2 left;
    private Node2 right;

    public OperatorNode(Operator operator) {
        this.operator = operator;
    }

    public Operator getOperator() {
        return operator;
    }

    /** Gives the operands (left is null for the prefix '!'). */
    public void setOperands(Node2 left, Node2 right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public String toExpression() {
        return (left == null ? "" : left.toExpression()) + operator.symbol() + (right == null ? "" : right.toExpression());
    }

    @Override
    public ValueType type() {
        return right == null ? ValueTypes.OPERATOR : ValueTypes.ANY;
    }

    private static boolean truth(Object o) {
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        if (o instanceof Number) {
            return ((Number) o).doubleValue() != 0;
        }
        if (o instanceof String) {
            return !((String) o).isEmpty();
        }
        return o != null;
    }

    private static Number number(Object o) {
        if (o instanceof Number) {
            return (Number) o;
        }
        if (o instanceof String) {
            String s = (String) o;
            return s.indexOf('.') >= 0 ? (Number) Double.valueOf(s) : (Number) Long.valueOf(s);
        }
        if (o instanceof Boolean) {
            return ((Boolean) o) ? 1 : 0;
        }
        throw new IllegalArgumentException("not a number: " + o);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> variables) {
        if (operator == Operator.NOT) {
            return !truth(right.evaluate(variables));
        }
        Object a = left.evaluate(variables);
        switch (operator) {
            case AND:
                return truth(a) && truth(right.evaluate(variables));
            case OR:
                return truth(a) || truth(right.evaluate(variables));
            default:
                break;
        }
        Object b = right.evaluate(variables);
        switch (operator) {
            case PLUS:
                if (a instanceof Number && b instanceof Number) {
                    return NumberAddition.add((Number) a, (Number) b);
                }
                return String.valueOf(a) + b;
            case MINUS:
                return NumberSubtraction.subtract(number(a), number(b));
            case MULTIPLY:
                return MultiplyOps.multiply(number(a), number(b));
            case DIVIDE:
                return DivideOps.divide(number(a), number(b));
            case MOD:
                return Modulo.mod(number(a), number(b));
            case GT:
                return NumberGreaterThan.greaterThan(a, number(b));
            case LT:
                return LessThanOps.lessThan(a, number(b));
            case GE:
                return !(Boolean) LessThanOps.lessThan(a, number(b));
            case LE:
                return !(Boolean) NumberGreaterThan.greaterThan(a, number(b));
            case EQ:
                return same(a, b);
            case NE:
                return !same(a, b);
            default:
                throw new IllegalStateException("operator " + operator.symbol());
        }
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return EqualOps.equal((Number) a, (Number) b);
        }
        return a == null ? b == null : b != null && String.valueOf(a).equals(String.valueOf(b));
    }
}
