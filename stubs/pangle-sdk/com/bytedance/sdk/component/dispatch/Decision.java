// Stands for the Pangle SDK's JS-bridge permission level (missing from the tree), lowest first;
// written from DomainPolicy and UrlRouter, which compare and parse them.
package com.bytedance.sdk.component.dispatch;

public enum Decision {
    BLOCK, DEFAULT, ALLOW, WHITELISTED;

    public static Decision fromString(String value) {
        for (Decision decision : values()) {
            if (decision.name().equalsIgnoreCase(value)) {
                return decision;
            }
        }
        return DEFAULT;
    }
}
