// Stand-in for the Pangle SDK's own missing internals: the default values of the SDK's settings (written
// from its callers: the batch flag of a client whose settings never arrived, 1 as SdkSettings' own).
package com.bytedance.sdk.openadsdk.common.defaults;

public final class DefaultValues {
    private DefaultValues() {
    }

    public static int getDefaultFlag() {
        return 1;
    }
}
