package com.bytedance.sdk.openadsdk.x.m;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * Holds a long and a boolean and writes both into a caller-supplied JSONObject when a_ is called.
 * Unset values go out as 0 and false, a null target is ignored, and errors go to n.vf.
 */
public class q implements qv {
    private boolean s;
    private long vf;

    @Override
    public void a_(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 4), vf);
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 215), s);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.n.vf(e);
        }
    }
    
    /**
     * Overloaded on parameter type: a long argument lands here, a boolean argument goes to the
     * overload below.
     */
    public void vf(long elapsed) {
        this.vf = elapsed;
    }
    
    public void vf(boolean visible) {
        this.s = visible;
    }
}
