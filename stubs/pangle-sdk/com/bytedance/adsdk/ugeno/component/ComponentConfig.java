/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. A component's configuration: its style (name, tag, type, value, attributes) and the ad data it reports. */
package com.bytedance.adsdk.ugeno.component;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ComponentConfig {
    private final StyleInfo styleInfo;
    private final JSONObject data;

    public ComponentConfig(StyleInfo styleInfo, JSONObject data) {
        this.styleInfo = styleInfo;
        this.data = data;
    }

    public static ComponentConfig parse(JSONObject json, JSONObject data) {
        if (json == null) {
            return null;
        }
        Map<String, String> attributes = new HashMap<>();
        JSONObject attrs = json.optJSONObject("attrs");
        if (attrs != null) {
            Iterator<String> keys = attrs.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                attributes.put(key, attrs.optString(key));
            }
        }
        StyleInfo info = new StyleInfo(json.optString("name"), json.optString("tag"),
                json.optString("type"), json.optString("value"), attributes);
        return new ComponentConfig(info, data);
    }

    public StyleInfo getStyleInfo() {
        return styleInfo;
    }

    public JSONObject getData() {
        return data;
    }

    public static class StyleInfo {
        private final String name;
        private final String tag;
        private final String type;
        private final String value;
        private final Map<String, String> attributes;

        public StyleInfo(String name, String tag, String type, String value, Map<String, String> attributes) {
            this.name = name;
            this.tag = tag;
            this.type = type;
            this.value = value;
            this.attributes = attributes;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public Map<String, String> getAttributes() {
            return attributes;
        }
    }
}
