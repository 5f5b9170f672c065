// Stand-in for com.bytedance.sdk.component.x.s.cy, the Pangle SDK image loader's request timings (the SDK's missing internals);
// written from its caller openadsdk.v.vf: start, response and end times.
package com.bytedance.sdk.component.x.s;

public class cy {
    private long start;
    private long response;
    private long end;

    public void vf(long time) {
        this.start = time;
    }

    public void s(long time) {
        this.response = time;
    }

    public void m(long time) {
        this.end = time;
    }
}
