// Stand-in for the Pangle SDK's own missing internals: a device-id provider's answer as the SDK's
// id and token code read it (written from its callers: the provider's type and its id record).
package com.bytedance.sdk.openadsdk.config;

public class ConfigInfo {
    private final String type;
    private final com.bytedance.embedapplog.cy.vf source;

    public ConfigInfo(String type, com.bytedance.embedapplog.cy.vf source) {
        this.type = type;
        this.source = source;
    }

    public String getType() {
        return type;
    }

    public com.bytedance.embedapplog.cy.vf getSource() {
        return source;
    }
}
