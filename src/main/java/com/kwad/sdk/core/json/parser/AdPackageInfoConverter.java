/*
 * Maps an ApkInfo's six strings, two ints and one boolean to and from JSON through the JsonParser2
 * entry points, which cast the model and delegate to readFields and writeFields. Reading uses the
 * opt getters, so absent keys yield "", 0 or false. Any string whose text equals JSONObject.NULL's
 * is replaced by "". Writing mirrors this by dropping null or empty strings, zero ints and a false
 * flag. It adds to the caller's object, or to a fresh one when none is given.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.apk.ApkInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdPackageInfoConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException for any model that is not an ApkInfo.
        readFields((ApkInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ApkInfo) jsonModel, jSONObject);
    }

    private static void readFields(ApkInfo apkInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // With no JSON the ApkInfo keeps whatever values it already held.
            return;
        }
        apkInfo.packageName = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 180));
        // A value whose string form equals JSONObject.NULL.toString(), such as a literal "null",
        // is stored as "", so callers only need to test for empty. The same check follows each
        // string field below.
        if (JSONObject.NULL.toString().equals(apkInfo.packageName)) {
            apkInfo.packageName = "";
        }
        apkInfo.fileName = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 183));
        if (JSONObject.NULL.toString().equals(apkInfo.fileName)) {
            apkInfo.fileName = "";
        }
        apkInfo.md5 = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 61));
        if (JSONObject.NULL.toString().equals(apkInfo.md5)) {
            apkInfo.md5 = "";
        }
        apkInfo.packageUrl = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 110));
        if (JSONObject.NULL.toString().equals(apkInfo.packageUrl)) {
            apkInfo.packageUrl = "";
        }
        apkInfo.version = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 109));
        if (JSONObject.NULL.toString().equals(apkInfo.version)) {
            apkInfo.version = "";
        }
        apkInfo.appName = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 36));
        if (JSONObject.NULL.toString().equals(apkInfo.appName)) {
            apkInfo.appName = "";
        }
        // optInt returns 0 for a missing key or a non-numeric value; packageType below works the
        // same way.
        apkInfo.loadType = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 149));
        apkInfo.packageType = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 106));
        // A missing or non-boolean entry reads as false.
        apkInfo.silentInstall = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 26));
    }

    private static JSONObject writeFields(ApkInfo apkInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = apkInfo.packageName;
        // Null and empty strings are not written, which matches the "" that readFields stores for
        // missing or null entries; the five string checks below follow the same rule.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 245), apkInfo.packageName);
        }
        String str2 = apkInfo.fileName;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 17), apkInfo.fileName);
        }
        String str3 = apkInfo.md5;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 41), apkInfo.md5);
        }
        String str4 = apkInfo.packageUrl;
        if (!(str4 == null || str4.equals(""))) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 225), apkInfo.packageUrl);
        }
        String str5 = apkInfo.version;
        if (!(str5 == null || str5.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 205), apkInfo.version);
        }
        String str6 = apkInfo.appName;
        if (!(str6 == null || str6.equals(""))) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 173), apkInfo.appName);
        }
        int i = apkInfo.loadType;
        // A zero loadType or packageType is omitted, since optInt gives 0 for an absent key
        // anyway.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 48), i);
        }
        int i2 = apkInfo.packageType;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 183), i2);
        }
        // Only a true flag is written; false is left out.
        if (apkInfo.silentInstall) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 29), apkInfo.silentInstall);
        }
        // Returns the object it filled: the caller's own one, or the one created above.
        return jSONObject;
    }
}
