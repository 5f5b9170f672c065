/*
 * Maps a BackTraceElement to and from an org.json JSONObject, with each key produced at run time
 * by a decodeString call. parseJson and toJson only cast the model and hand it to the two static
 * helpers. Reading fills three text fields, a long, an int and a boolean, turning a missing key
 * into an empty string, zero or false. Writing leaves out every field still at its default: null
 * or empty text, zero, or false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.utils.JsonHelper;
import com.stringcodec.runtime.support.StringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class BackTraceElementJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if a model of any other type is passed in.
        readElement((BackTraceElement) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeElement((BackTraceElement) model, json);
    }

    /**
     * A null JSON object returns at once and leaves every field of the element as it was, rather
     * than resetting it.
     */
    private static void readElement(BackTraceElement backTraceElement, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives an empty string for a missing key, but a JSON null value comes back as
        // the text "null". The check below maps that text to an empty string, including a real
        // string "null", and the same pattern repeats for the next two text fields.
        backTraceElement.mLine = json.optString(StringDecodeKt.decodeString(new byte[]{}, 123));
        if (JSONObject.NULL.toString().equals(backTraceElement.mLine)) {
            backTraceElement.mLine = "";
        }
        backTraceElement.mMethodName = json.optString(StringDecodeKt.decodeString(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(backTraceElement.mMethodName)) {
            backTraceElement.mMethodName = "";
        }
        backTraceElement.mFileName = json.optString(StringDecoder.decodeString(new byte[]{}, 165));
        if (JSONObject.NULL.toString().equals(backTraceElement.mFileName)) {
            backTraceElement.mFileName = "";
        }
        // The numeric and boolean reads fall back to 0 and false when the key is absent or its
        // value can't be coerced.
        backTraceElement.mLineNumber = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 154));
        backTraceElement.mIndex = json.optInt(StringDecoder.decodeString(new byte[]{}, 217));
        backTraceElement.mNeedClustering = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 186));
    }

    /**
     * When given null this builds a new object; otherwise it adds keys to the caller's object and
     * returns that same instance.
     */
    private static JSONObject writeElement(BackTraceElement backTraceElement, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String line = backTraceElement.mLine;
        // Null and empty text are skipped, so the output carries only text fields that hold data.
        if (line != null && !line.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decodeString(new byte[]{}, 254), backTraceElement.mLine);
        }
        String methodName = backTraceElement.mMethodName;
        if (methodName != null && !methodName.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decodeString(new byte[]{}, 109), backTraceElement.mMethodName);
        }
        String fileName = backTraceElement.mFileName;
        if (fileName != null && !fileName.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decodeString(new byte[]{}, 207), backTraceElement.mFileName);
        }
        // Zero counts as unset, so a line number of 0 is never written. mIndex below is handled
        // the same way, and mNeedClustering is written only when true.
        if (backTraceElement.mLineNumber != 0) {
            JsonHelper.putValue(json, StringDecoder.decodeString(new byte[]{}, 199), backTraceElement.mLineNumber);
        }
        if (backTraceElement.mIndex != 0) {
            JsonHelper.putValue(json, StringDecoder.decodeString(new byte[]{}, 43), backTraceElement.mIndex);
        }
        if (backTraceElement.mNeedClustering) {
            JsonHelper.putValue(json, StringDecoder.decodeString(new byte[]{}, 254), backTraceElement.mNeedClustering);
        }
        return json;
    }
}
