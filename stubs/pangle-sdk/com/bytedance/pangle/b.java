/* Stands for a helper of the Pangle plugin runtime (com.bytedance.pangle) that its carried dexopt, native-lib and plugin-info code calls; written from those callers. */
package com.bytedance.pangle;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** The plugins the host was built with (cy(): their info by package name); none here. */
public final class b {
    private static final b INSTANCE = new b();
    private final Map<String, JSONObject> infos = new HashMap<>();

    private b() {
    }

    public static b vf() {
        return INSTANCE;
    }

    public Map<String, JSONObject> cy() {
        return infos;
    }
}
