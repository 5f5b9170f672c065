// Stand-in for the Pangle SDK's own missing internals: hands out the SDK's named key-value
// stores, one per name (written from its callers; a null name is the SDK's default store).
package com.bytedance.sdk.openadsdk.core.device2;

import com.bytedance.sdk.component.storage.prefs.IntPrefStore;

import java.util.HashMap;
import java.util.Map;

public final class NetClientFactory {
    private static final Map<String, IntPrefStore> STORES = new HashMap<>();

    private NetClientFactory() {
    }

    public static synchronized IntPrefStore newRequest(String name) {
        String key = name == null ? "" : name;
        IntPrefStore store = STORES.get(key);
        if (store == null) {
            store = new IntPrefStore(name);
            STORES.put(key, store);
        }
        return store;
    }

    public static IntPrefStore getStore(String name) {
        return newRequest(name);
    }

    public static IntPrefStore get(String name) {
        return newRequest(name);
    }

    /** The version of the settings API the client speaks: 1 under this stand-in. */
    public static int getApiVersion() {
        return 1;
    }
}
