// Stand-in for the Pangle SDK's own missing internals: reads the settings' flag text as SdkSettings
// keeps it (a flag is set when the text is "1" or "true"; written from its callers).
package com.bytedance.sdk.openadsdk.core.settings;

public final class FlagSet {
    private FlagSet() {
    }

    public static boolean parse(String text) {
        return "1".equals(text) || "true".equalsIgnoreCase(text);
    }
}
