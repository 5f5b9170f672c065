/*
 * Reads and writes the single packageName string of a PackageNameHandler.PackageNameData under
 * decoded keys; a JSON null or a missing key reads as "", and a null or empty value is left out on
 * write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PackageNameHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class PackageNameSerializer implements JsonParser2 {
    private static void fromJson(PackageNameHandler.PackageNameData packageName, JSONObject json) {
        // A null json leaves the field unchanged.
        if (json == null) {
            return;
        }
        packageName.packageName = json.optString(StringDecodeKt.decodeString(new byte[]{}, 249));
        if (JSONObject.NULL.toString().equals(packageName.packageName)) {
            packageName.packageName = "";
        }
    }

    private static JSONObject toJson(PackageNameHandler.PackageNameData packageName, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // With packageName "", no key is added; if an existing json was passed, that same object
        // is returned.
        if (packageName.packageName != null && !packageName.packageName.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 167), packageName.packageName);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel object, JSONObject json) {
        // Other JsonModel types fail this cast with ClassCastException.
        fromJson((PackageNameHandler.PackageNameData) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toJson((PackageNameHandler.PackageNameData) object, json);
    }
}
