/*
 * Moves three int settings of AdStyleInfo.PlayDetailInfo.DetailCommonInfo between the model and a
 * JSONObject. The JsonParser2 methods cast the model and delegate to the static helpers. Reading
 * takes each value with optInt, and writing leaves out any that are 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public final class DetailCommonInfoParser implements JsonParser2 {
    private static void readFromJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 for a missing key or a non-numeric value. It converts a numeric string
        // such as "5" to 5 and truncates 2.9 to 2.
        detailCommonInfo.middleEndcardShowTime = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 8));
        detailCommonInfo.rewardFullClickSwitch = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 82));
        detailCommonInfo.rewardInteractionType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 131));
    }

    /**
     * A caller's target is filled in place and returned, and null gets a new object. Zero is
     * skipped, which is also the value optInt gives back when the key is absent.
     */
    private static JSONObject writeToJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (detailCommonInfo.middleEndcardShowTime != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 123), detailCommonInfo.middleEndcardShowTime);
        }
        if (detailCommonInfo.rewardFullClickSwitch != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 207), detailCommonInfo.rewardFullClickSwitch);
        }
        if (detailCommonInfo.rewardInteractionType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 186), detailCommonInfo.rewardInteractionType);
        }
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException if another model type is passed.
     */
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, jSONObject);
    }
}
