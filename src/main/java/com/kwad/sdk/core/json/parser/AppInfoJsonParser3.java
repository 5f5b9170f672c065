/*
 * Copies the package name of an AppInfo model into and out of a JSONObject. The two JsonParser2
 * methods cast the generic JsonModel to AppInfo and pass it to private static helpers; reading
 * overwrites the field, and writing adds it only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.appinfo.AppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonHelper;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public final class AppInfoJsonParser3
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel appInfo, JSONObject json) {
        fillFromJson((AppInfo) appInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel appInfo, JSONObject json) {
        return writeToJson((AppInfo) appInfo, json);
    }

    private static void fillFromJson(AppInfo appInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        appInfo.packageName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 1));
        // For a JSON null value optString returns the text "null", so that text is folded into an
        // empty string, the same value a missing key already yields.
        if (JSONObject.NULL.toString().equals(appInfo.packageName)) {
            appInfo.packageName = "";
        }
    }

    private static JSONObject writeToJson(AppInfo appInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String packageName = appInfo.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 213), appInfo.packageName);
        }
        return json;
    }
}
