/*
 * Starts downloading an ad's video into a local cache file and reports how the download ended.
 * vf(reward, ad, callback) records a start time in the shared map, configures the downloader and,
 * from its callbacks, passes the outcome to s. s removes that start time, works out the elapsed
 * time and sends a report whose category depends on the reward flag.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.vf.vf;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.component.http.qv;
import com.bytedance.sdk.component.network.s_2;
import com.bytedance.sdk.openadsdk.core.config.hp;
import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.if_.cy;
import com.bytedance.sdk.openadsdk.core.device2.hs;
import com.bytedance.sdk.openadsdk.playback.v;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * 广告视频预加载，并上报预加载结果
 */
public class vf {
    // 记录预加载开始时间，用于计算耗时
    private static final Map<yr, Long> vf_4 = CommonUtils.newSynchronizedMap();

    public static void vf(boolean reward, boolean success, yr model, long duration, String msg) {
        s(reward, success, model, duration, msg);
    }

    private static void s(boolean reward, boolean success, yr model, long duration, String msg) {
        Long startTime = vf_4.remove(model);
        // For example, a start at 10000 ms and a report at 10450 ms give 450. A missing start
        // gives 0.
        long loadCost = startTime == null ? 0L : SystemClock.elapsedRealtime() - startTime;
        String tag = success ? NativeStringDecoder.decodeString(new byte[]{}, 200) : StringDecodeKt.decodeString(new byte[]{}, 189);
        // The message is kept only for failures, and null otherwise.
        String finalMsg = !success && msg != null ? msg : null;
        Map<String, Object> data = hs.vf(success, model, loadCost, duration, finalMsg);
        String cate = reward ? NativeStringDecoder.decodeString(new byte[]{}, 81) : NativeStringDecoder.decodeString(new byte[]{}, 2);
        com.bytedance.sdk.openadsdk.core.p.m.cy(model, cate, tag, data);
    }

    public interface vf_2<T> {
        void vf(boolean success, T video);
    }

    public static void vf(boolean reward, yr ad, vf_2<Object> callback) {
        boolean special = com.bytedance.sdk.openadsdk.core.video.m.vf.vf(ad);
        // Special ads return here without a callback or any report.
        if (special) {
            return;
        }
        vf_4.put(ad, SystemClock.elapsedRealtime());
        if (!TextUtils.isEmpty(hp.vf(ad))) {
            if (callback != null) {
                callback.vf(false, null);
            }
            // Duration -1 marks this early stop, as opposed to -2 for an I/O failure.
            s(reward, false, ad, -1L, NativeStringDecoder.decodeString(new byte[]{}, 192));
            return;
        }

        String videoUrl = hp.vf(ad);
        String videoCacheName = hp.uv(ad);
        // The file goes in the directory that v gives for ad.dq(), under the name hp.uv produced.
        File cacheFile = vf(videoCacheName, ad.dq());
        com.bytedance.sdk.component.v.s.s downloader = cy.vf().s().qv();
        downloader.vf(videoUrl);
        downloader.vf(cacheFile.getParent(), cacheFile.getName());
        downloader.vf(new com.bytedance.sdk.component.v.vf.vf() {
            @Override
            public void vf(qv call, s_2 response) {
                // Success needs both the response flag and an existing downloaded file; anything
                // else is reported as a failure using the response's values.
                if (response.ei() && response.uv() != null && response.uv().exists()) {
                    if (callback != null) {
                        callback.vf(true, null);
                    }
                    n.vf(NativeStringDecoder.decodeString(new byte[]{}, 126), StringDecodeKt.decodeString(new byte[]{}, 93));
                    com.bytedance.sdk.openadsdk.core.component.reward.vf.vf.vf.vf(reward, true, ad, response.vf(), response.s());
                } else {
                    if (callback != null) {
                        callback.vf(false, null);
                    }
                    n.vf(StringDecodeKt.decodeString(new byte[]{}, 142), StringDecodeKt.decodeString(new byte[]{}, 114));
                    com.bytedance.sdk.openadsdk.core.component.reward.vf.vf.vf.vf(reward, false, ad, response.vf(), response.s());
                }
            }

            @Override
            public void vf(qv call, IOException e) {
                if (callback != null) {
                    callback.vf(false, null);
                }
                n.vf(NativeStringDecoder.decodeString(new byte[]{}, 139), NativeStringDecoder.decodeString(new byte[]{}, 37));
                // Duration -2 marks a network I/O failure, and the exception message becomes the
                // report text.
                com.bytedance.sdk.openadsdk.core.component.reward.vf.vf.vf.vf(reward, false, ad, -2L, e.getMessage());
            }
        });
    }

    private static File vf(String cacheName, int type) {
        return new File(v.vf(type).vf(), cacheName);
    }
}
