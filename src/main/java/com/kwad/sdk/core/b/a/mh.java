/*
 * Copies widget ad fields between a JSONObject and an AdStyleInfo.PlayDetailInfo.WidgetAdInfo. The
 * public a and b overrides cast the untyped input and hand it to the private static a, which reads
 * JSON into the object, or to b, which writes the object into JSON. Each key comes from a decoder
 * call at run time, and the read side and write side use separate calls. An input of any other
 * type makes the cast throw ClassCastException.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class mh implements d_2 {
    @Override
    public void a(b_2 input, JSONObject json) {
        a((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) input, json);
    }

    @Override
    public JSONObject b(b_2 input, JSONObject output) {
        return b((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) input, output);
    }

    /**
     * A null json returns at once and leaves every field of output as it was. Otherwise every
     * field is overwritten: a missing key gives optString's empty string, the supplied default, or
     * optInt's 0.
     */
    private static void a(AdStyleInfo.PlayDetailInfo.WidgetAdInfo output, JSONObject json) {
        if(json==null){
            return;
        }
        output.widgetAdIcon = json.optString(StringDecodeKt.decodeString(new byte[]{}, 97));
        // optString reports a JSON null as the text "null", so that exact text is turned back into
        // the empty string; any other icon string is kept.
        if (JSONObject.NULL.toString().equals(output.widgetAdIcon)) {
            output.widgetAdIcon = "";
        }
        // Unlike the icon, each label falls back to a decoded default string when its key is
        // absent, not to an empty string.
        output.downloadStartLabel = json.optString(StringDecodeKt.decodeString(new byte[]{}, 255), new String(StringDecodeKt.decodeString(new byte[]{}, 9)));
        output.downloadOngoingLabel = json.optString(StringDecodeKt.decodeString(new byte[]{}, 251), new String(NativeStringDecoder.decodeString(new byte[]{}, 42)));
        output.downloadResumeLabel = json.optString(StringDecodeKt.decodeString(new byte[]{}, 187), new String(StringDecodeKt.decodeString(new byte[]{}, 49)));
        output.installAppLabel = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 254), new String(StringDecodeKt.decodeString(new byte[]{}, 62)));
        output.openAppLabel = json.optString(StringDecodeKt.decodeString(new byte[]{}, 50), new String(StringDecodeKt.decodeString(new byte[]{}, 111)));
        output.type = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 227));
    }

    /**
     * A null json gets a new JSONObject. Otherwise the caller's object is filled in place and
     * returned, so any keys this method does not write stay as they were.
     */
    private static JSONObject b(AdStyleInfo.PlayDetailInfo.WidgetAdInfo input, JSONObject json) {
        if(json==null){
            json=new JSONObject();
        }
        String widgetAdIcon = input.widgetAdIcon;
        // A null or empty icon is left out rather than written.
        if (widgetAdIcon != null && !widgetAdIcon.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 102), input.widgetAdIcon);
        }
        // The five labels are written with no empty check, so each label goes to putValue as it
        // is.
        com.kwad.sdk.utils.z.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 139), input.downloadStartLabel);
        com.kwad.sdk.utils.z.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 43), input.downloadOngoingLabel);
        com.kwad.sdk.utils.z.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 15), input.downloadResumeLabel);
        com.kwad.sdk.utils.z.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 82), input.installAppLabel);
        com.kwad.sdk.utils.z.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 52), input.openAppLabel);
        int i = input.type;
        // A type of 0 is left out of the output; optInt also gives 0 for a missing key.
        if (i != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 162), i);
        }
        return json;
    }
}
