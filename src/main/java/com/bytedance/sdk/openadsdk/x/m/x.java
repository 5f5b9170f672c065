/*
 * Holds two longs set through setters and writes them into a caller-supplied JSONObject in a_.
 * Values never set are written as 0, and errors go to n.vf.
 */
package com.bytedance.sdk.openadsdk.x.m;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class x implements qv {
    private long s;
    private long vf;

    @Override
    public void a_(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 146), vf);
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 37), s);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.n.vf(e);
        }
    }
    
    public void s(long startTime) {
        this.s = startTime;
    }
    
    public void vf(long endTime) {
        this.vf = endTime;
    }
}
