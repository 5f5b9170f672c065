/*
 * Fills two lists on a com.kwad.sdk.n.l.a from JSON arrays and writes them back. a reads one array
 * of strings and one array of nested objects, and b puts both lists under their decoded keys. The
 * public overrides cast the untyped input before they delegate.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class mi implements d_2 {
    @Override
    public void a(b_2 input, JSONObject json) {
        a((com.kwad.sdk.n.l.a) input, json);
    }

    @Override
    public JSONObject b(b_2 input, JSONObject output) {
        return b((com.kwad.sdk.n.l.a) input, output);
    }

    private static void a(com.kwad.sdk.n.l.a output, JSONObject json) {
        if(json==null){
            return;
        }
        // Each call replaces the list, so earlier contents are dropped, and a missing array leaves
        // an empty list rather than null.
        output.bbl = new ArrayList<>();
        JSONArray stringArray = json.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 255));
        int index;
        if (stringArray != null) {
            for (index = 0; index < stringArray.length(); ++index) {
                // Each element is cast to String, so a number or a JSON null in the array throws
                // ClassCastException.
                output.bbl.add((String) stringArray.opt(index));
            }
        }
        output.bbm = new ArrayList<>();
        JSONArray objectArray = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 119));
        if (objectArray != null) {
            for (int i = 0; i < objectArray.length(); ++i) {
                // Each entry gets its own new a_2, which parses itself from optJSONObject(i); that
                // call gives null for any entry that is not an object.
                com.kwad.sdk.n.l.a.a_2 obj = new com.kwad.sdk.n.l.a.a_2();
                obj.parseJson(objectArray.optJSONObject(i));
                output.bbm.add(obj);
            }
        }
    }

    private static JSONObject b(com.kwad.sdk.n.l.a input, JSONObject json) {
        if(json==null){
            json=new JSONObject();
        }
        // Both lists are written with no emptiness check, so an empty list is passed to putValue
        // too.
        com.kwad.sdk.utils.z.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 128), input.bbl);
        com.kwad.sdk.utils.z.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 167), input.bbm);
        return json;
    }
}
