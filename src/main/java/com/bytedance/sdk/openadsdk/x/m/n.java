/*
 * Writes one event into a caller-supplied JSONObject: the address and duration given to the
 * constructor, then one long taken from the attached video info, then the shared fields from the
 * base helper. A null target writes nothing, and any error is passed to n.vf instead of being
 * thrown.
 */
package com.bytedance.sdk.openadsdk.x.m;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class n extends vf {
    private String vf;
    private long s;

    public n(String url, long duration) {
        this.vf = url;
        this.s = duration;
    }

    @Override
    public void a_(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 218), vf);
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 187), s);
            
            // vf() returns whatever the base setter last stored, so this stays null and the extra
            // field is skipped until a video info has been attached.
            com.bykv.vk.openvk.component.video.api.m.qv videoInfo = vf();
            if (videoInfo != null) {
                // optLong gives 0 when the video info's JSON lacks the key, so an absent value is
                // written as 0 rather than left out.
                jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 56), videoInfo.vf().optLong(NativeStringDecoder.decodeString(new byte[]{}, 56)));
            }
            
            vf(jsonObject);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.n.vf(e);
        }
    }
}
