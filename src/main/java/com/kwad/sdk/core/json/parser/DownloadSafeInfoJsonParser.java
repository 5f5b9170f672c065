/*
 * Maps an ad's download safety details, held in AdInfo.DownloadSafeInfo, to and from a JSONObject
 * through the JsonParser2 methods parseJson and toJson. Each method casts the model and calls a
 * private static worker. Reading fills strings with JSON null turned into "" and numbers and most
 * booleans from optX defaults. Two booleans use explicit fallbacks, and a nested ComplianceInfo is
 * parsed by its own parseJson. Writing omits empty, zero and false values, except those two
 * booleans and the nested model, which are passed on every time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.runtime.codec.StringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class DownloadSafeInfoJsonParser implements JsonParser2 {
    /**
     * The cast needs an AdInfo.DownloadSafeInfo; any other JsonModel throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson2((AdInfo.DownloadSafeInfo) model, json);
    }




























    private static void parseJson2(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject json) {
        // Null input returns early, so every field, complianceInfo included, keeps its earlier
        // value.
        if (json == null) {
            return;
        }
        // An absent key reads as "", and a JSON null, which optString renders as "null", is mapped
        // to "" by the compare that follows. The same pair of steps repeats for each string field
        // below.
        downloadSafeInfo.permissionInfo = json.optString(StringDecoder.decodeString(new byte[]{}, 27));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.permissionInfo)) {
            downloadSafeInfo.permissionInfo = "";
        }
        downloadSafeInfo.appName = json.optString(StringDecodeKt.decodeString(new byte[]{}, 236));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appName)) {
            downloadSafeInfo.appName = "";
        }
        downloadSafeInfo.corporationName = json.optString(StringDecodeKt.decodeString(new byte[]{}, 190));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.corporationName)) {
            downloadSafeInfo.corporationName = "";
        }
        // optLong supplies 0 when the size key is absent or not a number.
        downloadSafeInfo.packageSize = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 57));
        downloadSafeInfo.appVersion = json.optString(StringDecodeKt.decodeString(new byte[]{}, 102));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appVersion)) {
            downloadSafeInfo.appVersion = "";
        }
        downloadSafeInfo.appPrivacyUrl = json.optString(StringDecodeKt.decodeString(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPrivacyUrl)) {
            downloadSafeInfo.appPrivacyUrl = "";
        }
        downloadSafeInfo.appPermissionInfoUrl = json.optString(StringDecodeKt.decodeString(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPermissionInfoUrl)) {
            downloadSafeInfo.appPermissionInfoUrl = "";
        }
        downloadSafeInfo.introductionInfo = json.optString(StringDecoder.decodeString(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfo)) {
            downloadSafeInfo.introductionInfo = "";
        }
        downloadSafeInfo.introductionInfoUrl = json.optString(StringDecodeKt.decodeString(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfoUrl)) {
            downloadSafeInfo.introductionInfoUrl = "";
        }
        // These two switches read as false when their keys are missing or not boolean.
        downloadSafeInfo.secWindowPopNoWifiSwitch = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 60));
        downloadSafeInfo.secWindowPopSwitch = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 76));
        // The second argument is the value used when the key is absent or not boolean. new
        // Boolean(String) yields true only if the decoded text equals "true" ignoring case; any
        // other text, including "", gives false.
        downloadSafeInfo.downloadPauseEnable = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 85), new Boolean(StringDecoder.decodeString(new byte[]{}, 99)).booleanValue());
        downloadSafeInfo.windowPopUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.windowPopUrl)) {
            downloadSafeInfo.windowPopUrl = "";
        }
        // Same fallback scheme as downloadPauseEnable: a missing key takes the Boolean parsed from
        // the decoded text instead of plain false.
        downloadSafeInfo.webPageTipbarSwitch = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 122), new Boolean(StringDecoder.decodeString(new byte[]{}, 22)).booleanValue());
        downloadSafeInfo.webPageTipbarText = json.optString(StringDecodeKt.decodeString(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.webPageTipbarText)) {
            downloadSafeInfo.webPageTipbarText = "";
        }
        downloadSafeInfo.autoDownloadUrl = json.optString(StringDecodeKt.decodeString(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.autoDownloadUrl)) {
            downloadSafeInfo.autoDownloadUrl = "";
        }
        // A fresh ComplianceInfo replaces any earlier one on every parse. optJSONObject passes
        // null when the key is missing or not an object, and what happens then is left to
        // ComplianceInfo.parseJson.
        downloadSafeInfo.complianceInfo = new AdInfo.ComplianceInfo();
        downloadSafeInfo.complianceInfo.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 17)));
        downloadSafeInfo.recordNumber = json.optString(StringDecodeKt.decodeString(new byte[]{}, 183));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.recordNumber)) {
            downloadSafeInfo.recordNumber = "";
        }
    }

    /**
     * Writes into the supplied object, or a new one when null, and skips fields still at their
     * read defaults so the output stays minimal.
     */
    private static JSONObject toJson2(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or "" permission text is skipped; parsing the result later restores it as ""
        // through optString.
        if (downloadSafeInfo.permissionInfo != null && !downloadSafeInfo.permissionInfo.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 169), downloadSafeInfo.permissionInfo);
        }
        if (downloadSafeInfo.appName != null && !downloadSafeInfo.appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 90), downloadSafeInfo.appName);
        }
        if (downloadSafeInfo.corporationName != null && !downloadSafeInfo.corporationName.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 84), downloadSafeInfo.corporationName);
        }
        // Size 0 is not written, and optLong on the read side returns 0 for the missing key.
        if (downloadSafeInfo.packageSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 179), downloadSafeInfo.packageSize);
        }
        if (downloadSafeInfo.appVersion != null && !downloadSafeInfo.appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 110), downloadSafeInfo.appVersion);
        }
        if (downloadSafeInfo.appPrivacyUrl != null && !downloadSafeInfo.appPrivacyUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 181), downloadSafeInfo.appPrivacyUrl);
        }
        if (downloadSafeInfo.appPermissionInfoUrl != null && !downloadSafeInfo.appPermissionInfoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 212), downloadSafeInfo.appPermissionInfoUrl);
        }
        if (downloadSafeInfo.introductionInfo != null && !downloadSafeInfo.introductionInfo.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 185), downloadSafeInfo.introductionInfo);
        }
        if (downloadSafeInfo.introductionInfoUrl != null && !downloadSafeInfo.introductionInfoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 0), downloadSafeInfo.introductionInfoUrl);
        }
        // Only true is written for these switches, because their read default is false.
        if (downloadSafeInfo.secWindowPopNoWifiSwitch) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 174), downloadSafeInfo.secWindowPopNoWifiSwitch);
        }
        if (downloadSafeInfo.secWindowPopSwitch) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 239), downloadSafeInfo.secWindowPopSwitch);
        }
        // Written whether true or false, because its read default is the decoded fallback rather
        // than false; a stored false therefore appears explicitly and is not replaced by that
        // fallback on the next read.
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 29), downloadSafeInfo.downloadPauseEnable);
        if (downloadSafeInfo.windowPopUrl != null && !downloadSafeInfo.windowPopUrl.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 140), downloadSafeInfo.windowPopUrl);
        }
        // Unconditional for the same reason as downloadPauseEnable: its reading uses a fallback
        // default.
        JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 99), downloadSafeInfo.webPageTipbarSwitch);
        if (downloadSafeInfo.webPageTipbarText != null && !downloadSafeInfo.webPageTipbarText.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 219), downloadSafeInfo.webPageTipbarText);
        }
        if (downloadSafeInfo.autoDownloadUrl != null && !downloadSafeInfo.autoDownloadUrl.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 117), downloadSafeInfo.autoDownloadUrl);
        }
        // complianceInfo goes to JsonUtils.putModel on every call, with no check here for null or
        // emptiness.
        JsonUtils.putModel(json, StringDecodeKt.decodeString(new byte[]{}, 8), downloadSafeInfo.complianceInfo);
        if (downloadSafeInfo.recordNumber != null && !downloadSafeInfo.recordNumber.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 245), downloadSafeInfo.recordNumber);
        }
        // The returned object is the caller's own instance when one was passed in.
        return json;
    }

    /**
     * Casts to AdInfo.DownloadSafeInfo before delegating, so a mismatched model throws
     * ClassCastException.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson2((AdInfo.DownloadSafeInfo) model, json);
    }















}
