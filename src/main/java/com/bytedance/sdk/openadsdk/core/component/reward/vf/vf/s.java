/*
 * A process-wide singleton over the application context that answers whether a reward (cache type
 * 7) or full-screen (cache type 8) ad is cached, returning a JSON description of it. It also
 * clears both caches and matching files on disk, and passes ad slot storage through to m. Callers
 * reach it through vf(), and the last-success timestamp qv_3 is shared between successive
 * vf(boolean, String) calls.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.vf.vf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.component.utils.x;
import com.bytedance.sdk.openadsdk.api.plugin.s_2;
import com.bytedance.sdk.openadsdk.core.config.hp;
import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.cache2.qv;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.device2.bz;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import java.io.File;
import java.io.FileFilter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对外提供Json格式的广告缓存能力。
 * <p>
 * 使用单例持有一个 Context 实例
 */
public class s {
    @SuppressLint("StaticFieldLeak")
    private static volatile s vf_4;
    private final m m_3;

    private final Context s;

    // 上次成功返回缓存 Json 的时间
    private long qv_3;

    private s(Context context) {
        // Only the application context is kept because the instance lives in a static field. A
        // null argument falls back to if__2.getContext().
        this.s = context == null ? if__2.getContext() : context.getApplicationContext();
        this.m_3 = new m();
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads from both creating
     * one.
     */
    public static s vf() {
        if (vf_4 == null) {
            synchronized (s.class) {
                if (vf_4 == null) {
                    vf_4 = new s(if__2.getContext());
                }
            }
        }
        return vf_4;
    }

    public void s() {
        qv.vf(7).vf();
        qv.vf(8).vf();
        File cacheDir;
        // Since && binds tighter than ||, s_2.s is chosen when both left-hand conditions hold or
        // when s_2.m yields no directory. Otherwise s_2.m is used.
        if (!NativeStringDecoder.decodeString(new byte[]{}, 255).equals(com.bytedance.sdk.openadsdk.pa.m.vf())
                && Environment.isExternalStorageRemovable()
                || s_2.m(s) == null) {
            cacheDir = s_2.s(s);
        } else {
            cacheDir = s_2.m(s);
        }
        if (cacheDir != null && cacheDir.exists() && cacheDir.isDirectory()) {
            File[] files = cacheDir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file == null ? false : file.getName().contains(NativeStringDecoder.decodeString(new byte[]{}, 78));
                }
            });
            if (files != null && files.length > 0) {
                for (File f : files) {
                    try {
                        // Each file is deleted separately, so one failure does not stop the
                        // others.
                        x.m(f);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }

    }

    /**
     * 查询广告是否有缓存，有则返回其 Json 描述
     */
    public String vf(boolean isVideo, String codeId) {
        // This throttles repeat queries. With a duration of 5000 ms and a last success 3000 ms
        // ago, the fixed string is returned without looking at the cache. A duration of zero or
        // less turns the check off.
        long cacheDuration = if__2.s().m(codeId);
        if (cacheDuration > 0 && (System.currentTimeMillis() - qv_3 < cacheDuration)) {
            return NativeStringDecoder.decodeString(new byte[]{}, 112);
        }
        int cacheType = isVideo ? 7 : 8;
        yr adModel = s(isVideo, codeId);
        if (adModel != null) {
            //根据缓存时间和缓存时长判断是否过期
            long expireTime = adModel.yq() + adModel.ym();
            if (expireTime < System.currentTimeMillis()) {
                qv.vf(cacheType).vf(codeId);
                return StringDecodeKt.decodeString(new byte[]{}, 255);
            }
            JSONObject json = vf(adModel);
            if (json != null) {
                // The timestamp advances only when JSON is actually returned, so expired or
                // missing entries do not start the throttle window.
                qv_3 = System.currentTimeMillis();
                return json.toString();
            }
        }
        // Reached when no usable model exists or building the JSON failed.
        return StringDecodeKt.decodeString(new byte[]{}, 132);
    }

    public void s(com.bytedance.sdk.openadsdk.kk.m.m.s adSlot, String key) {
        if (!TextUtils.isEmpty(key)) {
            vf(adSlot, key);
        }
    }

    /**
     * Synchronized so cache lookups do not interleave. A model that bz.m flags is rejected when
     * codeId ends with a particular suffix. Otherwise a model passes if the video check accepts
     * it, or else only if hp.g finds something for it.
     */
    public synchronized yr s(boolean isVideo, String codeId) {
        yr adModel = com.bytedance.sdk.openadsdk.core.component.reward.vf.qv.vf(isVideo, false).vf(codeId, 0L);
        if (adModel == null) {
            return null;
        }
        if (bz.m(adModel)) {
            if (!TextUtils.isEmpty(codeId) && codeId.endsWith(NativeStringDecoder.decodeString(new byte[]{}, 137))) {
                return null;
            } else {
                return adModel;
            }
        }
        if (com.bytedance.sdk.openadsdk.core.video.m.vf.vf(adModel)) {
            return adModel;
        }

        if (hp.g(adModel) == null) {
            return null;
        }

        return adModel;
    }

    /**
     * Copies eight model fields into a new object. A JSONException is logged and yields null,
     * which the caller treats as not cached.
     */
    private JSONObject vf(yr adModel) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 117), adModel.fb());
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 233), adModel.hx());
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 254), adModel.ic());
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 179), adModel.sf());
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 93), adModel.j());
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 248), adModel.ym());
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 30), adModel.yq());
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 230), adModel.f());
            return jsonObject;
        } catch (JSONException e) {
            n.vf(e);
        }
        return null;

    }

    public void vf(com.bytedance.sdk.openadsdk.kk.m.m.s adSlot, String key) {
        m_3.vf(key, adSlot);
    }

    public com.bytedance.sdk.openadsdk.kk.m.m.s vf(String key) {
        return m_3.vf(key);
    }

}
