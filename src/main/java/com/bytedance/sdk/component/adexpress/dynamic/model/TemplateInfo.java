/*
 * Builds a TemplateInfo from a JSON payload whose item list is itself stored as a JSON string.
 * parse returns null for a null payload. Otherwise it returns an object with a non-null items list
 * plus style, script and title strings.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import com.bytedance.sdk.component.utils.ErrorLogger;
import com.runtime.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateInfo {

    public String title;
    public List<TemplateItem> items;
    public String style;
    public String script;

    public static TemplateInfo parse(JSONObject payload) {
        if (payload == null) {
            return null;
        }
        TemplateInfo templateData = new TemplateInfo();
        // optString gives an empty string when the field is absent, which makes the JSONArray
        // constructor throw, so items ends up empty.
        String itemsStr = payload.optString(StringDecoder.decodeString(new byte[]{}, 137));
        List<TemplateItem> items = new ArrayList<>();
        try {
            JSONArray itemsArray = new JSONArray(itemsStr);
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject itemJson = itemsArray.optJSONObject(i);
                // Elements that are not objects are skipped.
                if (itemJson == null) {
                    continue;
                }
                TemplateItem item = new TemplateItem();
                item.type = itemJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 248));
                // Each item's data is a JSON string parsed on its own. A bad one throws and ends
                // the loop, and the items already added are kept.
                item.data = new JSONObject(itemJson.optString(StringDecoder.decodeString(new byte[]{}, 183)));
                items.add(item);
            }
        } catch (JSONException e) {
            ErrorLogger.logError(e);
        }
        templateData.items = items;
        // These fields are read after the try block, so a broken item list never stops them from
        // being set.
        templateData.style = payload.optString(StringDecodeKt.decodeString(new byte[]{}, 113));
        templateData.script = payload.optString(StringDecodeKt.decodeString(new byte[]{}, 196));
        templateData.title = payload.optString(StringDecoder.decodeString(new byte[]{}, 149));
        return templateData;
    }

    public static class TemplateItem {
        public int type;
        public JSONObject data;
    }

}
