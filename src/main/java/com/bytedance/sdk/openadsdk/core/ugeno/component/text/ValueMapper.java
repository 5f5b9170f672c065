/*
 * Maps each of five fixed keys to a fixed string for a mapping widget, and gives an empty string
 * for any other key.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.text;

import android.content.Context;

import com.bytedance.adsdk.ugeno.widget.mapping.MappingWidget;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class ValueMapper extends MappingWidget {

    public ValueMapper(Context context) {
        super(context);
    }

    /**
     * Keys are compared in order and the first equal key decides the value. A null key throws
     * NullPointerException at the first comparison, because equals is called on the key.
     */
    @Override
    public String mapValue(String key) {
        String value = "";
        if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 215))) {
            value = NativeStringDecoder.decodeString(new byte[]{}, 50);
        } else if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 25))) {
            value = StringDecodeKt.decodeString(new byte[]{}, 130);
        } else if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 243))) {
            value = NativeStringDecoder.decodeString(new byte[]{}, 53);
        } else if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 12))) {
            value = StringDecodeKt.decodeString(new byte[]{}, 182);
        } else if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 63))) {
            value = StringDecodeKt.decodeString(new byte[]{}, 15);
        }
        return value;
    }
}
