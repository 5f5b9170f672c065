/*
 * Converts a NativeAdMonitor.NativeReportMsg to and from JSON, covering an int state and two
 * container strings. fromJson reads the int with optInt and each string with optString, turning
 * the text of a JSON null into an empty string. toJson writes the state only when it is non-zero
 * and each string only when it is neither null nor empty. Fields at their defaults therefore never
 * appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.nativead.monitor.NativeAdMonitor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class NativeReportMsgParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((NativeAdMonitor.NativeReportMsg) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((NativeAdMonitor.NativeReportMsg) jsonModel, jSONObject);
    }

    private static void parseFields(NativeAdMonitor.NativeReportMsg nativeReportMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric state becomes 0.
        nativeReportMsg.state = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 100));
        nativeReportMsg.containerType = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 40));
        // optString returns the printed form of JSONObject.NULL for a JSON null, and this maps it
        // to an empty string like a missing key.
        if (JSONObject.NULL.toString().equals(nativeReportMsg.containerType)) {
            nativeReportMsg.containerType = "";
        }
        nativeReportMsg.containerName = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 244));
        if (JSONObject.NULL.toString().equals(nativeReportMsg.containerName)) {
            nativeReportMsg.containerName = "";
        }
    }

    private static JSONObject buildJson(NativeAdMonitor.NativeReportMsg nativeReportMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = nativeReportMsg.state;
        // A state of 0 is left out, and fromJson restores 0 for a missing key.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 100), i);
        }
        String str = nativeReportMsg.containerType;
        // For example, a containerType of null or an empty string adds no key. A value such as
        // "feed" is written as is.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 103), nativeReportMsg.containerType);
        }
        String str2 = nativeReportMsg.containerName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 181), nativeReportMsg.containerName);
        }
        return jSONObject;
    }
}
