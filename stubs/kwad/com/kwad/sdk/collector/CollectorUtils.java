/*
 * Stands for the Kuaishou ad SDK's device info collector (com.kwad.sdk.collector.CollectorUtils), an SDK
 * internal not in this tree: the stand-in collects nothing (an empty list).
 */
package com.kwad.sdk.collector;

import org.json.JSONArray;

public final class CollectorUtils {
    private CollectorUtils() {
    }

    public static JSONArray collectInfo() {
        return new JSONArray();
    }
}
