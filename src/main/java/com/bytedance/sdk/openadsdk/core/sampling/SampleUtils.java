package com.bytedance.sdk.openadsdk.core.sampling;

import java.util.Random;

/** Sampling by rate: whether this occurrence falls within the sampled share (0..1). */
public final class SampleUtils {
    private static final Random RANDOM = new Random();

    private SampleUtils() {
    }

    /** True for a share {@code rate} of calls; {@code always} takes every call. */
    public static boolean shouldSample(float rate, boolean always) {
        if (always || rate >= 1f) {
            return true;
        }
        if (rate <= 0f) {
            return false;
        }
        return RANDOM.nextFloat() < rate;
    }

    public static boolean isSampled(float rate, boolean always) {
        return shouldSample(rate, always);
    }
}
