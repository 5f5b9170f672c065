// Stand-in for com.bytedance.sdk.component.x.v, the Pangle SDK image loader's request as its step
// listener sees it (the SDK's missing internals); written from its caller openadsdk.v.m.
package com.bytedance.sdk.component.x;

public interface v {
    String s();

    String m();

    String qv();

    /** The request's image kind. */
    String uv();
}
