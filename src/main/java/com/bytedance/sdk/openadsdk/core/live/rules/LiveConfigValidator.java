/*
 * Decides from a JSON config string whether a section is present but holds no usable entry, and
 * reads one int from a map. isExcluded parses the config and checks for its section object, then
 * negates hasValidItem, which parses the string again. hasValidItem needs a state of 1 and at
 * least one item whose flag is 1 and whose two numeric fields are both positive. Any parse error
 * makes either method return false, so a broken config is never excluded.
 */
package com.bytedance.sdk.openadsdk.core.live.rules;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveConfigValidator {

    /**
     * 配置中存在指定对象，但其中没有有效条目时返回 true
     * @param config JSON 配置字符串
     * @return true=没有有效条目，false=配置为空、解析失败、缺少指定对象或存在有效条目
     */
    public static boolean isExcluded(String config) {
        try {
            if (TextUtils.isEmpty(config)) {
                return false;
            }
            JSONObject json = new JSONObject(config);
            JSONObject sectionJson = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 138));
            if (sectionJson == null) {
                return false;
            }
            // The string is parsed a second time here, and the result is inverted, so excluded
            // means no valid item was found.
            boolean isItem = hasValidItem(config);
            return !isItem;
        } catch (Exception e) {
        }
        // Reached only when parsing or a lookup throws.
        return false;
    }

    private static boolean hasValidItem(String config) {
        try {
            if (TextUtils.isEmpty(config)) {
                return false;
            }
            JSONObject json = new JSONObject(config);
            JSONObject sectionJson = json.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 122));
            if (sectionJson == null) {
                return false;
            }
            // optInt yields 0 for a missing key, so a config without a state is treated as
            // inactive.
            int state = sectionJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 247));
            JSONArray items = sectionJson.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 255));
            // 只要有1个数据有效
            if (state != 1) {
                return false;
            }
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    int flag = item.optInt(StringDecodeKt.decodeString(new byte[]{}, 186));
                    long longValue = item.optLong(StringDecodeKt.decodeString(new byte[]{}, 16));
                    int intValue = item.optInt(StringDecodeKt.decodeString(new byte[]{}, 38));
                    // Example: flag 1, long field 1000 and int field 3 returns true at once, while
                    // an int field of 0 skips that item and the scan goes on.
                    if (flag == 1 && intValue > 0 && longValue > 0) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 从 Map 中安全获取整型值
     * @param param Map 参数
     * @return 整型值，获取失败时返回默认值 0
     */
    public static int getIntFromMap(Map<String, Object> param) {
        int def = 0;
        try {
            // The cast unboxes through Integer, so a null map, a missing key or a Long value
            // throws and the result stays 0.
            int v = (int) param.get(StringDecodeKt.decodeString(new byte[]{}, 135));
            def = v;
        } catch (Exception e) {
        }
        return def;
    }
}
