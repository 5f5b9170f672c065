// Stand-in for com.bytedance.sdk.component.x.cy, the Pangle SDK image loader's network request (the SDK's missing internals);
// written from its reader openadsdk.v.vf: its address, whether to time it and to keep the response headers,
// and its step listener.
package com.bytedance.sdk.component.x;

public interface cy {
    /** Told a step of the request. */
    interface vf {
        void vf(int step, Object data);
    }

    String vf();

    boolean m();

    vf qv();

    boolean s();
}
