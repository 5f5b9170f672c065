// Stand-in for com.bytedance.sdk.openadsdk.core.nativeexpress.fc, the Pangle SDK's express-view
// action target (the SDK's missing internals); written from its caller ugeno.express.vf.vf and
// its implementer ugeno.render.vf.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public interface fc {
    /** A template action's value for the view. */
    void s(int value);
}
