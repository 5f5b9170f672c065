/*
 * Resolves a key against JSON data: a key wrapped in the expected prefix and suffix names an
 * expression found in the registry's table and evaluated on the data; otherwise, or on a missing
 * table, expression or thrown error, the key comes back unchanged.
 */
package com.bytedance.adsdk.ugeno.expression;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.ExpressionRegistry;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public class ExpressionEvaluator {

    public static String evaluate(String key, JSONObject data) {
        if (TextUtils.isEmpty(key) || data == null) return key;
        try {
            if (key.startsWith(NativeStringDecoder.decodeString(new byte[]{36, 95}, 224))
                    && key.endsWith(NativeStringDecoder.decodeString(new byte[]{-53}, 67))) {
                ExpressionTable table = ExpressionRegistry.getInstance().getExpressionTable();
                if (table == null) return key;
                // Strip the two-character prefix and one-character suffix around the expression
                ExpressionTable.AdEventReporter expression = table.find(key.substring(2, key.length() - 1));
                if (expression == null) return key;
                // The result is cast to String; a non-String result throws, is caught below, and
                // the key is returned instead.
                return (String) expression.evaluate(data);
            }
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
        return key;
    }

}
