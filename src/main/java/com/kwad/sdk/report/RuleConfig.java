/*
 * Parses the top-level reporting configuration: an interval and an array of rules. Rules are
 * parsed and stored in array order, and RuleManager tries them in that order.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import app.codec.strings.StringDecodeKt;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RuleConfig implements JsonConvertible {

    public long intervalTime;

    public List<Rule> rules;

    public final long getIntervalTime() {
        // A zero or negative stored value falls back to 5000. For example, a config value of -1
        // reads back as 5000.
        return intervalTime > 0 ? intervalTime : 5000;
    }

    public final void parseJson(@Nullable JSONObject json) {
        // The interval is read as an int and defaults to 5000 when its key is missing.
        intervalTime = json.optInt(StringDecodeKt.decodeString(new byte[] {
         }, 204), 5000);
        rules = new ArrayList<>();
        JSONArray array = json.optJSONArray(NativeStringDecoder.decodeString(new byte[] { }, 165));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                Rule rule = new Rule();
                // A non-object entry yields null. Rule.parseJson then returns early, but the rule
                // is still added to the list.
                rule.parseJson(array.optJSONObject(i));
                rules.add(rule);
            }
        }
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }
}
