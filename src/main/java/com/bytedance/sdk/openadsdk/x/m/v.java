package com.bytedance.sdk.openadsdk.x.m;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * Keeps two longs and two ints set through overloaded setters and writes all four into a
 * caller-supplied JSONObject in a_. Any field never set is written as 0, a null target is ignored,
 * and a failed put goes to n.vf.
 */
public class v implements qv {
    private int m;
    private int qv;
    private long s;
    private long vf;

    @Override
    public void a_(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 68), vf);
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 59), s);
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 14), m);
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 158), qv);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.n.vf(e);
        }
    }
    
    /**
     * s(long) and s(int) write different fields, so an int literal such as s(2) reaches the retry
     * setter, not this one.
     */
    public void s(long startTime) {
        this.s = startTime;
    }
    
    public void vf(long endTime) {
        this.vf = endTime;
    }
    
    public void s(int retryCount) {
        this.m = retryCount;
    }
    
    /**
     * Same overload rule: vf(int) sets qv, while vf(long) sets the other long field.
     */
    public void vf(int status) {
        this.qv = status;
    }
}
