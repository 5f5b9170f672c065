/*
 * Forwards ad-cache operations to the store returned by qv.qv.vf for this instance's cache id, and
 * keeps no state beyond that id. Full-ad writes fill in a missing expiry and then run on a task
 * handed to uv.qv. Reads go to the store synchronously with the flag false, and three of the hook
 * methods do nothing.
 */
package com.bytedance.sdk.openadsdk.core.cy.m;

import com.bytedance.sdk.component.threadpool.v;
import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.playback.uv;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class cy implements vf {

    /**
     * Cache id passed to qv.qv.vf on every delegating call to pick the store.
     */
    private final int vf;

    public cy(int cacheId) {
        this.vf = cacheId;
    }

    public static int vf(cy cache) {
        return cache.vf;
    }

    @Override
    public boolean vf(String slotId) {
        return true;
    }

    @Override
    public void s(String slotId) {
        com.bytedance.sdk.openadsdk.core.cy.qv.qv.vf(vf).s(slotId);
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
    public void vf(final com.bytedance.sdk.openadsdk.kk.m.m.s slot, final yr ad) {
        // A tr() of zero or below counts as unset, and the fill happens on the caller's thread
        // before the task is queued; e.g. now = 1,000,000 ms gives (1,000,000 + 10,500,000) / 1000
        // = 11,500 s.
        if (ad.tr() <= 0L) {
            // not set yet: now + 10500 s, in seconds
            ad.cy((System.currentTimeMillis() + 10500000L) / 1000L);
        }

        uv.qv(new v(StringDecodeKt.decode(new byte[]{}, 236)) {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.core.cy.qv.qv.vf(cy.vf(cy.this)).vf(slot, ad, false);
            }
        }
        );
    }

    @Override
    public yr vf(String slotId, long expires) {
        return com.bytedance.sdk.openadsdk.core.cy.qv.qv.vf(vf).vf(slotId, false, expires);
    }

    @Override
    public void vf(final String slotId, final yr ad) {
        // Unlike the write path, this task goes through uv.vf rather than uv.qv, and it passes the
        // slot id with the ad's cw() value.
        uv.vf(new v(NativeStringDecoder.decode(new byte[]{}, 13)) {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.core.cy.qv.qv.vf(cy.vf(cy.this)).vf(slotId, ad.cw());
            }
        });
    }
}
