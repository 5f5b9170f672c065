/*
 * Decides whether a response is of the target type by checking whether a chosen header value
 * contains a fixed substring.
 */
package com.bytedance.sdk.component.network2;

import android.text.TextUtils;

import com.natives.codec.strings.oooo;

import java.util.Map;

import app.codec.strings.ooOO0o00;

public class ResponseTypeChecker {
    public static boolean isTargetType(Map<String, String> headers) {
        if (headers == null) {
            return false;
        }

        String str = "";
        // The value under the first key wins when it is non-empty, and the second lookup is used
        // only otherwise; if both are empty, str stays "" and the result is false.
        if (TextUtils.isEmpty(headers.get(oooo.ooOO0o00(new byte[]{}, 250)))) {
            if (!TextUtils.isEmpty(headers.get(oooo.ooOO0o00(new byte[]{}, 77)))) {
                str = headers.get(oooo.ooOO0o00(new byte[]{}, 31));
            }
        } else {
            str = headers.get(ooOO0o00.ooOO0o00(new byte[]{}, 131));
        }

        if (str.contains(oooo.ooOO0o00(new byte[]{}, 157))) {
            return true;
        }

        return false;
    }
}
