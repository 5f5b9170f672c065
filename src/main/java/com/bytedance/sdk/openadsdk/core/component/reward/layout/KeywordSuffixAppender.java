/*
 * Returns the input unchanged unless debug logging is on and the input is non-empty. Otherwise,
 * for each configured tag found in the text, it appends a separator and the config's name. The
 * separator used depends on whether the text already contains a decoded marker.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.config.TagsConfig;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class KeywordSuffixAppender {
    public static String appendKeywordSuffix(String str) {
        if (!LogUtils.isDebug()) {
            return str;
        }
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        TagsConfig tagsConfig = new TagsConfig(GlobalConfig.getInstance().getTagSettings());
        StringBuilder sb = new StringBuilder(str);
        // The containment checks run on the growing builder, so text appended for one tag counts
        // for later tags, and every matching tag appends the name again.
        for (String keyword : tagsConfig.getTags()) {
            if (sb.toString().contains(keyword)) {
                if (sb.toString().contains(NativeStringDecoder.decodeString(new byte[]{-65}, 228))) {
                    sb.append(NativeStringDecoder.decodeString(new byte[]{-74}, 210));
                    sb.append(tagsConfig.getName());
                } else {
                    sb.append(StringDecodeKt.decodeString(new byte[0], 68));
                    sb.append(tagsConfig.getName());
                }
            }
        }
        return sb.toString();
    }
}
