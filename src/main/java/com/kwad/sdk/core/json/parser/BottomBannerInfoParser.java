package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class BottomBannerInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.BottomBannerInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.BottomBannerInfo) model, json);
    }

    /**
     * A null json returns at once and leaves both fields as they were.
     */
    private static void readFields(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        bottomBannerInfo.bannerSizeType = json.optInt(NativeStringDecoder.decode(new byte[]{}, 31));
        bottomBannerInfo.bannerAdType = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 226));
    }

    private static JSONObject writeFields(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero value is left out, and a missing key reads back as 0, so a round trip keeps the
        // value.
        if (bottomBannerInfo.bannerSizeType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 183), bottomBannerInfo.bannerSizeType);
        }
        if (bottomBannerInfo.bannerAdType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 194), bottomBannerInfo.bannerAdType);
        }
        return json;
    }
}
