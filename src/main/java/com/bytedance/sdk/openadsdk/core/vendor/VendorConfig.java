/*
 * Singleton holding a vendor state code and two timing values for a device-targeted config taken
 * from settings. resolveState fills the state lazily from disk or settings. applyConfig matches
 * the device's manufacturer or brand against two lists in the config and hands the config and
 * current state to a refresh task or scheduler, otherwise setting state 1. The fields are
 * volatile, so other threads see the latest writes, but read-then-write steps are not atomic.
 */
package com.bytedance.sdk.openadsdk.core.vendor;

import android.os.Build;

import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.config2.SettingsStore;
import com.bytedance.sdk.openadsdk.core.refresh.CacheRefreshTask;
import com.bytedance.sdk.openadsdk.core.refresh.RefreshScheduler;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class VendorConfig {

    private static VendorConfig INSTANCE = new VendorConfig();

    /**
     * -1 means not yet resolved; resolveState replaces it on first use.
     */
    private volatile int state = -1;

    private volatile long delayMs = 0;

    private volatile long durationMs = 0;

    private VendorConfig() {
    }

    public static VendorConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        // States -1, 1 and 2 all count as disabled.
        return state == 0 || state == 3;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public void applyConfig() {
        JSONObject config = SdkContext.getSettings().getVendorConfig();
        if (config == null) {
            // Written directly, not through setState, so this value is not saved to disk.
            state = 1;
            return;
        }
        if (matchesManufacturerList(config)) {
            // The manufacturer list is checked first, so a device on both lists only reaches the
            // cache refresh task.
            new CacheRefreshTask().refreshIfExpired(config, state);
        } else if (matchesBrandList(config)) {
            new RefreshScheduler().scheduleRefresh(config, state);
        } else {
            state = 1;
        }
    }

    public long getDelayMs() {
        return delayMs;
    }

    public int resolveState() {
        // Returns 0 without caching it in state.
        if (!GlobalConfig.getInstance().isAvailable()) {
            return 0;
        }
        if (state != -1) {
            return state;
        }
        int diskState = SettingsStore.getInstance().loadBufferSize();
        // -1 from disk means nothing was saved, so the state becomes 1 without a config and 2 with
        // one.
        if (diskState == -1) {
            if (SdkContext.getSettings().getVendorConfig() == null) {
                state = 1;
            } else {
                state = 2;
            }
        } else {
            state = diskState;
        }
        return state;
    }

    public boolean matchesBrandList(JSONObject json) {
        if (json == null) {
            return false;
        }

        JSONArray brands = json.optJSONArray(NativeStringDecoder.decodeString(new byte[0], 94));
        // A missing or empty list gives false; the first matching entry returns true at once.
        if (brands != null && brands.length() != 0) {
            for (int i = 0; i < brands.length(); ++i) {
                if (matchesDevice(brands.optString(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stored as given, with no range check.
     */
    public void setTiming(long delay, long duration) {
        delayMs = delay;
        durationMs = duration;
    }

    public boolean matchesDevice(String str) {
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;

        // With both values present, either one may match case-insensitively; a null argument never
        // matches.
        if (manufacturer != null && brand != null) {
            return manufacturer.equalsIgnoreCase(str) || brand.equalsIgnoreCase(str);
        }

        if (manufacturer != null) {
            return manufacturer.equalsIgnoreCase(str);
        }

        if (brand != null) {
            return brand.equalsIgnoreCase(str);
        }

        return false;
    }

    // Persists the state only when it changes.
    public void setState(int newState) {
        // Disk is written before the field changes, and only when the value differs.
        if (state != newState) {
            SettingsStore.getInstance().saveInt(newState);
        }
        state = newState;
    }

    public boolean matchesManufacturerList(JSONObject json) {
        if (json == null) {
            return false;
        }

        // Same scan as matchesBrandList, under a different decoded key.
        JSONArray brands = json.optJSONArray(StringDecodeKt.decodeString(new byte[0], 33));
        if (brands != null && brands.length() != 0) {
            for (int i = 0; i < brands.length(); ++i) {
                if (matchesDevice(brands.optString(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
