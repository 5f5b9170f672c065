/*
 * Copies a SplashMonitorInfo record into and out of an org.json JSONObject, one field at a time,
 * for the JsonParser2 interface. parseFrom and toJson cast the generic JsonModel and pass it to
 * fillInfo or toJsonObject, which do the work. Each JSON key comes from a decodeString call on
 * StringCipher or StringDecoder, made fresh on every read and write. Reading fills every scalar
 * with the JSON default for a missing key, and writing leaves out scalars that hold that same
 * default. Because of this, zeros, false and empty strings read back the same as an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.decode.StringDecoder;

import java.util.ArrayList;

import shield.strings.runtime.decode.cipher.StringCipher;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps no state of its own, so one instance can convert any number of SplashMonitorInfo objects.
 * All data lives in the model and the JSONObject that callers pass in.
 */
public final class SplashMonitorInfoConverter implements JsonParser2 {
    /**
     * The caller must pass a SplashMonitorInfo; any other JsonModel makes the cast fail with
     * ClassCastException before any field is read.
     */
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseFrom(JsonModel jsonModel, JSONObject jSONObject) {
        fillInfo((SplashMonitorInfo) jsonModel, jSONObject);
    }

    /**
     * Returns what toJsonObject returns: the caller's object with the fields added, or a new
     * object when the caller passed null.
     */
    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonObject((SplashMonitorInfo) jsonModel, jSONObject);
    }

    /**
     * Overwrites the model's fields in place and returns nothing. Scalars take the opt* defaults
     * when a key is absent (0 for int and long, false for boolean, an empty string for strings).
     * Each list field is replaced with a new ArrayList, so entries from an earlier parse never
     * carry over.
     */
    private static void fillInfo(SplashMonitorInfo splashMonitorInfo, JSONObject jSONObject) {
        // A null source leaves the model exactly as it was. The list fields are not reset either,
        // so they keep whatever they held before.
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 when the key is missing, so a missing status and a status of 0 are
        // indistinguishable to the rest of the code.
        splashMonitorInfo.status = jSONObject.optInt(StringCipher.decodeString(new byte[]{}, 223));
        splashMonitorInfo.type = jSONObject.optInt(StringCipher.decodeString(new byte[]{}, 253));
        // optString turns a JSON null into the text "null". The check below maps that text to an
        // empty string. For example, a JSON null here ends as "", the same as a missing key. A
        // real string value "null" is cleared the same way.
        splashMonitorInfo.preloadId = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.preloadId)) {
            splashMonitorInfo.preloadId = "";
        }
        splashMonitorInfo.checkStatus = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 97));
        // The time and size fields below are read with optLong, so values beyond the int range are
        // kept whole rather than cut down.
        splashMonitorInfo.loadDataTime = jSONObject.optLong(StringCipher.decodeString(new byte[]{}, 225));
        splashMonitorInfo.beforeLoadDataTime = jSONObject.optLong(StringCipher.decodeString(new byte[]{}, 173));
        splashMonitorInfo.checkDataTime = jSONObject.optLong(StringCipher.decodeString(new byte[]{}, 161));
        splashMonitorInfo.loadAndCheckDataTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 250));
        splashMonitorInfo.costTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 248));
        // The list is created before the array lookup, so the field is an empty list, never null,
        // after a parse that reaches this point, even when the key is absent.
        splashMonitorInfo.ids = new ArrayList<>();
        // optJSONArray returns null when the key is missing or its value is not an array. In both
        // cases the list stays empty.
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decodeString(new byte[]{}, 253));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // The cast requires every element to be a String object. Any other element type
                // throws ClassCastException, which stops the fill here and leaves every later
                // field unchanged. A JSON null element is JSONObject.NULL, not a String, so it
                // fails the same way.
                splashMonitorInfo.ids.add((String) optJSONArray.opt(i));
            }
        }
        // From here on, scalars, strings and lists alternate in the same pattern as above. Only
        // the field and the decoded key change.
        splashMonitorInfo.count = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 182));
        splashMonitorInfo.cacheValidTime = jSONObject.optLong(StringCipher.decodeString(new byte[]{}, 136));
        splashMonitorInfo.size = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 45));
        splashMonitorInfo.url = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.url)) {
            splashMonitorInfo.url = "";
        }
        // creativeId is read as a long, while the later creativeIds array is read as a list of
        // strings. The two forms are filled from separate keys.
        splashMonitorInfo.creativeId = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 35));
        splashMonitorInfo.materialType = jSONObject.optInt(StringCipher.decodeString(new byte[]{}, 212));
        splashMonitorInfo.totalCount = jSONObject.optInt(StringCipher.decodeString(new byte[]{}, 72));
        // These three lists follow the same rules as ids: a new list, left empty when the array is
        // missing, and a String cast on every element.
        splashMonitorInfo.creativeIds = new ArrayList<>();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringCipher.decodeString(new byte[]{}, 219));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                splashMonitorInfo.creativeIds.add((String) optJSONArray2.opt(i2));
            }
        }
        splashMonitorInfo.preloadIds = new ArrayList<>();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decodeString(new byte[]{}, 237));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                splashMonitorInfo.preloadIds.add((String) optJSONArray3.opt(i3));
            }
        }
        // This list and elementTypes below cast elements to Integer. Each element must already be
        // an Integer object; a Long or a String element throws ClassCastException.
        splashMonitorInfo.materialTypes = new ArrayList<>();
        JSONArray optJSONArray4 = jSONObject.optJSONArray(StringCipher.decodeString(new byte[]{}, 248));
        if (optJSONArray4 != null) {
            for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
                splashMonitorInfo.materialTypes.add((Integer) optJSONArray4.opt(i4));
            }
        }
        // These counters and type codes default to 0 when absent, matching the zero test that
        // toJsonObject uses to skip them.
        splashMonitorInfo.updateType = jSONObject.optInt(StringCipher.decodeString(new byte[]{}, 10));
        splashMonitorInfo.clearCount = jSONObject.optInt(StringCipher.decodeString(new byte[]{}, 147));
        splashMonitorInfo.clearImageCount = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 136));
        splashMonitorInfo.clearVideoCount = jSONObject.optInt(StringCipher.decodeString(new byte[]{}, 79));
        splashMonitorInfo.requestType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 104));
        splashMonitorInfo.loadType = jSONObject.optInt(StringCipher.decodeString(new byte[]{}, 29));
        // posId is read as a long, so large placement ids are not cut down to 32 bits.
        splashMonitorInfo.posId = jSONObject.optLong(StringCipher.decodeString(new byte[]{}, 64));
        splashMonitorInfo.viewSource = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 22));
        // elementTypes is rebuilt the same way as materialTypes, with the same Integer
        // precondition on its elements.
        splashMonitorInfo.elementTypes = new ArrayList<>();
        JSONArray optJSONArray5 = jSONObject.optJSONArray(StringDecoder.decodeString(new byte[]{}, 55));
        if (optJSONArray5 != null) {
            for (int i5 = 0; i5 < optJSONArray5.length(); i5++) {
                splashMonitorInfo.elementTypes.add((Integer) optJSONArray5.opt(i5));
            }
        }
        // Both style strings get the same "null"-to-empty mapping as preloadId and url.
        splashMonitorInfo.interactiveStyle = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactiveStyle)) {
            splashMonitorInfo.interactiveStyle = "";
        }
        splashMonitorInfo.interactivityDefaultStyle = jSONObject.optString(StringCipher.decodeString(new byte[]{}, 28));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactivityDefaultStyle)) {
            splashMonitorInfo.interactivityDefaultStyle = "";
        }
        splashMonitorInfo.showEndTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 65));
        // optBoolean gives false when the key is missing. toJsonObject writes these flags only
        // when they are true, so false survives a round trip by being absent.
        splashMonitorInfo.isRotateComposeTimeout = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 135));
        splashMonitorInfo.tkDefaultTimeout = jSONObject.optLong(StringCipher.decodeString(new byte[]{}, 106));
        splashMonitorInfo.soSource = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 253));
        splashMonitorInfo.soLoadTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 242));
        splashMonitorInfo.offlineSource = jSONObject.optInt(StringCipher.decodeString(new byte[]{}, 240));
        splashMonitorInfo.offlineLoadTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 4));
        splashMonitorInfo.tkFileLoadTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 189));
        splashMonitorInfo.tkInitTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 93));
        splashMonitorInfo.tkRenderTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 230));
        splashMonitorInfo.nativeLoadTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 13));
        splashMonitorInfo.isWebTimeout = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 9));
        splashMonitorInfo.webLoadTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 189));
        // templateId is a string and gets the null-text cleanup. templateVersionCode below is a
        // separate int key.
        splashMonitorInfo.templateId = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.templateId)) {
            splashMonitorInfo.templateId = "";
        }
        splashMonitorInfo.templateVersionCode = jSONObject.optInt(StringCipher.decodeString(new byte[]{}, 185));
        splashMonitorInfo.tkTotalTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 105));
        splashMonitorInfo.actionType = jSONObject.optInt(StringCipher.decodeString(new byte[]{}, 126));
        splashMonitorInfo.callbackType = jSONObject.optInt(StringCipher.decodeString(new byte[]{}, 29));
        // tkRenderType and loadProcessType are stored as longs, although the other type codes in
        // this method use optInt.
        splashMonitorInfo.tkRenderType = jSONObject.optLong(StringCipher.decodeString(new byte[]{}, 119));
        splashMonitorInfo.loadProcessType = jSONObject.optLong(StringCipher.decodeString(new byte[]{}, 171));
        // The two visibility flags follow the same absent-means-false rule as the timeout flags
        // above.
        splashMonitorInfo.rootVisible = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 173));
        splashMonitorInfo.parentVisible = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 62));
        splashMonitorInfo.addLoadTime = jSONObject.optLong(StringCipher.decodeString(new byte[]{}, 21));
        splashMonitorInfo.buriedPointOptimizeType = jSONObject.optInt(StringCipher.decodeString(new byte[]{}, 221));
        splashMonitorInfo.visibleCheckDelayTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 32));
        splashMonitorInfo.requestLoadTime = jSONObject.optLong(StringCipher.decodeString(new byte[]{}, 117));
        splashMonitorInfo.showType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 21));
        splashMonitorInfo.showDurationMs = jSONObject.optLong(StringCipher.decodeString(new byte[]{}, 250));
        // hasUnbind is the last field read. A new model field must be added both here and in
        // toJsonObject, or it will be lost on one side of the round trip.
        splashMonitorInfo.hasUnbind = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 184));
    }

    /**
     * Returns the object it wrote into, so callers can pass an existing JSONObject to add to it,
     * or pass null to get a new one. Keys already there are replaced only for the fields this
     * method writes.
     */
    private static JSONObject toJsonObject(SplashMonitorInfo splashMonitorInfo, JSONObject jSONObject) {
        // With no target supplied, a new empty JSONObject is used, so the result is never null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Scalars are written only when they differ from the default that fillInfo would read
        // back. For example, status 0 adds no key, while status 3 adds a key holding 3.
        if (splashMonitorInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 132), splashMonitorInfo.status);
        }
        if (splashMonitorInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 1), splashMonitorInfo.type);
        }
        // Strings are written only when they are non-null and non-empty. Both null and "" leave
        // the key out, and fillInfo turns a missing key back into "".
        String preloadId = splashMonitorInfo.preloadId;
        // The null test comes first so that equals is never called on a null reference.
        if (preloadId != null && !preloadId.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 148), splashMonitorInfo.preloadId);
        }
        if (splashMonitorInfo.checkStatus != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 95), splashMonitorInfo.checkStatus);
        }
        if (splashMonitorInfo.loadDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 95), splashMonitorInfo.loadDataTime);
        }
        if (splashMonitorInfo.beforeLoadDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 155), splashMonitorInfo.beforeLoadDataTime);
        }
        if (splashMonitorInfo.checkDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 97), splashMonitorInfo.checkDataTime);
        }
        if (splashMonitorInfo.loadAndCheckDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 215), splashMonitorInfo.loadAndCheckDataTime);
        }
        if (splashMonitorInfo.costTime != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 122), splashMonitorInfo.costTime);
        }
        // Lists are written without a null or empty check, so the key is always passed to
        // JsonUtils.putValue, whatever the list holds.
        JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 95), splashMonitorInfo.ids);
        if (splashMonitorInfo.count != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 129), splashMonitorInfo.count);
        }
        if (splashMonitorInfo.cacheValidTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 74), splashMonitorInfo.cacheValidTime);
        }
        if (splashMonitorInfo.size != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 46), splashMonitorInfo.size);
        }
        String url = splashMonitorInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 235), splashMonitorInfo.url);
        }
        // Zero tests on long fields compare against the int literal 0, which Java widens to 0L, so
        // any nonzero long is written.
        if (splashMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 171), splashMonitorInfo.creativeId);
        }
        if (splashMonitorInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 136), splashMonitorInfo.materialType);
        }
        if (splashMonitorInfo.totalCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 247), splashMonitorInfo.totalCount);
        }
        // The three lists after totalCount are written unconditionally, in the same way as ids
        // above.
        JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 197), splashMonitorInfo.creativeIds);
        JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 70), splashMonitorInfo.preloadIds);
        // materialTypes holds Integer values from fillInfo; putValue receives the list object as
        // it is, with no conversion here.
        JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 51), splashMonitorInfo.materialTypes);
        if (splashMonitorInfo.updateType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 216), splashMonitorInfo.updateType);
        }
        if (splashMonitorInfo.clearCount != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 6), splashMonitorInfo.clearCount);
        }
        if (splashMonitorInfo.clearImageCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 237), splashMonitorInfo.clearImageCount);
        }
        if (splashMonitorInfo.clearVideoCount != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 208), splashMonitorInfo.clearVideoCount);
        }
        if (splashMonitorInfo.requestType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 110), splashMonitorInfo.requestType);
        }
        if (splashMonitorInfo.loadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 188), splashMonitorInfo.loadType);
        }
        if (splashMonitorInfo.posId != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 66), splashMonitorInfo.posId);
        }
        if (splashMonitorInfo.viewSource != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 75), splashMonitorInfo.viewSource);
        }
        // elementTypes, like the other lists, is written even when it is empty.
        JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 20), splashMonitorInfo.elementTypes);
        // Both style strings are written only when they are non-empty, which mirrors the
        // empty-string result that fillInfo produces for absent or null values.
        String interactiveStyle = splashMonitorInfo.interactiveStyle;
        if (interactiveStyle != null && !interactiveStyle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 31), splashMonitorInfo.interactiveStyle);
        }
        String interactivityDefaultStyle = splashMonitorInfo.interactivityDefaultStyle;
        if (interactivityDefaultStyle != null && !interactivityDefaultStyle.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 116), splashMonitorInfo.interactivityDefaultStyle);
        }
        if (splashMonitorInfo.showEndTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 88), splashMonitorInfo.showEndTime);
        }
        // Boolean fields are written only when they are true. A false flag adds no key, and
        // fillInfo reads the missing key back as false.
        if (splashMonitorInfo.isRotateComposeTimeout) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 109), splashMonitorInfo.isRotateComposeTimeout);
        }
        if (splashMonitorInfo.tkDefaultTimeout != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 95), splashMonitorInfo.tkDefaultTimeout);
        }
        if (splashMonitorInfo.soSource != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 27), splashMonitorInfo.soSource);
        }
        if (splashMonitorInfo.soLoadTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 29), splashMonitorInfo.soLoadTime);
        }
        if (splashMonitorInfo.offlineSource != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 123), splashMonitorInfo.offlineSource);
        }
        if (splashMonitorInfo.offlineLoadTime != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 70), splashMonitorInfo.offlineLoadTime);
        }
        if (splashMonitorInfo.tkFileLoadTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 134), splashMonitorInfo.tkFileLoadTime);
        }
        if (splashMonitorInfo.tkInitTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 231), splashMonitorInfo.tkInitTime);
        }
        if (splashMonitorInfo.tkRenderTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 95), splashMonitorInfo.tkRenderTime);
        }
        if (splashMonitorInfo.nativeLoadTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 132), splashMonitorInfo.nativeLoadTime);
        }
        // isWebTimeout follows the same rule: it is written as true or left out.
        if (splashMonitorInfo.isWebTimeout) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 174), splashMonitorInfo.isWebTimeout);
        }
        if (splashMonitorInfo.webLoadTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 69), splashMonitorInfo.webLoadTime);
        }
        String templateId = splashMonitorInfo.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 94), splashMonitorInfo.templateId);
        }
        // templateVersionCode is skipped when it is 0, even when templateId above was written. A
        // version of 0 then reads back as 0 by default.
        if (splashMonitorInfo.templateVersionCode != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 197), splashMonitorInfo.templateVersionCode);
        }
        if (splashMonitorInfo.tkTotalTime != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 237), splashMonitorInfo.tkTotalTime);
        }
        if (splashMonitorInfo.actionType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 103), splashMonitorInfo.actionType);
        }
        if (splashMonitorInfo.callbackType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 4), splashMonitorInfo.callbackType);
        }
        // tkRenderType and loadProcessType are longs, so the zero test covers the full 64-bit
        // value.
        if (splashMonitorInfo.tkRenderType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 63), splashMonitorInfo.tkRenderType);
        }
        if (splashMonitorInfo.loadProcessType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 90), splashMonitorInfo.loadProcessType);
        }
        // rootVisible and parentVisible appear only when true. A reader that needs a distinct
        // false key will not find one.
        if (splashMonitorInfo.rootVisible) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 175), splashMonitorInfo.rootVisible);
        }
        if (splashMonitorInfo.parentVisible) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 147), splashMonitorInfo.parentVisible);
        }
        if (splashMonitorInfo.addLoadTime != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decodeString(new byte[]{}, 58), splashMonitorInfo.addLoadTime);
        }
        if (splashMonitorInfo.buriedPointOptimizeType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 38), splashMonitorInfo.buriedPointOptimizeType);
        }
        if (splashMonitorInfo.visibleCheckDelayTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 26), splashMonitorInfo.visibleCheckDelayTime);
        }
        if (splashMonitorInfo.requestLoadTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 48), splashMonitorInfo.requestLoadTime);
        }
        if (splashMonitorInfo.showType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 188), splashMonitorInfo.showType);
        }
        if (splashMonitorInfo.showDurationMs != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 192), splashMonitorInfo.showDurationMs);
        }
        // hasUnbind is the last field written and closes the ordered sequence of fields. It is
        // added only when true.
        if (splashMonitorInfo.hasUnbind) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 203), splashMonitorInfo.hasUnbind);
        }
        // The same instance that was passed in, or the one created above, is returned after all
        // the conditional puts.
        return jSONObject;
    }
}
