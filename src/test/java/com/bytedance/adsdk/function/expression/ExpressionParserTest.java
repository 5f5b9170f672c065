package com.bytedance.adsdk.function.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.bytedance.adsdk.error.RenderException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The template expression language: lexer chain, tree and operators. */
@RunWith(RobolectricTestRunner.class)
public class ExpressionParserTest {

    // Data paths (JsonPathValue) split on a hidden separator, so these expressions use literals only.
    @Test
    public void arithmeticComparisonAndConditional() throws Exception {
        JSONObject data = new JSONObject();
        assertEquals("big", ExpressionParser.parse("5 * 2 + 1 > 10 ? 'big' : 'small'").evaluate(data));
        assertEquals("small", ExpressionParser.parse("(5 + 1) * -1 >= 0 ? 'big' : 'small'").evaluate(data));
        assertEquals(2, (int) ExpressionParser.<Integer>parse("3 % 2 + 1").evaluate(data));
        assertEquals(2.5, ExpressionParser.<Double>parse("5.0 / 2").evaluate(data), 1e-9);
        assertEquals(Boolean.TRUE, ExpressionParser.parse("3 == 3 && !(5 < 1) || 1 > 2").evaluate(data));
        assertEquals("ab1", ExpressionParser.parse("'a' + 'b' + 1").evaluate(data));
    }

    @Test
    public void unterminatedQuoteIsARenderError() {
        try {
            ExpressionParser.parse("'open");
            fail();
        } catch (RenderException expected) {
        }
    }
}
