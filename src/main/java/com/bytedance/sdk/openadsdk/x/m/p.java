/*
 * Writes four event values into a caller-supplied JSONObject and then appends the base class's
 * video fields. The values come from the setters below, each of which can be called any number of
 * times before a_. Fields never set go out as 0, and an unset string is not stored.
 */
package com.bytedance.sdk.openadsdk.x.m;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class p extends vf {
    private long m;
    private long qv;
    private long s;
    private String vf;

    @Override
    public void a_(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            // Putting a null String removes the key under org.json rules, so the output has no
            // entry rather than an explicit null.
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 188), vf);
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 29), s);
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 141), m);
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 33), qv);
            // Runs after the own fields so the base helper's video fields are added last, and only
            // when a video info was attached.
            vf(jsonObject);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.n.vf(e);
        }
    }
    
    public void m(long maxProgress) {
        this.qv = maxProgress;
    }
    
    public void s(long playDuration) {
        this.m = playDuration;
    }
    
    public void vf(String sessionId) {
        this.vf = sessionId;
    }
    
    public void vf(long startTime) {
        this.s = startTime;
    }
}
