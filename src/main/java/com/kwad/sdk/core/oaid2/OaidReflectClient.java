/*
 * Obtains an identifier by reflection: getOAID looks up a class by name, invokes a method on it
 * with the context, and casts the result to String.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;

import com.kwad.sdk.utils.ReflectUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class OaidReflectClient {

    private Context mContext;

    public OaidReflectClient(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            // Any exception from the lookup, the call or the cast is caught, leaving the empty
            // string. A non-String result, for example, raises ClassCastException.
            str = (String) ReflectUtils.callMethod(ReflectUtils.findClass(StringDecodeKt.decodeString(new byte[0], 53)), NativeStringDecoder.decodeString(new byte[0], 213), this.mContext);
            new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 108)).append(str);
        } catch (Exception e) {
        }
        return str;
    }
}
