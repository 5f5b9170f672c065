// Stand-in for com.bytedance.sdk.openadsdk.v.s, the Pangle SDK's image request entry (its missing internals);
// written from its caller, the UGen render host core.ugeno.render.vf: no image loader here, the callback is not told.
package com.bytedance.sdk.openadsdk.v;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.x.q;

public class s {
    private final String url;

    private s(String url) {
        this.url = url;
    }

    public static s vf(String url) {
        return new s(url);
    }

    public s m(int retries) {
        return this;
    }

    public s vf(Bitmap.Config config) {
        return this;
    }

    public void vf(q callback) {
    }
}
