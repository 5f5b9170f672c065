/*
 * Maps a FeedPageInfo record to and from a JSONObject for the JsonParser2 interface. parseJson
 * casts the model and hands it to readFields, and toJson casts it and hands it to writeFields.
 * Each JSON key is produced at call time by a decode call on one of two string decoders. Reading
 * fills the scalar fields and rebuilds the material list from a nested array. Writing emits only
 * non-default scalar values, plus the list.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedPageInfoJsonParser implements JsonParser2 {
    /**
     * Copies each field out of json with the org.json opt getters, so a missing key leaves the
     * type's default (0 for numbers, "" for strings) instead of throwing. A null json returns at
     * once and leaves every field of feedPageInfo as it was.
     */
    private static void readFields(FeedPageInfo feedPageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        feedPageInfo.status = json.optInt(StringDecodeKt.decode(new byte[]{}, 54));
        feedPageInfo.loadStatus = json.optInt(NativeStringDecoder.decode(new byte[]{}, 89));
        feedPageInfo.adNum = json.optInt(NativeStringDecoder.decode(new byte[]{}, 244));
        feedPageInfo.type = json.optInt(StringDecodeKt.decode(new byte[]{}, 10));
        feedPageInfo.loadType = json.optLong(StringDecodeKt.decode(new byte[]{}, 121));
        feedPageInfo.loadDataDuration = json.optLong(StringDecodeKt.decode(new byte[]{}, 1));
        feedPageInfo.resourceLoadDuration = json.optLong(StringDecodeKt.decode(new byte[]{}, 92));
        feedPageInfo.materialType = json.optInt(NativeStringDecoder.decode(new byte[]{}, 32));
        feedPageInfo.materialUrl = json.optString(StringDecodeKt.decode(new byte[]{}, 26));
        // optString returns an explicit JSON null as the four-character text "null". This check
        // maps that text back to "", so a null value and an absent key give the same empty field.
        if (JSONObject.NULL.toString().equals(feedPageInfo.materialUrl)) {
            feedPageInfo.materialUrl = "";
        }
        feedPageInfo.renderDuration = json.optLong(StringDecodeKt.decode(new byte[]{}, 21));
        feedPageInfo.renderType = json.optInt(NativeStringDecoder.decode(new byte[]{}, 225));
        feedPageInfo.expectedRenderType = json.optInt(NativeStringDecoder.decode(new byte[]{}, 196));
        feedPageInfo.convertDuration = json.optLong(StringDecodeKt.decode(new byte[]{}, 141));
        feedPageInfo.extMsg = json.optString(StringDecodeKt.decode(new byte[]{}, 107));
        if (JSONObject.NULL.toString().equals(feedPageInfo.extMsg)) {
            feedPageInfo.extMsg = "";
        }
        feedPageInfo.abParams = json.optString(StringDecodeKt.decode(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(feedPageInfo.abParams)) {
            feedPageInfo.abParams = "";
        }
        feedPageInfo.callbackType = json.optInt(NativeStringDecoder.decode(new byte[]{}, 65));
        // The list is replaced rather than appended to, so entries from an earlier parse are
        // dropped. If the array key is absent, the field ends as an empty list rather than null.
        feedPageInfo.materialInfoList = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecodeKt.decode(new byte[]{}, 235));
        if (array != null) {
            // Elements are added in array order, one per index, so the list length equals the
            // array length. optJSONObject gives null for an element that is not an object, and
            // that null is passed to MaterialInfo.parseJson unchanged.
            for (int i = 0; i < array.length(); i++) {
                FeedPageInfo.MaterialInfo materialInfo = new FeedPageInfo.MaterialInfo();
                materialInfo.parseJson(array.optJSONObject(i));
                feedPageInfo.materialInfoList.add(materialInfo);
            }
        }
    }

    /**
     * Writes into the caller's json when one is given, otherwise into a new object, and returns
     * whichever was used. Numeric fields equal to 0 and strings that are null or "" are skipped.
     * For example, with status 0 and adNum 3, only the adNum entry of those two is written.
     */
    private static JSONObject writeFields(FeedPageInfo feedPageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (feedPageInfo.status != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 59), feedPageInfo.status);
        }
        if (feedPageInfo.loadStatus != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 154), feedPageInfo.loadStatus);
        }
        if (feedPageInfo.adNum != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 155), feedPageInfo.adNum);
        }
        if (feedPageInfo.type != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 20), feedPageInfo.type);
        }
        if (feedPageInfo.loadType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 119), feedPageInfo.loadType);
        }
        if (feedPageInfo.loadDataDuration != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 248), feedPageInfo.loadDataDuration);
        }
        if (feedPageInfo.resourceLoadDuration != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 140), feedPageInfo.resourceLoadDuration);
        }
        if (feedPageInfo.materialType != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 139), feedPageInfo.materialType);
        }
        String materialUrl = feedPageInfo.materialUrl;
        if (materialUrl != null && !materialUrl.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 21), feedPageInfo.materialUrl);
        }
        if (feedPageInfo.renderDuration != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 218), feedPageInfo.renderDuration);
        }
        if (feedPageInfo.renderType != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 127), feedPageInfo.renderType);
        }
        if (feedPageInfo.expectedRenderType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 196), feedPageInfo.expectedRenderType);
        }
        if (feedPageInfo.convertDuration != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 213), feedPageInfo.convertDuration);
        }
        String extMsg = feedPageInfo.extMsg;
        if (extMsg != null && !extMsg.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 216), feedPageInfo.extMsg);
        }
        String abParams = feedPageInfo.abParams;
        if (abParams != null && !abParams.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 213), feedPageInfo.abParams);
        }
        if (feedPageInfo.callbackType != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 161), feedPageInfo.callbackType);
        }
        // Unlike the scalar fields, the list is written with no emptiness or null check here; how
        // it is serialised is left to JsonUtils.putValue.
        JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 67), feedPageInfo.materialInfoList);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((FeedPageInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((FeedPageInfo) model, json);
    }
}
