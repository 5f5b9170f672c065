/* Stands for a part of the Pangle SDK's template expression language (com.bytedance.adsdk.expression / adsdk.function) that its carried parsers, nodes and operators call; written from those callers. */
package com.bytedance.adsdk.expression.core.type;

/** The operators of the expression language, by symbol, with their binding strength (higher binds tighter). */
public enum Operator {
    QUESTION("?", 1), COLON(":", 1),
    OR("||", 2), AND("&&", 3),
    EQ("==", 4), NE("!=", 4),
    GT(">", 5), LT("<", 5), GE(">=", 5), LE("<=", 5),
    PLUS("+", 6), MINUS("-", 6),
    MULTIPLY("*", 7), DIVIDE("/", 7), MOD("%", 7),
    NOT("!", 8);

    private final String symbol;
    private final int priority;

    Operator(String symbol, int priority) {
        this.symbol = symbol;
        this.priority = priority;
    }

    public String symbol() {
        return symbol;
    }

    public int priority() {
        return priority;
    }

    public static Operator fromSymbol(String symbol) {
        for (Operator op : values()) {
            if (op.symbol.equals(symbol)) {
                return op;
            }
        }
        return null;
    }

    /** Whether a node of this kind, just before a '-', makes that '-' a sign (no value stands before it). */
    public static boolean isOperandType(ValueType type) {
        return type == ValueTypes.OPERATOR || type == ValueTypes.LEFT_PAREN || type == ValueTypes.COMMA
                || type == ValueTypes.LEFT_BRACKET;
    }
}
