/*
 * Saves ad slot objects as strings in a key-value store, which mp.vf opens once for the class, and
 * reads them back by the same key. Any exception in either direction is swallowed, so a failed
 * read returns null and a failed write stores nothing.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.vf.vf;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.device2.i;
import com.bytedance.sdk.openadsdk.core.device2.mp;

import app.codec.strings.StringDecodeKt;

/**
 * 按 key 持久化缓存广告信息
 */
public class m {

    private static final com.bytedance.sdk.component.qv.vf.s vf = mp.vf(StringDecodeKt.decodeString(new byte[]{}, 112));

    public com.bytedance.sdk.openadsdk.kk.m.m.s vf(String key) {
        try {
            return i.vf(vf.s(key, (String) null));
        } catch (Throwable ignored) {
        }
        return null;
    }

    public void vf(String key, com.bytedance.sdk.openadsdk.kk.m.m.s adSlot) {
        try {
            if (adSlot != null && !TextUtils.isEmpty(key)) {
                // The key goes into the serializer as well as being the store key, and nothing is
                // written for a null slot or an empty key.
                String value = i.vf(adSlot, key).toString();
                vf.vf(key, value);
            }
        } catch (Throwable ignored) {
        }
    }

}
