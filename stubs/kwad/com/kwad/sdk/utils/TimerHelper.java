/*
 * Stands for the Kuaishou ad SDK's show timer (com.kwad.sdk.utils.TimerHelper), an SDK internal not in this tree:
 * the milliseconds since it was made (a screen's show time).
 */
package com.kwad.sdk.utils;

import android.os.SystemClock;

public final class TimerHelper {
    private final long start = SystemClock.elapsedRealtime();

    public long getTime() {
        return SystemClock.elapsedRealtime() - start;
    }
}
