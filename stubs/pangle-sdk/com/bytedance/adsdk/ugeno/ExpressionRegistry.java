/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets, layout tree and expression evaluator call; written from those callers. */
package com.bytedance.adsdk.ugeno;

import com.bytedance.adsdk.ugeno.expression.ExpressionTable;

/** The engine's shared services; here the table of compiled template expressions. */
public final class ExpressionRegistry {
    private static final ExpressionRegistry INSTANCE = new ExpressionRegistry();
    private final ExpressionTable expressionTable = new ExpressionTable();

    private ExpressionRegistry() {
    }

    public static ExpressionRegistry getInstance() {
        return INSTANCE;
    }

    public ExpressionTable getExpressionTable() {
        return expressionTable;
    }
}
