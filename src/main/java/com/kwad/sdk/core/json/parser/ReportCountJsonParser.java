/*
 * Maps a report attachment's two counters to and from an org.json object whose keys are decoded at
 * run time. Both public methods cast the model and pass it to the private helpers. Reading leaves
 * the model unchanged for a null json, and writing creates a new object when none is given.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportData;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/* Reads and writes ReportData.ReportAttachment as JSON; zero values are not written. */
public final class ReportCountJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, org.json.JSONObject json) {
        readFields((ReportData.ReportAttachment) model, json);
    }

    @Override
    public final org.json.JSONObject toJson(JsonModel model, org.json.JSONObject json) {
        return writeFields((ReportData.ReportAttachment) model, json);
    }

    private static void readFields(ReportData.ReportAttachment reportAttachment, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric value, and writeFields treats 0 as nothing
        // to write.
        reportAttachment.count = json.optInt(StringDecodeKt.decode(new byte[]{}, 245));
        reportAttachment.totalCount = json.optInt(NativeStringDecoder.decode(new byte[]{}, 157));
    }

    private static org.json.JSONObject writeFields(ReportData.ReportAttachment reportAttachment, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        // When both counters are 0, nothing is added, so the returned object is either empty or
        // just as the caller passed it.
        if (reportAttachment.count != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 124), reportAttachment.count);
        }
        if (reportAttachment.totalCount != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 96), reportAttachment.totalCount);
        }
        return json;
    }
}
