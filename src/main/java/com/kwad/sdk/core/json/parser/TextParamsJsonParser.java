/*
 * Maps the text of a copy-text parameter object to and from an org.json object, with keys from a
 * run-time decoder. The public methods cast the model and pass it to the private helpers. Reading
 * leaves the model unchanged for a null json, and writing adds the text only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.actions.ClipboardHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

/* Reads and writes ClipboardHandler.CopyTextParams as JSON; empty text is not written. */
public final class TextParamsJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, org.json.JSONObject json) {
        readFields((ClipboardHandler.CopyTextParams) model, json);
    }

    @Override
    public final org.json.JSONObject toJson(JsonModel model, org.json.JSONObject json) {
        return writeFields((ClipboardHandler.CopyTextParams) model, json);
    }

    private static void readFields(ClipboardHandler.CopyTextParams copyTextParams, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        copyTextParams.text = json.optString(StringDecodeKt.decode(new byte[]{}, 59));
        // optString reports a JSON null as the text "null", so it is reset to empty here. A
        // literal "null" string is emptied too, and a missing key already gives an empty string.
        if (org.json.JSONObject.NULL.toString().equals(copyTextParams.text)) {
            copyTextParams.text = "";
        }
    }

    private static org.json.JSONObject writeFields(ClipboardHandler.CopyTextParams copyTextParams, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        String text = copyTextParams.text;
        // Null and empty text are both skipped, so the returned object may have no entries.
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 84), copyTextParams.text);
        }
        return json;
    }
}
