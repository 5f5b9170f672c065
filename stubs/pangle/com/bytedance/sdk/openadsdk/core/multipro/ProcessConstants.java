// Stand-in for the Pangle SDK's own missing internals: the multi-process provider's address.
package com.bytedance.sdk.openadsdk.core.multipro;

public final class ProcessConstants {
    /** Base of the content URI through which the SDK's processes share state. */
    public static final String PROVIDER_URI = "content://com.qhx.ssewm.TTMultiProvider";

    private ProcessConstants() {
    }
}
