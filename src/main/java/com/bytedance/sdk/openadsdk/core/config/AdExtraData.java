/*
 * Wraps one JSON object describing an extra ad field, exposing its numeric type, name and value
 * plus the raw object, and carries a mutable consumed flag that callers set once they have used
 * the entry.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.bytedance.sdk.openadsdk.core.ugeno.template2.TemplateParams;
import com.strings.runtime.primary.PrimaryStringDecoder;

import strings.runtime.secondary.codec.table.SecondaryStringDecoder;

import org.json.JSONObject;

public class AdExtraData {

    private String name;
    private String value;
    private int typeId;
    private JSONObject raw;
    private boolean consumed;

    /**
     * With null json the fields stay null or 0 and both raw accessors return null.
     */
    public AdExtraData(JSONObject json) {
        if (json != null) {
            raw = json;
            typeId = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 71));
            name = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 173));
            value = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 98));
        }

        TemplateParams params = new TemplateParams();
        params.setValue(getValue());
        params.setName(getName());
    }

    public String getValue() {
        return value;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }

    public JSONObject getRawJson() {
        return raw;
    }

    /**
     * Returns the same object as getRawJson.
     */
    public JSONObject getJsonData() {
        return raw;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }
}
