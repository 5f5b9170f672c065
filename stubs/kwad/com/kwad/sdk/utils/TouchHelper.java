/*
 * Stands for the Kuaishou ad SDK's touch record (com.kwad.sdk.utils.TouchHelper), an SDK internal not in this tree:
 * where a click touched the ad.
 */
package com.kwad.sdk.utils;

public final class TouchHelper {
    private TouchHelper() {
    }

    public static final class TouchCoords {
    }
}
