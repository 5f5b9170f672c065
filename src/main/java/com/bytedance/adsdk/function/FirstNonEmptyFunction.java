/*
 * Returns the first argument whose string form is neither empty nor equal to a fixed sentinel
 * string, or null if none qualifies. String.valueOf turns a null argument into the text "null", so
 * nulls are tested as that text.
 */
package com.bytedance.adsdk.function;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public class FirstNonEmptyFunction implements JsonFunction {

    @Override
    public Object evaluate(JSONObject obj, Object[] mArgs) {
        if (mArgs != null && mArgs.length > 0){
            for (int i = 0; i < mArgs.length; i++) {
                String item = String.valueOf(mArgs[i]);
                if (!TextUtils.isEmpty(item) && !TextUtils.equals(item, NativeStringDecoder.decodeString(new byte[]{}, 205))) {
                    return item;
                }
            }
        }
        return null;
    }
}
