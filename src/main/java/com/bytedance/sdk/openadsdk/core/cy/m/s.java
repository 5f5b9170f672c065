/*
 * Forwards ad-cache operations to the store from qv.qv.vf for this instance's cache id, like cy.
 * Here, though, a read also makes the store's two-argument call with the ad's cw() value, and
 * vf(String, yr) does nothing. Writes fill in a missing expiry and run on a task handed to uv.qv,
 * and three hook methods are empty.
 */
package com.bytedance.sdk.openadsdk.core.cy.m;

import com.bytedance.sdk.component.threadpool.v;
import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.playback.uv;

import app.codec.strings.StringDecodeKt;

public class s implements vf {

    private int vf;

    public s(int cacheId) {
        this.vf = cacheId;
    }

    public static int vf(s cache) {
        return cache.vf;
    }

    @Override
    public boolean vf(String slotId) {
        return true;
    }

    @Override
    public void s(String slotId) {
        com.bytedance.sdk.openadsdk.core.cy.qv.qv.vf(s.vf(s.this)).s(slotId);
    }

    @Override
    public void m(com.bytedance.sdk.openadsdk.kk.m.m.s slot, yr ad) {
    }

    @Override
    public void s(com.bytedance.sdk.openadsdk.kk.m.m.s slot, yr ad) {
    }

    @Override
    public void vf(com.bytedance.sdk.openadsdk.kk.m.m.s slot, yr ad, Object target, boolean bitmap) {
    }

    @Override
    public void vf(final com.bytedance.sdk.openadsdk.kk.m.m.s slot, final yr model) {
        // tr() at or below zero counts as unset; e.g. now = 2,000,000 ms gives (2,000,000 +
        // 10,500,000) / 1000 = 12,500 s.
        if (model.tr() <= 0L) {
            // not set yet: now + 10500 s, in seconds
            model.cy((System.currentTimeMillis() + 10500000L) / 1000L);
        }
        uv.qv(new v(StringDecodeKt.decode(new byte[]{}, 120)) {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.core.cy.qv.qv.vf(s.vf(s.this)).vf(slot, model, false);
            }
        }
        );
    }

    @Override
    public yr vf(String slotId, long expires) {
        // Read with the flag false; a null result skips the follow-up call and is returned as is.
        yr ad = com.bytedance.sdk.openadsdk.core.cy.qv.qv.vf(vf).vf(slotId, false, expires);

        if (ad != null) {
            // Runs synchronously on the caller's thread, after the read and before the ad is
            // returned.
            com.bytedance.sdk.openadsdk.core.cy.qv.qv.vf(vf).vf(slotId, ad.cw());
        }

        return ad;
    }

    @Override
    public void vf(String slotId, yr ad) {

    }
}
