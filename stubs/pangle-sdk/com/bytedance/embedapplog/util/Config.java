// Stand-in for com.bytedance.embedapplog.util.Config, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.embedapplog.util;

/** The AppLog SDK's per-channel configuration values. */
public class Config {
    private final String primaryValue;
    private final String[] primaryValues;
    private final String secondaryValue;
    private final String[] secondaryValues;
    private final String tertiaryValue;
    private final String quaternaryValue;

    private Config(Builder b) {
        primaryValue = b.primaryValue;
        primaryValues = b.primaryValues;
        secondaryValue = b.secondaryValue;
        secondaryValues = b.secondaryValues;
        tertiaryValue = b.tertiaryValue;
        quaternaryValue = b.quaternaryValue;
    }

    public String getPrimaryValue() { return primaryValue; }
    public String[] getPrimaryValues() { return primaryValues; }
    public String getSecondaryValue() { return secondaryValue; }
    public String[] getSecondaryValues() { return secondaryValues; }
    public String getTertiaryValue() { return tertiaryValue; }
    public String getQuaternaryValue() { return quaternaryValue; }

    public static class Builder {
        private String primaryValue;
        private String[] primaryValues;
        private String secondaryValue;
        private String[] secondaryValues;
        private String tertiaryValue;
        private String quaternaryValue;

        public Builder setPrimaryValue(String v) { primaryValue = v; return this; }
        public Builder setPrimaryValues(String[] v) { primaryValues = v; return this; }
        public Builder setSecondaryValue(String v) { secondaryValue = v; return this; }
        public Builder setSecondaryValues(String[] v) { secondaryValues = v; return this; }
        public Builder setTertiaryValue(String v) { tertiaryValue = v; return this; }
        public Builder setQuaternaryValue(String v) { quaternaryValue = v; return this; }

        public Config build() {
            return new Config(this);
        }
    }
}
