/*
 * Converts ReportData records to and from org.json objects for the JsonParser2 interface.
 * parseJson and toJson only cast the model and hand the work to parseFields and buildJson, which
 * go through the record field by field. Every JSON key is produced at run time by a decodeString
 * call on StringDecodeKt or NativeStringDecoder, each given an empty byte array and an index. The
 * read side and the write side make their own separate calls, so their keys have to be kept in
 * step by hand. Reading gives an absent key a default, and writing skips most zero or empty values
 * but always emits fields whose read side has an explicit fallback.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportData;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of models and threads; all state lives in
 * the ReportData passed in and the JSONObject being read or filled.
 */
public final class ReportJsonConverter implements JsonParser2 {
    /**
     * The cast throws ClassCastException for any JsonModel that is not a ReportData. Fields are
     * overwritten in place, and a null jsonObject leaves the model untouched.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((ReportData) model, jsonObject);
    }

    /**
     * Uses the same cast as parseJson. The returned object is the caller's jsonObject when one is
     * given, so callers can merge report fields into an object that already holds other keys.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildJson((ReportData) model, jsonObject);
    }

    /**
     * Every scalar field is assigned on each call, so values from an earlier parse never survive,
     * even for keys the new JSON lacks. A missing long or int becomes 0, a missing string becomes
     * "", and a missing object or array becomes null, except where an explicit fallback is passed
     * to optInt.
     */
    private static void parseFields(ReportData reportData, JSONObject jsonObject) {
        // With null input the method returns before any assignment. The record keeps whatever it
        // held, and the nested URLPackage and attachment objects are not replaced.
        if (jsonObject == null) {
            return;
        }
        // optLong coerces numeric strings and doubles. For example, a stored value of 12.9 is
        // truncated to 12, and a value that cannot be read as a number yields 0 instead of
        // throwing.
        reportData.timestamp = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 151));
        reportData.sessionId = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 101));
        // optString turns a JSON null into the text "null", and this check folds that text back to
        // "". The same folding runs after every optString below. A real string value "null" is
        // folded too, so it can never be read back as-is.
        if (JSONObject.NULL.toString().equals(reportData.sessionId)) {
            reportData.sessionId = "";
        }
        reportData.sequenceNumber = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 63));
        // Keys on this side come from an index into one of the two decoders. An index seen on the
        // read side need not match the index buildJson uses for the same field, so change both
        // sides together.
        reportData.listId = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 217));
        reportData.actionType = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 52));
        reportData.payload = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 180));
        if (JSONObject.NULL.toString().equals(reportData.payload)) {
            reportData.payload = "";
        }
        reportData.llsid = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 38));
        // optJSONObject returns null both for a missing key and for a value that is not an object.
        // A string holding JSON text is therefore not parsed here.
        reportData.extraData = jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 49));
        reportData.impressionExtra = jsonObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 74));
        reportData.posId = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 236));
        reportData.contentType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 220));
        reportData.realShowType = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 42));
        reportData.photoId = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 36));
        reportData.position = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 108));
        reportData.mediaDuration = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 242));
        reportData.playedDuration = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 233));
        reportData.effectivePlayDuration = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 124));
        reportData.blockCount = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 255));
        reportData.blockDuration = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 243));
        reportData.intervalDuration = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 251));
        reportData.totalIntervalDuration = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 248));
        reportData.loadStartTime = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 37));
        reportData.loadEndTime = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 153));
        // The fallback is built by parsing a decoded string with the Integer constructor. It is
        // used only when the key is missing or not numeric. If that string is not a valid int, the
        // constructor throws NumberFormatException and the parse stops partway, leaving earlier
        // fields already assigned.
        reportData.contentSourceType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 53), new Integer(StringDecodeKt.decodeString(new byte[]{}, 225)).intValue());
        reportData.itemType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 79));
        reportData.entryPageSource = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 201));
        if (JSONObject.NULL.toString().equals(reportData.entryPageSource)) {
            reportData.entryPageSource = "";
        }
        // A new URLPackage is created before parsing, so any package the record held is dropped.
        // It receives whatever optJSONObject returns, which is null when the key is absent; how it
        // handles null is up to URLPackage.parseJson.
        reportData.urlPackage = new URLPackage();
        reportData.urlPackage.parseJson(jsonObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 18)));
        // This is handled like urlPackage but reads its own key into a separate object, so the two
        // packages never share an instance.
        reportData.referUrlPackage = new URLPackage();
        reportData.referUrlPackage.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 198)));
        reportData.referPhotoId = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 176));
        reportData.customKey = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(reportData.customKey)) {
            reportData.customKey = "";
        }
        // The arrays are stored by reference. Changing the JSONArray later changes what the record
        // holds, and buildJson writes that same instance back out.
        reportData.installedApps = jsonObject.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 200));
        reportData.uninstalledApps = jsonObject.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 174));
        // The attachment is replaced by a fresh ReportAttachment on every parse. Its nested fields
        // are filled by its own parseJson, not by this method.
        reportData.attachment = new ReportData.ReportAttachment();
        reportData.attachment.parseJson(jsonObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 10)));
        reportData.playerType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 3));
        reportData.playScene = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 0));
        // This is another field with an explicit fallback. buildJson writes it without a zero
        // check, so a written 0 is read back as 0 instead of the fallback. The same pairing holds
        // for contentSourceType, resultState, errorCode, pageType and viewStatus.
        reportData.networkState = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 171), new Integer(StringDecodeKt.decodeString(new byte[]{}, 134)).intValue());
        reportData.adStyle = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 145));
        reportData.resultState = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 119), new Integer(StringDecodeKt.decodeString(new byte[]{}, 143)).intValue());
        reportData.failUrl = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(reportData.failUrl)) {
            reportData.failUrl = "";
        }
        reportData.errorMsg = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(reportData.errorMsg)) {
            reportData.errorMsg = "";
        }
        // The fallback string is decoded by NativeStringDecoder, while the key comes from
        // StringDecodeKt. The two decoders are mixed freely within one statement.
        reportData.errorCode = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 186), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 164)).intValue());
        reportData.creativeId = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 70));
        reportData.templateId = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(reportData.templateId)) {
            reportData.templateId = "";
        }
        reportData.appExtra = jsonObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 202));
        reportData.extraList = jsonObject.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 244));
        reportData.downloadDuration = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 253));
        // pageType keeps its fallback unless the key holds something optInt can read as an int.
        // For example, a value of "3" becomes 3, while "x" gives the fallback.
        reportData.pageType = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 209), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 248)).intValue());
        reportData.downloadState = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 210));
        reportData.installState = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 146));
        reportData.clickType = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 73));
        reportData.eventList = jsonObject.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 173));
        // optBoolean accepts true or false and the strings "true" or "false" in any case; anything
        // else, or a missing key, gives false.
        reportData.autoPlay = jsonObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 83));
        reportData.pageName = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(reportData.pageName)) {
            reportData.pageName = "";
        }
        // This is the last int field here with an explicit fallback. Fields read with plain
        // optInt, such as clickType above, get 0 when missing.
        reportData.viewStatus = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 139), new Integer(StringDecodeKt.decodeString(new byte[]{}, 8)).intValue());
        reportData.clickTime = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 91));
        reportData.showTime = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 248));
        reportData.renderType = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 97));
        reportData.targetUrl = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 160));
        if (JSONObject.NULL.toString().equals(reportData.targetUrl)) {
            reportData.targetUrl = "";
        }
        reportData.startTime = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 216));
        reportData.endTime = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 176));
        reportData.costTime = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 8));
        reportData.requestTime = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 25));
        reportData.requestUrl = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 43));
        if (JSONObject.NULL.toString().equals(reportData.requestUrl)) {
            reportData.requestUrl = "";
        }
        reportData.packageName = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 123));
        if (JSONObject.NULL.toString().equals(reportData.packageName)) {
            reportData.packageName = "";
        }
        reportData.totalBytes = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 58));
        reportData.downloadedBytes = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 199));
        reportData.downloadType = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 54));
        reportData.urlList = jsonObject.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 241));
        reportData.fileSize = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 19));
        reportData.taskList = jsonObject.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 193));
        reportData.hostName = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 212));
        if (JSONObject.NULL.toString().equals(reportData.hostName)) {
            reportData.hostName = "";
        }
        reportData.apiName = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 63));
        if (JSONObject.NULL.toString().equals(reportData.apiName)) {
            reportData.apiName = "";
        }
        reportData.moduleName = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 183));
        if (JSONObject.NULL.toString().equals(reportData.moduleName)) {
            reportData.moduleName = "";
        }
        reportData.componentName = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 220));
        if (JSONObject.NULL.toString().equals(reportData.componentName)) {
            reportData.componentName = "";
        }
        reportData.componentVersion = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 15));
        if (JSONObject.NULL.toString().equals(reportData.componentVersion)) {
            reportData.componentVersion = "";
        }
        reportData.componentVersionCode = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 217));
        reportData.scriptName = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(reportData.scriptName)) {
            reportData.scriptName = "";
        }
        reportData.scriptVersion = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(reportData.scriptVersion)) {
            reportData.scriptVersion = "";
        }
        reportData.trace = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 155));
        if (JSONObject.NULL.toString().equals(reportData.trace)) {
            reportData.trace = "";
        }
        // loadState and loadType are read with plain optInt, so both default to 0, which buildJson
        // also treats as absent.
        reportData.loadState = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 0));
        reportData.loadType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 52));
        // Version strings are read as text, never as numbers. A numeric JSON value such as 3 is
        // returned by optString as "3".
        reportData.sdkVersion = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 46));
        if (JSONObject.NULL.toString().equals(reportData.sdkVersion)) {
            reportData.sdkVersion = "";
        }
        reportData.appVersion = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(reportData.appVersion)) {
            reportData.appVersion = "";
        }
        reportData.appName = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 27));
        if (JSONObject.NULL.toString().equals(reportData.appName)) {
            reportData.appName = "";
        }
        reportData.sdkType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 184));
        reportData.loadCostTime = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 9));
        reportData.renderCostTime = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 74));
        reportData.totalCostTime = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 172));
        // The last two fields are plain strings with the usual null-text folding. Adding a field
        // means adding a matching read here and a matching write in buildJson.
        reportData.deviceModel = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 6));
        if (JSONObject.NULL.toString().equals(reportData.deviceModel)) {
            reportData.deviceModel = "";
        }
        reportData.osVersion = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 133));
        if (JSONObject.NULL.toString().equals(reportData.osVersion)) {
            reportData.osVersion = "";
        }
    }

    /**
     * This is the write-side twin of parseFields. Most fields are written only when non-zero,
     * non-empty or true, which keeps the output small and relies on the reader's defaults to
     * restore the missing ones. Fields with a read-side fallback, and the object and array fields,
     * are written without any check.
     */
    private static JSONObject buildJson(ReportData reportData, JSONObject jsonObject) {
        JSONObject result;
        // A caller's object is filled in place and returned, so existing keys with the same names
        // are overwritten by JsonUtils.putValue. A new object is created only for null.
        if (jsonObject == null) {
            result = new JSONObject();
        } else {
            result = jsonObject;
        }
        // Zero is treated as "not set". For example, a timestamp of 0 adds no key, and parseFields
        // then reads the missing key back as 0, so the value still round-trips.
        if (reportData.timestamp != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 136), reportData.timestamp);
        }
        // Strings must be both non-null and non-empty to be written. A null field and an empty
        // field both produce no key, and both read back as "".
        if (reportData.sessionId != null && !reportData.sessionId.equals("")) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 75), reportData.sessionId);
        }
        if (reportData.sequenceNumber != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 156), reportData.sequenceNumber);
        }
        if (reportData.listId != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 29), reportData.listId);
        }
        if (reportData.actionType != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 71), reportData.actionType);
        }
        if (reportData.payload != null && !reportData.payload.equals("")) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 199), reportData.payload);
        }
        if (reportData.llsid != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 14), reportData.llsid);
        }
        // extraData and impressionExtra are passed on with no null check. Whether a null value
        // adds a key is decided inside JsonUtils.putValue.
        JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 210), reportData.extraData);
        JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 28), reportData.impressionExtra);
        if (reportData.posId != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 224), reportData.posId);
        }
        if (reportData.contentType != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 93), reportData.contentType);
        }
        if (reportData.realShowType != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 197), reportData.realShowType);
        }
        if (reportData.photoId != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 34), reportData.photoId);
        }
        if (reportData.position != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 112), reportData.position);
        }
        if (reportData.mediaDuration != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 227), reportData.mediaDuration);
        }
        if (reportData.playedDuration != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 200), reportData.playedDuration);
        }
        if (reportData.effectivePlayDuration != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 113), reportData.effectivePlayDuration);
        }
        if (reportData.blockCount != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 135), reportData.blockCount);
        }
        if (reportData.blockDuration != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 88), reportData.blockDuration);
        }
        if (reportData.intervalDuration != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 13), reportData.intervalDuration);
        }
        if (reportData.totalIntervalDuration != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 215), reportData.totalIntervalDuration);
        }
        if (reportData.loadStartTime != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 141), reportData.loadStartTime);
        }
        if (reportData.loadEndTime != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 198), reportData.loadEndTime);
        }
        // This is written even when zero. If it were skipped, a re-read record with the key
        // missing would take parseFields' explicit fallback instead of 0.
        JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 195), reportData.contentSourceType);
        if (reportData.itemType != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 156), reportData.itemType);
        }
        if (reportData.entryPageSource != null && !reportData.entryPageSource.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 43), reportData.entryPageSource);
        }
        // Nested models go through putObject rather than putValue. That lets the URLPackage
        // serialise itself, unlike the JSONObject fields, which are inserted as they are.
        JsonUtils.putObject(result, StringDecodeKt.decodeString(new byte[]{}, 81), reportData.urlPackage);
        JsonUtils.putObject(result, StringDecodeKt.decodeString(new byte[]{}, 166), reportData.referUrlPackage);
        if (reportData.referPhotoId != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 227), reportData.referPhotoId);
        }
        if (reportData.customKey != null && !reportData.customKey.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 97), reportData.customKey);
        }
        // Both app lists are inserted as the same JSONArray instances the record holds, so later
        // edits to the result change the record's arrays too.
        JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 23), reportData.installedApps);
        JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 21), reportData.uninstalledApps);
        // The attachment is serialised through putObject, the same as the URL packages.
        // parseFields always assigns a non-null attachment, but a record built elsewhere may not
        // have one.
        JsonUtils.putObject(result, NativeStringDecoder.decodeString(new byte[]{}, 163), reportData.attachment);
        if (reportData.playerType != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 72), reportData.playerType);
        }
        if (reportData.playScene != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 162), reportData.playScene);
        }
        // networkState, resultState and errorCode are written without a zero check, matching the
        // fallbacks passed to optInt when parsing.
        JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 229), reportData.networkState);
        if (reportData.adStyle != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 145), reportData.adStyle);
        }
        JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 62), reportData.resultState);
        if (reportData.failUrl != null && !reportData.failUrl.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 115), reportData.failUrl);
        }
        if (reportData.errorMsg != null && !reportData.errorMsg.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 121), reportData.errorMsg);
        }
        // errorCode goes out even when zero, so a successful record still carries the key
        // explicitly.
        JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 3), reportData.errorCode);
        if (reportData.creativeId != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 20), reportData.creativeId);
        }
        if (reportData.templateId != null && !reportData.templateId.equals("")) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 159), reportData.templateId);
        }
        JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 21), reportData.appExtra);
        JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 197), reportData.extraList);
        if (reportData.downloadDuration != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 253), reportData.downloadDuration);
        }
        // pageType has no guard because the read side gives it a fallback. Guarded ints like
        // downloadState below are dropped when zero.
        JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 35), reportData.pageType);
        if (reportData.downloadState != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 175), reportData.downloadState);
        }
        if (reportData.installState != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 225), reportData.installState);
        }
        if (reportData.clickType != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 114), reportData.clickType);
        }
        JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 44), reportData.eventList);
        // Only true is written. A false value produces no key, and optBoolean's default of false
        // restores it on read.
        if (reportData.autoPlay) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 150), reportData.autoPlay);
        }
        if (reportData.pageName != null && !reportData.pageName.equals("")) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 218), reportData.pageName);
        }
        // viewStatus is the last unguarded int in the method and pairs with the fallback used when
        // it is read.
        JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 195), reportData.viewStatus);
        if (reportData.clickTime != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 25), reportData.clickTime);
        }
        if (reportData.showTime != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 55), reportData.showTime);
        }
        if (reportData.renderType != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 184), reportData.renderType);
        }
        if (reportData.targetUrl != null && !reportData.targetUrl.equals("")) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 1), reportData.targetUrl);
        }
        if (reportData.startTime != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 215), reportData.startTime);
        }
        if (reportData.endTime != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 22), reportData.endTime);
        }
        if (reportData.costTime != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 163), reportData.costTime);
        }
        if (reportData.requestTime != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 229), reportData.requestTime);
        }
        if (reportData.requestUrl != null && !reportData.requestUrl.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 25), reportData.requestUrl);
        }
        if (reportData.packageName != null && !reportData.packageName.equals("")) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 78), reportData.packageName);
        }
        if (reportData.totalBytes != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 240), reportData.totalBytes);
        }
        if (reportData.downloadedBytes != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 44), reportData.downloadedBytes);
        }
        if (reportData.downloadType != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 48), reportData.downloadType);
        }
        // urlList and taskList are written without a check, like the other array fields.
        JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 165), reportData.urlList);
        if (reportData.fileSize != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 41), reportData.fileSize);
        }
        JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 4), reportData.taskList);
        if (reportData.hostName != null && !reportData.hostName.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 55), reportData.hostName);
        }
        if (reportData.apiName != null && !reportData.apiName.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 225), reportData.apiName);
        }
        if (reportData.moduleName != null && !reportData.moduleName.equals("")) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 175), reportData.moduleName);
        }
        if (reportData.componentName != null && !reportData.componentName.equals("")) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 108), reportData.componentName);
        }
        if (reportData.componentVersion != null && !reportData.componentVersion.equals("")) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 254), reportData.componentVersion);
        }
        // componentVersionCode is a guarded int, so version code 0 is indistinguishable from
        // absent and reads back as 0.
        if (reportData.componentVersionCode != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 115), reportData.componentVersionCode);
        }
        if (reportData.scriptName != null && !reportData.scriptName.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 224), reportData.scriptName);
        }
        if (reportData.scriptVersion != null && !reportData.scriptVersion.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 174), reportData.scriptVersion);
        }
        if (reportData.trace != null && !reportData.trace.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 166), reportData.trace);
        }
        if (reportData.loadState != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 116), reportData.loadState);
        }
        if (reportData.loadType != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 253), reportData.loadType);
        }
        if (reportData.sdkVersion != null && !reportData.sdkVersion.equals("")) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 81), reportData.sdkVersion);
        }
        if (reportData.appVersion != null && !reportData.appVersion.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 48), reportData.appVersion);
        }
        if (reportData.appName != null && !reportData.appName.equals("")) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 17), reportData.appName);
        }
        // sdkType and the three cost-time fields after it are skipped when zero, like the other
        // guarded numbers.
        if (reportData.sdkType != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 224), reportData.sdkType);
        }
        if (reportData.loadCostTime != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 21), reportData.loadCostTime);
        }
        if (reportData.renderCostTime != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 227), reportData.renderCostTime);
        }
        if (reportData.totalCostTime != 0) {
            JsonUtils.putValue(result, StringDecodeKt.decodeString(new byte[]{}, 244), reportData.totalCostTime);
        }
        if (reportData.deviceModel != null && !reportData.deviceModel.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 223), reportData.deviceModel);
        }
        // osVersion is the last field. Any field added to parseFields needs a matching write
        // before the return, or it is silently lost on serialisation.
        if (reportData.osVersion != null && !reportData.osVersion.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 137), reportData.osVersion);
        }
        // The result may be the caller's own object, now holding these report keys alongside
        // anything it held before.
        return result;
    }
}
