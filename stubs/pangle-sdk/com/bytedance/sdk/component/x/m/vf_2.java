// Stand-in for com.bytedance.sdk.component.x.m.vf (here vf_2), the Pangle SDK image loader's load
// failure (the SDK's missing internals); written from its caller openadsdk.v.m.
package com.bytedance.sdk.component.x.m;

public class vf_2 {
    private final int code;
    private final String message;
    private final Throwable cause;

    public vf_2(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public int vf() {
        return code;
    }

    public String s() {
        return message;
    }

    public Throwable m() {
        return cause;
    }
}
