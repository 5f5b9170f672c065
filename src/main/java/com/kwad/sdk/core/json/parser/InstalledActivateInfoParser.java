/*
 * Maps the installed-app activation card settings, an on/off switch and a show time, between their
 * model and JSON. Parsing replaces both fields and does nothing for a null object. Building writes
 * only a true switch and a non-zero time, into the given object or a fresh one.
 */
package com.kwad.sdk.core.json.parser;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class InstalledActivateInfoParser implements com.kwad.sdk.core.JsonParser2 {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject json) {
        parseFields(((com.kwad.sdk.core.response.model.AdMatrixInfo.InstalledActivateInfo) jsonModel), json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject json) {
        return buildJson(((com.kwad.sdk.core.response.model.AdMatrixInfo.InstalledActivateInfo) jsonModel), json);
    }

    private static void parseFields(com.kwad.sdk.core.response.model.AdMatrixInfo.InstalledActivateInfo installedActivateInfo, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-boolean entry reads as false, and a missing or non-numeric time reads
        // as 0.
        installedActivateInfo.cardSwitch = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 230));
        installedActivateInfo.showTime = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 232));
    }

    private static org.json.JSONObject buildJson(com.kwad.sdk.core.response.model.AdMatrixInfo.InstalledActivateInfo installedActivateInfo, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        // Fields still at their default, false or 0, produce no entry; for example, cardSwitch
        // false with showTime 5000 adds only the time.
        if (installedActivateInfo.cardSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 207), installedActivateInfo.cardSwitch);
        }
        long showTime = installedActivateInfo.showTime;
        if (showTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 53), showTime);
        }
        return json;
    }
}
