// Stand-in for the Pangle SDK's store of extra click parameters per ad (com.bytedance.sdk.component.cache.params),
// written from its caller appdownload.AdDownloadBridge: nothing is kept, every ad's extras are empty.
package com.bytedance.sdk.component.cache.params;

import java.util.Collections;
import java.util.Map;

public final class ExtraParamsStore {
    private static final ExtraParamsStore INSTANCE = new ExtraParamsStore();

    private ExtraParamsStore() {
    }

    public static ExtraParamsStore getInstance() {
        return INSTANCE;
    }

    public Map<String, Object> get(String key) {
        return Collections.emptyMap();
    }
}
