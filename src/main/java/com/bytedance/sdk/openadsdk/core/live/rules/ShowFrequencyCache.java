/*
 * Keeps per-key integer counters in a store created on first use, and uses them to cap a count at
 * five. isUnderLimit reads a counter, incrementCount adds one, and clearCount writes zero, each
 * calling initCache first. resetCount sends a notification through a function taken from
 * GlobalConfig before clearing. Every key is a prefix joined with the argument, and a missing
 * store counts as zero or makes the call do nothing.
 */
package com.bytedance.sdk.openadsdk.core.live.rules;

import android.util.SparseArray;

import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.device2.NetClientFactory;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.function.Function;

import app.codec.strings.StringDecodeKt;

public class ShowFrequencyCache {

    /**
     * Static and shared by every caller. It stays null until the factory returns a store.
     */
    private static IntPrefStore cache;

    public static boolean isUnderLimit(String str) {
        initCache();
        // Example: a stored 4 gives true and a stored 5 gives false. A missing store or key reads
        // as 0. String.valueOf turns a null argument into "null", so null callers share one key.
        int count = cache != null ? cache.getInt(NativeStringDecoder.decode(new byte[]{}, 31).concat(String.valueOf(str)), 0) : 0;
        return count < 5;
    }

    public static void resetCount(String roomId) {
        // The notification is sent before the counter is cleared.
        notifyEvent();
        clearCount(roomId);
    }

    private static void initCache() {
        if (cache == null) {
            // If the factory returns null, the next call tries again.
            cache = NetClientFactory.newRequest(NativeStringDecoder.decode(new byte[]{}, 192));
        }

    }

    public static void incrementCount(String str) {
        initCache();
        try {
            if (cache != null) {
                // Reads the current value, defaulting to 0, and stores one more, so the first call
                // stores 1.
                int count = cache.getInt(StringDecodeKt.decodeString(new byte[]{}, 173).concat(String.valueOf(str)), 0);
                cache.putInt(NativeStringDecoder.decode(new byte[]{}, 163).concat(String.valueOf(str)), count + 1);
            }

        } catch (Throwable e) {
            LogUtils.error(e);
        }
    }

    public static void clearCount(String str) {
        initCache();
        try {
            if (cache != null) {
                // The counter is written as 0, not removed. isUnderLimit treats the two cases the
                // same.
                cache.putInt(NativeStringDecoder.decode(new byte[]{}, 171).concat(String.valueOf(str)), 0);
            }
        } catch (Throwable e) {
            LogUtils.error(e);
        }
    }

    public static void notifyEvent() {
        try {
            // Slot 4 may be empty, in which case no notification is sent.
            Function<SparseArray<Object>, Object> function = GlobalConfig.getInstance().getFunction(4);
            if(function != null) {
                // Builds a type-100 request with one string at index 0 and a Void result type. The
                // value apply returns is ignored.
                SparseArray<Object> request = RequestBuilder.create()
                        .setType(100)
                        .setResultType(Void.class)
                        .put(0, NativeStringDecoder.decode(new byte[]{}, 155))
                        .build();
                function.apply(request);
            }
        } catch (Throwable e) {
            // Errors are logged, not rethrown, so resetCount still goes on to clear the counter.
            LogUtils.error(e);
        }

    }
}
