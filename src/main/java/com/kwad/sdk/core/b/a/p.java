/*
 * Converts the two string fields atz and atA of com.kwad.sdk.commercial.e.b to and from a
 * JSONObject. Private a reads them and private b writes them. The public overrides cast the
 * untyped input to that type and throw ClassCastException for any other.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class p implements d_2 {
    @Override
    public void a(b_2 input, JSONObject json) {
        a((com.kwad.sdk.commercial.e.b) input, json);
    }

    @Override
    public JSONObject b(b_2 input, JSONObject output) {
        return b((com.kwad.sdk.commercial.e.b) input, output);
    }

    private static void a(com.kwad.sdk.commercial.e.b output, JSONObject json) {
        if(json==null){
            return;
        }
        // A null json leaves both fields unchanged. A missing key gives "", and the text "null"
        // that optString returns for a JSON null is also mapped to "".
        output.atz = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 87));
        if (JSONObject.NULL.toString().equals(output.atz)) {
            output.atz = "";
        }
        output.atA = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(output.atA)) {
            output.atA = "";
        }
    }

    /**
     * A null json gets a new JSONObject. Each string is written only when it is non-null and
     * non-empty, so an object whose two fields are both "" adds no keys here.
     */
    private static JSONObject b(com.kwad.sdk.commercial.e.b input, JSONObject json) {
        if(json==null){
            json=new JSONObject();
        }
        String atz = input.atz;
        if (atz != null && !atz.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 32), input.atz);
        }
        String atA = input.atA;
        if (atA != null && !atA.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 215), input.atA);
        }
        return json;
    }
}
