/*
 * Stands for the Kuaishou ad SDK's ad log builder under the obfuscated name that the splash skip button calls
 * (com.kwad.sdk.core.adlog.c.b), an SDK internal not in this tree: it keeps the two values set by cL and cT (which
 * of the log's fields they fill the names don't tell) and the track logger, for c_2's log line.
 */
package com.kwad.sdk.core.adlog.c;

import com.kwad.sdk.core.adlog.a_2;

public final class b {
    private int cL;
    private int cT;
    private a_2.a trackLogger;

    public b cL(int value) {
        cL = value;
        return this;
    }

    public b cT(int value) {
        cT = value;
        return this;
    }

    public b b(a_2.a trackLogger) {
        this.trackLogger = trackLogger;
        return this;
    }

    @Override
    public String toString() {
        return cL + "/" + cT + (trackLogger == null ? "" : " " + trackLogger.duration + "ms");
    }
}
