package com.bytedance.sdk.openadsdk.upie.template;

import android.text.TextUtils;

import com.bytedance.adsdk.dispatch.CallInfo;
import com.bytedance.adsdk.function.FunctionFactory;
import com.bytedance.adsdk.function.expression.ExpressionParser;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class MacroReplacer {

    public static String replaceMacros(String value, JSONObject macros) {
        if (TextUtils.isEmpty(value) || macros == null) {
            return value;
        }
        try {
            String prefix = NativeStringDecoder.decodeString(new byte[] { 36, 95 }, 72);
            String suffix = StringDecodeKt.decodeString(new byte[] {}, 128);

            if (value.startsWith(prefix) && value.endsWith(suffix)) {
                String expr = value.substring(2, value.length() - 1);

                ExpressionParser parser = ExpressionParser.parse(expr);
                if (parser == null) {
                    return value;
                }

                Object result = parser.evaluate(macros);
                if (result instanceof String) {
                    return (String) result;
                }
                if (result instanceof CallInfo) {
                    Object value1 = FunctionFactory.evaluateExpression((CallInfo) result);
                    return String.valueOf(value1);
                }

                return String.valueOf(result);
            }
        } catch (Throwable throwable) {
            LogUtils.logThrowable(throwable);
        }

        return value;
    }

}
