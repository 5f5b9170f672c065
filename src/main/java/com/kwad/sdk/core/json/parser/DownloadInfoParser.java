/*
 * Maps a DownloadInfo model to and from a JSONObject: five text fields, three long counters and
 * three int codes. The generic readFields and writeFields overrides cast the JsonModel to
 * DownloadInfo and delegate to the static overloads. Every key name comes from a decoder call
 * rather than a literal. Reading fills each field from its key using org.json's fallback values,
 * and writing drops every field that is zero, null or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.a.DownloadInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonHelper;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class DownloadInfoParser implements JsonParser2 {
    /**
     * Returns at once on a null object, leaving every field as it was. Otherwise every field is
     * overwritten, so a key missing from the object resets its field rather than keeping the old
     * value.
     */
    private static void readFields(DownloadInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is missing or its value cannot be read as a number, so an
        // absent status, errorCode or retryCount all come back as 0.
        info.status = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 17));
        info.url = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 234));
        // optString yields the text "null" for JSON null values; store an empty string instead
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
        info.filePath = json.optString(StringDecodeKt.decodeString(new byte[]{}, 173));
        if (JSONObject.NULL.toString().equals(info.filePath)) {
            info.filePath = "";
        }
        info.downloadId = json.optString(StringDecodeKt.decodeString(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(info.downloadId)) {
            info.downloadId = "";
        }
        info.packageName = json.optString(StringDecodeKt.decodeString(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(info.packageName)) {
            info.packageName = "";
        }
        info.errorMsg = json.optString(StringDecodeKt.decodeString(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(info.errorMsg)) {
            info.errorMsg = "";
        }
        // The long fields read as 0 when their key is missing; optLong also accepts a value stored
        // as a numeric string.
        info.fileSize = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 66));
        info.downloadTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 249));
        info.costTime = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 176));
        info.errorCode = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 57));
        info.retryCount = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 209));
    }

    /**
     * Zero, null and empty values are skipped, so a model where only retryCount is 3 and every
     * other field is 0 or empty is written as an object with one entry.
     */
    private static JSONObject writeFields(DownloadInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A status of 0 is left out; reading the object back gives 0 from the missing key, so the
        // value is kept.
        if (info.status != 0) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 12), info.status);
        }
        if (info.url != null && !info.url.equals("")) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 155), info.url);
        }
        if (info.filePath != null && !info.filePath.equals("")) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 84), info.filePath);
        }
        if (info.downloadId != null && !info.downloadId.equals("")) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 205), info.downloadId);
        }
        if (info.packageName != null && !info.packageName.equals("")) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 125), info.packageName);
        }
        if (info.errorMsg != null && !info.errorMsg.equals("")) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 201), info.errorMsg);
        }
        if (info.fileSize != 0) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 190), info.fileSize);
        }
        if (info.downloadTime != 0) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 40), info.downloadTime);
        }
        if (info.costTime != 0) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 33), info.costTime);
        }
        if (info.errorCode != 0) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 255), info.errorCode);
        }
        if (info.retryCount != 0) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 72), info.retryCount);
        }
        return json;
    }

    /**
     * The cast throws ClassCastException if the model passed in is not a DownloadInfo.
     */
    @Override
    public final void readFields(JsonModel jsonModel, JSONObject json) {
        readFields((DownloadInfo) jsonModel, json);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject json) {
        return writeFields((DownloadInfo) jsonModel, json);
    }
}
