/*
 * Holds the process-wide sensor collection settings in one lazily created instance: an enable
 * flag, a sampling interval, a retention span, a sample count and two histogram bin widths. update
 * overwrites every field from a JSON object, and the getters read the fields without locking. A
 * key that is missing or cannot be coerced falls back to its built-in default, so a partial config
 * resets the fields it omits rather than keeping earlier values.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class CollectConfig {
    private static CollectConfig instance;
    private boolean enabled = false;
    /**
     * Default of 3 × 60 × 1000 = 180000 ms, i.e. three minutes.
     */
    private long intervalMillis = 3 * 60 * 1000L;
    // 默认保留12小时
    private long retentionMillis = 12 * 60 * 60 * 1000L;
    private long sampleCount = 3;
    /**
     * Bin width in degrees for the azimuth histogram built by SensorStatistics; 30 gives 360 / 30
     * = 12 bins.
     */
    private long primaryBinWidth = 30;
    /**
     * Bin width in degrees for the pitch and roll histograms; 15 gives 24 bins.
     */
    private long secondaryBinWidth = 15;

    private CollectConfig() {}

    public static CollectConfig getInstance() {
        if (instance == null) {
            synchronized (CollectConfig.class) {
                if (instance == null) {
                    instance = new CollectConfig();
                }
            }
        }
        return instance;
    }

    public synchronized void update(JSONObject newConfig) {
        // A null config returns here and leaves every current value in place.
        if(newConfig == null || newConfig.toString().isEmpty()) {
            return;
        }
        // Each field is read independently, and the default passed to each opt call matches the
        // field's initializer.
        enabled = newConfig.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 23), false);
        intervalMillis = newConfig.optLong(NativeStringDecoder.decode(new byte[]{}, 113),3 * 60 * 1000L);
        retentionMillis = newConfig.optLong(NativeStringDecoder.decode(new byte[]{}, 29),  12 * 60 * 60 * 1000L);
        sampleCount = newConfig.optLong(StringDecodeKt.decodeString(new byte[]{}, 201), 3);
        primaryBinWidth = newConfig.optLong(StringDecodeKt.decodeString(new byte[]{}, 146),30);
        secondaryBinWidth = newConfig.optLong(StringDecodeKt.decodeString(new byte[]{}, 110),15);
    }

    public long getSampleCount() {
        return sampleCount;
    }

    public long getRetentionMillis() {
        return retentionMillis;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getSecondaryBinWidth() {
        return secondaryBinWidth;
    }

    public long getPrimaryBinWidth() {
        return primaryBinWidth;
    }
}
