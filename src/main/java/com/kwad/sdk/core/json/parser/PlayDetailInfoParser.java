/*
 * Serializes the play-detail style block: an integer type and six nested sub-models, each of which
 * handles its own JSON object. When parsing, each sub-model is freshly created and then fed the
 * matching child object. When writing, type is added only if non-zero, and all six sub-models are
 * passed to JsonUtils.putModel under their own keys. The interface methods cast the model to
 * AdStyleInfo.PlayDetailInfo and delegate to these static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class PlayDetailInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel PlayDetailInfoParserjsonModel, JSONObject json) {
        parsePlayDetailInfo((AdStyleInfo.PlayDetailInfo) PlayDetailInfoParserjsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel PlayDetailInfoParserjsonModel, JSONObject json) {
        return toPlayDetailJson((AdStyleInfo.PlayDetailInfo) PlayDetailInfoParserjsonModel, json);
    }

    /**
     * A null object returns early and leaves every field, including the nested models, as it was.
     * A partial object still replaces all six nested models.
     */
    private static void parsePlayDetailInfo(AdStyleInfo.PlayDetailInfo ls, JSONObject json) {
        if (json == null) {
            return;
        }

        // A missing or non-numeric key gives 0, matching the writer's treatment of 0 as absent.
        ls.type = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 133));
        // Each sub-model is created before its parseJson call, so none stays null after a
        // successful parse, even when its child object is missing.
        ls.detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
        ls.detailWebCardInfo.parseJson(json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 46)));
        ls.detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
        ls.detailTopToolBarInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 224)));
        ls.actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
        ls.actionBarInfo.parseJson(json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 153)));
        ls.patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
        ls.patchAdInfo.parseJson(json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 7)));
        ls.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
        ls.detailCommonInfo.parseJson(json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 37)));
        ls.drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
        ls.drawAdInfo.parseJson(json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 84)));

    }

    private static JSONObject toPlayDetailJson(AdStyleInfo.PlayDetailInfo ls, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // A type of 0 is omitted. For example, type 2 writes one entry, and type 0 writes none and
        // reads back as 0.
        if (ls.type != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 227), ls.type);
        }

        // The six nested models are written one after another with no null checks here; how a null
        // model is handled is left to putModel.
        JsonUtils.putModel(json, NativeStringDecoder.decodeString(new byte[]{}, 102), ls.detailWebCardInfo);
        JsonUtils.putModel(json, NativeStringDecoder.decodeString(new byte[]{}, 238), ls.detailTopToolBarInfo);
        JsonUtils.putModel(json, NativeStringDecoder.decodeString(new byte[]{}, 86), ls.actionBarInfo);
        JsonUtils.putModel(json, NativeStringDecoder.decodeString(new byte[]{}, 58), ls.patchAdInfo);
        JsonUtils.putModel(json, NativeStringDecoder.decodeString(new byte[]{}, 249), ls.detailCommonInfo);
        JsonUtils.putModel(json, NativeStringDecoder.decodeString(new byte[]{}, 34), ls.drawAdInfo);
        return json;
    }
}
