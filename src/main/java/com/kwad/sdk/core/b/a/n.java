/*
 * Converts between a JSONObject and com.kwad.sdk.commercial.d.b, covering a method name, two
 * flags, an ad count and two more strings. Private a reads each key with optString, optBoolean or
 * optInt, and private b writes only the fields that differ from those defaults. The public
 * overrides cast the untyped input and delegate to them.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class n implements d_2 {
    @Override
    public void a(b_2 input, JSONObject json) {
        a((com.kwad.sdk.commercial.d.b) input, json);
    }

    @Override
    public JSONObject b(b_2 input, JSONObject output) {
        return b((com.kwad.sdk.commercial.d.b) input, output);
    }

    /**
     * A null json leaves output untouched. A missing key gives "" for strings, false for flags and
     * 0 for adNum.
     */
    private static void a(com.kwad.sdk.commercial.d.b output, JSONObject json) {
        if(json==null){
            return;
        }
        output.methodName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 54));
        // optString reports a JSON null as the text "null", which is turned into "" here, and the
        // same is done for atx and adSource below.
        if (JSONObject.NULL.toString().equals(output.methodName)) {
            output.methodName = "";
        }
        output.atv = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 11));
        output.adNum = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 32));
        output.atw = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 51));
        output.atx = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(output.atx)) {
            output.atx = "";
        }
        output.adSource = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(output.adSource)) {
            output.adSource = "";
        }
    }

    /**
     * A null json gets a new JSONObject; otherwise the caller's object is updated in place and
     * returned.
     */
    private static JSONObject b(com.kwad.sdk.commercial.d.b input, JSONObject json) {
        if(json==null){
            json=new JSONObject();
        }
        String methodName = input.methodName;
        // Each field is written only when set: strings when non-null and non-empty, flags when
        // true, and adNum when not 0. For example, adNum 3 with every other field at its default
        // writes only the count key.
        if (methodName != null && !methodName.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 237), input.methodName);
        }
        if (input.atv) {
            com.kwad.sdk.utils.z.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 159), input.atv);
        }
        int adNum = input.adNum;
        if (adNum != 0) {
            com.kwad.sdk.utils.z.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 157), input.adNum);
        }
        if (input.atw) {
            com.kwad.sdk.utils.z.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 220), input.atw);
        }
        String atx = input.atx;
        if (atx != null && !atx.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 135), input.atx);
        }
        String adSource = input.adSource;
        if (adSource != null && !adSource.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 226), input.adSource);
        }
        return json;
    }
}
