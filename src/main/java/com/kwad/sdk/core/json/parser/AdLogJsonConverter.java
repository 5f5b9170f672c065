/*
 * Converts between AdLogData objects and org.json JSONObjects through the JsonParser2 interface,
 * with no state of its own between calls. parseJson2 overwrites each listed AdLogData field from a
 * JSONObject, building fresh nested AdTemplate and AdInfoLog parser objects for the two
 * object-valued entries; toJson writes the same fields back into a given or new JSONObject. Every
 * key is computed on the spot by one of two string decoder calls, and reading and writing each
 * make their own calls. The writer's omission rule matches the reader's defaults: optInt and
 * optLong give 0 and optString gives "" for an absent key, exactly the values the writer leaves
 * out.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.adlog.AdInfoLog;
import com.kwad.sdk.core.adlog.builder.AdLogData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * Stateless converter, so one instance can serve any number of AdLogData objects. Both interface
 * methods cast the incoming JsonModel to AdLogData, so passing any other model type fails with a
 * ClassCastException before any field is touched.
 */
public final class AdLogJsonConverter implements JsonParser2 {
    /**
     * Entry point for reading: delegates to parseFields, which mutates the given model in place
     * rather than returning a new one.
     */
    @Override
    public final void parseJson2(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdLogData) jsonModel, jSONObject);
    }

    /**
     * Entry point for writing: delegates to buildJson and returns whatever object that method
     * filled, which is the caller's own object when one is supplied.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdLogData) jsonModel, jSONObject);
    }

    // String values that arrive as JSON null are read back as the text "null" and reset to "".
    private static void parseFields(AdLogData adLogData, JSONObject jSONObject) {
        // With a null source the method returns at once, so every field keeps the value it had
        // before the call; no nested objects are created in that case.
        if (jSONObject == null) {
            return;
        }
        // A new AdTemplate replaces any earlier one before parsing, so nothing from a previous
        // parse of this model carries over into the nested template.
        adLogData.adTemplate = new AdTemplate();
        // optJSONObject yields null when the key is missing or its value is not a JSON object, and
        // that null is handed straight to the template's parseJson.
        adLogData.adTemplate.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 185)));
        // Kept as the raw JSONObject rather than parsed into a model; like the template entry it
        // becomes null when the key is absent or holds a non-object.
        adLogData.jsonPayload = jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 30));
        // optInt falls back to 0 when the key is absent or the value cannot be read as a number; a
        // numeric string such as "12" gives 12 and a double such as 3.7 is truncated to 3.
        adLogData.firstIntValue = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 198));
        adLogData.secondIntValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 168));
        adLogData.thirdIntValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 166));
        adLogData.fourthIntValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 230));
        adLogData.fifthIntValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 182));
        adLogData.sixthIntValue = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 13));
        // optString returns "" for an absent key and the text form of other values, so a number 42
        // arrives as "42".
        adLogData.firstStringValue = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 1));
        // The check compares text, so a genuine string value spelled null is cleared to "" just
        // like a JSON null.
        if (JSONObject.NULL.toString().equals(adLogData.firstStringValue)) {
            adLogData.firstStringValue = "";
        }
        // optLong follows the same fallback as optInt, giving 0 for an absent or non-numeric
        // entry.
        adLogData.firstLongValue = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 127));
        adLogData.seventhIntValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 230));
        adLogData.secondLongValue = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 18));
        // adnType, like every int read here, cannot tell a stored 0 from a missing key, which
        // matches buildJson leaving zeros out.
        adLogData.adnType = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 134));
        adLogData.adnName = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 98));
        if (JSONObject.NULL.toString().equals(adLogData.adnName)) {
            adLogData.adnName = "";
        }
        // Same optString read and null-text reset as the earlier string fields; the reset must
        // follow the read so a stored null never survives as the four-letter text.
        adLogData.secondStringValue = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(adLogData.secondStringValue)) {
            adLogData.secondStringValue = "";
        }
        adLogData.thirdStringValue = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(adLogData.thirdStringValue)) {
            adLogData.thirdStringValue = "";
        }
        adLogData.fourthStringValue = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 181));
        if (JSONObject.NULL.toString().equals(adLogData.fourthStringValue)) {
            adLogData.fourthStringValue = "";
        }
        adLogData.eighthIntValue = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 157));
        adLogData.ninthIntValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 202));
        adLogData.adnMaterialType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 104));
        adLogData.adnMaterialUrl = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 178));
        if (JSONObject.NULL.toString().equals(adLogData.adnMaterialUrl)) {
            adLogData.adnMaterialUrl = "";
        }
        adLogData.tenthIntValue = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 43));
        adLogData.eleventhIntValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 236));
        adLogData.fifthStringValue = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 209));
        if (JSONObject.NULL.toString().equals(adLogData.fifthStringValue)) {
            adLogData.fifthStringValue = "";
        }
        adLogData.twelfthIntValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 203));
        adLogData.sixthStringValue = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 235));
        if (JSONObject.NULL.toString().equals(adLogData.sixthStringValue)) {
            adLogData.sixthStringValue = "";
        }
        adLogData.thirteenthIntValue = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 20));
        // downloadSource and the later downloadStatus are plain ints here, with no range check, so
        // any integer in the JSON is accepted as is.
        adLogData.downloadSource = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 169));
        adLogData.fourteenthIntValue = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 26));
        adLogData.seventhStringValue = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(adLogData.seventhStringValue)) {
            adLogData.seventhStringValue = "";
        }
        adLogData.eighthStringValue = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 193));
        if (JSONObject.NULL.toString().equals(adLogData.eighthStringValue)) {
            adLogData.eighthStringValue = "";
        }
        adLogData.fifteenthIntValue = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 192));
        adLogData.sixteenthIntValue = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 185));
        adLogData.ninthStringValue = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(adLogData.ninthStringValue)) {
            adLogData.ninthStringValue = "";
        }
        adLogData.tenthStringValue = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 182));
        if (JSONObject.NULL.toString().equals(adLogData.tenthStringValue)) {
            adLogData.tenthStringValue = "";
        }
        adLogData.seventeenthIntValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 186));
        adLogData.eighteenthIntValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 30));
        adLogData.thirdLongValue = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 130));
        adLogData.fourthLongValue = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 89));
        adLogData.fifthLongValue = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 186));
        adLogData.nineteenthIntValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 118));
        adLogData.twentiethIntValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 45));
        adLogData.downloadStatus = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 108));
        adLogData.twentyFirstIntValue = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 241));
        // A fresh AdInfoLog parser is installed before parsing, replacing any previous one, so
        // adInfoLog is never null after a non-null source has been read.
        adLogData.adInfoLog = new AdInfoLog.AdInfoLogParser();
        // The nested object is fetched with optJSONObject, so a missing or non-object entry passes
        // null to the parser's parseJson.
        adLogData.adInfoLog.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 179)));
        adLogData.twentySecondIntValue = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 21));
        adLogData.sixthLongValue = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 4));
        adLogData.twentyThirdIntValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 91));
        adLogData.twentyFourthIntValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 219));
        adLogData.twentyFifthIntValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 218));
        // Unlike the int and long reads, optDouble falls back to NaN rather than 0 when the key is
        // absent or not numeric.
        adLogData.doubleValue = jSONObject.optDouble(StringDecodeKt.decodeString(new byte[]{}, 78));
        adLogData.eleventhStringValue = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 133));
        if (JSONObject.NULL.toString().equals(adLogData.eleventhStringValue)) {
            adLogData.eleventhStringValue = "";
        }
        adLogData.twentySixthIntValue = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 30));
        adLogData.twentySeventhIntValue = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 118));
        // adxResult is read with the same optInt fallback, so an absent entry leaves it at 0.
        adLogData.adxResult = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 182));
        adLogData.twentyEighthIntValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 114));
        adLogData.twentyNinthIntValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 43));
        adLogData.thirtiethIntValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 103));
        adLogData.thirtyFirstIntValue = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 1));
        adLogData.thirtySecondIntValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 243));
        // Last field read; the method ends after this reset, and the fields are filled in the
        // order written, with no dependency between them.
        adLogData.twelfthStringValue = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 27));
        if (JSONObject.NULL.toString().equals(adLogData.twelfthStringValue)) {
            adLogData.twelfthStringValue = "";
        }
    }

    // Zero numbers and null or empty strings are left out of the output.
    private static JSONObject buildJson(AdLogData adLogData, JSONObject jSONObject) {
        JSONObject jSONObject2;
        // When the caller supplies an object, fields are added to it and that same instance is
        // returned; only a null argument produces a new JSONObject.
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        } else {
            jSONObject2 = jSONObject;
        }
        // The nested template is written through putModel with no null or empty test, unlike the
        // scalar fields below, so it is handed over whatever its state.
        JsonUtils.putModel(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 77), adLogData.adTemplate);
        // jsonPayload is also passed on without any check, so a payload left null by parseFields
        // still reaches putValue.
        JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 250), adLogData.jsonPayload);
        // Zero ints are skipped: with firstIntValue 0 no entry is written, and reading the result
        // back through optInt gives 0 again; any non-zero value, including negatives such as -1,
        // is written.
        if (adLogData.firstIntValue != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 229), adLogData.firstIntValue);
        }
        if (adLogData.secondIntValue != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 127), adLogData.secondIntValue);
        }
        if (adLogData.thirdIntValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 34), adLogData.thirdIntValue);
        }
        if (adLogData.fourthIntValue != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 115), adLogData.fourthIntValue);
        }
        if (adLogData.fifthIntValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 46), adLogData.fifthIntValue);
        }
        if (adLogData.sixthIntValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 191), adLogData.sixthIntValue);
        }
        // Strings are written only when non-null and non-empty; since parseFields turns absent and
        // null entries into "", those come back out as missing keys.
        if (adLogData.firstStringValue != null && !adLogData.firstStringValue.equals("")) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 131), adLogData.firstStringValue);
        }
        // Longs use the same non-zero test as ints, so a stored 0L is left out and reads back as 0
        // through optLong.
        if (adLogData.firstLongValue != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 74), adLogData.firstLongValue);
        }
        if (adLogData.seventhIntValue != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 38), adLogData.seventhIntValue);
        }
        if (adLogData.secondLongValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 3), adLogData.secondLongValue);
        }
        // adnType follows the int rule, so a type of 0 never appears in the output.
        if (adLogData.adnType != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 238), adLogData.adnType);
        }
        if (adLogData.adnName != null && !adLogData.adnName.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 47), adLogData.adnName);
        }
        if (adLogData.secondStringValue != null && !adLogData.secondStringValue.equals("")) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 174), adLogData.secondStringValue);
        }
        if (adLogData.thirdStringValue != null && !adLogData.thirdStringValue.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 103), adLogData.thirdStringValue);
        }
        if (adLogData.fourthStringValue != null && !adLogData.fourthStringValue.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 158), adLogData.fourthStringValue);
        }
        if (adLogData.eighthIntValue != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 35), adLogData.eighthIntValue);
        }
        if (adLogData.ninthIntValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 39), adLogData.ninthIntValue);
        }
        if (adLogData.adnMaterialType != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 152), adLogData.adnMaterialType);
        }
        // adnMaterialUrl is tested for null before equals, which keeps a model whose string field
        // was never set from throwing here.
        if (adLogData.adnMaterialUrl != null && !adLogData.adnMaterialUrl.equals("")) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 173), adLogData.adnMaterialUrl);
        }
        if (adLogData.tenthIntValue != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 170), adLogData.tenthIntValue);
        }
        if (adLogData.eleventhIntValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 211), adLogData.eleventhIntValue);
        }
        if (adLogData.fifthStringValue != null && !adLogData.fifthStringValue.equals("")) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 87), adLogData.fifthStringValue);
        }
        if (adLogData.twelfthIntValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 182), adLogData.twelfthIntValue);
        }
        if (adLogData.sixthStringValue != null && !adLogData.sixthStringValue.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 154), adLogData.sixthStringValue);
        }
        if (adLogData.thirteenthIntValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 227), adLogData.thirteenthIntValue);
        }
        // downloadSource is only written when non-zero, so a model holding 0 gives the same output
        // as one that never had the field set.
        if (adLogData.downloadSource != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 221), adLogData.downloadSource);
        }
        if (adLogData.fourteenthIntValue != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 31), adLogData.fourteenthIntValue);
        }
        if (adLogData.seventhStringValue != null && !adLogData.seventhStringValue.equals("")) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 81), adLogData.seventhStringValue);
        }
        if (adLogData.eighthStringValue != null && !adLogData.eighthStringValue.equals("")) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 37), adLogData.eighthStringValue);
        }
        if (adLogData.fifteenthIntValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 234), adLogData.fifteenthIntValue);
        }
        if (adLogData.sixteenthIntValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 35), adLogData.sixteenthIntValue);
        }
        if (adLogData.ninthStringValue != null && !adLogData.ninthStringValue.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 222), adLogData.ninthStringValue);
        }
        if (adLogData.tenthStringValue != null && !adLogData.tenthStringValue.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 63), adLogData.tenthStringValue);
        }
        if (adLogData.seventeenthIntValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 195), adLogData.seventeenthIntValue);
        }
        if (adLogData.eighteenthIntValue != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 124), adLogData.eighteenthIntValue);
        }
        if (adLogData.thirdLongValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 248), adLogData.thirdLongValue);
        }
        if (adLogData.fourthLongValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 139), adLogData.fourthLongValue);
        }
        if (adLogData.fifthLongValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 142), adLogData.fifthLongValue);
        }
        if (adLogData.nineteenthIntValue != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 13), adLogData.nineteenthIntValue);
        }
        if (adLogData.twentiethIntValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 18), adLogData.twentiethIntValue);
        }
        // downloadStatus follows the same rule, so 0 leaves no key in the output.
        if (adLogData.downloadStatus != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 222), adLogData.downloadStatus);
        }
        if (adLogData.twentyFirstIntValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 142), adLogData.twentyFirstIntValue);
        }
        // adInfoLog goes through putModel unconditionally, placed in the middle of the scalar
        // writes; the order of writes decides nothing except which key wins if two calls produce
        // the same text.
        JsonUtils.putModel(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 252), adLogData.adInfoLog);
        if (adLogData.twentySecondIntValue != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 254), adLogData.twentySecondIntValue);
        }
        if (adLogData.sixthLongValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 224), adLogData.sixthLongValue);
        }
        if (adLogData.twentyThirdIntValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 27), adLogData.twentyThirdIntValue);
        }
        if (adLogData.twentyFourthIntValue != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 14), adLogData.twentyFourthIntValue);
        }
        if (adLogData.twentyFifthIntValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 17), adLogData.twentyFifthIntValue);
        }
        // The comparison with 0.0 treats both 0.0 and -0.0 as zero and skips them; NaN compares
        // unequal to 0.0, so a NaN left by an absent key on reading passes this test. A skipped
        // 0.0 reads back as NaN, not 0.0, through optDouble.
        if (adLogData.doubleValue != 0.0d) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 181), adLogData.doubleValue);
        }
        if (adLogData.eleventhStringValue != null && !adLogData.eleventhStringValue.equals("")) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 73), adLogData.eleventhStringValue);
        }
        if (adLogData.twentySixthIntValue != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 91), adLogData.twentySixthIntValue);
        }
        if (adLogData.twentySeventhIntValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 211), adLogData.twentySeventhIntValue);
        }
        // adxResult is omitted when 0, matching the optInt default on the reading side.
        if (adLogData.adxResult != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 199), adLogData.adxResult);
        }
        if (adLogData.twentyEighthIntValue != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 234), adLogData.twentyEighthIntValue);
        }
        if (adLogData.twentyNinthIntValue != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 230), adLogData.twentyNinthIntValue);
        }
        if (adLogData.thirtiethIntValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 82), adLogData.thirtiethIntValue);
        }
        if (adLogData.thirtyFirstIntValue != 0) {
            JsonUtils.putValue(jSONObject2, NativeStringDecoder.decodeString(new byte[]{}, 237), adLogData.thirtyFirstIntValue);
        }
        if (adLogData.thirtySecondIntValue != 0) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 93), adLogData.thirtySecondIntValue);
        }
        // Last conditional write; the null check comes first so equals is never called on a null
        // string.
        if (adLogData.twelfthStringValue != null && !adLogData.twelfthStringValue.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecodeKt.decodeString(new byte[]{}, 99), adLogData.twelfthStringValue);
        }
        // The returned object is the one filled above; callers that passed their own JSONObject
        // receive that same reference, now holding the added entries.
        return jSONObject2;
    }
}
