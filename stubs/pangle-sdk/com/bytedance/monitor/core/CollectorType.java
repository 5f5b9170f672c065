// Stand-in for com.bytedance.monitor.core.CollectorType, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.monitor.core;

import java.util.Locale;

/** The kinds of report that the monitor builds. */
public enum CollectorType {
    CRASH, ANR, ACTIVITY_STATS, SECONDARY_ACTIVITY;

    public String getName() {
        return name().toLowerCase(Locale.US);
    }
}
