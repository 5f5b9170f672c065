/*
 * Groups named rules read from a JSON object whose first key is the set's name and whose value
 * holds a kind, a deferred flag and an array of rules. The rules are parsed either in the
 * constructor or, when deferred, inside getRule and getSelectedRule. Each match method walks one
 * of a rule's condition lists, evaluates every expression against a JSON object merged with a host
 * map, and returns the rules named by the conditions that pass.
 */
package com.bytedance.sdk.component.fc.rule;

import android.text.TextUtils;

import com.bytedance.adsdk.function.expression.ExpressionParser;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class RuleSet {

    private String name;
    private boolean deferred = false;
    /**
     * Keyed by Rule.getId(); a later rule with the same id replaces the earlier one.
     */
    private final Map<String, Rule> rulesByName = new HashMap<String, Rule>();
    private Rule selectedRule;
    private String kind;
    private JSONObject pendingJson;

    public RuleSet(final JSONObject json) {
        // Only the first key returned by the iterator is read; any other top-level keys are
        // ignored.
        final Iterator<String> iterator = json.keys();
        final String key = iterator.next();
        name = key;
        final JSONObject ruleObject = json.optJSONObject(key);

        kind = ruleObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 73));
        deferred = ruleObject.optBoolean(StringDecodeKt.decodeString(
                new byte[]{},
                255));
        // When deferred, the JSON is kept and parsing happens inside getRule and getSelectedRule
        // instead.
        if (!deferred) {
            parseRules(ruleObject);
        } else {
            pendingJson = ruleObject;
        }
    }

    private void parseRules(final JSONObject ruleObject) {
        JSONArray jsonarray = ruleObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 136));
        for (int j = 0; j < jsonarray.length(); j++) {
            final JSONObject tempObject = jsonarray.optJSONObject(j);
            final Rule tempRule = new Rule(tempObject);
            rulesByName.put(tempRule.getId(), tempRule);
            // The selected id is read again for each rule; if several rules share it the last one
            // wins, and no match leaves selectedRule null.
            final String tempSelected = ruleObject.optString(StringDecodeKt.decodeString(
                    new byte[]{},
                    198));
            if (tempRule.getId().equals(tempSelected)) {
                selectedRule = tempRule;
            }
        }
    }


    public List<Rule> matchPrimary(final Rule rule, final JSONObject main, final Map<String, Object> hostMap) {
        List<Rule.Condition> conditions = rule.getPrimaryConditions();
        List<Rule> matchedRules = new ArrayList<>();
        // Conditions are checked in list order, and getRule's result is added without a null
        // check, so a key that names no rule adds null to the list.
        for (Rule.Condition condition : conditions) {
            if (condition != null && evaluateCondition(condition.getExpression(), main, hostMap)) {
                Rule matchedRule = getRule(condition.getKey());
                matchedRules.add(matchedRule);
            }
        }
        return matchedRules;
    }

    public String getName() {
        return this.name;
    }

    public List<Rule> matchSecondary(final Rule rule, final JSONObject jsonObject, final Map<String, Object> hostMap) {
        // Walks the rule's fallback list, while matchSecondaryConditions walks its secondary list.
        return matchConditions(jsonObject, hostMap, rule.getFallbackConditions());
    }

    public Rule getRule(final String name) {
        // deferred stays true, so every call reruns parseRules on pendingJson; map entries with
        // equal ids are replaced rather than doubled.
        if (deferred) {
            parseRules(pendingJson);
        }
        return rulesByName.get(name);
    }

    public Rule getSelectedRule() {
        if (deferred) {
            parseRules(pendingJson);
        }
        return selectedRule;
    }

    public List<Rule> matchSecondaryConditions(final Rule rule, final JSONObject main, final Map<String, Object> hostMap) {
        return matchConditions(main, hostMap, rule.getSecondaryConditions());
    }

    private List<Rule> matchConditions(final JSONObject main, final Map<String, Object> main2, final List<Rule.Condition> secondaryConditions) {
        List<Rule> matchedRules = new ArrayList<>();
        if (secondaryConditions.isEmpty()) {
            return matchedRules;
        }
        for (Rule.Condition condition : secondaryConditions) {
            if (condition != null) {
                // Unlike matchPrimary, a key that names no rule is skipped before its expression
                // is evaluated.
                final Rule rule = getRule(condition.getKey());
                if (rule != null && evaluateCondition(condition.getExpression(), main, main2)) {
                    matchedRules.add(rule);
                }
            }
        }
        return matchedRules;
    }

    private static boolean evaluateCondition(final String expression, final JSONObject main, final Map<String, Object> main2) {
        // An empty expression or a null host map counts as a match.
        if (TextUtils.isEmpty(expression) || main2 == null) {
            return true;
        }
        boolean condition = false;
        try {
            // Host entries are written into main itself, so the caller's object keeps them after
            // the call and they overwrite fields of the same name.
            for (Map.Entry<String, Object> entry : main2.entrySet()) {
                String key = entry.getKey();
                if (!TextUtils.isEmpty(key)) {
                    main.put(key, entry.getValue());
                }
            }
            // Only expressions wrapped by the two decoded markers are evaluated; the substring
            // drops the first two and the last character, so a 10-character expression passes
            // characters 2 through 8. Any other expression, or any thrown error, yields false.
            if (expression.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 112))
                    && expression.endsWith(NativeStringDecoder.decodeString(new byte[]{}, 43))) {
                condition = Boolean.parseBoolean(ExpressionParser.parse(expression.substring(2, expression.length() - 1)).evaluate(main).toString());
            }
        } catch (Throwable throwable) {
        }

        return condition;
    }
}
