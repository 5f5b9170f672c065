/* Stands for the Pangle plugin runtime's record of finished dex optimisations (com.bytedance.pangle.util.DexOptRecorder):
 * keeps, per APK path, the load count and the result. Written from its caller DexOptHelper. */
package com.bytedance.pangle.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DexOptRecorder {
    private static final DexOptRecorder INSTANCE = new DexOptRecorder();
    private final Map<String, Boolean> results = new ConcurrentHashMap<>();

    public static DexOptRecorder getInstance() {
        return INSTANCE;
    }

    public void onDexOptFinished(String apkPath, int loadCount, boolean success) {
        results.put(apkPath, success);
    }

}
