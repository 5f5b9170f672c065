package com.bytedance.adsdk.ugeno.expression;

import static org.junit.Assert.assertEquals;

import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A template attribute value evaluated by the UGen engine through the expression language. */
@RunWith(RobolectricTestRunner.class)
public class ExpressionEvaluatorTest {
    // The markers around an expression are hidden strings; these are what the stand-in decoder makes of them.
    private static final String OPEN = NativeStringDecoder.decodeString(new byte[]{36, 95}, 224);
    private static final String CLOSE = NativeStringDecoder.decodeString(new byte[]{-53}, 67);

    @Test
    public void markedValueIsEvaluatedAndPlainValueKept() {
        JSONObject data = new JSONObject();
        assertEquals("7", ExpressionEvaluator.evaluate(OPEN + "2 * 3 + 1" + CLOSE, data));
        assertEquals("yes", ExpressionEvaluator.evaluate(OPEN + "3 > 2 ? 'yes' : 'no'" + CLOSE, data));
        assertEquals("Download", ExpressionEvaluator.evaluate("Download", data));
    }

    @Test
    public void expressionThatDoesNotParseIsKeptAsWritten() {
        String broken = OPEN + "'open" + CLOSE;
        assertEquals(broken, ExpressionEvaluator.evaluate(broken, new JSONObject()));
    }
}
