// Stand-in for com.bytedance.sdk.openadsdk.core.p.uv, a Pangle SDK request with a result callback (its
// missing internals; written from its caller core.live.vf.x): nothing is requested, the callback is not told.
package com.bytedance.sdk.openadsdk.core.p;

public class uv {
    public void vf(vf callback) {
    }

    public interface vf {
        void vf();

        void vf(String message);

        void vf(boolean value);
    }
}
