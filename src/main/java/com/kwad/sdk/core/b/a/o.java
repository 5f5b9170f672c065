/*
 * Moves the single int field aej of com.kwad.components.core.webview.tachikoma.c.a between JSON
 * and the object. a reads it with optInt and b writes it back, and the public overrides cast the
 * untyped input first.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class o implements d_2 {
    @Override
    public void a(b_2 input, JSONObject json) {
        a((com.kwad.components.core.webview.tachikoma.c.a) input, json);
    }

    @Override
    public JSONObject b(b_2 input, JSONObject output) {
        return b((com.kwad.components.core.webview.tachikoma.c.a) input, output);
    }

    private static void a(com.kwad.components.core.webview.tachikoma.c.a output, JSONObject json) {
        if(json==null){
            return;
        }
        // A missing or non-numeric value gives 0, and a null json returns before aej is touched.
        output.aej = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 18));
    }

    private static JSONObject b(com.kwad.components.core.webview.tachikoma.c.a input, JSONObject json) {
        if(json==null){
            json=new JSONObject();
        }
        int i = input.aej;
        // A value of 0 is left out of the output, and a null json is replaced by a new object.
        if (i != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 9), i);
        }
        return json;
    }
}
