/*
 * Maps a report event's two long ids, two ints and a source string to and from an org.json object,
 * with keys from run-time decoders. parseJson and toJson cast the model and pass it to readFields
 * or writeFields. Reading does nothing for a null json; otherwise it replaces all five fields,
 * using 0 or an empty string for missing keys. Writing skips zero and empty values and returns the
 * object it filled.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportEventInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/* Reads and writes ReportEventInfo as JSON; zero and empty values are not written. */
public final class ReportEventJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, org.json.JSONObject json) {
        readFields((ReportEventInfo) model, json);
    }

    @Override
    public final org.json.JSONObject toJson(JsonModel model, org.json.JSONObject json) {
        return writeFields((ReportEventInfo) model, json);
    }

    private static void readFields(ReportEventInfo reportEventInfo, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong keeps ids that are beyond the int range. A missing or unconvertible value
        // becomes 0.
        reportEventInfo.llsid = json.optLong(NativeStringDecoder.decode(new byte[]{}, 4));
        reportEventInfo.creativeId = json.optLong(StringDecodeKt.decode(new byte[]{}, 47));
        reportEventInfo.score = json.optInt(StringDecodeKt.decode(new byte[]{}, 17));
        reportEventInfo.reportType = json.optInt(StringDecodeKt.decode(new byte[]{}, 68));
        reportEventInfo.source = json.optString(NativeStringDecoder.decode(new byte[]{}, 11));
        // Replaces the "null" text that optString returns for a JSON null, so source is never that
        // literal after a read.
        if (org.json.JSONObject.NULL.toString().equals(reportEventInfo.source)) {
            reportEventInfo.source = "";
        }
    }

    /**
     * A null json yields a new object; otherwise entries go into the caller's object, which is
     * also the return value.
     */
    private static org.json.JSONObject writeFields(ReportEventInfo reportEventInfo, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        if (reportEventInfo.llsid != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 218), reportEventInfo.llsid);
        }
        if (reportEventInfo.creativeId != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 46), reportEventInfo.creativeId);
        }
        if (reportEventInfo.score != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 219), reportEventInfo.score);
        }
        if (reportEventInfo.reportType != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 4), reportEventInfo.reportType);
        }
        String source = reportEventInfo.source;
        if (source != null && !source.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 136), reportEventInfo.source);
        }
        return json;
    }
}
