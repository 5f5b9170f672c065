/*
 * Maps the two int fields of an AdMatrixInfo.EndCardInfo, cardShowPlayCount and cardType, to and
 * from JSON through JsonParser2, using a decodeString call for each key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class EndCardInfoParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseFields((AdMatrixInfo.EndCardInfo)jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toJson((AdMatrixInfo.EndCardInfo)jsonmodel, jsonobject);
    }

    private static void parseFields(AdMatrixInfo.EndCardInfo endcardinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // optInt reads a missing key or an unreadable value as 0.
        endcardinfo.cardShowPlayCount = jsonobject.optInt(StringDecodeKt.decodeString(new byte[]{}, 86));
        endcardinfo.cardType = jsonobject.optInt(StringDecodeKt.decodeString(new byte[]{}, 62));
    }

    private static JSONObject toJson(AdMatrixInfo.EndCardInfo endcardinfo, JSONObject jsonobject) {
        // A null target is replaced by a new JSONObject, which is then filled and returned.
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Zero is omitted: cardShowPlayCount 3 writes 3, while 0 writes nothing and reads back as
        // 0.
        if (endcardinfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(jsonobject, StringDecodeKt.decodeString(new byte[]{}, 25), endcardinfo.cardShowPlayCount);
        }
        if (endcardinfo.cardType != 0) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 208), endcardinfo.cardType);
        }
        return jsonobject;
    }
}
