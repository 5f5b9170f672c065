/*
 * Builds a name and a list of tags from a map whose tag entry holds the text of a JSON array. Any
 * failure while reading is logged instead of thrown, leaving whatever was set before it.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;

public class TagsConfig {

    private String name = "";
    private List<String> tags = new ArrayList<>();

    public TagsConfig(Map<String, Object> jsonObject) {
        try {
            // A value that is not a String throws ClassCastException, which is caught below. A
            // missing key sets name to null, replacing the "" default.
            name = (String) jsonObject.get(NativeStringDecoder.decodeString(new byte[]{-31, -108, -30, -128, -41, -99, -22, 50, 102, 85, 23, -17, -43, -2, -15}, 236));
            String tagsStr = (String) jsonObject.get(StringDecodeKt.decodeString(new byte[]{}, 31));
            // A null or empty tag string returns early and keeps the initial empty list.
            if (TextUtils.isEmpty(tagsStr)) {
                return;
            }
            // If this text is not a valid JSON array, the parse throws before tags is replaced, so
            // getTags returns an empty list.
            JSONArray array = new JSONArray(tagsStr);
            tags = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // optString turns non-string elements into text; for example, the element 5
                // becomes "5".
                tags.add(array.optString(i));
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    public List<String> getTags() {
        return tags;
    }

    public String getName() {
        return name;
    }
}
