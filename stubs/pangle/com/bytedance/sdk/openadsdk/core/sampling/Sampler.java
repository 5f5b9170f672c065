// Stand-in for the Pangle SDK's own missing internals: the sampler that picks which pages are
// recorded (written from web.WebResourceInterceptor). It picks none.
package com.bytedance.sdk.openadsdk.core.sampling;

public final class Sampler {
    private Sampler() {
    }

    public static boolean shouldSample(float rate, boolean defaultValue) {
        return false;
    }
}
