/*
 * Builds one reportable action as a JSON object. The constructor gives the action a random UUID
 * and reads device info from the provider held by the RuleManager singleton. It then stores the
 * page name, element name, the event's timestamp and the action id in params. toJson and toString
 * both expose that same params object.
 */
package com.kwad.sdk.report;

import androidx.annotation.NonNull;

import app.codec.strings.StringDecodeKt;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

public final class ActionReport implements JsonConvertible {
    public JSONObject params = new JSONObject();
    public String actionId;

    public ActionReport(String pageName, String elementName, TrackEvent2 event) {
        // A new random UUID is made per instance, so two reports built from the same event still
        // get distinct ids.
        this.actionId = UUID.randomUUID().toString();
        JSONObject deviceJSONObject = RuleManager.getInstance().getDeviceProvider().getDeviceInfo();
        Iterator<String> keys = deviceJSONObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JsonUtils.putOpt(deviceJSONObject, key, deviceJSONObject.opt(key));
        }
        JsonUtils.putValue(params, StringDecodeKt.decodeString(new byte[] { }, 172), pageName);
        JsonUtils.putValue(params, NativeStringDecoder.decodeString(new byte[] { }, 31), elementName);
        JsonUtils.putValue(params, NativeStringDecoder.decodeString(new byte[] { }, 82), event.timestamp);
        JsonUtils.putValue(params, NativeStringDecoder.decodeString(new byte[] { }, 252), actionId);
    }

    @Override
    public final JSONObject toJson() {
        // Returns the live params object, so later changes to params show up in what callers hold.
        return params;
    }

    @NonNull
    @Override
    public final String toString() {
        return params.toString();
    }
}
