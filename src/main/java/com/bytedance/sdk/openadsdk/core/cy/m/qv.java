/*
 * Forwards ad-cache operations to the store from qv.qv.vf for the cache id, gated by the per-id
 * config from cy.cy.s.vf. Writes skip slots whose bz() is non-empty, fill in a missing expiry and
 * run on tasks handed to uv.qv; the config's v() flags choose which writes happen, and
 * config.vf(ad) can veto an ad. The four-argument write can tie a slot key and value to a target
 * object through a phantom reference, and s(String) later drains the reference queue and replays
 * each pair to the store.
 */
package com.bytedance.sdk.openadsdk.core.cy.m;

import android.text.TextUtils;

import com.bytedance.sdk.component.threadpool.v;
import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.core.config.ei;
import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.cy.s_2;
import com.bytedance.sdk.openadsdk.playback.uv;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class qv implements com.bytedance.sdk.openadsdk.core.cy.m.vf {

    /**
     * Pair kept per phantom reference: vf holds the slot's qv() id and s holds the ad's cw()
     * value, both handed to the store once the target is collected.
     */
    public static class vf {
        public String vf;
        public String s;

        public vf(String key, String value) {
            this.vf = key;
            this.s = value;
        }
    }

    /**
     * Static, so one queue serves every instance, while each instance has its own map below.
     */
    public static ReferenceQueue<Object> s_3 = new ReferenceQueue<>();

    /**
     * Holding each PhantomReference as a key keeps it strongly reachable, which Java requires for
     * the reference to be enqueued once its target is collected.
     */
    public Map<Object, vf> vf = new ConcurrentHashMap<>();

    private int m;

    public qv(int cacheId) {
        this.m = cacheId;
    }

    @Override
    public boolean vf(String slotId) {
        return true;
    }

    @Override
    public void s(String slotId) {
        System.currentTimeMillis();
        Reference r;
        // poll() does not block, so only references already enqueued are processed; entries whose
        // targets are still alive stay in the map for a later call.
        while ((r = s_3.poll()) != null) {
            // ignore unmapped references
            vf entry = vf.remove(r);
            if (entry != null) {
                com.bytedance.sdk.openadsdk.core.cy.qv.qv.vf(m).vf(entry.vf, entry.s, false);
            }
        }
        // The drain runs first, so pairs from collected targets reach the store before its s and m
        // calls for this slot.
        com.bytedance.sdk.openadsdk.core.cy.qv.qv.vf(m).s(slotId);
        System.currentTimeMillis();
        com.bytedance.sdk.openadsdk.core.cy.qv.qv.vf(m).m(slotId);
        System.currentTimeMillis();
    }

    public static int vf(qv cache) {
        return cache.m;
    }

    @Override
    public void s(final com.bytedance.sdk.openadsdk.kk.m.m.s slot, final yr ad) {
        // A non-empty bz() skips the write entirely, including the expiry fill.
        if (!TextUtils.isEmpty(slot.bz())) {
            return;
        }
        if (ad.tr() <= 0L) {
            // not set yet: now + 10500 s, in seconds
            ad.cy((System.currentTimeMillis() + 10500000L) / 1000L);
        }

        uv.qv(new v(NativeStringDecoder.decode(new byte[]{}, 162)) {
            @Override
            public void run() {
                System.currentTimeMillis();
                ei.vf config = com.bytedance.sdk.openadsdk.core.cy.cy.s.vf(qv.vf(qv.this));

                // bit 1 of the config flags enables this write
                if (((config != null ? config.v() : 0) & 1) == 1) {
                    com.bytedance.sdk.openadsdk.core.cy.qv.qv.vf(qv.vf(qv.this)).vf(slot, ad, false);
                    System.currentTimeMillis();
                }
            }
        }
        );
    }

    @Override
    public void vf(final com.bytedance.sdk.openadsdk.kk.m.m.s slot, final yr ad, final Object target, final boolean bitmap) {
        final String tid = slot.qv();

        uv.qv(new v(NativeStringDecoder.decode(new byte[]{}, 187)) {
            @Override
            public void run() {
                ei.vf config = com.bytedance.sdk.openadsdk.core.cy.cy.s.vf(qv.vf(qv.this));
                if (config != null) {
                    try {
                        if (config.vf(ad)) {
                            // rejected by the config: neither tracked nor stored
                            return;
                        }
                    } catch (Exception e) {
                        // If the veto check throws, the error is logged and the ad is treated as
                        // not rejected, so tracking and the write below still go ahead.
                        n.s(NativeStringDecoder.decode(new byte[]{}, 126),
                                StringDecodeKt.decode(new byte[]{}, 59));
                    }
                }
                System.currentTimeMillis();

                // Tracking happens only when ss() is non-zero; the pair uses the slot id read
                // before the task was queued.
                if (ad.ss() != 0L) {
                    // the entry is handled once the target has been collected
                    Reference<Object> reference = new PhantomReference<Object>(target, qv.s_3);
                    qv.this.vf.put(reference, new vf(tid, ad.cw()));
                }

                // bit 2 of the config flags enables this write
                if (!bitmap && ((config != null ? config.v() : 0) & 2) == 2) {
                    com.bytedance.sdk.openadsdk.core.cy.qv.qv.vf(qv.vf(qv.this)).vf(slot, ad, true);
                    System.currentTimeMillis();
                }
            }
        }
        );
    }

    @Override
    public void m(final com.bytedance.sdk.openadsdk.kk.m.m.s slot, final yr ad) {
        if (!TextUtils.isEmpty(slot.bz())) {
            return;
        }
        if (ad.tr() <= 0L) {
            // not set yet: now + 10500 s, in seconds
            ad.cy((System.currentTimeMillis() + 10500000L) / 1000L);
        }

        uv.qv(new v(StringDecodeKt.decode(new byte[]{}, 45)) {
            @Override
            public void run() {
                System.currentTimeMillis();
                // Same three-argument store call the queue drain in s(String) uses.
                com.bytedance.sdk.openadsdk.core.cy.qv.qv.vf(qv.vf(qv.this)).vf(slot.qv(), ad.cw(), false);
                System.currentTimeMillis();
            }
        }
        );
    }

    @Override
    public void vf(final com.bytedance.sdk.openadsdk.kk.m.m.s slot, final yr ad) {
        if (!TextUtils.isEmpty(slot.bz())) {
            return;
        }
        if (ad.tr() <= 0L) {
            // not set yet: now + 10500 s, in seconds
            ad.cy((System.currentTimeMillis() + 10500000L) / 1000L);
        }

        uv.qv(new v(StringDecodeKt.decode(new byte[]{}, 113)) {
            @Override
            public void run() {
                System.currentTimeMillis();
                // Unlike s(slot, ad), this write is not gated by any config flag.
                com.bytedance.sdk.openadsdk.core.cy.qv.qv.vf(qv.vf(qv.this)).vf(slot, ad, false);
                System.currentTimeMillis();
            }
        }
        );
    }

    @Override
    public yr vf(String slotId, long expires) {
        // The config is read before the store so that it can check the ad just loaded.
        ei.vf config = com.bytedance.sdk.openadsdk.core.cy.cy.s.vf(m);
        System.currentTimeMillis();
        yr ad = com.bytedance.sdk.openadsdk.core.cy.qv.qv.vf(m).vf(slotId, true, expires);
        if (ad != null && config != null) {
            try {
                // A vetoed ad triggers the two-argument store call with its cw() value but is
                // still returned; a null ad or null config skips the check.
                if (config.vf(ad)) {
                    com.bytedance.sdk.openadsdk.core.cy.qv.qv.vf(m).vf(slotId, ad.cw());
                }
            } catch (Exception e) {
                n.s(StringDecodeKt.decode(new byte[]{}, 181),
                        NativeStringDecoder.decode(new byte[]{}, 77));
            }
        }
        System.currentTimeMillis();
        return ad;
    }

    @Override
    public void vf(final String slotId, final yr ad) {
        // The store call is queued as a task, while the s_2 call below runs on the caller's
        // thread.
        uv.qv(new v(NativeStringDecoder.decode(new byte[]{}, 94)) {
            @Override
            public void run() {
                System.currentTimeMillis();
                com.bytedance.sdk.openadsdk.core.cy.qv.qv.vf(qv.vf(qv.this)).vf(slotId, ad.cw());
                System.currentTimeMillis();
            }
        });

        ei.vf config = com.bytedance.sdk.openadsdk.core.cy.cy.s.vf(m);

        if (config != null) {
            // Runs only with a config, and config.fc() is passed both to look up the s_2 object
            // for the slot and to its s method.
            s_2.vf(slotId, config.fc()).s(config.fc());
        }
    }
}
