// Stand-in for com.bytedance.sdk.openadsdk.core.bz.b, the Pangle SDK's click info (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): an empty JSON.
package com.bytedance.sdk.openadsdk.core.bz;

public class b {
    public org.json.JSONObject vf() {
        return new org.json.JSONObject();
    }

    /** The click info's builder (written from the UGen host core.ugeno.m.m): takes the touch's places,
     * times and device and builds the stand-in's empty click info. */
    public static class vf {
        public vf x(float v) { return this; }
        public vf cy(float v) { return this; }
        public vf qv(float v) { return this; }
        public vf m(float v) { return this; }
        public vf s(long v) { return this; }
        public vf vf(long v) { return this; }
        public vf m(int v) { return this; }
        public vf qv(int v) { return this; }
        public vf cy(int v) { return this; }
        public vf s(int v) { return this; }
        public vf vf(int v) { return this; }
        public vf vf(float v) { return this; }
        public vf s(float v) { return this; }

        public b vf() {
            return new b();
        }
    }
}
