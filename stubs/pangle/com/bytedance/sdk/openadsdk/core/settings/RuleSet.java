// Stand-in for the Pangle SDK's own missing internals: the settings' rule list as SdkSettings
// keeps it: the comma-separated entries of its text (written from its callers).
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class RuleSet {
    private final List<String> rules = new ArrayList<>();

    public static RuleSet parse(String text) {
        RuleSet set = new RuleSet();
        if (!TextUtils.isEmpty(text)) {
            for (String rule : text.split(",")) {
                if (!TextUtils.isEmpty(rule.trim())) {
                    set.rules.add(rule.trim());
                }
            }
        }
        return set;
    }
}
