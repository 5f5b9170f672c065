/*
 * Converts the two string fields atB and atC of com.kwad.sdk.commercial.e.c to and from a
 * JSONObject. The public overrides cast the untyped input, then call private a to read or private
 * b to write, and each key is decoded at the point of use.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class q implements d_2 {
    @Override
    public void a(b_2 input, JSONObject json) {
        a((com.kwad.sdk.commercial.e.c) input, json);
    }

    @Override
    public JSONObject b(b_2 input, JSONObject output) {
        return b((com.kwad.sdk.commercial.e.c) input, output);
    }

    private static void a(com.kwad.sdk.commercial.e.c output, JSONObject json) {
        if(json==null){
            return;
        }
        // Returns early on a null json. Otherwise optString gives "" for an absent key, and its
        // "null" text for a JSON null is replaced by "" for both fields.
        output.atB = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 153));
        if (JSONObject.NULL.toString().equals(output.atB)) {
            output.atB = "";
        }
        output.atC = json.optString(StringDecodeKt.decodeString(new byte[]{}, 19));
        if (JSONObject.NULL.toString().equals(output.atC)) {
            output.atC = "";
        }
    }

    /**
     * The caller's json is filled and returned, or a new one is made when it is null. A field that
     * is null or "" is skipped, so only strings with content appear in the output.
     */
    private static JSONObject b(com.kwad.sdk.commercial.e.c input, JSONObject json) {
        if(json==null){
            json=new JSONObject();
        }
        String atB = input.atB;
        if (atB != null && !atB.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 167), input.atB);
        }
        String atC = input.atC;
        if (atC != null && !atC.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 255), input.atC);
        }
        return json;
    }
}
