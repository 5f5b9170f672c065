// Stand-in for the Pangle SDK's own missing internals: the record of a touch on a UGen page (written
// from its caller, the page host core.ugeno.ei.vf): the places, times, device, tool and source of the
// touch; the stand-in keeps none of them.
package com.bytedance.sdk.openadsdk.core.config;

public class fc {
    public void m(int deviceId) { }
    public void s(int toolType) { }
    public void qv(int source) { }
    public void cy(int rawX) { }
    public void x(int rawY) { }
    public void vf(float downX) { }
    public void s(float downY) { }
    public void m(float upX) { }
    public void qv(float upY) { }
    public void vf(long downTime) { }
    public void s(long upTime) { }
    public void vf(boolean touched) { }
}
