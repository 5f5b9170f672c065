package com.bytedance.sdk.openadsdk.x.m;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * Holds two longs and an int count that are filled through setters and written into a
 * caller-supplied JSONObject by a_. A null target is ignored, and errors are handed to n.vf.
 */
public class uv implements qv {
    private long s;
    private long vf;
    private int m = 0;

    @Override
    public void a_(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 33), vf);
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 171), s);
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 111), m);
        } catch (Throwable t) {
            com.bytedance.sdk.component.utils.n.vf(t);
        }
    }
    
    public void s(long startTime) {
        this.s = startTime;
    }
    
    /**
     * Overload choice follows the argument's static type: vf(3) picks the int setter below and
     * changes the count, not this field, so pass a long here.
     */
    public void vf(long endTime) {
        this.vf = endTime;
    }
    
    public void vf(int count) {
        this.m = count;
    }
}
