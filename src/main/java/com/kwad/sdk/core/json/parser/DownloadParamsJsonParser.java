/*
 * Copies download settings between a DownloadParams model and a JSONObject in both directions,
 * through the JsonParser2 entry points parseJson and toJson. Each entry point casts the generic
 * model and hands it to a private static worker. The reading worker fills fields one by one from
 * keys produced by decoder calls and turns JSON null into empty strings. The writing worker emits
 * only fields that differ from their empty or zero default. Because of this, reading back a
 * written object restores the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.runtime.codec.StringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class DownloadParamsJsonParser implements JsonParser2 {
    /**
     * The cast needs a DownloadParams instance; any other JsonModel raises ClassCastException
     * before any field is touched.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson2((DownloadParams) model, json);
    }    private static void parseJson2(DownloadParams downloadParams, JSONObject json) {
        // A null object returns at once and leaves every field with whatever value it already
        // held; nothing is reset.
        if (json == null) {
            return;
        }
        // optString yields "" when the key is absent, so a missing key leaves mDownloadid empty
        // rather than null.
        downloadParams.mDownloadid = json.optString(StringDecoder.decodeString(new byte[]{}, 230));
        // optString turns a JSON null into the text "null"; this compare maps that text to "", so
        // callers see one empty marker. A real string value "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(downloadParams.mDownloadid)) {
            downloadParams.mDownloadid = "";
        }
        downloadParams.mAppName = json.optString(StringDecoder.decodeString(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppName)) {
            downloadParams.mAppName = "";
        }
        downloadParams.mPkgname = json.optString(StringDecodeKt.decodeString(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(downloadParams.mPkgname)) {
            downloadParams.mPkgname = "";
        }
        downloadParams.mVersion = json.optString(StringDecodeKt.decodeString(new byte[]{}, 251));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersion)) {
            downloadParams.mVersion = "";
        }
        downloadParams.mVersionCode = json.optString(StringDecodeKt.decodeString(new byte[]{}, 107));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersionCode)) {
            downloadParams.mVersionCode = "";
        }
        // optLong returns 0 for an absent or non-numeric key; the field is primitive, so no null
        // handling follows.
        downloadParams.mAppSize = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 185));
        downloadParams.mFileMd5 = json.optString(StringDecoder.decodeString(new byte[]{}, 15));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileMd5)) {
            downloadParams.mFileMd5 = "";
        }
        downloadParams.mFileUrl = json.optString(StringDecodeKt.decodeString(new byte[]{}, 230));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileUrl)) {
            downloadParams.mFileUrl = "";
        }
        downloadParams.mAppIcon = json.optString(StringDecoder.decodeString(new byte[]{}, 156));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppIcon)) {
            downloadParams.mAppIcon = "";
        }
        downloadParams.mShortDesc = json.optString(StringDecoder.decodeString(new byte[]{}, 174));
        if (JSONObject.NULL.toString().equals(downloadParams.mShortDesc)) {
            downloadParams.mShortDesc = "";
        }
        // optInt likewise gives 0 when the task id key is missing or not numeric.
        downloadParams.mTaskId = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 123));
        downloadParams.filePath = json.optString(StringDecodeKt.decodeString(new byte[]{}, 1));
        if (JSONObject.NULL.toString().equals(downloadParams.filePath)) {
            downloadParams.filePath = "";
        }
        // optBoolean gives false for an absent or non-boolean key, for this flag and the next.
        downloadParams.requestInstallPermission = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 184));
        downloadParams.downloadEnablePause = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 63));
        // downloadPlace falls back to 0 in the same way as mTaskId.
        downloadParams.downloadPlace = json.optInt(StringDecoder.decodeString(new byte[]{}, 54));
    }















    /**
     * Adds entries to the given object, or to a new one when null; entries it already holds under
     * other keys stay. Fields at their default are skipped.
     */
    private static JSONObject toJson2(DownloadParams downloadParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Both null and "" are skipped. For example, mDownloadid "" writes nothing, and a later
        // parse reads the absent key back as "" via optString, so nothing is lost.
        if (downloadParams.mDownloadid != null && !downloadParams.mDownloadid.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 123), downloadParams.mDownloadid);
        }
        if (downloadParams.mAppName != null && !downloadParams.mAppName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 157), downloadParams.mAppName);
        }
        if (downloadParams.mPkgname != null && !downloadParams.mPkgname.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 65), downloadParams.mPkgname);
        }
        if (downloadParams.mVersion != null && !downloadParams.mVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 27), downloadParams.mVersion);
        }
        if (downloadParams.mVersionCode != null && !downloadParams.mVersionCode.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 85), downloadParams.mVersionCode);
        }
        // A size of 0 is omitted because optLong on the reading side already returns 0 for a
        // missing key.
        if (downloadParams.mAppSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 108), downloadParams.mAppSize);
        }
        if (downloadParams.mFileMd5 != null && !downloadParams.mFileMd5.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 125), downloadParams.mFileMd5);
        }
        if (downloadParams.mFileUrl != null && !downloadParams.mFileUrl.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 220), downloadParams.mFileUrl);
        }
        if (downloadParams.mAppIcon != null && !downloadParams.mAppIcon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 173), downloadParams.mAppIcon);
        }
        if (downloadParams.mShortDesc != null && !downloadParams.mShortDesc.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 174), downloadParams.mShortDesc);
        }
        // Zero task ids are left out and reappear as 0 through optInt's default.
        if (downloadParams.mTaskId != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 39), downloadParams.mTaskId);
        }
        if (downloadParams.filePath != null && !downloadParams.filePath.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 33), downloadParams.filePath);
        }
        // Only true is written; false round-trips through optBoolean's false default.
        if (downloadParams.requestInstallPermission) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 205), downloadParams.requestInstallPermission);
        }
        if (downloadParams.downloadEnablePause) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 21), downloadParams.downloadEnablePause);
        }
        // downloadPlace 0 is dropped and read back as 0.
        if (downloadParams.downloadPlace != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 96), downloadParams.downloadPlace);
        }
        // Returns the same instance it was given when non-null, so the caller's object holds the
        // output.
        return json;
    }

    /**
     * Casts to DownloadParams, so a model of another type fails with ClassCastException.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson2((DownloadParams) model, json);
    }}
