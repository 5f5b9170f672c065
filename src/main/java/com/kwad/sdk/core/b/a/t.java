/*
 * Converts the two int fields of AdInfo.AdFeedInfo, the sound type and the autoplay type, between
 * a JSONObject and the object. The public overrides cast the untyped input before calling private
 * a or b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public final class t implements d_2 {
    @Override
    public void a(b_2 input, JSONObject json) {
        a((AdInfo.AdFeedInfo) input, json);
    }

    @Override
    public JSONObject b(b_2 input, JSONObject output) {
        return b((AdInfo.AdFeedInfo) input, output);
    }

    private static void a(AdInfo.AdFeedInfo output, JSONObject json) {
        if(json==null){
            return;
        }
        // A missing or non-numeric value becomes 0, and a null json returns before either field is
        // set.
        output.videoSoundType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 81));
        output.videoAutoPlayType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 99));
    }

    private static JSONObject b(AdInfo.AdFeedInfo input, JSONObject json) {
        if(json==null){
            json=new JSONObject();
        }
        // A null json is replaced by a new object, and each int is written only when it is not 0,
        // so values 0 and 2 produce just the autoplay key.
        int i = input.videoSoundType;
        if (i != 0) {
            com.kwad.sdk.utils.z.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 253), i);
        }
        int i2 = input.videoAutoPlayType;
        if (i2 != 0) {
            com.kwad.sdk.utils.z.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 151), i2);
        }
        return json;
    }
}
