/*
 * Maps a model of video-on-H5-page settings to and from a JSON object: parseJson reads one integer
 * page type and three boolean flags, and toJson writes them back. Values are written only when
 * they are not the defaults that parsing gives for absent keys. A model with a zero page type and
 * all flags false therefore adds no keys to the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 *  ShowVideoH5InfoParser For ShowVideoH5Info
 **/
public final class ShowVideoH5InfoParser implements JsonParser2 {
    
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model is not an AdShowVideoH5Info.
        parseShowVideoH5Info((AdInfo.AdShowVideoH5Info) model, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildShowVideoH5Json((AdInfo.AdShowVideoH5Info) model, json);
    }
    
    private static void parseShowVideoH5Info(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null object leaves all four fields as they were.
            return;
        }
        // optInt gives 0 for a missing or non-numeric value, and optBoolean gives false for a
        // missing or non-boolean value.
        adShowVideoH5Info.showPageType = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 57));
        adShowVideoH5Info.videoAutoLoopAtH5 = jsonObject.optBoolean(
                NativeStringDecoder.decode(new byte[]{}, 194));
        adShowVideoH5Info.videoMutedAtH5 = jsonObject.optBoolean(
                StringDecodeKt.decodeString(new byte[]{}, 33));
        adShowVideoH5Info.videoClickAtH5 = jsonObject.optBoolean(
                StringDecodeKt.decodeString(new byte[]{}, 92));
    }
    
    private static JSONObject buildShowVideoH5Json(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject json) {
        // When the caller passes an object, the fields are written into it, so its other keys
        // survive and the same instance is returned.
        JSONObject jsonObject = json == null ? new JSONObject() : json;
        
        // The page type is written only when it is non-zero, and each flag below only when it is
        // true.
        if (adShowVideoH5Info.showPageType != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecodeKt.decodeString(new byte[]{}, 21), adShowVideoH5Info.showPageType);
        }
        
        if (adShowVideoH5Info.videoAutoLoopAtH5) {
            JsonUtils.putValue(jsonObject,
                    NativeStringDecoder.decode(new byte[]{}, 47),
                    adShowVideoH5Info.videoAutoLoopAtH5);
        }
        
        if (adShowVideoH5Info.videoMutedAtH5) {
            JsonUtils.putValue(jsonObject,
                    StringDecodeKt.decodeString(new byte[]{}, 163), adShowVideoH5Info.videoMutedAtH5);
        }
        
        if (adShowVideoH5Info.videoClickAtH5) {
            JsonUtils.putValue(jsonObject,
                    NativeStringDecoder.decode(new byte[]{}, 161), adShowVideoH5Info.videoClickAtH5);
        }
        
        return jsonObject;
    }
}
