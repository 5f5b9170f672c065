/*
 * Maps a ListedInfo between JSON and the model: an int type, three string lists and a nested
 * ReflectBean. Parsing replaces each list with a new ArrayList before filling it, so a missing
 * array yields an empty list, not null, and it delegates the nested object to
 * ReflectBean.parseJson. Building writes the type only when it is non-zero. It always passes the
 * three lists and the ReflectBean to JsonUtils.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.reflect.ListedInfo;
import com.kwad.sdk.reflect.ReflectBean;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListedInfoParser implements JsonParser2 {

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        // The cast requires a ListedInfo; any other JsonModel throws ClassCastException.
        return ListedInfoParser.buildListedJson((ListedInfo) model, jsonObject);
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        ListedInfoParser.fillListedInfo((ListedInfo) model, jsonObject);
    }

    private static void fillListedInfo(ListedInfo listedInfo, JSONObject jsonObject) {
        // A null source leaves the lists and ReflectBean as they were; past this check all four
        // are always replaced.
        if (jsonObject == null) {
            return;
        }
        listedInfo.type =
                jsonObject.optInt(
                        NativeStringDecoder.decodeString(new byte[]{}, 136));
        // A fresh list discards tags from any earlier parse instead of appending to them.
        listedInfo.tags = new ArrayList<>();
        JSONArray tagArray = jsonObject.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 158));
        // index is declared here but only used by the descriptions loop further down, where it
        // starts from 0.
        int index = 0;
        if (tagArray != null) {
            int tagIndex = 0;
            while (tagIndex < tagArray.length()) {
                // Each element must be a JSON string; a number or JSON null in the array makes the
                // cast throw ClassCastException.
                listedInfo.tags.add((String) tagArray.opt(tagIndex));
                ++tagIndex;
            }
        }
        // A new ReflectBean is made on every parse, so nested data from a previous call never
        // carries over.
        listedInfo.reflectBean = new ReflectBean();
        listedInfo.reflectBean.parseJson(
                jsonObject.optJSONObject(
                        StringDecodeKt.decodeString(new byte[]{}, 4)));
        listedInfo.titles = new ArrayList<>();
        JSONArray titleArray = jsonObject.optJSONArray(
                StringDecodeKt.decodeString(new byte[]{}, 136));
        if (titleArray != null) {
            int titleIndex = 0;
            while (titleIndex < titleArray.length()) {
                // Titles are copied in array order, so ["a","b"] becomes a list of a then b.
                listedInfo.titles.add((String) titleArray.opt(titleIndex));
                ++titleIndex;
            }
        }
        listedInfo.descriptions = new ArrayList<>();
        JSONArray descriptionArray = jsonObject.optJSONArray(
                NativeStringDecoder.decodeString(new byte[]{}, 190));
        if (descriptionArray != null) {
            // Descriptions use the same string-only rule as tags and titles.
            while (index < descriptionArray.length()) {
                listedInfo.descriptions.add((String) descriptionArray.opt(index));
                ++index;
            }
        }
    }

    private static JSONObject buildListedJson(ListedInfo listedInfo, JSONObject jsonObject) {
        // A null target is replaced by a new JSONObject that is filled and returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A type of 0 is left out; a type of 1 is written.
        if (listedInfo.type != 0) {
            JsonUtils.putValue(
                    jsonObject,
                    StringDecodeKt.decodeString(new byte[]{}, 41),
                    listedInfo.type);
        }
        // Unlike the number, the lists and the nested bean are handed over without any empty
        // check, so an empty list is still passed to JsonUtils.
        JsonUtils.putValue(
                jsonObject,
                StringDecodeKt.decodeString(new byte[]{}, 120),
                listedInfo.tags);
        JsonUtils.putJsonModel(
                jsonObject,
                NativeStringDecoder.decodeString(new byte[]{}, 67),
                listedInfo.reflectBean);
        JsonUtils.putValue(
                jsonObject,
                StringDecodeKt.decodeString(new byte[]{}, 112),
                listedInfo.titles);
        JsonUtils.putValue(
                jsonObject,
                StringDecodeKt.decodeString(new byte[]{}, 20),
                listedInfo.descriptions);
        // The same object that was passed in, or the new one, comes back with the five values
        // added.
        return jsonObject;
    }
}
