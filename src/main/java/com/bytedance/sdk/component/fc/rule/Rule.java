/*
 * Holds one rule parsed from a JSONObject: an id, a label, a priority, a map of string attributes
 * and three ordered lists of Condition pairs. Each Condition pairs a key, which RuleSet uses to
 * look up another rule by id, with an expression that RuleSet evaluates. The constructor parses at
 * once, and the getters return the live collections, so a caller that changes them changes the
 * rule.
 */
package com.bytedance.sdk.component.fc.rule;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class Rule {

    private String id;
    /**
     * Attribute values are copied as strings through optString, whatever their JSON type.
     */
    private final Map<String, String> attributes = new HashMap<String, String>();
    private int priority;
    private String label;
    /**
     * Filled in JSON array order, which is the order RuleSet.matchPrimary evaluates them in.
     */
    private List<Condition> primaryConditions = new ArrayList<Condition>();
    private final List<Condition> secondaryConditions = new ArrayList<Condition>();
    private final List<Condition> fallbackConditions = new ArrayList<Condition>();

    /**
     * A null argument leaves every field at its default: id and label null and all collections
     * empty.
     */
    public Rule(final JSONObject json) {
        parse(json);
    }

    public List<Condition> getSecondaryConditions() {
        return secondaryConditions;
    }

    public Map<String, String> getAttributes() {
        return this.attributes;
    }

    public List<Condition> getPrimaryConditions() {
        return primaryConditions;
    }

    public String getLabel() {
        return this.label;
    }

    public String getId() {
        return this.id;
    }

    public List<Condition> getFallbackConditions() {
        return fallbackConditions;
    }

    /**
     * Calling this again on a built rule adds to the existing lists and map rather than replacing
     * them.
     */
    public void parse(final JSONObject json) {
        if (null == json) {
            return;
        }
        // optString and optInt give an empty string or 0 for an absent key, so missing fields do
        // not throw.
        id = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 30));
        priority = json.optInt(StringDecodeKt.decodeString(
                new byte[]{},
                3));
        label = json.optString(StringDecodeKt.decodeString(
                new byte[]{},
                16));
        JSONObject attr = json.optJSONObject(StringDecodeKt.decodeString(
                new byte[]{},
                206));
        // Each key of the attribute object becomes one entry, in the JSONObject's key iteration
        // order.
        for (Iterator<String> iterator = attr.keys(); iterator.hasNext(); ) {
            final String name = iterator.next();
            attributes.put(name, attr.optString(name));
        }

        // Primary
        JSONArray primarys = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 78));
        // The array form takes precedence; the single-object form is read only when the array key
        // is absent or not an array, and gives at most one primary condition.
        if (null != primarys) {
            for (int j = 0; j < primarys.length(); ++j) {
                final JSONObject tempObject = primarys.optJSONObject(j);
                // Entries that are not objects are skipped, so the list can be shorter than the
                // array.
                if (null != tempObject) {
                    primaryConditions.add(new Rule.Condition(tempObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 109)), tempObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 252))));
                }
            }
        } else {
            JSONObject primary = json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 116));
            if (null != primary) {
                primaryConditions.add(new Rule.Condition(primary.optString(NativeStringDecoder.decodeString(new byte[]{}, 79)), primary.optString(NativeStringDecoder.decodeString(new byte[]{}, 11))));
            }
        }




        // Secondary
        JSONObject secondarys = json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 180));
        // A missing secondary object is replaced by an empty one, which leaves both the secondary
        // and the fallback lists empty without further null checks.
        if (null == secondarys) {
            secondarys = new JSONObject();
        }
        JSONArray next = secondarys.optJSONArray(StringDecodeKt.decodeString(
                new byte[]{},
                214));
        if (null == next) {
            next = new JSONArray();
        }
        // For example, an array of three entries whose middle entry is a number yields two
        // conditions.
        for (int j = 0; j < next.length(); ++j) {
            final JSONObject tempObject = next.optJSONObject(j);
            if (null != tempObject) {
                Condition tempCondition = new Condition(tempObject.optString(StringDecodeKt.decodeString(
                        new byte[]{},
                        6)), tempObject.optString(StringDecodeKt.decodeString(
                        new byte[]{},
                        141)));
                secondaryConditions.add(tempCondition);
            }
        }

        // Fallback
        JSONArray fallbackConditionsJSONArray = secondarys.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 118));
        // Fallback conditions come from a second array inside the same secondary object, not from
        // the top-level JSON.
        if (null == fallbackConditionsJSONArray) {
            fallbackConditionsJSONArray = new JSONArray();
        }
        for (int j = 0; j < fallbackConditionsJSONArray.length(); ++j) {
            final JSONObject tempObject = fallbackConditionsJSONArray.optJSONObject(j);
            if (null != tempObject) {
                Condition tempCondition = new Condition(tempObject.optString(StringDecodeKt.decodeString(
                        new byte[]{},
                        58)), tempObject.optString(StringDecodeKt.decodeString(
                        new byte[]{},
                        173)));
                fallbackConditions.add(tempCondition);
            }
        }
    }

    /**
     * Has no setters; the key names the rule returned on a match and the expression is the text
     * handed to RuleSet's evaluator.
     */
    public static class Condition {

        private String key;
        private String expression;

        public Condition(final String key, final String expression) {
            this.key = key;
            this.expression = expression;
        }

        public String getExpression() {
            return expression;
        }

        public String getKey() {
            return key;
        }
    }
}
