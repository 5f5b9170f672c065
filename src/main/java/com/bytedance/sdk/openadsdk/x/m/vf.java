/*
 * Base for event objects that may carry a video info: subclasses attach it through the setter and,
 * inside their own a_, call vf(JSONObject) to copy fields from it into the output. Until a
 * non-null video info is attached, the helper adds nothing.
 */
package com.bytedance.sdk.openadsdk.x.m;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public abstract class vf implements qv {
    private com.bykv.vk.openvk.component.video.api.m.qv vf;
    
    public void vf(com.bykv.vk.openvk.component.video.api.m.qv videoInfo) {
        this.vf = videoInfo;
    }
    
    public com.bykv.vk.openvk.component.video.api.m.qv vf() {
        return vf;
    }
    
    /**
     * Writes nothing when either the video info or the target is null. Exceptions are swallowed,
     * so fields put before a failure stay in the target.
     */
    public void vf(JSONObject jsonObject) {
        try {
            com.bykv.vk.openvk.component.video.api.m.qv videoInfo = vf;
            if (videoInfo != null && jsonObject != null) {
                JSONObject others = videoInfo.vf();
                jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 247), vf.s());
                jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 148), vf.m());
                jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 78), vf.qv());
                // optInt yields 0 when the key is missing from the video info's JSON.
                jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 77), others.optInt(StringDecodeKt.decodeString(new byte[]{}, 2)));
                
                JSONObject nested = others.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 115));
                // optJSONObject returns null for a missing or non-object value, and putting null
                // removes the key instead of storing it.
                jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 153), nested);
            }
        } catch (Exception ignored) {
        }
    }
}
