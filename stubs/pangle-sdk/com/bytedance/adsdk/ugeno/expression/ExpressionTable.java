/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets, layout tree and expression evaluator call; written from those callers. */
package com.bytedance.adsdk.ugeno.expression;

import com.bytedance.adsdk.function.expression.ExpressionParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/** Template expressions compiled once by the expression language (ExpressionParser) and kept by their text. */
public class ExpressionTable {
    private final Map<String, AdEventReporter> compiled = new ConcurrentHashMap<>();

    /** One compiled expression. */
    public static class AdEventReporter {
        private final ExpressionParser parser;

        AdEventReporter(ExpressionParser parser) {
            this.parser = parser;
        }

        /** The expression's value for the data, as text (null stays null). */
        public Object evaluate(JSONObject data) {
            Object v = parser.evaluate(data);
            return v == null ? null : String.valueOf(v);
        }
    }

    /** The compiled expression of the text; a text that does not parse throws RenderException. */
    public AdEventReporter find(String expression) {
        AdEventReporter e = compiled.get(expression);
        if (e == null) {
            e = new AdEventReporter(ExpressionParser.parse(expression));
            compiled.put(expression, e);
        }
        return e;
    }
}
