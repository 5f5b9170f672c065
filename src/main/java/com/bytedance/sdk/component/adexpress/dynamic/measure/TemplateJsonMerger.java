/*
 * Builds a render JSON object from a list of templates. findMergedJson picks the first item whose
 * type equals pickNum and passes its data to mergeJson. mergeJson folds one nested object of the
 * template over another, copies the template's top-level keys, sets one fixed entry and copies
 * fields from the ad data into a nested object of the result.
 */
package com.bytedance.sdk.component.adexpress.dynamic.measure;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateInfo;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Iterator;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateJsonMerger {
    /**
     * Returns null for a null or empty list, when no non-null item has a matching type, or when
     * the matched item has no data; with duplicate types the earliest item wins.
     */
    public JSONObject findMergedJson(List<TemplateInfo.TemplateItem> tempStrings, int pickNum, JSONObject adData) {
        if (tempStrings != null && tempStrings.size() > 0) {

            TemplateInfo.TemplateItem tempInfo = null;

            for (TemplateInfo.TemplateItem item : tempStrings) {
                if (item != null && item.type == pickNum) {
                    tempInfo = item;
                    break;
                }
            }

            if (tempInfo == null) {
                return null;
            }

            JSONObject temp = tempInfo.data;
            if (temp == null) {
                return null;
            }
            return mergeJson(temp, adData);
        }
        return null;
    }

    /**
     * The template is changed in place: override keys are written into the template's own base
     * object, which the result then holds.
     */
    public static JSONObject mergeJson(JSONObject temp, JSONObject data) {
        JSONObject obj = new JSONObject();
        try {
            String str1 = StringDecodeKt.decodeString(new byte[] {}, 114);
            String str2 = StringDecodeKt.decodeString(new byte[] {}, 138);
            JSONObject baseValues = temp.optJSONObject(str1);
            JSONObject overrideValues = temp.optJSONObject(str2);
            // Override entries replace base entries that share a key.
            Iterator<String> keys = overrideValues.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                baseValues.put(key, overrideValues.opt(key));
            }

            String str3 = NativeStringDecoder.decodeString(new byte[] {}, 85);
            String str4 = NativeStringDecoder.decodeString(new byte[] {}, 233);

            // One decoded top-level key is dropped, another is replaced by the merged base object,
            // and the rest are copied as they are.
            Iterator<String> keys2 = temp.keys();
            while (keys2.hasNext()) {
                String key = keys2.next();
                if (!TextUtils.equals(key, str3)) {
                    if (TextUtils.equals(key, str4)) {
                        obj.put(key, baseValues);
                    } else {
                        obj.put(key, temp.opt(key));
                    }
                }
            }

            // A fixed decoded key is set to a fixed decoded value, replacing any value copied from
            // the template.
            obj.put(NativeStringDecoder.decodeString(new byte[] {}, 115), NativeStringDecoder.decodeString(new byte[] {}, 136));

            String str5 = StringDecodeKt.decodeString(new byte[] {}, 196);
            String str6 = StringDecodeKt.decodeString(new byte[] {}, 97);

            // Copies every ad data field except one decoded key into a nested object of the
            // result; this is skipped if either object is missing, and existing keys are
            // overwritten.
            JSONObject sourceValues = data.optJSONObject(str5);
            JSONObject targetValues = obj.optJSONObject(str6);
            if (sourceValues != null && targetValues != null) {
                Iterator<String> keys3 = sourceValues.keys();
                while (keys3.hasNext()) {
                    String key = keys3.next();
                    if (!StringDecodeKt.decodeString(new byte[] {}, 63).equals(key)) {
                        targetValues.put(key, sourceValues.opt(key));
                    }
                }
            }
        } catch (JSONException ignored) {
        }
        // A JSONException stops merging and returns whatever was built so far, never null.
        return obj;
    }
}
