/*
 * Pushes configuration into fc.s from two entry points. vf() applies a fixed set of values and
 * does so only on its first call, which the static flag s guards. s() then overrides values with
 * those read from the JSON returned by if__2.s().rv(). Each lookup in s() falls back to a default
 * when its key is absent.
 */
package com.bytedance.sdk.openadsdk.core.mp;

import com.bytedance.sdk.component.threadpool.fc;
import com.bytedance.sdk.component.threadpool.uv;
import com.bytedance.sdk.component.thread.s;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.mp_2;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class vf {
    /**
     * Set by vf() on its first call, so every later call returns before touching fc.s again.
     */
    private static boolean s;
    /**
     * Starts true and is overwritten by s() from settings; it is volatile so a write on one thread
     * is seen by readers on others.
     */
    public static volatile boolean vf = true;

    public static void s() {
        JSONObject settings = if__2.s().rv();
        // Without settings nothing changes, leaving whatever vf() or an earlier call applied.
        if (settings == null) {
            return;
        }
        fc INSTANCE = fc.s;
        int optInt = settings.optInt(NativeStringDecoder.decodeString(new byte[]{}, 124), 50);
        // Only positive values are applied: an absent key yields 50 and is applied, while an
        // explicit 0 or a negative number keeps the current value.
        if (optInt > 0) {
            INSTANCE.qv(optInt);
        }
        // The default here is 0, so this value and the next are applied only when the settings
        // give a positive number.
        int optInt2 = settings.optInt(StringDecodeKt.decodeString(new byte[]{}, 137), 0);
        if (optInt2 > 0) {
            INSTANCE.m(optInt2);
        }
        int optInt3 = settings.optInt(StringDecodeKt.decodeString(new byte[]{}, 230), 0);
        if (optInt3 > 0) {
            INSTANCE.vf((long) optInt3);
        }
        INSTANCE.cy(settings.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 134), false));
        INSTANCE.m(settings.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 69), true));
        INSTANCE.s(settings.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 39), true));
        INSTANCE.x(settings.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 96), true));
        // This result is stored in this class's own static field rather than handed to fc.s.
        vf = settings.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 107), true);
        uv.vf(settings.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 4), true));
        INSTANCE.v(settings.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 106), false));
        // Unlike the three checked values above, these are passed on as read, so a 0 or negative
        // setting reaches fc.s unchanged.
        INSTANCE.s((long) settings.optInt(NativeStringDecoder.decodeString(new byte[]{}, 127), 50));
        INSTANCE.m((long) settings.optInt(StringDecodeKt.decodeString(new byte[]{}, 119), 2000));
        INSTANCE.qv((long) settings.optInt(StringDecodeKt.decodeString(new byte[]{}, 104), 6000));
    }

    public static void vf() {
        if (s) {
            return;
        }
        s = true;
        fc INSTANCE = fc.s;
        INSTANCE.vf(11);
        INSTANCE.qv(mp_2.vf());
        INSTANCE.m(true);
        INSTANCE.vf(true);
        INSTANCE.s(true);
        INSTANCE.vf(new s() {
            @Override
            public String vf(String value) {
                // A null input maps to a fixed decoded string, input already starting with one
                // decoded string is returned as is, and any other input gets a second decoded
                // string prepended.
                if (value == null) {
                    return StringDecodeKt.decodeString(new byte[]{}, 213);
                }
                if (value.startsWith(StringDecodeKt.decodeString(new byte[]{}, 110))) {
                    return value;
                }
                return StringDecodeKt.decodeString(new byte[]{}, 161) + value;
            }
        });
    }
}
