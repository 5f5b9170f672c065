/*
 * Fills and writes out an HttpDnsInfo's three lists of IpInfo entries: recommendList, backUpList
 * and otherList, each under its own decoded key. When parsing, the serializer builds each IpInfo
 * itself and calls parseJson on the matching array element. When writing, it hands the list
 * objects to JsonUtils.putValue unchanged. JsonParser2 callers reach both directions through the
 * overrides, which first cast the JsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoSerializer implements JsonParser2 {
    private static void fromJson(HttpDnsInfo httpDnsInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh list is assigned before the array is looked up, so after parsing a non-null json
        // each list is non-null. A missing or non-array key yields an empty list, and earlier
        // contents are dropped.
        httpDnsInfo.recommendList = new ArrayList<HttpDnsInfo.IpInfo>();
        JSONArray recommendListJSONArray = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 109));
        if (recommendListJSONArray != null) {
            // One IpInfo is added per index, so a three-element array gives a list of size three.
            // optJSONObject yields null for an element that is not an object, and parseJson
            // receives that null.
            for (int i = 0; i < recommendListJSONArray.length(); i++) {
                HttpDnsInfo.IpInfo recommendListItem = new HttpDnsInfo.IpInfo();
                recommendListItem.parseJson(recommendListJSONArray.optJSONObject(i));
                httpDnsInfo.recommendList.add(recommendListItem);
            }
        }
        httpDnsInfo.backUpList = new ArrayList<HttpDnsInfo.IpInfo>();
        JSONArray backUpListJSONArray = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 235));
        if (backUpListJSONArray != null) {
            for (int i = 0; i < backUpListJSONArray.length(); i++) {
                HttpDnsInfo.IpInfo backUpListItem = new HttpDnsInfo.IpInfo();
                backUpListItem.parseJson(backUpListJSONArray.optJSONObject(i));
                httpDnsInfo.backUpList.add(backUpListItem);
            }
        }
        httpDnsInfo.otherList = new ArrayList<HttpDnsInfo.IpInfo>();
        JSONArray otherListJSONArray = json.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 182));
        if (otherListJSONArray != null) {
            for (int i = 0; i < otherListJSONArray.length(); i++) {
                HttpDnsInfo.IpInfo otherListItem = new HttpDnsInfo.IpInfo();
                otherListItem.parseJson(otherListJSONArray.optJSONObject(i));
                httpDnsInfo.otherList.add(otherListItem);
            }
        }
    }

    /**
     * No empty or null check guards these lists, unlike the scalar fields in the other
     * serializers. Each list is passed to putValue as it stands.
     */
    private static JSONObject toJson(HttpDnsInfo httpDnsInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 234), httpDnsInfo.recommendList);
        JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 91), httpDnsInfo.backUpList);
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 16), httpDnsInfo.otherList);
        return json;
    }

    @Override
    public final void fromJson(JsonModel object, JSONObject json) {
        // Any other JsonModel subtype fails this cast with ClassCastException.
        fromJson((HttpDnsInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toJson((HttpDnsInfo) object, json);
    }
}
