/*
 * Converts AdInfo.AdDrawInfo to and from JSON: an int sound type plus a nested
 * AdInfo.AdLiveTypeInfo that parses itself from a sub-object. The public overrides cast the
 * untyped input and call private static a to read or b to write.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class s implements d_2 {
    @Override
    public void a(b_2 input, JSONObject json) {
        a((AdInfo.AdDrawInfo) input, json);
    }

    @Override
    public JSONObject b(b_2 input, JSONObject output) {
        return b((AdInfo.AdDrawInfo) input, output);
    }

    private static void a(AdInfo.AdDrawInfo output, JSONObject json) {
        if(json==null){
            return;
        }
        output.videoSoundType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 138));
        // liveTypeInfo is always replaced by a fresh instance, even when the sub-object is missing
        // and optJSONObject hands null to parseJson.
        output.liveTypeInfo = new AdInfo.AdLiveTypeInfo();
        output.liveTypeInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 243)));
    }

    private static JSONObject b(AdInfo.AdDrawInfo input, JSONObject json) {
        if(json==null){
            json=new JSONObject();
        }
        int i = input.videoSoundType;
        // A videoSoundType of 0 is left out, while liveTypeInfo is passed to z.a whatever its
        // value.
        if (i != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 162), i);
        }
        com.kwad.sdk.utils.z.a(json, NativeStringDecoder.decodeString(new byte[]{}, 106), input.liveTypeInfo);
        return json;
    }
}
