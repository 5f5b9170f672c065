// Stand-in for the Pangle SDK's own missing internals: the message of a load error code (written from its
// caller core.component.preload.AdPreloader): no message texts here.
package com.bytedance.sdk.openadsdk.core;

public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String getMessage(int code) {
        return null;
    }
}
